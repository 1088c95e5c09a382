/*
 * True only for a non-null string of at least one character; whitespace alone counts as content.
 */
package lib.util;

public class StringUtils {

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
