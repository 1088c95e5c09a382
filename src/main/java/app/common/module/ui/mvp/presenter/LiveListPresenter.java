/*
 * Requests one page of a live category's lives through MediaApi. One reply carries both that page
 * and the category's top lives, and both go to ListView.showLives together.
 */
package app.common.module.ui.mvp.presenter;

import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.LiveEntity;

import java.util.List;

import app.common.module.ui.mvp.contract.LiveContract;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the lives of one live category, one page at a time, with the category's top lives.
 */
public class LiveListPresenter extends BasePresenter<LiveContract.ListView> {

    public void getLives(int typeId, int page, int pageSize) {
        MediaApi.getInstance().getLives(typeId, page, pageSize, new RequestHelper.Callback<Data1<List<LiveEntity>, List<LiveEntity>>>() {
            @Override
            public void onSuccess(Data1<List<LiveEntity>, List<LiveEntity>> data) {
                if (!isViewAttached()) return;
                // getData() holds the requested page and getData1() the top lives; passing them in
                // one call means the view never gets one list without the other.
                getView().showLives(data.getData(), data.getData1());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showError(message);
            }
        });
    }
}
