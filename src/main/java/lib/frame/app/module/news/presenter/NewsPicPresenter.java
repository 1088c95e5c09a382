/*
 * Loads a picture article through MediaApi and sends comments, likes and favorites for it. The
 * three actions build their calls on ApiService from RetrofitManager with MediaApi's token and run
 * them through RequestHelper. Each reports the reply's message to its own success method and the
 * error to its own failure method. Nothing is stored, every reply is dropped once the view has
 * detached, and no action needs loadDetail to have run first.
 */
package lib.frame.app.module.news.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsPicEntity;

import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;
import lib.frame.app.module.news.contract.NewsPicContract;

/**
 * Loads a picture article and sends the reader's like, favorite and comment on it.
 */
public class NewsPicPresenter extends BasePresenter<NewsPicContract.View> {

    public void loadDetail(int articleId) {
        MediaApi.getInstance().getPictureById(articleId, new RequestHelper.Callback<Data<NewsPicEntity>>() {
            @Override
            public void onSuccess(Data<NewsPicEntity> data) {
                if (!isViewAttached()) return;
                getView().onLoadSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoadFailed(message);
            }
        });
    }

    public void sendComment(int articleId, String content) {
        // The token is read when the comment is sent, not when the screen opened.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserComment(MediaApi.getInstance().getToken(), articleId, content), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // Only the server's message reaches the view, so this reply brings no comment data
                // back.
                getView().onCommentSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onCommentFailed(message);
            }
        });
    }

    public void praise(int articleId, int likeType) {
        // likeType is sent unchanged and no like state is kept here, so the view decides which
        // value to send each time.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserPraise(MediaApi.getInstance().getToken(), articleId, likeType), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onPraiseSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onPraiseFailed(message);
            }
        });
    }

    public void favorite(int articleId, int collType) {
        // collType likewise goes out unchanged, and no favorite state is kept in this presenter.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserFavorite(MediaApi.getInstance().getToken(), articleId, collType), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onFavoriteSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // Each action has its own failure method, so a failed favorite is reported apart
                // from a failed like or comment.
                getView().onFavoriteFailed(message);
            }
        });
    }
}
