/*
 * Declares how VideoTypePresenter reports the categories: they arrive as NewsEntity items on
 * success, or as an error message on failure.
 */
package app.media.module.ui.mvp.contract;

import com.quadavex.media.entity.NewsEntity;

import java.util.List;

/**
 * The video tab's categories and VideoTypePresenter.
 */
public interface VideoTypeContract {

    /**
     * Implemented by VideoFragment.
     */
    interface IView {
        void onVideoTypesSuccess(List<NewsEntity> newsEntityList);

        void onVideoTypesFailed(String msg);
    }
}
