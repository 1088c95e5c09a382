package framework.mvp.app.ui.exposure.contract;

import com.quadavex.media.entity.ExposureTypeEntity;

import java.util.List;

/**
 * The exposure (爆料) hub and ExposurePresenter.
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
}
