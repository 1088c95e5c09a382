/*
 * Requests one page of the user's own comments through MediaApi. The view gets the list from the
 * Data wrapper on success, or the error text.
 */
package vendor.media.app.module.profile.presenter;

import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.entity.Data;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import vendor.media.app.module.profile.contract.CommentView;

/**
 * Loads the logged-in user's own comments (我的评论), one page at a time.
 */
public class CommentPresenter extends BasePresenter<CommentView.CommentListener> {

    public void loadComments(int page, int pageSize) {
        MediaApi.getInstance().getMyComments(page, pageSize, new RequestHelper.Callback<Data<List<CommentEntity>>>() {
            @Override
            public void onSuccess(Data<List<CommentEntity>> data) {
                // Without this check a late reply would call into a screen that has already
                // detached.
                if (!isViewAttached()) return;
                getView().onCommentsLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }
}
