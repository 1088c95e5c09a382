/*
 * Declares the callbacks IntegralPresenter uses to reach the points screens. Goods, products,
 * orders and rules each have their own method, and load failures go to onLoadError. An exchange
 * ends in onSuccessMessage or onFailure.
 */
package app.core.feature.ui.mvp.contract;

import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import java.util.List;

/**
 * The points screens' view as IntegralPresenter sees it.
 */
public interface IntegralView {

    /**
     * Implemented by the points mall, rules, goods, exchange records and order screens.
     */
    interface Callback {
        void onNotice(String message);

        void onInfo(String message);

        void onWarning(String message);

        /**
         * Called for every failed load: the goods list, one product, the order list, one order and
         * the rules.
         */
        void onLoadError(String message);

        void onMyIntegral(MyIntegralEntity entity);

        void showRules(String data);

        void onGoodsList(List<InventoryGoodsEntity> data);

        void showTip(String data);

        void onOrderInfo(ProductOrderInfo entity);

        void onGoodsInfo(InventoryGoodsEntity entity);

        void onSuccessMessage(String msg);

        void onFailure(String msg);

        void onRequestError(String msg);

        void onOrderList(List<ProductOrderInfo> entity);
    }
}
