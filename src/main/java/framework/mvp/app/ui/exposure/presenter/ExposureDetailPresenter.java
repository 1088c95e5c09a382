/*
 * Fetches one exposure's details by id from MediaApi and hands the entity to the attached detail
 * view, or hands it the error message on failure.
 */
package framework.mvp.app.ui.exposure.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExDetailsEntity;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import framework.mvp.app.ui.exposure.contract.ExposureContract;

/**
 * Loads one exposure's details.
 */
public class ExposureDetailPresenter extends BasePresenter<ExposureContract.DetailView> {

    /**
     * The id is a long, which selects MediaApi's exposure lookup rather than the article one.
     */
    public void getExposureDetail(long id) {
        MediaApi.getInstance().getExposureDetail(id, new RequestHelper.Callback<Data<ExDetailsEntity>>() {
            @Override
            public void onSuccess(Data<ExDetailsEntity> data) {
                if (!isViewAttached()) return;
                // Only the data part of the reply reaches the view.
                getView().onExposureDetail(data.getData());
            }

            @Override
            public void onError(String message) {
                // As on success, nothing is delivered once the detail screen has detached.
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }
}
