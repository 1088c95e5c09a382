/*
 * Each call starts its own request, and the presenter keeps no state between them, so callers
 * choose the order. The three requests are the start-page ad, the app settings and the device
 * report. Replies go to LaunchView.Callback only while a view is attached.
 */
package app.core.feature.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;

import app.core.feature.ui.mvp.contract.LaunchView;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads what the entry screen needs: the start-page ad and the app settings; registers the device
 * once the user has agreed.
 */
public class LaunchPresenter extends BasePresenter<LaunchView.Callback> {

    /**
     * Fetches the start-page ad: the entity goes to onSplashData, and a failure goes to
     * onSplashError with its message.
     */
    public void loadLaunchData() {
        MediaApi.getInstance().getStartAd(new RequestHelper.Callback<Data<SplashEntity>>() {
            @Override
            public void onSuccess(Data<SplashEntity> data) {
                if (!isViewAttached()) return;
                getView().onSplashData(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onSplashError(message);
            }
        });
    }

    /**
     * Fetches all app settings and passes the whole GetAllSetEntity to onAppTemplateStyle.
     */
    public void loadLaunchConfig() {
        MediaApi.getInstance().getAllSettings(new RequestHelper.Callback<Data<GetAllSetEntity>>() {
            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (!isViewAttached()) return;
                getView().onAppTemplateStyle(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onAgreementMessage(message);
            }
        });
    }

    /**
     * The four values are passed to reportPhoneInfo unchanged and in the same order.
     */
    public void registerDevice(String systemName, String model, String osVersion, String deviceId) {
        MediaApi.getInstance().reportPhoneInfo(systemName, model, osVersion, deviceId, new RequestHelper.Callback<Data<Object>>() {
            // Nothing is shown after a successful report, so the reply is ignored.
            @Override
            public void onSuccess(Data<Object> data) {
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onAgreementMessage(message);
            }
        });
    }
}
