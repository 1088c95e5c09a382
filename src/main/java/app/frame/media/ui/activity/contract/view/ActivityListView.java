/*
 * Callbacks that ActivityListPresenter makes on the events screen once a reply arrives and the
 * screen is still attached.
 */
package app.frame.media.ui.activity.contract.view;

import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import java.util.List;

/**
 * The events list and the event detail and sign-up screen as ActivityListPresenter sees them.
 */
public interface ActivityListView {
    /**
     * Reached only from signUp, with the server's message or the message of the failed request.
     */
    void onFailure(String message);

    void onError(String message);

    /**
     * Gets the reply's list as it is; the presenter does not check it for null or empty.
     */
    void onActivityList(List<ActivityItemmEntity> activities);

    void onMoreActivityList(List<ActivityItemmEntity> activities);

    void onUrlLoaded(String url);

    void onLargeUrlLoaded(String largeUrl);

    void onVerifyCode(int a, String vcode);

    void onActivityDetails(ActivityDetailsEntity entity);

    void onSignUpFields(List<SingUpPopShowEntity> displayData, SingUpCodeEntity data);

    /**
     * data is the registration number.
     */
    void onSignUpSuccess(String data);
}
