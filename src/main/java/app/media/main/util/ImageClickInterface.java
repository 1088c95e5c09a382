/*
 * Gives a WebView page a JavaScript method that opens a tapped image in a full-screen dialog, with
 * a swipeable pager over the article's image list.
 */
package app.media.main.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.webkit.JavascriptInterface;

import androidx.viewpager.widget.ViewPager;

import com.quadavex.media.base.adapter.ViewPagerPicAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The article web view's "imagelistener" bridge: a tapped image opens full screen, and the
 * article's other images can be swiped to; back closes it.
 */
public class ImageClickInterface {

    private final Activity activity;
    /** Filled by the screen after the detail loads; read only when an image is tapped. */
    private final List<Object> imageUrls;

    public ImageClickInterface(Activity activity, List<Object> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    /**
     * Called from the page's JavaScript, off the main thread. An image that is not in imageUrls
     * is shown alone.
     */
    @JavascriptInterface
    public void openImage(String src) {
        // Views and dialogs must be built on the main thread, so the work moves there.
        activity.runOnUiThread(() -> {
            // A dialog cannot be shown for an Activity that is going away, so the tap is dropped.
            if (activity.isFinishing()) {
                return;
            }
            // indexOf compares with equals, so src must match a stored URL exactly to be found.
            int index = imageUrls.indexOf(src);
            List<Object> urls = index < 0 ? Collections.<Object>singletonList(src) : imageUrls;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ViewPager pager = new ViewPager(activity);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new ViewPagerPicAdapter(urls));
            // Example: a src at index 2 opens the full list on its third image; a src that is not
            // found gives index -1, a single-image list, and page 0.
            pager.setCurrentItem(Math.max(index, 0));
            dialog.setContentView(pager);
            dialog.show();
        });
    }
}
