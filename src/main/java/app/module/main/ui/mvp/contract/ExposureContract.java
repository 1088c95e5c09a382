/*
 * Declares the two outcomes MyExposurePresenter passes to its screen for a page of exposures: the
 * items, or an error message.
 */
package app.module.main.ui.mvp.contract;

import com.quadavex.media.entity.NewsExItemEntity;

import java.util.List;

/**
 * The user's own exposures and MyExposurePresenter.
 */
public interface ExposureContract {

    /**
     * Implemented by MyExposureActivity.
     */
    interface ExposureListener {
        void showList(List<NewsExItemEntity> newsExItemEntityList);

        void showError(String errorMsg);
    }
}
