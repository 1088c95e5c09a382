package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;

import com.lxj.matisse.engine.impl.GlideEngine;
import com.lxj.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

/** Stand-in for Matisse's SelectionCreator: collects the options and starts the pick. */
public final class SelectionCreator {

    private final Activity activity;
    private final Intent intent;

    /** captureMode null: a pick from mimeTypes. */
    SelectionCreator(Activity activity, Set<MimeType> mimeTypes, CaptureMode captureMode) {
        this.activity = activity;
        intent = new Intent(activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_CAPTURE, captureMode != null);
        intent.putExtra(MatisseActivity.EXTRA_CAPTURE_VIDEO, captureMode == CaptureMode.Video);
        if (mimeTypes != null) {
            ArrayList<String> names = new ArrayList<>();
            for (MimeType type : mimeTypes) {
                names.add(type.toString());
            }
            intent.putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, names);
        }
    }

    /**
     * Any value is accepted here, unlike Matisse, which throws IllegalArgumentException when
     * maxSelectable is below one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        return this;
    }

    /**
     * The engine is ignored in this stub, while Matisse keeps it to load the thumbnails of its own
     * grid.
     */
    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    /** Crops the (first) image to a centred square. */
    public SelectionCreator isCrop(boolean isCrop) {
        intent.putExtra(MatisseActivity.EXTRA_CROP, isCrop);
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
