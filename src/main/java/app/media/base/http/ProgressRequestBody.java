/*
 * Wraps a request body so that its bytes pass through a counting sink on their way to OkHttp, and
 * posts the written percentage to the main thread each time it changes.
 */
package app.media.base.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends another request body as it is and tells the listener, on the main thread, what percentage
 * of it has been written so far.
 */
public class ProgressRequestBody extends RequestBody {

    public interface Listener {
        void onProgress(int percent);
    }

    private final RequestBody body;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(RequestBody body, Listener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A contentLength of -1 (unknown) or 0 makes every report 0.
        long total = contentLength();
        // A new counting sink is made for each writeTo call, so a body that is written twice
        // restarts its count and percent.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;
            // Starts at -1 so that the first write always posts, even at 0%.
            private int percent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Example: 1500 of 2000 bytes gives 150000 / 2000 = 75; the long product keeps
                // large uploads from overflowing before the division.
                int now = total > 0 ? (int) (written * 100 / total) : 0;
                if (now != percent) {
                    percent = now;
                    handler.post(() -> listener.onProgress(now));
                }
            }
        });
        body.writeTo(counting);
        // The buffered sink holds the last bytes until it is flushed; without this, they and the
        // final 100% would not reach the real sink.
        counting.flush();
    }
}
