/*
 * Reads url, title and cover from the starting Intent and loads the url into an X5WebView. One
 * InterWebListener is shared by the chrome client and the X5 web view client, so both drive the
 * same progress bar and title bar. The FullScreenVideoHelper built in initView serves the chrome
 * client and onBackPressed, so initView must have run before a back press. The share button packs
 * the title shown at that moment, the url and the cover into a ShareInfo.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.ycbjie.webviewlib.InterWebListener;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

import app.share.ShareHelper;
import app.share.ShareInfo;
import app.webview.CustomViewChromeClient;
import app.webview.FullScreenVideoHelper;

/**
 * 网页：打开 extra "url"，标题栏显示 "title"（没有时用网页自己的标题），右上角分享（封面 "cover"）；
 * 网页里的视频可全屏播放，返回键先退出全屏。
 * 也是服务广场入口的页面。
 */
public class WebActivity extends AppMVPActivity {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.progress)
    public WebProgress progress;
    @BindView(R.id.slide_web_view)
    public X5WebView webView;

    private String url;
    private String pageTitle;
    private String cover;
    private FullScreenVideoHelper fullScreenVideoHelper;

    /**
     * Shared by both clients, so progress and title updates arrive in one place whichever client
     * reports them; showErrorView changes nothing on screen.
     */
    private final InterWebListener webListener = new InterWebListener() {
        @Override
        public void showErrorView(int type) {
        }

        @Override
        public void startProgress(int newProgress) {
            progress.setWebProgress(newProgress);
        }

        @Override
        public void showTitle(String webTitle) {
            // A page title only replaces the bar text when no "title" extra was passed; null and
            // "" both count as absent.
            if (TextUtils.isEmpty(pageTitle)) {
                title.setText(webTitle);
            }
        }

        @Override
        public void hindProgressBar() {
            progress.hide();
        }
    };

    /**
     * Any extra may be null: initView shows an empty title for a null title and loads nothing for
     * a null or empty url.
     */
    public static void start(Context context, String url, String title, String cover) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public int initView() {
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        cover = getIntent().getStringExtra("cover");
        // A null title becomes "" so the bar starts blank, and showTitle may later fill it with
        // the page's own title.
        title.setText(pageTitle == null ? "" : pageTitle);
        menuIv.setVisibility(View.VISIBLE);
        progress.show();
        // The helper must exist before the chrome client is built, because the client is
        // constructed around it and onBackPressed reads the same field.
        fullScreenVideoHelper = new FullScreenVideoHelper(this, webView);
        CustomViewChromeClient chromeClient = new CustomViewChromeClient(fullScreenVideoHelper);
        chromeClient.setWebListener(webListener);
        webView.setWebChromeClient(chromeClient);
        webView.getX5WebViewClient().setWebListener(webListener);
        // With no url nothing is loaded, and the progress bar shown just above is not hidden here.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return 0;
    }

    @OnClick({R.id.close, R.id.menuIv})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        } else {
            ShareInfo info = new ShareInfo();
            // This takes the text on screen, so when no title extra was given the share carries
            // the page's own title.
            info.title = title.getText().toString();
            info.targetUrl = url;
            info.imageUrl = cover;
            ShareHelper.showSharePopup(this, info, webView);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper returns true when it used the back press itself, for example to leave
        // full-screen video; only otherwise does the activity close.
        if (!fullScreenVideoHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the base class finishes its own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
