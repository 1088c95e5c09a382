/*
 * Opens LaunchActivity with no prior setup, finds the ClickableSpan over "《用户协议》" in the first
 * popup's text and clicks it. It then waits for WebViewActivity to load agreement text from the
 * server.
 */
package com.quadavex.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quadavex.media.ui.activity.LaunchActivity;
import com.quadavex.media.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A fresh start (its own JVM: nothing set up yet) where the user opens the agreement from the first popup. */
public class AgreementLinkTest extends ScreenTest {

    /**
     * Empty on purpose, so the base class's setup is skipped and the launch prepares HTTP and
     * storage itself.
     */
    @Override
    public void setUpApp() {
    }

    @Test
    public void firstLaunchAgreementLinkOpensTheServersAgreement() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_context);
        Spanned content = (Spanned) text.getText();
        int link = content.toString().indexOf("《用户协议》");
        // The span range covers only the first character of the title, and the first span found
        // there is clicked.
        content.getSpans(link, link + 1, ClickableSpan.class)[0].onClick(text);
        WebViewActivity page = (WebViewActivity) nextScreen();
        await(() -> shadowOf((android.webkit.WebView) page.webView.getView()).getLastLoadDataWithBaseURL());
        assertTrue(shadowOf((android.webkit.WebView) page.webView.getView()).getLastLoadDataWithBaseURL().data.contains("欢迎使用示例资讯"));
    }
}
