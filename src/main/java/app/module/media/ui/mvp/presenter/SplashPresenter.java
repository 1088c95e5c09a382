/*
 * Requests the start-page ad through MediaApi and passes it to onSplashLoaded, or the error to
 * onAdLoadFailed. Replies that arrive after the splash screen has detached are dropped.
 */
package app.module.media.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SplashEntity;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.module.media.ui.mvp.contract.SplashContract;

/**
 * Loads the start-page ad when the splash screen was opened without one.
 */
public class SplashPresenter extends BasePresenter<SplashContract.IView> {

    /**
     * Each call sends one new request. A failure uses onAdLoadFailed rather than showError, so the
     * screen can treat a missing ad apart from other errors.
     */
    public void getSplash() {
        MediaApi.getInstance().getStartAd(new RequestHelper.Callback<Data<SplashEntity>>() {
            @Override
            public void onSuccess(Data<SplashEntity> data) {
                if (!isViewAttached()) return;
                getView().onSplashLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onAdLoadFailed(message);
            }
        });
    }
}
