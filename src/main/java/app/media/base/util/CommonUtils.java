package app.media.base.util;

import android.content.Context;
import android.text.TextUtils;

import app.frame.base.util.DisplayUtils;

/**
 * Text check and dp conversion for the detail screens.
 */
public class CommonUtils {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
