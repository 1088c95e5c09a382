/*
 * Shared constants: four text sizes from large to mini, paging sizes, and the server base URL from
 * which the app path is built.
 */
package app.common;

public class AppConstants {
    public static final int ZERO_VALUE = 0;
    public static final int TEXT_SIZE_LARGE = 17;
    public static final int TEXT_SIZE_MEDIUM = 14;
    public static final int TEXT_SIZE_SMALL = 11;
    public static final int TEXT_SIZE_MINI = 9;
    public static final int PAGE_SIZE = 20;
    public static final int MAX_LIMIT = 200;
    public static final String HOST_URL = "http://media.example";
    /**
     * Built by appending the app path to HOST_URL, so changing the host moves both.
     */
    public static final String APP_URL = HOST_URL + "/app/";
}
