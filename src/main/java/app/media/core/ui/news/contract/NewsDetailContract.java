/*
 * Callbacks from the news detail presenter in app.media.core to OANewsDetailsActivity, with one
 * success and one failure method for each action.
 */
package app.media.core.ui.news.contract;

import com.quadavex.media.entity.NewsDetailEntity;

/**
 * OANewsDetailsActivity and its NewsDetailPresenter.
 */
public interface NewsDetailContract {

    /**
     * Implemented by OANewsDetailsActivity.
     */
    interface View {
        void onNewsLoaded(String news);

        void showNewsDetail(NewsDetailEntity newsDetail);

        void showError(String msg);

        void onPraiseSuccess(String message);

        void onPraiseFailed(String message);

        void onFavoriteSuccess(String message);

        void onFavoriteFailed(String message);

        /**
         * ctime receives the data of the comment reply.
         */
        void onCommentSuccess(String message, String ctime);

        void onCommentFailed(String message);

        /**
         * Gets a failed article load; the action failures have their own methods.
         */
        void onLoadFailed(String msg);
    }
}
