/*
 * Runs two independent loads for the main screen, and each reports to MainContract.View only while
 * a view is attached. A failure of the navigation modules is reported to the screen; a failure of
 * the about data is not.
 */
package app.core.media.module.mvp.presenter;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NavBarEntity;

import java.util.List;

import app.core.media.module.mvp.contract.MainContract;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the main screen's navigation bar (the app's modules) and the offered app version.
 */
public class MainPresenter extends BasePresenter<MainContract.View> {

    /**
     * Passes the reply's module list to onNavBarSuccess as received, and a failure's message to
     * onNavBarError.
     */
    public void loadNavBar() {
        MediaApi.getInstance().getModules(new RequestHelper.Callback<Data<List<NavBarEntity>>>() {
            @Override
            public void onSuccess(Data<List<NavBarEntity>> data) {
                if (!isViewAttached()) return;
                getView().onNavBarSuccess(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onNavBarError(message);
            }
        });
    }

    /**
     * A failure only skips the update check, so the screen is not told.
     */
    public void loadAbout() {
        MediaApi.getInstance().getAbout(new RequestHelper.Callback<Data<AboutEntity>>() {
            @Override
            public void onSuccess(Data<AboutEntity> data) {
                if (!isViewAttached()) return;
                getView().onAbout(data.getData());
            }

            // Left empty, so the view gets neither a call nor an error for a failed about load.
            @Override
            public void onError(String message) {
            }
        });
    }
}
