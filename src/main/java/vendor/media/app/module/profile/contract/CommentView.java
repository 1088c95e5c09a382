/*
 * Callback contract for the user's own comment list. The presenter reports either one loaded page
 * or an error text.
 */
package vendor.media.app.module.profile.contract;

import com.quadavex.media.entity.CommentEntity;

import java.util.List;

/**
 * CommentActivity and CommentPresenter.
 */
public interface CommentView {

    /**
     * Implemented by CommentActivity.
     */
    interface CommentListener {
        void onError(String err);

        void onCommentsLoaded(List<CommentEntity> comments);
    }
}
