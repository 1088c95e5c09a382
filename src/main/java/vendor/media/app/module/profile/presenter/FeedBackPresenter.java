/*
 * Submits feedback text and a contact through MediaApi. On success the view gets the server's msg
 * text; on failure it gets the error message. Nothing is delivered once the view has detached.
 */
package vendor.media.app.module.profile.presenter;

import com.quadavex.media.entity.Data;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import vendor.media.app.module.profile.contract.FeedBackView;

/**
 * Sends the logged-in user's feedback (意见反馈) with an optional contact.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView.FeedBackListener> {

    public void submit(String content, String contact) {
        // The third argument is always null here; callers can set only content and contact.
        MediaApi.getInstance().submitFeedback(content, contact, null, new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // The msg field is passed on rather than the data, so the text shown comes from
                // the server.
                getView().onSubmitSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }
}
