/*
 * Sends the profile fields to MediaApi.updateProfile. On success the view gets the LoginEntity
 * from the reply through onModifySuccess; on failure it gets the error text. Both callbacks are
 * skipped once the view has detached.
 */
package vendor.media.app.module.profile.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import vendor.media.app.module.profile.contract.UserInfoView;

/**
 * Saves one edited profile field (nickname, introduction or email).
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView.UserInfoListener> {

    /**
     * Only the non-empty fields are changed.
     */
    public void updateUserInfo(String name, String birthday, String gender, String desc, String email, String address) {
        // All six values are forwarded unchanged, and the request leaves out the empty and null
        // ones. For example, name, desc and address filled with the rest empty or null gives a
        // body of exactly three keys.
        MediaApi.getInstance().updateProfile(name, birthday, gender, desc, email, address, new RequestHelper.Callback<Data<LoginEntity>>() {
            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!isViewAttached()) return;
                getView().onModifySuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }
}
