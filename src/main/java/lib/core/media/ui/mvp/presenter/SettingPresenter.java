/*
 * Drives the settings screen's account actions through MediaApi and the raw ApiService.
 * loadUserInfo refreshes the stored login and passes it on as JSON. uploadAvatar chains two
 * requests: first the file upload, then an avatar update with the returned address. updateUserInfo
 * sends the profile fields, and cancelAccount calls the logout endpoint with the current token.
 * Replies are dropped once the view has detached, except the stored-login write, which always
 * happens on success.
 */
package lib.core.media.ui.mvp.presenter;

import android.net.Uri;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;

import java.io.File;

import app.media.api.AppPreferences;
import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.base.util.JsonUtil;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;
import lib.core.media.ui.mvp.contract.SettingContract;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads and edits the logged-in user's profile, uploads a new avatar, and cancels the account.
 */
public class SettingPresenter extends BasePresenter<SettingContract.SettingView> {

    /**
     * The loaded profile replaces the stored login, which the screen reads back; it is also handed
     * on as JSON.
     */
    public void loadUserInfo() {
        MediaApi.getInstance().getUserDetail(new RequestHelper.Callback<Data<LoginEntity>>() {
            @Override
            public void onSuccess(Data<LoginEntity> data) {
                // Stored before the attach check, so the saved login is refreshed even if the
                // screen has closed by the time the reply arrives.
                AppPreferences.getInstance().setLogin(data.getData());
                if (!isViewAttached()) return;
                // The view receives the profile serialized to JSON rather than the entity itself.
                getView().onUserInfoLoaded(JsonUtil.toJson(data.getData()));
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showMessage(message);
            }
        });
    }

    /**
     * Uploads the picture file at uri, then sets its address as the avatar with the given
     * nickname.
     */
    public void uploadAvatar(Uri uri, String nickName) {
        // Only the uri's path is used, so the uri must name a file on the device. The form part
        // keeps that file's own name.
        File file = new File(uri.getPath());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        MediaApi.getInstance().uploadFile(body, new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                // The second request starts only after the upload succeeds and uses the address it
                // returned. It runs even if the view has detached, and only its result is then
                // dropped.
                MediaApi.getInstance().updateAvatar(data.getData(), nickName, new RequestHelper.Callback<Data<LoginEntity>>() {
                    @Override
                    public void onSuccess(Data<LoginEntity> data) {
                        if (!isViewAttached()) return;
                        getView().onAvatarUpdated(data.getData());
                    }

                    @Override
                    public void onError(String message) {
                        if (!isViewAttached()) return;
                        // Both steps report failure through onUploadFailed, so the view cannot
                        // tell whether the upload or the avatar update failed.
                        getView().onUploadFailed(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onUploadFailed(message);
            }
        });
    }

    /**
     * Only the non-empty fields are changed.
     */
    public void updateUserInfo(String name, String birthday, String gender, String desc, String email, String address) {
        MediaApi.getInstance().updateProfile(name, birthday, gender, desc, email, address, new RequestHelper.Callback<Data<LoginEntity>>() {
            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!isViewAttached()) return;
                // The updated login goes to the view. Unlike loadUserInfo, nothing is saved to
                // AppPreferences here.
                getView().onProfileUpdated(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showMessage(message);
            }
        });
    }

    public void cancelAccount() {
        // Calls ApiService directly through RetrofitManager with MediaApi's current token, rather
        // than through a MediaApi method. Only success or failure is reported, and the reply's
        // data is unused.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).logOutUser(MediaApi.getInstance().getToken()), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // This presenter clears no stored login after cancellation.
                getView().onAccountCancelled();
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showMessage(message);
            }
        });
    }
}
