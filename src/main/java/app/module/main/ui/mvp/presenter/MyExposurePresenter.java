/*
 * Requests one page of the user's exposures through MediaApi and passes the items to showList, or
 * the error text to showError. Replies that arrive after the view has detached are dropped.
 */
package app.module.main.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsExItemEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.module.main.ui.mvp.contract.ExposureContract;

/**
 * Loads the exposures the logged-in user has submitted, one page at a time.
 */
public class MyExposurePresenter extends BasePresenter<ExposureContract.ExposureListener> {

    /**
     * page and pageSize pass straight to getMyExposures. The presenter holds no counter, so the
     * screen decides which page comes next.
     */
    public void getMyExposureList(int page, int pageSize) {
        MediaApi.getInstance().getMyExposures(page, pageSize, new RequestHelper.Callback<Data<List<NewsExItemEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsExItemEntity>> data) {
                if (!isViewAttached()) return;
                getView().showList(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showError(message);
            }
        });
    }
}
