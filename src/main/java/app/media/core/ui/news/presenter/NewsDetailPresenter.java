/*
 * Runs the article requests for OANewsDetailsActivity. The detail load goes through MediaApi,
 * while praise, favorite and comment each build an ApiService call with MediaApi's token and run
 * it through RequestHelper, which reports success only when the reply code is ResultCode.SUCCESS.
 * Every callback checks isViewAttached first, since the reply may come after detachView.
 */
package app.media.core.ui.news.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsDetailEntity;

import app.media.api.MediaApi;
import app.media.base.http.RetrofitManager;
import app.media.base.mvp.BasePresenter;
import app.media.core.ui.news.contract.NewsDetailContract;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;

/**
 * Loads an article and sends the reader's praise, favorite and comment on it.
 */
public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.View> {

    public void requestNewsDetail(int id) {
        MediaApi.getInstance().getArticleDetail(id, new RequestHelper.Callback<Data<NewsDetailEntity>>() {
            @Override
            public void onSuccess(Data<NewsDetailEntity> data) {
                if (!isViewAttached()) return;
                getView().showNewsDetail(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // A failed load goes to onLoadFailed, separate from the three action failures.
                getView().onLoadFailed(message);
            }
        });
    }

    /**
     * The reply's data is handed on with its message.
     */
    public void requestComment(int articleId, String comment) {
        // A fresh ApiService comes from RetrofitManager on every call, so after
        // RetrofitManager.reset() the next request uses the new config.
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserComment(MediaApi.getInstance().getToken(), articleId, comment), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // The reply's message and data fill the view's message and ctime parameters, in
                // that order.
                getView().onCommentSuccess(data.getMsg(), data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onCommentFailed(message);
            }
        });
    }

    /**
     * type is sent to the server as given; the presenter keeps no praise state of its own.
     */
    public void requestPraise(int articleId, int type) {
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserPraise(MediaApi.getInstance().getToken(), articleId, type), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // Only the server's message is passed on; the reply's data is dropped.
                getView().onPraiseSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onPraiseFailed(message);
            }
        });
    }

    /**
     * Works the same way as requestPraise, with the favorite call and callbacks; type is again
     * passed through unchanged.
     */
    public void requestFavorite(int articleId, int type) {
        RequestHelper.request(RetrofitManager.getInstance().create(ApiService.class).addUserFavorite(MediaApi.getInstance().getToken(), articleId, type), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onFavoriteSuccess(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onFavoriteFailed(message);
            }
        });
    }
}
