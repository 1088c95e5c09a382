/*
 * Declares the subject screen's callbacks. Sections and their title strings arrive together as two
 * lists. SubjectPresenter reports a failed subject load through onLoadFailed and a failed article
 * page through onRefreshFailed.
 */
package app.module.media.ui.mvp.contract;

import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SubjectEntity;

import java.util.List;

/**
 * SubjectActivity and SubjectPresenter.
 */
public interface SubjectContract {

    /**
     * Implemented by SubjectActivity.
     */
    interface IView {
        void onLoadFailed(String msg);

        void onRefreshFailed(String msg);

        void onSubjectsLoaded(List<SubjectEntity> subjectEntities, List<String> titles);

        void onNewsLoaded(List<NewsItemEntity> newsItemEntities);
    }
}
