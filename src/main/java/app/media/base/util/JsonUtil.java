/*
 * Wraps one shared Gson for object and list conversion, and reads an asset file into a string.
 */
package app.media.base.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * JSON conversion with Gson, and reading a JSON file from the app's assets.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        // Builds List<cls> as a runtime type, so the elements come back as cls objects; a plain
        // List.class would leave Gson with no element type.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * Returns the text of the asset file, or null if it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // Collects all the bytes before decoding, so a UTF-8 character split across two
            // 4096-byte reads is still decoded whole.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset also lands here, since AssetManager.open throws
            // FileNotFoundException, which is an IOException.
            return null;
        }
    }
}
