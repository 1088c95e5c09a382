/*
 * Static helpers that start a Glide request bound to the image view, either plain or
 * center-cropped with rounded corners.
 */
package app.core.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.frame.base.util.DisplayUtils;

/**
 * Loads network images into image views through Glide.
 */
public class ImageLoader {

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * @param radius corner radius in dp
     */
    public static void loadRoundImage(ImageView imageView, String url, int radius) {
        // Cropping runs before rounding, so the corners are cut on the already-cropped picture and
        // the crop cannot remove them; the radius goes through DisplayUtils.dpToPx first.
        Glide.with(imageView)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(imageView.getContext(), radius)))
                .into(imageView);
    }
}
