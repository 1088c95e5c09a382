/*
 * Declares the views the three live presenters report to: category tabs, one category's lives, and
 * one live event's posts. Each presenter sends a reply's payload to one show method and a
 * failure's message to showError.
 */
package app.common.module.ui.mvp.contract;

import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.entity.LiveTabEntity;

import java.util.List;

/**
 * The live screens and their presenters.
 */
public interface LiveContract {

    /**
     * Implemented by LiveActivity, one tab per live category.
     */
    interface LiveView {
        void showError(String errorMsg);

        void hideLoading();

        void showTabs(List<LiveTabEntity> tabs);
    }

    /**
     * Implemented by LiveDetailsActivity, the posts of one live event.
     */
    interface DetailsView {
        void showError(String errorMsg);

        void hideLoading();

        void showContents(List<LiveContentEntity> list);
    }

    /**
     * Implemented by LiveFragment, the lives of one category.
     */
    interface ListView {
        void showError(String errorMsg);

        /**
         * Both lists come from one reply: lives from its data and topLives from its data1.
         */
        void showLives(List<LiveEntity> lives, List<LiveEntity> topLives);
    }
}
