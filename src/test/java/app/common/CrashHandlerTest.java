/*
 * Checks CrashHandler on one crash. A recording default handler is installed, uncaughtException is
 * called directly, and the test expects the same Throwable handed on exactly once. It also expects
 * a report file whose name starts with jh_error_ and contains the message, in external storage.
 * The earlier default handler is restored in finally so later tests keep the normal one.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An uncaught crash is written to a report, then handed on to the handler that ends the app. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashIsSavedThenHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records every Throwable handed on, so the test can check that the crash arrived once and
        // unchanged.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            IllegalStateException crash = new IllegalStateException("boom", new RuntimeException("cause"));
            // Creates the external storage directory so the report has a place to be written under
            // Robolectric.
            Environment.getExternalStorageDirectory().mkdirs();
            new CrashHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Collections.singletonList(crash), handedOn);
            // If no report was written the array is empty, and reports[0] fails the test with an
            // index error.
            File[] reports = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("jh_error_"));
            assertTrue(new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8).contains("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
