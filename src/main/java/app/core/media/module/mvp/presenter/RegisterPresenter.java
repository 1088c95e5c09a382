/*
 * Holds no state except two shared callbacks. registerCallback serves both register paths and
 * resetCallback serves the password reset, so each outcome reaches the view the same way whichever
 * request made it. The expected order is loadEncryptKey, then sendVerifyCode, then register or
 * resetPassword with the encrypted password and the SMS code. Every reply is dropped once the view
 * is detached.
 */
package app.core.media.module.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;

import app.core.media.module.mvp.contract.RegisterContract;
import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;

/**
 * Registers by phone (or binds a third-party login to a phone) and resets a password by phone,
 * with the SMS verify code and the server's public key for the password.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View> {

    /**
     * Built once per presenter and reused by every resetPassword call. It reports the reply's
     * message, not its data, as the success text.
     */
    private final RequestHelper.Callback<Data<Object>> resetCallback = new RequestHelper.Callback<Data<Object>>() {
        @Override
        public void onSuccess(Data<Object> data) {
            if (!isViewAttached()) return;
            getView().onResetSuccess(data.getMsg());
        }

        @Override
        public void onError(String message) {
            if (!isViewAttached()) return;
            getView().onError(message);
        }
    };

    /**
     * Shared by both register paths, so a bound third-party login and a plain phone registration
     * both end in onRegisterSuccess with a LoginEntity.
     */
    private final RequestHelper.Callback<Data<LoginEntity>> registerCallback = new RequestHelper.Callback<Data<LoginEntity>>() {
        @Override
        public void onSuccess(Data<LoginEntity> data) {
            if (!isViewAttached()) return;
            getView().onRegisterSuccess(data.getData());
        }

        @Override
        public void onError(String message) {
            if (!isViewAttached()) return;
            getView().onError(message);
        }
    };

    public void loadEncryptKey() {
        // Same direct ApiService call as in LoginPresenter, but its failure goes to this
        // contract's onError.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).getPublicKey(), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onEncryptKey(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }

    /**
     * A logged-out device first gets a register token for its device id, and asks for the code with
     * that token and the same id.
     */
    public void sendVerifyCode(String phone, String deviceId) {
        MediaApi.getInstance().getRegisterUserToken(deviceId, new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                // The first reply's token leads this second request, with the same deviceId, so
                // the two requests form one chain and a code is never requested without a token.
                RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).getPhoneVerifyCode(data.getData(), phone, deviceId, null), new RequestHelper.Callback<Data<String>>() {
                    @Override
                    public void onSuccess(Data<String> data) {
                        if (!isViewAttached()) return;
                        // The view gets the reply's message, not its data.
                        getView().onCodeSent(data.getMsg());
                    }

                    @Override
                    public void onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // A token failure ends the chain here, so no code is requested.
                getView().onError(message);
            }
        });
    }

    /**
     * password is already encrypted with the key from loadEncryptKey. With a third-party profile
     * (thirdUser not null) the phone is bound to that login instead.
     */
    public void register(String phone, String password, String code, SerializableHashMap thirdUser) {
        // thirdUser decides the endpoint; both paths send the same phone, password and code to the
        // same callback.
        if (thirdUser != null) {
            MediaApi.getInstance().registerWithExtras(phone, password, code, thirdUser, registerCallback);
        } else {
            MediaApi.getInstance().registerByPhone(phone, password, code, registerCallback);
        }
    }

    /**
     * password is already encrypted with the key from loadEncryptKey.
     */
    public void resetPassword(String phone, String password, String code) {
        MediaApi.getInstance().resetPassword(phone, password, code, resetCallback);
    }
}
