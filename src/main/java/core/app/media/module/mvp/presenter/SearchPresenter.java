/*
 * Sends a keyword search for one page of articles to MediaApi. It passes the result to the
 * attached search view along with the keyword named in the reply, or passes the error text on
 * failure.
 */
package core.app.media.module.mvp.presenter;

import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.SearchEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import core.app.media.module.mvp.contract.SearchContract;

/**
 * Searches the articles by keyword, a page at a time.
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> {

    /**
     * The reply holds the keyword searched in data and the page of articles in data1.
     */
    public void search(int page, int pageSize, String keyword) {
        MediaApi.getInstance().getListByKeyword(page, pageSize, keyword, null, new RequestHelper.Callback<Data1<String, List<SearchEntity>>>() {
            @Override
            public void onSuccess(Data1<String, List<SearchEntity>> data) {
                if (!isViewAttached()) return;
                // The keyword passed on comes from the reply, not from the argument, so a view
                // that searches twice in quick succession can match each result to its own
                // keyword.
                getView().onSearchResult(data.getData(), data.getData1());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onSearchError(message);
            }
        });
    }
}
