/*
 * Declares the callbacks LaunchPresenter uses to hand the entry screen its start-page ad, the app
 * settings and failure messages.
 */
package app.core.feature.ui.mvp.contract;

import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;

/**
 * LaunchActivity and LaunchPresenter.
 */
public interface LaunchView {

    /**
     * Implemented by LaunchActivity.
     */
    interface Callback {
        void onAgreementMessage(String msg);

        void onAppTemplateStyle(GetAllSetEntity entity);

        void onSplashError(String message);

        void onSplashData(SplashEntity entity);
    }
}
