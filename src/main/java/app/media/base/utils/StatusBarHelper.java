/*
 * Sets the window's status bar colour and icon shade through window flags, choosing them by
 * Android version.
 */
package app.media.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar setup for screens that draw their own title: a white bar with dark icons.
 */
public class StatusBarHelper {

    /**
     * Can run before setContentView. Dark icons need Android 6.0; older versions keep a dark
     * bar so that the white icons stay readable.
     */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour is drawn only when the translucent flag is off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
            // This call replaces all of the decor view's system UI flags with this one, so any
            // flags set earlier are cleared.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
    }
}
