/*
 * Fetches the points summary through MediaApi and delivers it to showIntegralInfo, or the error to
 * showFailure. Both deliveries happen only after checking that the screen is still attached.
 */
package app.module.main.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.MyIntegralEntity;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.module.main.ui.mvp.contract.IntegralView;

/**
 * Loads the logged-in user's points for the "my points" screen.
 */
public class IntegralPresenter extends BasePresenter<IntegralView.IntegralListener> {

    /**
     * Takes no arguments. Each call sends a new request and reports through one of the two
     * callbacks below.
     */
    public void getIntegralInfo() {
        MediaApi.getInstance().getMyIntegral(new RequestHelper.Callback<Data<MyIntegralEntity>>() {
            @Override
            public void onSuccess(Data<MyIntegralEntity> data) {
                if (!isViewAttached()) return;
                getView().showIntegralInfo(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showFailure(message);
            }
        });
    }
}
