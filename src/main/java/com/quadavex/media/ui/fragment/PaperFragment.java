/*
 * Shows the paper page in an X5 web view. Each onStart calls initWebView, which hooks the progress
 * bar to the web view's callbacks and asks the presenter for the paper, and onPaperSuccess then
 * loads the returned paper URL. The share button sends the web view's current URL to the
 * presenter. onShareSuccess turns the reply into a ShareInfo shown as a popup over rootView, while
 * onShareFailed logs and shows a toast. The web view is destroyed along with the fragment's view.
 */
package com.quadavex.media.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;
import com.ycbjie.webviewlib.InterWebListener;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

import app.media.base.mvp.ActivityProvider;
import app.media.module.ui.mvp.contract.PaperContract;
import app.media.module.ui.mvp.presenter.PaperPresenter;
import app.share.ShareHelper;
import app.share.ShareInfo;

import java.net.URLDecoder;

/**
 * 报纸
 */
public class PaperFragment extends AppFragment<PaperPresenter> implements PaperContract.IView {


    @BindView(R.id.web_view)
    public X5WebView mWebView;
    @BindView(R.id.progress)
    public WebProgress progress;
    @BindView(R.id.rootView)
    public LinearLayout rootView;


    /**
     * One listener serves both the chrome client and the view client. Progress updates move the
     * bar and the hide callback hides it, while the error and title callbacks do nothing.
     */
    private InterWebListener webListener = new InterWebListener() {
        @Override
        public void showErrorView(int type) {

        }

        @Override
        public void startProgress(int newProgress) {
            progress.setWebProgress(newProgress);
        }

        @Override
        public void showTitle(String title) {

        }

        @Override
        public void hindProgressBar() {
            progress.hide();

        }
    };

    @Override
    public void onPaperSuccess(PaperEntity paper) {

        if (mWebView != null) {
            mWebView.loadUrl(paper.getTbPaperUrl());
        }
    }

    public X5WebView getWebView() {
        return mWebView;
    }
    public void initWebView() {
        //设置进度条颜色
        progress.show();
        progress.setColor(Color.BLUE,Color.RED);

        mWebView.getX5WebChromeClient().setWebListener(webListener);
        mWebView.getX5WebViewClient().setWebListener(webListener);

        // This runs on every onStart, so coming back to the fragment requests the paper again and
        // reloads the page on success.
        presenter.getPaper();
    }

    @Override
    public void onShareFailed(String msg) {
        log(TAG, msg);
        showToast("\u8be5\u9875\u9762\u4e0d\u652f\u6301\u5206\u4eab");
    }

    @Override
    public void onShareSuccess(ShareEntity share) {

        ShareInfo shareInfo = new ShareInfo();
        // The one-argument URLDecoder.decode uses the platform default charset; for example %2F
        // becomes / and + becomes a space.
        shareInfo.imageUrl = URLDecoder.decode(share.getImgUrl());
        shareInfo.targetUrl = URLDecoder.decode(share.getPaperUrl());
        shareInfo.title = share.getTitle();
        ShareHelper.showSharePopup(getActivity(),shareInfo,rootView);

    }

    private long lastClickTime = 0;

    @OnClick(R.id.share)
    public void onClick() {
        //一秒内只响应一次点击
        long time = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first press always passes. Only accepted presses move
        // it: presses at 5000, 5800 and 6001 ms send requests at 5000 and 6001, since 800 is not
        // above 1000.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            // The current URL may differ from the paper URL once the user has moved to another
            // page inside the web view.
            String url = mWebView.getUrl();
            presenter.getShareInfo(url);
        }
    }

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper, null);
    }

    @Override
    public void onDestroyView() {

        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWebView();
    }

    public int getTabIndex() {
        return 5;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }

}
