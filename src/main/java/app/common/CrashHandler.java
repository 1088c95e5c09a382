/*
 * Writes any uncaught exception to a timestamped text file in external storage, then hands the
 * crash to the handler that was installed before it, or kills the process if there was none. The
 * previous handler is read when the object is constructed. An instance must therefore be created
 * before it is registered as the default handler, or it captures whatever handler is current at
 * that moment.
 */
package app.common;

import android.os.Environment;
import android.os.Process;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** The handler in place before this one, which ends the process after the report is saved. */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // The original throwable is kept because the loop below walks e down its cause chain and
        // leaves it null.
        Throwable crash = e;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Each throwable in the cause chain is printed in turn into the same buffer, outermost
        // first.
        while (e != null) {
            e.printStackTrace(printWriter);
            e = e.getCause();
        }
        String result = stringWriter.toString();
        //保存到文件中
        File file = new File(Environment.getExternalStorageDirectory(), "jh_error_" + System.currentTimeMillis() / 1000 + ".txt");
        // The name uses whole seconds, so a crash at 1700000000123 ms writes
        // jh_error_1700000000.txt, and two crashes in the same second share one name.
        try {
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(result.getBytes());
            }
        } catch (FileNotFoundException e1) {
            // Write failures are only printed, so the crash still reaches the previous handler
            // below.
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        printWriter.close();
        // Passing on the original throwable lets the platform's usual crash handling run; with no
        // previous handler the process is killed directly.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, crash);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
