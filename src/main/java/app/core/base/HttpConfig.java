/*
 * Holds the network settings as a fluent builder. It publishes the last built instance through a
 * shared static field, which request code reads with getCurrent().
 */
package app.core.base;

import app.media.base.http.RetrofitManager;

/**
 * Network settings, set with the builder calls and applied by build(). The system property
 * media.baseUrl, when set, takes the place of the given base URL, so a run can point the app at
 * a server on this machine.
 */
public class HttpConfig {
    /**
     * Null until build() is first called; each later build() replaces it.
     */
    private static HttpConfig current;
    private String baseUrl;
    private long timeout;

    public HttpConfig baseUrl(String baseUrl) {
        this.baseUrl = System.getProperty("media.baseUrl", baseUrl);
        return this;
    }

    /**
     * Connect, read and write timeout, in seconds.
     */
    public HttpConfig timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Makes these the settings of the requests that follow.
     */
    public void build() {
        // current is assigned before the reset, so anything rebuilt from getCurrent() during or
        // after the reset sees these settings.
        current = this;
        RetrofitManager.reset();
    }

    public static HttpConfig getCurrent() {
        return current;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getTimeout() {
        return timeout;
    }
}
