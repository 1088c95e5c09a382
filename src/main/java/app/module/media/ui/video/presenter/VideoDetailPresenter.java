/*
 * getVideoDetail goes through MediaApi. comment, praise and favorite instead create ApiService
 * from RetrofitManager and run the call through RequestHelper.request, each passing MediaApi's
 * current token. Every callback checks isViewAttached before touching the view, so replies that
 * arrive after the screen closes are dropped.
 */
package app.module.media.ui.video.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoEntity;

import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.module.media.ui.video.contract.VideoDetailContract;
import app.net.api.ApiService;

/**
 * Loads a video article and sends the user's comment, praise and favorite for it. type is the
 * requested new state: 0 sets the praise or favorite, 1 takes it back.
 */
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View> {

    /**
     * A failure goes to onDetailError, which is separate from onCommentError, so the screen can
     * tell a failed load from a failed comment.
     */
    public void getVideoDetail(int articleId) {
        MediaApi.getInstance().getVideoDetail(articleId, new RequestHelper.Callback<Data<VideoEntity>>() {
            @Override
            public void onSuccess(Data<VideoEntity> data) {
                if (!isViewAttached()) return;
                getView().showVideoDetail(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onDetailError(message);
            }
        });
    }

    /**
     * A sent comment reloads the detail through onCommentSuccess.
     */
    public void comment(int articleId, String content) {
        // The token is read when comment is called, so a later login or logout affects only later
        // requests. The Data<String> reply is not passed on; only the fact of success is.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserComment(MediaApi.getInstance().getToken(), articleId, content), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onCommentSuccess();
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onCommentError(message);
            }
        });
    }

    /**
     * type is sent unchanged: 0 praises and 1 takes the praise back. The server's string from
     * data.getData() goes to onPraiseSuccess.
     */
    public void praise(int articleId, int type) {
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserPraise(MediaApi.getInstance().getToken(), articleId, type), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onPraiseSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onPraiseError(message);
            }
        });
    }

    /**
     * favoriteType follows the same rule as praise, where 0 sets and 1 clears. RetrofitManager's
     * create is called again on every request.
     */
    public void favorite(int articleId, int favoriteType) {
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserFavorite(MediaApi.getInstance().getToken(), articleId, favoriteType), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onFavoriteSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onFavoriteError(message);
            }
        });
    }
}
