package vendor.media.app.module.profile.presenter;

import app.media.base.mvp.BasePresenter;
import vendor.media.app.module.profile.contract.IntegralView;

/**
 * The exchange result screen's presenter; that screen makes no request.
 */
public class IntegralPresenter extends BasePresenter<IntegralView.IntegralListener> {
}
