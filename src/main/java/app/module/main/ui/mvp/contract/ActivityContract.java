/*
 * Declares the callbacks the event list screen can receive: the list of events, one event's
 * details, the sign-up popup with its code, an empty-list case, and several channels for plain
 * messages.
 */
package app.module.main.ui.mvp.contract;

import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import java.util.List;

/**
 * The event (活动) list screens and ActivityListPresenter.
 */
public interface ActivityContract {

    /**
     * Implemented by MyActivityListActivity.
     */
    interface ActivityListView {
        void showActivityList(List<ActivityItemmEntity> activityItemmEntities);

        void showActivityDetail(ActivityDetailsEntity activityDetailsEntity);

        /**
         * The popup entries and the sign-up code arrive together, so the screen can build the
         * whole popup from one call.
         */
        void showSignUpPop(List<SingUpPopShowEntity> singUpPopShowEntities, SingUpCodeEntity singUpCodeEntity);

        void showEmptyList(List<ActivityItemmEntity> activityItemmEntities);

        /**
         * Carries a numeric code beside the text, whereas the other message methods take only a
         * string.
         */
        void showErrorCode(int code, String errorMsg);

        void showMessage(String message);

        void showWarning(String message);

        void showNotice(String message);

        void showHint(String message);

        void showFailure(String message);
    }
}
