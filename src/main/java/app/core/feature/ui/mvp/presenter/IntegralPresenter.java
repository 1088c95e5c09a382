package app.core.feature.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.RuleEntity;

import java.util.List;

import app.core.feature.ui.mvp.contract.IntegralView;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the points mall's goods and the points rules. A failed request reaches onLoadError.
 */
public class IntegralPresenter extends BasePresenter<IntegralView.Callback> {

    public void getGoodsList(int page, int pageSize) {
        MediaApi.getInstance().getInventoryGoodsList(page, pageSize, new RequestHelper.Callback<Data<List<InventoryGoodsEntity>>>() {
            @Override
            public void onSuccess(Data<List<InventoryGoodsEntity>> data) {
                if (!isViewAttached()) return;
                getView().onGoodsList(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoadError(message);
            }
        });
    }

    /**
     * The rules reach showRules as their HTML.
     */
    public void getRules() {
        MediaApi.getInstance().getRule(new RequestHelper.Callback<Data<RuleEntity>>() {
            @Override
            public void onSuccess(Data<RuleEntity> data) {
                if (!isViewAttached()) return;
                getView().showRules(data.getData().getScoreRoleContent());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoadError(message);
            }
        });
    }
}
