/*
 * Fetches the article types from MediaApi and hands the list, or the failure message, to the
 * attached home view.
 */
package core.app.media.module.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import core.app.media.module.mvp.contract.HomeContract;

/**
 * Loads the article types that the home tab shows as channels.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> {

    public void getNewsTypes() {
        MediaApi.getInstance().getArticleTypes(null, new RequestHelper.Callback<Data<List<NewsEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsEntity>> data) {
                // Both outcomes are dropped if the view has detached in the meantime, so a closed
                // home screen receives no callback.
                if (!isViewAttached()) return;
                getView().onNewsTypesLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onNewsTypesError(message);
            }
        });
    }
}
