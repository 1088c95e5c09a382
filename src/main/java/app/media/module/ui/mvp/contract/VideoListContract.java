/*
 * Declares the two results VideoListPresenter reports for one page of a category's videos: the
 * list on success, or the error message on failure.
 */
package app.media.module.ui.mvp.contract;

import com.quadavex.media.entity.VideoListEntity;

import java.util.List;

/**
 * One video category's list and VideoListPresenter.
 */
public interface VideoListContract {

    /**
     * Implemented by VideoItemFragment.
     */
    interface IView {
        void onVideoListSuccess(List<VideoListEntity> videoListEntityList);

        void onVideoListFailed(String msg);
    }
}
