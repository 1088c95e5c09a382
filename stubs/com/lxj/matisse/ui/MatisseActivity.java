package com.lxj.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for Matisse's picker screen: a screen without a view that opens the system picker
 * (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE, ACTION_VIDEO_CAPTURE), crops the first
 * image to a centred square of at most 800 pixels when asked, and returns the picks and the crop's
 * path.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_CAPTURE = "matisse.capture";
    public static final String EXTRA_CAPTURE_VIDEO = "matisse.capture_video";
    public static final String EXTRA_MIME_TYPES = "matisse.mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "matisse.max_selectable";
    public static final String EXTRA_CROP = "matisse.crop";
    public static final String EXTRA_RESULT_SELECTION = "matisse.result_selection";
    public static final String EXTRA_RESULT_CROP_PATH = "matisse.result_crop_path";

    private static final int REQUEST_PICK = 1;
    private static final int CROP_SIZE = 800;
    private static final String STATE_CAPTURE_URI = "captureUri";

    /** Where the camera writes the photo; null when picking, or when the camera returns only a thumbnail. */
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            return;
        }
        Intent request = getIntent();
        Intent intent;
        // Matisse's activity shows its own album grid for the pick, but this stub hands the choice
        // to the system camera or document picker, so the look and the type filtering depend on
        // whichever app answers the intent.
        if (request.getBooleanExtra(EXTRA_CAPTURE_VIDEO, false)) {
            // The camera app saves the video and returns its uri.
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else if (request.getBooleanExtra(EXTRA_CAPTURE, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (SecurityException e) {
                // Before Android 10 this needs the storage permission; the camera then returns a thumbnail.
                captureUri = null;
            }
            if (captureUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            }
        } else {
            ArrayList<String> mimeTypes = request.getStringArrayListExtra(EXTRA_MIME_TYPES);
            boolean video = mimeTypes != null && !mimeTypes.isEmpty() && mimeTypes.get(0).startsWith("video/");
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeTypes != null) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
            // The picker is told only whether more than one item may be chosen, unlike Matisse,
            // which stops the user at maxSelectable. Extra items are dropped later in selection():
            // with a maximum of 3 and 5 picked, only the first 3 are returned.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (captureUri != null) {
                getContentResolver().delete(captureUri, null, null);
            }
            finish();
            return;
        }
        ArrayList<Uri> selection = selection(data);
        Intent result = new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selection);
        if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
            try {
                result.putExtra(EXTRA_RESULT_CROP_PATH, selection.isEmpty()
                        ? crop(data.getParcelableExtra("data"), 0)
                        : crop(decode(selection.get(0)), rotation(selection.get(0))));
            } catch (IOException | RuntimeException e) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** The captured photo, or the picked images up to the allowed number. */
    private ArrayList<Uri> selection(Intent data) {
        ArrayList<Uri> selection = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (captureUri != null) {
            selection.add(captureUri);
        } else if (clip != null) {
            int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
            for (int i = 0; i < clip.getItemCount() && i < max; i++) {
                selection.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            selection.add(data.getData());
        }
        return selection;
    }

    /** Decodes the image at no less than the crop size where it is that large. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private int rotation(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return new ExifInterface(in).getRotationDegrees();
        }
    }

    /** Writes the centred square of the image, upright, as a JPEG in the cache and returns its path. */
    private String crop(Bitmap source, int degrees) throws IOException {
        int side = Math.min(source.getWidth(), source.getHeight());
        float scale = Math.min(1f, (float) CROP_SIZE / side);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side, matrix, true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
