/*
 * One synchronized lazy getter starts the MockWebServer on the first call only. It then publishes
 * the server's /app/ URL in the media.baseUrl property and builds the HttpConfig. Later calls
 * return the same running server, and it is never shut down during the run.
 */
package app.media.api;

import java.io.IOException;

import app.core.base.HttpConfig;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The one local server of a test run, reached through the media.baseUrl property. MediaApi keeps
 * the service of its first use for the whole run, so every test class that sends requests uses
 * this server, started once.
 */
public final class LocalServer {
    private static MockWebServer server;

    public static synchronized MockWebServer get() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.start();
            // The property is set before build() runs, and before any test sends a request.
            System.setProperty("media.baseUrl", server.url("/app/").toString());
            new HttpConfig().baseUrl("https://site.news.example/app/").timeout(5).build();
        }
        return server;
    }
}
