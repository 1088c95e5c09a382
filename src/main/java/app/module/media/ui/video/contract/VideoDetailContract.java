/*
 * Declares the video detail screen's callbacks: the loaded detail, plus a success and an error
 * method for each of comment, praise and favorite, and one for share errors.
 */
package app.module.media.ui.video.contract;

import com.quadavex.media.entity.VideoEntity;

/**
 * The video detail screen and VideoDetailPresenter.
 */
public interface VideoDetailContract {

    /**
     * Implemented by VideoDetailActivity.
     */
    interface View {
        void showVideoDetail(VideoEntity videoDetail);

        void onDetailError(String errMsg);

        void onCommentError(String errMsg);

        /**
         * The detail is reloaded, so its counters come from the server.
         */
        void onCommentSuccess();

        void onShareError(String errMsg);

        /**
         * Receives the server's message string for the praise, as onFavoriteSuccess does for a
         * favorite.
         */
        void onPraiseSuccess(String message);

        void onPraiseError(String errMsg);

        void onFavoriteSuccess(String message);

        void onFavoriteError(String errMsg);
    }
}
