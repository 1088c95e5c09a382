/*
 * Declares the callbacks through which ExposurePresenter returns one page of an exposure type's
 * items, or the failure message, to its view.
 */
package core.app.media.module.mvp.contract;

import com.quadavex.media.entity.NewsExItemEntity;

import java.util.List;

/**
 * One exposure type's list and ExposurePresenter.
 */
public interface ExposureContract {

    /**
     * Implemented by NewsExFragment.
     */
    interface ExposureListener {
        void onExposureListLoaded(List<NewsExItemEntity> newItems);

        void onError(String error);
    }
}
