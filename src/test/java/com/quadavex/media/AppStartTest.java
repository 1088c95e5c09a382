package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavex.media.ui.activity.LaunchActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import server.NewsServer;

/**
 * The app's start as a user goes through it, with Robolectric as the host: LaunchActivity against
 * the news server stand-in (started here on a free port, or the one media.baseUrl names), each
 * screen it reaches printed, up to the main screen and its tabs from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static NewsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("media.baseUrl") == null) {
            server = NewsServer.start(Paths.get("stubs/server/seed.json"), 0);
            System.setProperty("media.baseUrl", "http://127.0.0.1:" + server.port() + "/app/");
        }
        System.out.println("server: " + System.getProperty("media.baseUrl"));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            System.clearProperty("media.baseUrl");
        }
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
        long confirmed = System.currentTimeMillis();
        next.performClick();

        SplashActivity splash = (SplashActivity) nextScreen();
        long waited = System.currentTimeMillis() - confirmed;
        assertTrue("splash after " + waited + " ms", waited >= 1900);
        await(() -> splash.ivLaunch.getDrawable() != null);
        System.out.println("SplashActivity: opened " + waited + " ms after 下一步, cover shown, " + splash.tvSkip.getText());
        splash.tvSkip.performClick();

        MainActivity main = (MainActivity) nextScreen();
        LinearLayout navBar = main.findViewById(R.id.navBarRoot);
        await(() -> navBar.getChildCount() > 0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < navBar.getChildCount(); i++) {
            tabs.add(((TextView) ((ViewGroup) navBar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        System.out.println("MainActivity: tabs " + tabs);
        assertEquals(Arrays.asList("首页", "视频", "曝光台", "服务", "我的"), tabs);
    }

    @Test
    public void laterLaunchSkipsTheAgreement() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putBoolean("showAgreement", false).commit();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(nextScreen() instanceof SplashActivity);
    }

    /** Waits for the screen the current one starts, and builds it as the system would. */
    private static Activity nextScreen() throws Exception {
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the value is there (not null, not false), for at most 20 s. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing came within 20 s");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
