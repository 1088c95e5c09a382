/*
 * Both public loads send one request each and use the callback built by pageCallback. The
 * agreement and the privacy policy therefore reach the view through the same two methods.
 */
package app.core.media.module.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.WebViewEntity;

import app.core.media.module.mvp.contract.WebViewContract;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the user agreement or the privacy policy.
 */
public class WebViewPresenter extends BasePresenter<WebViewContract.View> {

    public void loadAgreement() {
        MediaApi.getInstance().getAgreement(pageCallback());
    }

    public void loadPrivacyPolicy() {
        MediaApi.getInstance().getPrivacyPolicy(pageCallback());
    }

    /**
     * Returns a new callback on each call. It holds no per-request state, so either load can use
     * it.
     */
    private RequestHelper.Callback<Data<WebViewEntity>> pageCallback() {
        return new RequestHelper.Callback<Data<WebViewEntity>>() {
            @Override
            public void onSuccess(Data<WebViewEntity> data) {
                if (!isViewAttached()) return;
                getView().onPageLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onPageError(message);
            }
        };
    }
}
