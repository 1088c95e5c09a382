/*
 * Callbacks for saving profile edits. Both success paths hand back the updated LoginEntity, and
 * onError carries the failure text.
 */
package vendor.media.app.module.profile.contract;

import com.quadavex.media.entity.LoginEntity;

/**
 * ChangeNickActivity and UserInfoPresenter.
 */
public interface UserInfoView {

    /**
     * Implemented by ChangeNickActivity.
     */
    interface UserInfoListener {
        void onNickSuccess(LoginEntity entity);

        void onModifySuccess(LoginEntity entity);

        void onError(String err);
    }
}
