/*
 * Runs the article requests for NewsDetailActivity and NewsCommentListActivity. The detail and
 * comment pages come through MediaApi, while like, favorite and comment each build an ApiService
 * call with MediaApi's token and run it through RequestHelper, so they succeed only when the reply
 * code is ResultCode.SUCCESS. Every callback checks isViewAttached first, because a reply can
 * arrive after detachView. getCommentList needs the attached screen to implement CommentListView.
 */
package app.media.main.module.news.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsDetailEntity;

import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.main.module.news.contract.NewsDetailContract;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;

import java.util.List;

/**
 * Loads an article and sends the reader's like, favorite and comment on it.
 */
public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.View> {

    /**
     * The read-aloud voice needs no request, so the screen is told at once that it may set it up.
     */
    public void init() {
        // Does nothing when called before attachView.
        if (!isViewAttached()) return;
        // The url argument is null, so the view must accept null here.
        getView().onVoiceReady(null);
    }

    public void requestDetail(int id) {
        MediaApi.getInstance().getArticleDetail(id, new RequestHelper.Callback<Data<NewsDetailEntity>>() {
            @Override
            public void onSuccess(Data<NewsDetailEntity> data) {
                if (!isViewAttached()) return;
                getView().onDetailLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // Load failures use onLoadError, separate from the per-action error methods.
                getView().onLoadError(message);
            }
        });
    }

    /**
     * praiseType goes to the server unchanged; the presenter keeps no like state.
     */
    public void setPraise(int articleId, int praiseType) {
        // A fresh ApiService comes from RetrofitManager on each call, so a RetrofitManager.reset()
        // takes effect on the next request.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserPraise(MediaApi.getInstance().getToken(), articleId, praiseType), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onLikeSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLikeError(message);
            }
        });
    }

    /**
     * favoriteType is passed through unchanged, as praiseType is in setPraise.
     */
    public void setFavorite(int articleId, int favoriteType) {
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserFavorite(MediaApi.getInstance().getToken(), articleId, favoriteType), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onFavoriteSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onFavoriteError(message);
            }
        });
    }

    /**
     * A sent comment is reported through onMessage under the name "comment".
     */
    public void sendComment(int articleId, String comment) {
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserComment(MediaApi.getInstance().getToken(), articleId, comment), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // The view has no comment-success method, so the success message goes through the
                // generic onMessage.
                getView().onMessage("comment", data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // Failures go to the comment-specific error method, unlike the success path.
                getView().onCommentError(message);
            }
        });
    }

    /**
     * One page of the article's published comments, for the comment list screen.
     */
    public void getCommentList(int articleId, int page, int pageSize) {
        // page and pageSize go to MediaApi as given; the presenter does not track which page comes
        // next.
        MediaApi.getInstance().getComments(articleId, page, pageSize, new RequestHelper.Callback<Data<List<NewsCommentEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsCommentEntity>> data) {
                // After this check, getView() is cast to CommentListView; a screen that implements
                // only View would throw ClassCastException.
                if (!isViewAttached()) return;
                ((NewsDetailContract.CommentListView) getView()).onCommentsLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // A failed comment page reuses onLoadError, as a failed detail load does.
                getView().onLoadError(message);
            }
        });
    }
}
