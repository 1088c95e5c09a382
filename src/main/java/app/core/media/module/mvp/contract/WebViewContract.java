/*
 * Declares the two callbacks WebViewPresenter uses for both the agreement page and the privacy
 * policy page.
 */
package app.core.media.module.mvp.contract;

import com.quadavex.media.entity.WebViewEntity;

/**
 * WebViewActivity and WebViewPresenter.
 */
public interface WebViewContract {

    /**
     * Implemented by WebViewActivity.
     */
    interface View {
        void onPageLoaded(WebViewEntity entity);

        void onPageError(String msg);
    }
}
