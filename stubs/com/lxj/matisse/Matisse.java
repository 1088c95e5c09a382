package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lxj.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse (com.lxj:matisse): picks an image through the system picker or takes one
 * with the system camera, optionally crops it, and hands the result back to the starting
 * Activity's onActivityResult, where the static obtain methods read it.
 */
public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The picked (uncropped) images. */
    public static List<Uri> obtainSelectUriResult(Intent data) {
        return data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
    }

    /** The path of the cropped image, whether it was picked or captured; null without crop. */
    public static String obtainCropResult(Intent data) {
        return data.getStringExtra(MatisseActivity.EXTRA_RESULT_CROP_PATH);
    }

    /** Picks from the images or videos of these types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes, null);
    }

    /** Goes straight to the camera. */
    public SelectionCreator jumpCapture(CaptureMode captureMode) {
        return new SelectionCreator(activity, null, captureMode);
    }
}
