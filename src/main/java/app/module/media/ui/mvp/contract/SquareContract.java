/*
 * Declares the square screen's two outcomes: the list of SquareEntity items, or an error message.
 */
package app.module.media.ui.mvp.contract;

import com.quadavex.media.entity.SquareEntity;

import java.util.List;

/**
 * SquareActivity and SquarePresenter.
 */
public interface SquareContract {

    /**
     * Implemented by SquareActivity.
     */
    interface IView {
        void showError(String errorMsg);

        void onSquareLoaded(List<SquareEntity> entities);
    }
}
