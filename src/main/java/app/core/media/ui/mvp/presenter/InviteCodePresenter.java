/*
 * Runs three independent requests, each reporting only while a view is attached. Loading the code
 * goes through MediaApi, listing records pages with the caller's page and pageSize, and binding
 * goes straight to ApiService with the stored token. All three send their failure to showMessage,
 * so one message slot covers every error on these screens.
 */
package app.core.media.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;

import java.util.List;

import app.core.media.ui.mvp.contract.InviteCodeContract;
import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;

/**
 * Loads the logged-in user's own invite code with the app's download QR code, binds the code of
 * the user who invited them, and lists the users they invited.
 */
public class InviteCodePresenter extends BasePresenter<InviteCodeContract.View> {

    /**
     * The entity goes whole to showInviteCode.
     */
    public void loadInviteCode() {
        MediaApi.getInstance().getInviteCode(new RequestHelper.Callback<Data<InviteCodeEntity>>() {
            @Override
            public void onSuccess(Data<InviteCodeEntity> data) {
                if (!isViewAttached()) return;
                getView().showInviteCode(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showMessage(message);
            }
        });
    }

    /**
     * The server binds one code per user and refuses a second one.
     */
    public void bindInvitationCode(String code) {
        // Calls ApiService directly and passes the token that MediaApi.getToken() returns along
        // with the code.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).bindInvitationCode(MediaApi.getInstance().getToken(), code), new RequestHelper.Callback<Data<Object>>() {
            @Override
            public void onSuccess(Data<Object> data) {
                if (!isViewAttached()) return;
                // The reply's message, not its data, is shown as the success text.
                getView().onBindSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showMessage(message);
            }
        });
    }

    /**
     * Passes page and pageSize through, and the view gets only this page of records.
     */
    public void loadInviteRecords(int page, int pageSize) {
        MediaApi.getInstance().getInviteRecords(page, pageSize, new RequestHelper.Callback<Data<List<InviteRecordEntity>>>() {
            @Override
            public void onSuccess(Data<List<InviteRecordEntity>> data) {
                if (!isViewAttached()) return;
                getView().showInviteRecords(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showMessage(message);
            }
        });
    }
}
