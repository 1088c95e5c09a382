/*
 * Each public method issues one MediaApi request and routes the reply's unwrapped payload to one
 * IntegralView.Callback method. Goods and orders are paged with the caller's page and pageSize,
 * and single items are fetched by id. Every reply is dropped when no view is attached, so a screen
 * closed mid-request gets nothing.
 */
package app.core.feature.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RuleEntity;

import java.util.List;

import app.core.feature.ui.mvp.contract.IntegralView;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the points mall's goods, a product, the user's orders and the points rules, and exchanges
 * points for goods. A failed load reaches onLoadError.
 */
public class IntegralPresenter extends BasePresenter<IntegralView.Callback> {

    /**
     * Passes page and pageSize through unchanged. The view receives only this one page and has to
     * keep earlier pages itself.
     */
    public void getGoodsList(int page, int pageSize) {
        MediaApi.getInstance().getInventoryGoodsList(page, pageSize, new RequestHelper.Callback<Data<List<InventoryGoodsEntity>>>() {
            @Override
            public void onSuccess(Data<List<InventoryGoodsEntity>> data) {
                // A reply may arrive after the screen is gone; returning here skips getView() for
                // a detached view.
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
     * Fetches one product by id. A failure goes to onLoadError, the same as the lists, while
     * onFailure is left to exchange.
     */
    public void getGoodsInfo(int goodsId) {
        MediaApi.getInstance().getInventoryGoods(goodsId, new RequestHelper.Callback<Data<InventoryGoodsEntity>>() {
            @Override
            public void onSuccess(Data<InventoryGoodsEntity> data) {
                if (!isViewAttached()) return;
                getView().onGoodsInfo(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoadError(message);
            }
        });
    }

    /**
     * Spends the user's points on the goods. The new order's id reaches onSuccessMessage; a refusal
     * (too few points, sold out) reaches onFailure with the server's message.
     */
    public void exchange(int goodsId, int score) {
        // The score is sent as its decimal text, so 1500 becomes "1500".
        MediaApi.getInstance().purchaseCommodity(goodsId, String.valueOf(score), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                getView().onSuccessMessage(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                // Routing to onFailure rather than onLoadError keeps a refused exchange apart from
                // a failed load for the view.
                getView().onFailure(message);
            }
        });
    }

    /**
     * Loads one page of orders with the caller's page and pageSize; the list arrives in
     * onOrderList.
     */
    public void getOrderList(int page, int pageSize) {
        MediaApi.getInstance().getOrders(page, pageSize, new RequestHelper.Callback<Data<List<ProductOrderInfo>>>() {
            @Override
            public void onSuccess(Data<List<ProductOrderInfo>> data) {
                if (!isViewAttached()) return;
                getView().onOrderList(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoadError(message);
            }
        });
    }

    /**
     * Fetches one order by id, and its ProductOrderInfo arrives in onOrderInfo.
     */
    public void getOrderInfo(int orderId) {
        MediaApi.getInstance().getProductOrder(orderId, new RequestHelper.Callback<Data<ProductOrderInfo>>() {
            @Override
            public void onSuccess(Data<ProductOrderInfo> data) {
                if (!isViewAttached()) return;
                getView().onOrderInfo(data.getData());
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
                // Only the score-rule content field of the RuleEntity is passed on; the rest of
                // the entity does not reach the view.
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
