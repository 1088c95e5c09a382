/*
 * Fetches the whole list of live categories in one request, with no paging, and passes it to
 * LiveView.showTabs; a failure goes to showError with its message.
 */
package app.common.module.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveTabEntity;

import java.util.List;

import app.common.module.ui.mvp.contract.LiveContract;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the live categories for LiveActivity's tabs.
 */
public class LivePresenter extends BasePresenter<LiveContract.LiveView> {

    public void getLiveTabs() {
        MediaApi.getInstance().getLiveTabs(new RequestHelper.Callback<Data<List<LiveTabEntity>>>() {
            @Override
            public void onSuccess(Data<List<LiveTabEntity>> data) {
                // Dropping the reply when no view is attached keeps a late answer from touching a
                // screen that has already closed.
                if (!isViewAttached()) return;
                getView().showTabs(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showError(message);
            }
        });
    }
}
