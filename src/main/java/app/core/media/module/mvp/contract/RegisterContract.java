/*
 * Declares the callbacks RegisterPresenter uses: the public key, a sent verify code, a
 * registration's login, a reset's message, and one onError for every failure.
 */
package app.core.media.module.mvp.contract;

import com.quadavex.media.entity.LoginEntity;

/**
 * RegisterActivity, ForgetPasswordActivity and RegisterPresenter.
 */
public interface RegisterContract {

    /**
     * Implemented by RegisterActivity and ForgetPasswordActivity.
     */
    interface View {
        void onEncryptKey(String key);

        void onCodeSent(String msg);

        void onRegisterSuccess(LoginEntity entity);

        void onResetSuccess(String msg);

        void onError(String msg);
    }
}
