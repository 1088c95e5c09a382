/*
 * Fetches one page of a channel's articles from MediaApi by channel key. It reports the page to
 * the attached news view together with the top-of-list articles returned in the same reply, or
 * reports the error message.
 */
package core.app.media.module.mvp.presenter;

import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import core.app.media.module.mvp.contract.NewsContract;

/**
 * Loads one news channel (article type) a page at a time, with its top-of-list articles.
 */
public class NewsPresenter extends BasePresenter<NewsContract.NewsListener> {

    /**
     * The reply holds the page in data and the top-of-list articles in data1; the top-of-list
     * articles are both the banner and the headline notices.
     */
    public void getNewsList(int page, int pageSize, int channelKey) {
        // The argument order differs from getNewsList: channelKey goes first, then page and
        // pageSize.
        MediaApi.getInstance().getArticlesByType(channelKey, page, pageSize, new RequestHelper.Callback<Data1<List<NewsItemEntity>, List<NewsItemEntity>>>() {
            @Override
            public void onSuccess(Data1<List<NewsItemEntity>, List<NewsItemEntity>> data) {
                if (!isViewAttached()) return;
                // getData1 is read twice, once for topOfList and once for headlineList, so the
                // view receives the same top-of-list data in both arguments.
                getView().onNewsLoaded(data.getData(), data.getData1(), data.getData1());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }
}
