/*
 * Wraps two MediaApi calls, each with a RequestHelper callback that unwraps the Data payload and
 * passes it to the attached view. Results arrive only after the request ends, so every callback
 * first checks isViewAttached and drops the result when the screen has gone. The view must have
 * been attached through BasePresenter before any result can reach it.
 */
package app.media.module.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.media.module.ui.mvp.contract.PaperContract;

/**
 * Loads the newest e-paper and the share details of a paper page.
 */
public class PaperPresenter extends BasePresenter<PaperContract.IView> {

    /**
     * A failure leaves the page empty, so the screen is not told.
     */
    public void getPaper() {
        MediaApi.getInstance().getNewestPaper(new RequestHelper.Callback<Data<PaperEntity>>() {
            @Override
            public void onSuccess(Data<PaperEntity> data) {
                // The screen may have left while the request ran, so the result is skipped when no
                // view is attached.
                if (!isViewAttached()) return;
                getView().onPaperSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * paperUrl is passed unchanged to getPaperShareInfo. Unlike in getPaper, a failure here
     * reaches the screen, through onShareFailed.
     */
    public void getShareInfo(String paperUrl) {
        MediaApi.getInstance().getPaperShareInfo(paperUrl, new RequestHelper.Callback<Data<ShareEntity>>() {
            @Override
            public void onSuccess(Data<ShareEntity> data) {
                if (!isViewAttached()) return;
                getView().onShareSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onShareFailed(message);
            }
        });
    }
}
