/*
 * Asks MediaApi for one page of the user's sign-ups. The list goes to showActivityList and the
 * error text to showFailure, and nothing is delivered once the view has detached.
 */
package app.module.main.ui.mvp.presenter;

import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.Data;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.module.main.ui.mvp.contract.ActivityContract;

/**
 * Loads the events the logged-in user has signed up for, one page at a time.
 */
public class ActivityListPresenter extends BasePresenter<ActivityContract.ActivityListView> {

    /**
     * page and pageSize go to getMyActivities unchanged and in that order. This presenter keeps no
     * page state, so the screen advances the page itself.
     */
    public void getMyActivityList(int page, int pageSize) {
        MediaApi.getInstance().getMyActivities(page, pageSize, new RequestHelper.Callback<Data<List<ActivityItemmEntity>>>() {
            @Override
            public void onSuccess(Data<List<ActivityItemmEntity>> data) {
                if (!isViewAttached()) return;
                getView().showActivityList(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().showFailure(message);
            }
        });
    }
}
