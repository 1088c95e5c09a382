/*
 * Walks the internal and external cache dirs recursively, either summing file sizes for display or
 * deleting every entry below them. A null or missing dir counts as empty.
 */
package app.core.media.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Size and clearing of the app's cache: the internal cache dir and, where there is one, the
 * external cache dir (image and web caches live there).
 */
public class CacheUtils {

    /**
     * @return the total size of both cache dirs, formatted for display, e.g. "1.23 MB"
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Deletes everything inside both cache dirs; the dirs themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A file counts its length and a dir counts the sum of its children. For example, a dir with
     * files of 1000 and 2000 bytes and a subdir holding 500 gives 3500.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles() returns null for a plain file or on an I/O error, which ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are deleted first, because File.delete() fails on a dir that is not empty.
            deleteContents(child);
            child.delete();
        }
    }
}
