/*
 * Stateless string helpers.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class Strings {

    /**
     * Splits s at each separator into a list that may be changed. A null or empty s gives an empty
     * list.
     */
    public static List<String> split(String s, String separator) {
        List<String> list = new ArrayList<>();
        if (s != null && !s.isEmpty()) {
            // Pattern.quote makes the separator literal, so "." or "|" split on that character.
            // String.split drops trailing empty strings, so "a,b," with "," gives [a, b].
            list.addAll(Arrays.asList(s.split(Pattern.quote(separator))));
        }
        return list;
    }
}
