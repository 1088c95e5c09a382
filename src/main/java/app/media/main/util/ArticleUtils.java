/*
 * Splits article text into fixed-size pieces for speech.
 */
package app.media.main.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Article text helpers for reading aloud.
 */
public class ArticleUtils {

    /**
     * Cuts text into pieces of at most maxLength characters, in order, so that each piece can be
     * spoken on its own. Empty text gives an empty list.
     */
    public static List<String> splitText(String text, int maxLength) {
        List<String> pieces = new ArrayList<>();
        // Example: 10 characters with maxLength 4 give pieces of 4, 4 and 2. maxLength must be
        // positive and text must not be null.
        for (int start = 0; start < text.length(); start += maxLength) {
            pieces.add(text.substring(start, Math.min(text.length(), start + maxLength)));
        }
        return pieces;
    }
}
