package app.media.main.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * The article web view's "imagelistener" bridge: a tapped image opens full screen, and the
 * article's other images can be swiped to. A tap on the image closes it.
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
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            int index = imageUrls.indexOf(src);
            List<Object> urls = index < 0 ? Collections.<Object>singletonList(src) : imageUrls;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ViewPager pager = new ViewPager(activity);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return urls.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setOnClickListener(v -> dialog.dismiss());
                    Glide.with(activity).load(urls.get(position)).into(imageView);
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(Math.max(index, 0));
            dialog.setContentView(pager);
            dialog.show();
        });
    }
}
