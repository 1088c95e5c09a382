/*
 * Declares what the splash screen receives: the start-page ad and its failure from
 * SplashPresenter, a GetAllSetEntity result, and a general error.
 */
package app.module.media.ui.mvp.contract;

import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;

/**
 * SplashActivity and SplashPresenter.
 */
public interface SplashContract {

    /**
     * Implemented by SplashActivity.
     */
    interface IView {
        void showError(String errorMsg);

        void onGetAllSetSuccess(GetAllSetEntity allSet);

        void onSplashLoaded(SplashEntity splashEntity);

        void onAdLoadFailed(String msg);
    }
}
