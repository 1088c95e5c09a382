/*
 * Gathers every callback the points screen can receive: the points summary, order and goods lists,
 * a single goods item or order, and a set of string-only message methods that differ only by name.
 */
package app.module.main.ui.mvp.contract;

import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import java.util.List;

/**
 * The "my points" screen's view as IntegralPresenter sees it.
 */
public interface IntegralView {

    /**
     * Implemented by MyIntegralActivity.
     */
    interface IntegralListener {
        void showIntegralInfo(MyIntegralEntity integralInfo);

        void showOrderList(List<ProductOrderInfo> orderInfoList);

        void showGoodsList(List<InventoryGoodsEntity> goodsList);

        void showGoodsInfo(InventoryGoodsEntity goodsInfo);

        void showOrderInfo(ProductOrderInfo productGoodsOrder);

        void showMessage(String msg);

        void showHint(String msg);

        void showWarning(String msg);

        void showInfo(String msg);

        void showNotice(String msg);

        void showToast(String content);

        void showStatus(String msg);

        /**
         * Despite its name this takes only a message string, unlike ActivityContract's
         * showErrorCode, which also takes an int code.
         */
        void showErrorCode(String msg);

        void showFailure(String msg);
    }
}
