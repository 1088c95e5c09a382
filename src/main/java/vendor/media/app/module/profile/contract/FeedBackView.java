/*
 * Callbacks for a feedback submission: the server's message on success, or a failure text.
 */
package vendor.media.app.module.profile.contract;

/**
 * FeedBackActivity and FeedBackPresenter.
 */
public interface FeedBackView {

    /**
     * Implemented by FeedBackActivity.
     */
    interface FeedBackListener {
        void onSubmitSuccess(String msg);

        void onError(String err);
    }
}
