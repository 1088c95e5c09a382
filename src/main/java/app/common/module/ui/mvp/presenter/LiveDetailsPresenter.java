/*
 * Requests one page of a live event's posts through MediaApi. The reply's list goes to the
 * attached DetailsView, and an error message goes to showError.
 */
package app.common.module.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveContentEntity;

import java.util.List;

import app.common.module.ui.mvp.contract.LiveContract;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the posts of one live event, one page at a time.
 */
public class LiveDetailsPresenter extends BasePresenter<LiveContract.DetailsView> {

    /**
     * page and pageSize go to the server unchanged, and each page reaches the view on its own;
     * this presenter merges nothing.
     */
    public void getLiveContents(int liveId, int page, int pageSize) {
        MediaApi.getInstance().getLiveContents(liveId, page, pageSize, new RequestHelper.Callback<Data<List<LiveContentEntity>>>() {
            @Override
            public void onSuccess(Data<List<LiveContentEntity>> data) {
                // A reply can arrive after the screen has gone, and returning here keeps getView()
                // from being used for a detached view.
                if (!isViewAttached()) return;
                getView().showContents(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showError(message);
            }
        });
    }
}
