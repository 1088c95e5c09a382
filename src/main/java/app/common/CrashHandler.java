package app.common;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        while (e != null) {
            e.printStackTrace(printWriter);
            e = e.getCause();
        }
        String result = stringWriter.toString();
        byte[] buffer;
        //保存到文件中
        File file = new File(Environment.getExternalStorageDirectory(), "jh_error_" + System.currentTimeMillis() / 1000 + ".txt");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            buffer = result.getBytes();
            fos.write(buffer);
            fos.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        printWriter.close();
    }
}
