/*
 * Declares the picture-article screen's callbacks: the loaded entity or a load error, plus a
 * success and a failure method for each of comment, like and favorite, each taking the reply's
 * message.
 */
package lib.frame.app.module.news.contract;

import com.quadavex.media.entity.NewsPicEntity;

/**
 * NewsPicActivity and NewsPicPresenter.
 */
public interface NewsPicContract {

    /**
     * Implemented by NewsPicActivity.
     */
    interface View {
        void onLoadSuccess(NewsPicEntity entity);

        void onLoadFailed(String error);

        void onPraiseSuccess(String message);

        void onCommentSuccess(String message);

        void onFavoriteSuccess(String message);

        void onCommentFailed(String message);

        void onPraiseFailed(String message);

        void onFavoriteFailed(String message);
    }
}
