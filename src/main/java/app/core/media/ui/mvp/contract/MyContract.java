/*
 * Declares MyFragment's callbacks. MyPresenter uses onLogout for a cancelled account and showError
 * for a failure.
 */
package app.core.media.ui.mvp.contract;

import com.quadavex.media.entity.NewsEntity;

import java.util.List;

/**
 * MyFragment and MyPresenter.
 */
public interface MyContract {

    /**
     * Implemented by MyFragment.
     */
    interface View {
        void showNews(List<NewsEntity> data);

        void showError(String message);

        void onLogout();

        void showCode(int code);
    }
}
