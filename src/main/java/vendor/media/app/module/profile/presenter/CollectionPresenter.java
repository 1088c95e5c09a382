/*
 * Requests one page of favorites through MediaApi and forwards the result to the attached view. On
 * success the view gets the list inside the Data wrapper; on error it gets the message. Both
 * callbacks check isViewAttached first, because the reply comes later and the screen may have
 * detached by then.
 */
package vendor.media.app.module.profile.presenter;

import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.Data;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import vendor.media.app.module.profile.contract.CollectionView;

/**
 * Loads the logged-in user's favorites (收藏), one page at a time.
 */
public class CollectionPresenter extends BasePresenter<CollectionView.CollectionListener> {

    /**
     * page and pageSize are sent unchanged; loadCollections(2, 10) sends the body page=2&limit=10.
     */
    public void loadCollections(int page, int pageSize) {
        MediaApi.getInstance().getMyFavorites(page, pageSize, new RequestHelper.Callback<Data<List<CollectionEntity>>>() {
            @Override
            public void onSuccess(Data<List<CollectionEntity>> data) {
                if (!isViewAttached()) return;
                getView().onCollectionsLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }
}
