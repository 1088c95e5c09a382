/*
 * Fetches the full list of exposure types from MediaApi for the hub screen. It passes them to the
 * view to build tabs, or passes the error message to showError.
 */
package framework.mvp.app.ui.exposure.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExposureTypeEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import framework.mvp.app.ui.exposure.contract.ExposureContract;

/**
 * Loads the exposure types for the hub's tabs.
 */
public class ExposurePresenter extends BasePresenter<ExposureContract.ExposureView> {

    public void getExposureTypes() {
        // This is the general type list. AddExposurePresenter uses a separate submittable-types
        // request for its form.
        MediaApi.getInstance().getExposureTypes(new RequestHelper.Callback<Data<List<ExposureTypeEntity>>>() {
            @Override
            public void onSuccess(Data<List<ExposureTypeEntity>> data) {
                if (!isViewAttached()) return;
                getView().showExposureTypes(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // hideLoading is not called from this presenter, so ending the loading state is
                // left to the view's own handling of either result.
                getView().showError(message);
            }
        });
    }
}
