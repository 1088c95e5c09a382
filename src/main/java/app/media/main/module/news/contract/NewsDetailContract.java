/*
 * Callbacks from the news detail presenter in app.media.main.module to NewsDetailActivity, with an
 * extended view for the comment list screen, which gets the same article actions.
 */
package app.media.main.module.news.contract;

import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsDetailEntity;

import java.util.List;

/**
 * NewsDetailActivity and its NewsDetailPresenter.
 */
public interface NewsDetailContract {

    /**
     * Implemented by NewsDetailActivity.
     */
    interface View {
        void onLikeSuccess(String message);

        void onLikeError(String message);

        void onCommentError(String message);

        void onFavoriteError(String message);

        void onFavoriteSuccess(String message);

        void onDetailLoaded(NewsDetailEntity entity);

        void onError(String error);

        /**
         * Gets both a failed article load and a failed comment page.
         */
        void onLoadError(String error);

        void onMessage(String name, String message);

        /**
         * init() calls this with null.
         */
        void onVoiceReady(String url);
    }

    /**
     * Implemented by NewsCommentListActivity: the article's actions plus its comment list.
     */
    interface CommentListView extends View {
        void onCommentsLoaded(List<NewsCommentEntity> comments);
    }
}
