/*
 * Reads the model and the Android release from android.os.Build constants, which are fixed for the
 * device and need no permission.
 */
package app.core.feature.util;

import android.os.Build;

/**
 * The device facts sent when the app registers the device.
 */
public class DeviceUtils {

    /**
     * @return the device model, e.g. "Pixel 6"
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * @return the Android version, e.g. "12"
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
