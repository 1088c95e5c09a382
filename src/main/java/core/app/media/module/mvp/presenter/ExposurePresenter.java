/*
 * Requests one page of exposures for a type from MediaApi and passes the list to the attached
 * view, or passes the error message on failure.
 */
package core.app.media.module.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsExItemEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import core.app.media.module.mvp.contract.ExposureContract;

/**
 * Loads the exposures of one type, one page at a time.
 */
public class ExposurePresenter extends BasePresenter<ExposureContract.ExposureListener> {

    /**
     * page, pageSize and typeId go to MediaApi unchanged. No paging state is kept here, so the
     * caller tracks which page comes next.
     */
    public void getExposureList(int page, int pageSize, int typeId) {
        MediaApi.getInstance().getExposureList(page, pageSize, typeId, new RequestHelper.Callback<Data<List<NewsExItemEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsExItemEntity>> data) {
                // The reply may arrive after the view has detached. This check drops it, so no
                // callback reaches a view that is gone.
                if (!isViewAttached()) return;
                getView().onExposureListLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }
}
