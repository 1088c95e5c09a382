/*
 * Holds no state, so the caller keeps the order of calls. login expects a password already
 * encrypted with the key that loadEncryptKey delivered, so the key request must finish before
 * login is called. thirdLogin and loadLoginConfig stand alone. Every reply is dropped once the
 * view has detached.
 */
package app.core.media.module.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.LoginEntity;

import java.util.HashMap;

import app.core.media.module.mvp.contract.LoginContract;
import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;

/**
 * Logs in with a password or a third-party profile, and loads the server's public key for the
 * password and the login settings.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> {

    /**
     * A third-party user that no phone account is bound to yet gets a reply without a login, and
     * must register.
     */
    public void thirdLogin(HashMap<String, String> params) {
        // params is passed to loginWithParams unchanged.
        MediaApi.getInstance().loginWithParams(params, new RequestHelper.Callback<Data<LoginEntity>>() {
            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!isViewAttached()) return;
                // A null payload on a successful reply signals that no phone account is bound;
                // this is the only place it is told apart from a login.
                if (data.getData() == null) {
                    getView().onNeedRegister();
                } else {
                    getView().onLoginSuccess(data.getData());
                }
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoginError(message);
            }
        });
    }

    /**
     * Loads the server's public key; RegisterPresenter makes the same request for its own screens.
     */
    public void loadEncryptKey() {
        // Goes around MediaApi and calls ApiService.getPublicKey directly through the shared
        // Retrofit instance and RequestHelper.request.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).getPublicKey(), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onEncryptKey(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // A key failure is reported as a login error, since no password can be encrypted
                // without the key.
                getView().onLoginError(message);
            }
        });
    }

    /**
     * password is already encrypted with the key from loadEncryptKey.
     */
    public void login(String mobile, String password) {
        MediaApi.getInstance().loginWithPassword(mobile, password, new RequestHelper.Callback<Data<LoginEntity>>() {
            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!isViewAttached()) return;
                getView().onLoginSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoginError(message);
            }
        });
    }

    /**
     * A failure leaves the quick-login block as it is, so the screen is not told.
     */
    public void loadLoginConfig() {
        MediaApi.getInstance().getAllSettings(new RequestHelper.Callback<Data<GetAllSetEntity>>() {
            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (!isViewAttached()) return;
                // Only the quick-login state string from the settings reaches the view.
                getView().onQuickLoginState(data.getData().getQuickLoginState());
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
