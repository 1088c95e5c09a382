/*
 * Checks that getCacheSize adds the internal cache, subdirectories included, to the external
 * cache, and that clearCache empties both. 1500 bytes in images/a.jpg plus 500 in web.dat make
 * 2000. The expected value goes through Formatter.formatFileSize, so the check does not depend on
 * how the size text is worded.
 */
package app.core.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.Formatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void sizeCountsBothCacheDirsAndClearEmptiesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File images = new File(context.getCacheDir(), "images");
        assertTrue(images.mkdirs());
        Files.write(new File(images, "a.jpg").toPath(), new byte[1500]);
        Files.write(new File(context.getExternalCacheDir(), "web.dat").toPath(), new byte[500]);
        assertEquals(Formatter.formatFileSize(context, 2000), CacheUtils.getCacheSize(context));

        CacheUtils.clearCache(context);
        // The directories stay in place, so list() returns an empty array rather than null; only
        // their contents are removed.
        assertEquals(0, context.getCacheDir().list().length);
        assertEquals(0, context.getExternalCacheDir().list().length);
        assertEquals(Formatter.formatFileSize(context, 0), CacheUtils.getCacheSize(context));
    }
}
