package app.core.media.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InviteCodeEntity;

import app.core.media.ui.mvp.contract.InviteCodeContract;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the logged-in user's own invite code with the app's download QR code.
 */
public class InviteCodePresenter extends BasePresenter<InviteCodeContract.View> {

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
}
