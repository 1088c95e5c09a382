/*
 * Shows a page in an X5 web view under a title bar. newInstance writes the URL and title into the
 * arguments, and onCreate reads them back. Each onStart attaches a progress listener to the web
 * view's chrome and view clients, sets the title and loads the URL. onDestroyView destroys the web
 * view.
 */
package com.quadavex.media.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.ycbjie.webviewlib.InterWebListener;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

import app.media.base.mvp.ActivityProvider;

public class WebViewFragment extends AppFragment {

    @BindView(R.id.tv_title_bar_name)
    public TextView tvTitleName;
    @BindView(R.id.slide_web_view)
    public X5WebView mWebView;
    @BindView(R.id.progress)
    public WebProgress progress;

    private String url;
    private String title;
    /**
     * Only the progress callbacks act, moving and hiding the bar; the error and title callbacks do
     * nothing.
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

    public static WebViewFragment newInstance(String url,String title) {
        Bundle args = new Bundle();
        args.putString("url",url);
        args.putString("title",title);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, url and title stay null, so onStart shows an empty title and loads
        // nothing.
        if (args != null) {
            url=args.getString("url");
            title=args.getString("title");
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, null);
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // The null check skips destroy when the web view field has already been cleared.
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public ActivityProvider getActivityProvider() {
        // Returns null; this fragment extends AppFragment without a presenter type.
        return null;
    }


    @Override
    public void onStart() {
        // This runs on every start, so the URL loads again each time the fragment comes back.
        super.onStart();
        //设置进度条颜色
        progress.show();
        progress.setColor(Color.BLUE,Color.RED);

        mWebView.getX5WebChromeClient().setWebListener(webListener);
        mWebView.getX5WebViewClient().setWebListener(webListener);

        tvTitleName.setText(title==null?"":title);
        // TextUtils.isEmpty covers both null and an empty string.
        if (!TextUtils.isEmpty(url)){
            mWebView.loadUrl(url);
        }
    }
}
