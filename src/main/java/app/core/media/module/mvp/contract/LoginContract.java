/*
 * Declares the callbacks LoginPresenter uses: a login, a third-party user who must register first,
 * the public key, the quick-login setting and errors.
 */
package app.core.media.module.mvp.contract;

import com.quadavex.media.entity.LoginEntity;

/**
 * LoginActivity and LoginPresenter.
 */
public interface LoginContract {

    /**
     * Implemented by LoginActivity.
     */
    interface View {
        void onLoginSuccess(LoginEntity entity);

        void onQuickLoginState(String message);

        void onNeedRegister();

        void onEncryptKey(String key);

        void onLoginError(String msg);
    }
}
