/*
 * Declares the callbacks PaperPresenter makes on its screen: one for the loaded paper, and a
 * success and failure pair for share details.
 */
package app.media.module.ui.mvp.contract;

import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;

/**
 * PaperFragment and PaperPresenter.
 */
public interface PaperContract {

    /**
     * Implemented by PaperFragment.
     */
    interface IView {
        void onPaperSuccess(PaperEntity paper);

        void onShareFailed(String msg);

        void onShareSuccess(ShareEntity share);
    }
}
