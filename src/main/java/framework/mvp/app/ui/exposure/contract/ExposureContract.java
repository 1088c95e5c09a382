/*
 * Groups the three view interfaces of the exposure screens: the hub that shows types as tabs, the
 * form that adds an exposure, and the detail screen. Each presenter in the exposure package drives
 * one of them and reports failures through that interface's error method.
 */
package framework.mvp.app.ui.exposure.contract;

import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.entity.ExposureTypeEntity;

import java.util.List;

/**
 * The exposure (爆料) screens and their presenters.
 */
public interface ExposureContract {

    /**
     * Implemented by ExposureActivity, one tab per type.
     */
    interface ExposureView {
        void showError(String errorMsg);

        void hideLoading();

        void showExposureTypes(List<ExposureTypeEntity> exposureTypeEntityList);
    }

    /**
     * Implemented by AddExposureActivity: the types to choose from, each file's upload, the
     * submission.
     */
    interface AddExposureView {
        void onExposureTypes(List<ExposureTypeEntity> types);

        /**
         * Called repeatedly during one file's upload with the percent sent so far.
         */
        void onUploadProgress(int percent);

        /**
         * video tells the view whether the address belongs to a picture or a video, as it was
         * passed to upload.
         */
        void onUploaded(String url, boolean video);

        void onSubmitted(String message);

        void onFailed(String message);
    }

    /**
     * Implemented by ExposureDetailActivity.
     */
    interface DetailView {
        void onExposureDetail(ExDetailsEntity entity);

        void onError(String message);
    }
}
