/*
 * Turns server HTML either into a full page for a WebView or into plain text.
 */
package app.media.core.utils;

import androidx.core.text.HtmlCompat;

/**
 * Server HTML for the screens: a page for a WebView, or plain text for reading aloud.
 */
public class HtmlUtils {

    /**
     * Wraps an HTML fragment in a page that fits the phone's width, images included.
     */
    public static String formatHtml(String html) {
        // A null fragment gives an empty body. The style removes body margins, breaks long words,
        // and scales images and videos down to the screen width while keeping their ratio.
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;}img,video{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * @return the text of the HTML, without tags, entities or image placeholders
     */
    public static String stripHtml(String html) {
        if (html == null) {
            return "";
        }
        // fromHtml puts U+FFFC in place of each image; removing it and trimming leaves only the
        // readable text.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                .replace("\uFFFC", "").trim();
    }
}
