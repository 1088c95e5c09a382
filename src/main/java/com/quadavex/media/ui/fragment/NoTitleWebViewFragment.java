/*
 * Shows a web page with a thin progress bar and no title bar. newInstance stores the URL in the
 * arguments, and onCreate reads it back. Each onStart wires the progress listener into the X5 web
 * view's clients and loads that URL. The web view is destroyed when the fragment's view is torn
 * down.
 */
package com.quadavex.media.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.widget.SlideWebView;
import com.ycbjie.webviewlib.InterWebListener;
import com.ycbjie.webviewlib.WebProgress;

import app.media.base.mvp.ActivityProvider;

public class NoTitleWebViewFragment extends AppFragment{

    private String url;
    @BindView(R.id.slide_web_view)
    public SlideWebView mWebView;

    @BindView(R.id.progress)
    public WebProgress progress;

    /**
     * The factory to use, so that onCreate finds the URL under "url".
     */
    public static NoTitleWebViewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        NoTitleWebViewFragment fragment = new NoTitleWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments url stays null and is still passed to loadUrl in onStart.
            url = arguments.getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_title_web_view,null);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        // Destroys the web view before the base class tears down the view; skipped when no web
        // view is bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Bridges page events to the progress bar: progress values move it, the hide call hides it,
     * and error and title events are ignored.
     */
    private InterWebListener webListener = new InterWebListener() {
        @Override
        public void hindProgressBar() {
            progress.hide();
        }

        @Override
        public void showErrorView(int type) {
        }

        @Override
        public void showTitle(String title) {
        }

        @Override
        public void startProgress(int newProgress) {
            progress.setWebProgress(newProgress);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The bar is shown again on every start, since the listener may have hidden it during an
        // earlier load.
        progress.show();
        progress.setColor(Color.BLUE, Color.RED);
        // The chrome client and the view client both report to the same listener.
        mWebView.getX5WebChromeClient().setWebListener(webListener);
        mWebView.getX5WebViewClient().setWebListener(webListener);
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the web view still handles
                // scrolling and taps itself.
                return false;
            }
        });
        // Runs on every onStart, so the page is loaded again each time the fragment starts again.
        mWebView.loadUrl(url);
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return null;
    }

}
