/*
 * Requests one page of a category's videos through MediaApi and passes either the list or the
 * error message to the attached view. Results that arrive after the view has detached are dropped
 * by the isViewAttached check.
 */
package app.media.module.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.media.module.ui.mvp.contract.VideoListContract;

/**
 * Loads the videos of one category, one page at a time.
 */
public class VideoListPresenter extends BasePresenter<VideoListContract.IView> {

    /**
     * The arguments are reordered for getVideosByType, which takes typeId first and then page and
     * pageSize. This presenter keeps no page state, so the caller tracks which page it asked for.
     */
    public void getVideoList(int page, int pageSize, int typeId) {
        MediaApi.getInstance().getVideosByType(typeId, page, pageSize, new RequestHelper.Callback<Data<List<VideoListEntity>>>() {
            @Override
            public void onSuccess(Data<List<VideoListEntity>> data) {
                if (!isViewAttached()) return;
                getView().onVideoListSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onVideoListFailed(message);
            }
        });
    }
}
