/*
 * Runs LaunchActivity with no prior setup and follows it the way a user would: agree in the popup,
 * press "下一步" in the permission dialog, skip the splash, and land on MainActivity. The main
 * screen's tabs must match the server's list. A second test writes the "showAgreement" flag first,
 * which makes the launch go straight to the splash.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavex.media.ui.activity.LaunchActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start as a user goes through it, with Robolectric as the host: LaunchActivity against
 * the news server stand-in (started here on a free port, or the one media.baseUrl names), each
 * screen it reaches printed, up to the main screen and its tabs from the server.
 */
public class AppStartTest extends ScreenTest {

    /** The start sets up HTTP and storage itself. */
    @Override
    public void setUpApp() {
    }

    @Test
    public void firstLaunchReachesTheMainScreenWithTheServersTabs() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("LaunchActivity: agreement popup, " + ((TextView) agreement.findViewById(R.id.tv_agree)).getText());
        agreement.findViewById(R.id.tv_agree).performClick();

        Dialog permission = ShadowDialog.getLatestDialog();
        View next = withText(permission.getWindow().getDecorView(), "下一步");
        assertNotNull("permission dialog", next);
        System.out.println("LaunchActivity: permission dialog, 下一步");
        // The time is taken just before "下一步" is pressed, so the waited value measures the
        // launch's delay before the splash. The test requires at least 1900 ms.
        long confirmed = System.currentTimeMillis();
        next.performClick();

        SplashActivity splash = (SplashActivity) nextScreen();
        long waited = System.currentTimeMillis() - confirmed;
        assertTrue("splash after " + waited + " ms", waited >= 1900);
        // The splash cover loads asynchronously, so the test waits for its drawable before
        // skipping.
        await(() -> splash.ivLaunch.getDrawable() != null);
        System.out.println("SplashActivity: opened " + waited + " ms after 下一步, cover shown, " + splash.tvSkip.getText());
        splash.tvSkip.performClick();

        MainActivity main = (MainActivity) nextScreen();
        LinearLayout navBar = main.findViewById(R.id.navBarRoot);
        await(() -> navBar.getChildCount() > 0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < navBar.getChildCount(); i++) {
            // Each tab is a ViewGroup whose child 1 is its label TextView.
            tabs.add(((TextView) ((ViewGroup) navBar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        System.out.println("MainActivity: tabs " + tabs);
        assertEquals(Arrays.asList("首页", "视频", "曝光台", "服务", "数字报", "我的"), tabs);
    }

    @Test
    public void laterLaunchSkipsTheAgreement() throws Exception {
        // commit writes synchronously, so the flag is already stored when LaunchActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putBoolean("showAgreement", false).commit();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(nextScreen() instanceof SplashActivity);
    }
}
