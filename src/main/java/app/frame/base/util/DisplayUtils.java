/*
 * Reads the screen's pixel size and density from the Context's resources.
 */
package app.frame.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion.
 */
public class DisplayUtils {

    /**
     * @return the screen's {width, height} in pixels
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Example: 3dp at density 2.625 is 7.875, which Math.round turns into 8 pixels.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
