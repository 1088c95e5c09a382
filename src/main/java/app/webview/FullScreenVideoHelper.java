/*
 * Shows web content full screen in landscape by hiding the web view and placing the supplied view
 * in a black container on top of the window's decor view. It undoes all of this on hide or on
 * back. customView is non-null exactly while a view is showing, and it is the only state test the
 * other methods use. Window flags this class turns on are recorded in windowFlagChanges, so hiding
 * clears only those and leaves flags that were already set. The container is created once and
 * reused across shows.
 */
package app.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.callback.BackHandler;
import app.callback.CustomViewHandler;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.ycbjie.webviewlib.X5WebView;

import java.util.HashSet;
import java.util.Set;

public class FullScreenVideoHelper implements CustomViewHandler, BackHandler {
    private Activity activity;

    private X5WebView webView;

    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Each pair holds a flag this class turned on and the value, 0, to restore it to; being a set,
     * recording the same flag twice keeps one entry.
     */
    private Set<Pair<Integer, Integer>> windowFlagChanges = null;

    private View customView = null;

    private ViewGroup customViewContainer = null;

    public FullScreenVideoHelper(Activity activity, X5WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.windowFlagChanges = new HashSet<>();
    }

    @Override
    public boolean isCustomViewShowing() {
        return customView != null;
    }

    @Override
    public boolean onBackPressed() {
        if (isCustomViewShowing()) {
            onHideCustomView();
            return true;
        }
        return false;
    }

    @Override
    public void onHideCustomView() {
        // Hiding when nothing is shown does nothing, so a repeated hide neither resets orientation
        // nor notifies the callback twice.
        if (customView == null) {
            return;
        }

        if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Restore the original window flags now.
        if (!windowFlagChanges.isEmpty()) {
            for (Pair<Integer, Integer> pair : windowFlagChanges) {
                // setFlags(value, mask) with value 0 and the recorded flag as mask clears just
                // that bit; for KEEP_SCREEN_ON this lets the screen sleep again.
                activity.getWindow().setFlags(pair.second, pair.first);
            }
            // Emptying the set means the next show records its own changes from scratch.
            windowFlagChanges.clear();
        }

        // Hide the custom view and remove it from the container.
        customView.setVisibility(View.GONE);
        if (customViewContainer != null && customView != null)
            customViewContainer.removeView(customView);
        if (customViewContainer != null)
            customViewContainer.setVisibility(View.GONE);

        // Inform the caller that the custom view has now been hidden.
        if (customViewCallback != null)
            customViewCallback.onCustomViewHidden();
        // Setting customView to null is what marks the view as hidden for isCustomViewShowing and
        // onBackPressed.
        customView = null;
        if (webView != null)
            webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // A finishing activity gets nothing: no orientation change, no flag change, and the
        // callback is not told.
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            Window window = activity.getWindow();
            // Only flags not already set are turned on and recorded; if the window already keeps
            // the screen on, no pair is added and hiding leaves that flag on.
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
                Pair<Integer, Integer> pair = Pair.create(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        0
                );
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
                windowFlagChanges.add(pair);
            }
            // Turn on hardware acceleration while the custom view is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
                    Pair<Integer, Integer> pair = new Pair<>(
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            0
                    );
                    window.setFlags(
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                    );
                    windowFlagChanges.add(pair);
                }
            }

            // A second show while one is already showing is refused: its callback is told at once
            // that its view is hidden, and the current view stays.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            if (webView != null)
                webView.setVisibility(View.GONE);
            // Add the custom view to its container.
            if (customViewContainer == null) {
                // The decor view is cast to FrameLayout so the container can be stacked over the
                // whole window content.
                FrameLayout decorViewFrameLayout = (FrameLayout) activity.getWindow().getDecorView();
                customViewContainer = new FrameLayout(activity);
                customViewContainer.setBackgroundColor(Color.BLACK);
                decorViewFrameLayout.addView(customViewContainer);
            }
            //save view and callback
            customViewCallback = callback;
            // The callback saved just above lets onHideCustomView tell the page when the view is
            // gone.
            customView = view;
            customViewContainer.addView(customView);
            customViewContainer.setVisibility(View.VISIBLE);
        }
    }
}
