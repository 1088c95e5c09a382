/*
 * Fetches the video categories through MediaApi and passes the unwrapped list, or the failure
 * message, to the attached view. Replies that arrive after detach are ignored.
 */
package app.media.module.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.media.module.ui.mvp.contract.VideoTypeContract;

/**
 * Loads the video categories for the video tab's pages.
 */
public class VideoTypePresenter extends BasePresenter<VideoTypeContract.IView> {

    /**
     * Nothing is cached here: each call sends a new request, and each reply produces its own
     * callback.
     */
    public void getVideoTypes() {
        MediaApi.getInstance().getVideoTypes(new RequestHelper.Callback<Data<List<NewsEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsEntity>> data) {
                if (!isViewAttached()) return;
                getView().onVideoTypesSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onVideoTypesFailed(message);
            }
        });
    }
}
