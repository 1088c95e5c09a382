/*
 * Shows the user agreement or the privacy policy as server-supplied HTML. initData sets the title,
 * shows a loading indicator and asks the WebViewPresenter for one of the two texts. The presenter
 * answers through onPageLoaded, which renders the HTML, or onPageError, which shows a toast. Both
 * callbacks hide the loading indicator.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.WebViewEntity;
import com.ycbjie.webviewlib.X5WebView;

import app.core.media.module.mvp.contract.WebViewContract;
import app.core.media.module.mvp.presenter.WebViewPresenter;

/**
 * 用户协议、隐私协议：按标题向服务端取对应的正文显示。
 */
public class WebViewActivity extends AppMVPActivity<WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.slide_web_view)
    public X5WebView webView;

    /**
     * @param title "用户协议" shows the user agreement, any other the privacy policy ("隐私协议")
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        // A missing extra leaves the title blank and, through the else branch, loads the privacy
        // policy.
        String pageTitle = getIntent().getStringExtra("title");
        title.setText(pageTitle);
        showLoading(getContext());
        // Only an exact match picks the agreement; calling equals on the literal keeps a null
        // title from throwing.
        if ("用户协议".equals(pageTitle)) {
            presenter.loadAgreement();
        } else {
            presenter.loadPrivacyPolicy();
        }
    }

    @Override
    public void onPageLoaded(WebViewEntity entity) {
        hideLoading();
        // With a null base URL the HTML is rendered from the string with no base, so relative
        // links in it resolve against nothing useful.
        webView.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void onPageError(String msg) {
        hideLoading();
        showToast(msg);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base activity's teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
