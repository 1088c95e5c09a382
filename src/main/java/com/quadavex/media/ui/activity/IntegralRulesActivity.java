/*
 * Shows the points rules as HTML in a `WebView`. `initView` bolds the title and asks the presenter
 * for the rules. The presenter answers through `showRules`, which sets up the web view and loads
 * the formatted HTML. The other presenter callbacks do nothing here, and the back button closes
 * the page.
 */
package com.quadavex.media.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.csjrb.quadavex.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;

import app.media.base.mvp.ActivityProvider;
import app.core.feature.ui.mvp.contract.IntegralView;
import app.core.feature.ui.mvp.presenter.IntegralPresenter;
import app.media.core.utils.HtmlUtils;

import java.util.List;

public class IntegralRulesActivity extends AppMVPActivity<IntegralPresenter> implements IntegralView.Callback {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(com.quadavex.media.R.id.web_view)
    public WebView webView;

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    public int getStatusBarMode() {
        return STATUS_BAR_NONE;
    }

    @Override
    public void initData() {

    }

    @Override
    public int initView() {
        // Bolds the title through the text paint rather than through a typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        presenter.getRules();
        return 0;
    }

    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_integral_rules;
    }

    @Override
    public void onNotice(String message) {

    }

    @Override
    public void onInfo(String message) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onMyIntegral(MyIntegralEntity entity) {

    }

    @Override
    public void onGoodsList(List<InventoryGoodsEntity> data) {

    }

    @Override
    public void showRules(String data) {
        // The web view is set up on each `showRules` call, just before its content is loaded.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(com.quadavex.media.R.color.color_f8));
        // Returning true cancels every navigation the page starts, so links inside the rules never
        // leave this text.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // With a null base URL the HTML is loaded as inline data, after `HtmlUtils.formatHtml` has
        // prepared it as UTF-8 `text/html`.
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(data), "text/html", "UTF-8", null);
    }

    @Override
    public void showTip(String data) {

    }

    @Override
    public void onOrderInfo(ProductOrderInfo entity) {

    }

    @Override
    public void onGoodsInfo(InventoryGoodsEntity entity) {

    }

    @Override
    public void onSuccessMessage(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onOrderList(List<ProductOrderInfo> entity) {

    }

    @Override
    public ActivityProvider getView() {
        return this;
    }
}
