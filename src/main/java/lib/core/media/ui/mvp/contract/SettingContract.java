/*
 * Declares the settings screen's callbacks: the loaded profile as a JSON string, the updated login
 * after an avatar, info or profile change, account cancellation, and failure text split between
 * upload failures and general messages.
 */
package lib.core.media.ui.mvp.contract;

import com.quadavex.media.entity.LoginEntity;

/**
 * SettingActivity and SettingPresenter.
 */
public interface SettingContract {

    /**
     * Implemented by SettingActivity.
     */
    interface SettingView {
        void onUserInfoLoaded(String userInfo);

        void onAvatarUpdated(LoginEntity loginEntity);

        void onUserInfoSaved(LoginEntity loginEntity);

        void onProfileUpdated(LoginEntity loginEntity);

        void onAccountCancelled();

        void onUploadFailed(String error);

        void showMessage(String message);
    }
}
