/*
 * Callback contract for the exchange result screen. It has nine failure callbacks, one per kind of
 * operation, each taking only an error text. It also has result callbacks for a single order, an
 * order list, the user's points, and one or several inventory goods.
 */
package vendor.media.app.module.profile.contract;

import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import java.util.List;

/**
 * The exchange result screen's view as IntegralPresenter sees it.
 */
public interface IntegralView {

    /**
     * Implemented by ChangeTheResultsActivity.
     */
    interface IntegralListener {
        /**
         * A failure carries only message text, so which operation failed is known only from which
         * callback is called.
         */
        void onLoadFailed(String err);

        void onSubmitFailed(String err);

        void onConfirmFailed(String err);

        void onSaveFailed(String err);

        void onAddressFailed(String err);

        void onUpdateFailed(String err);

        void onDeleteFailed(String err);

        void onRefreshFailed(String err);

        void onCancelFailed(String err);

        void onOrderInfo(ProductOrderInfo productOrderInfo);

        void onOrderList(List<ProductOrderInfo> productOrderInfoList);

        void onMyIntegral(MyIntegralEntity myIntegralEntity);

        void onInventoryGoods(InventoryGoodsEntity inventoryGoodsEntity);

        void onInventoryGoodsList(List<InventoryGoodsEntity> inventoryGoodsEntityList);
    }
}
