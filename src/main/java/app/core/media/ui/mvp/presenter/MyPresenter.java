/*
 * Sends one request that cancels the account with MediaApi's stored token, then tells the view
 * through onLogout or showError.
 */
package app.core.media.ui.mvp.presenter;

import com.quadavex.media.entity.Data;

import app.core.media.ui.mvp.contract.MyContract;
import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;

/**
 * Cancels (注销) the logged-in account for the "my" page.
 */
public class MyPresenter extends BasePresenter<MyContract.View> {

    public void cancelAccount() {
        // Builds ApiService from the shared Retrofit instance instead of going through MediaApi;
        // only the token comes from MediaApi.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).logOutUser(MediaApi.getInstance().getToken()), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // The reply's data is not used; the view is only told the account is gone.
                getView().onLogout();
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showError(message);
            }
        });
    }
}
