/*
 * Requests the service libraries through MediaApi and passes the SquareEntity list to
 * onSquareLoaded, or the error message to showError. Both deliveries are guarded so that nothing
 * reaches a detached view.
 */
package app.module.media.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SquareEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.module.media.ui.mvp.contract.SquareContract;

/**
 * Loads the service square: its service types, each with its services.
 */
public class SquarePresenter extends BasePresenter<SquareContract.IView> {

    /**
     * Takes no paging arguments. Each call sends one request, and its reply fills the whole
     * square.
     */
    public void getSquareList() {
        MediaApi.getInstance().getServiceLibraries(new RequestHelper.Callback<Data<List<SquareEntity>>>() {
            @Override
            public void onSuccess(Data<List<SquareEntity>> data) {
                if (!isViewAttached()) return;
                getView().onSquareLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showError(message);
            }
        });
    }
}
