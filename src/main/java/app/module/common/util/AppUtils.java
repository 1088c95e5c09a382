/*
 * Stateless static helpers over Android and DisplayUtils calls. The network check asks the system
 * ConnectivityManager again on every call.
 */
package app.module.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.text.TextUtils;

import app.frame.base.util.DisplayUtils;

/**
 * App-wide helpers: text checks, dp conversion, network state and leaving the app.
 */
public class AppUtils {

    /**
     * True only for a non-null string with at least one character. Whitespace counts as text, so "
     * " gives true.
     */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /**
     * False only on a connected network other than Wi-Fi: callers read false as "on mobile data".
     * Offline it is true, as there is no mobile data to ask about.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The checks run left to right, so info is dereferenced only once it is known to be
        // non-null. Mobile data connected gives false; Wi-Fi connected, no active network, or a
        // network still connecting each give true.
        return info == null || !info.isConnected() || info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Ends the app's process.
     */
    public static void exitApp() {
        // Kills the current process at once, so activities get no onDestroy and ActivityStack is
        // never emptied.
        Process.killProcess(Process.myPid());
    }
}
