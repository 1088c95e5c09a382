/*
 * Robolectric tests drive the main screen, splash, launch, web pages, the paper tab and push entry
 * against a local news server held in the base class's server field, and check public view fields,
 * shadows and toasts. Private helpers open the main screen and wait for its tab bar, read a tab's
 * label, host a fragment in a bare activity, and tap a channel in the share popup. The served data
 * is shared by all tests. Tests that restart the server with changed text call restartServer()
 * again at their end, so later tests load the usual modules, versions and ads.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.entity.ThirdPushEntity;
import com.quadavex.media.push.OpenClickActivity;
import com.quadavex.media.ui.activity.LaunchActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.quadavex.media.ui.activity.NewsPicActivity;
import com.quadavex.media.ui.activity.SplashActivity;
import com.quadavex.media.ui.activity.SubjectActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.ui.fragment.ExposureFragment;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.ui.fragment.MyFragment;
import com.quadavex.media.ui.fragment.NoTitleWebViewFragment;
import com.quadavex.media.ui.fragment.PaperFragment;
import com.quadavex.media.ui.fragment.TestFrgment;
import com.quadavex.media.ui.fragment.VideoFragment;
import com.quadavex.media.ui.fragment.WebViewFragment;
import com.ycbjie.webviewlib.WebProgress;
import com.tencent.mmkv.MMKV;
import com.ycbjie.webviewlib.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.base.HttpConfig;
import app.media.base.util.JsonUtil;
import lib.storage.Storage;
import server.NewsServer;

/** Main screen, splash, web pages, paper tab and push opening, against the news server stand-in. */
public class MainScreenTest extends ScreenTest {

    /**
     * The tabs are built from the server's response, so the activity is returned only once the nav
     * bar has at least one child; before that, tab() and clicks on nav children would find
     * nothing.
     */
    private static MainActivity main(Intent intent) throws Exception {
        MainActivity main = open(MainActivity.class, intent);
        await(() -> main.navBarRoot.getChildCount() > 0);
        return main;
    }

    /**
     * Each nav bar child is a ViewGroup whose second child is taken as the label; its selected
     * state is what the tests read to tell which tab is current.
     */
    private static TextView tab(MainActivity main, int i) {
        return (TextView) ((ViewGroup) main.navBarRoot.getChildAt(i)).getChildAt(1);
    }

    /**
     * The fragment is added to a plain FragmentActivity's content view with commitNow, so its view
     * exists when this returns. The activity is not kept; callers reach it only through the
     * fragment.
     */
    private static <T extends Fragment> T host(T fragment) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Robolectric does no layout pass on its own, so the popup's recycler is measured and laid out
     * at 1080x1920 before getChildAt; without that it has no children and the click would fail on
     * null. channel is an index among the laid-out rows, and must be below their count.
     */
    private static void share(int channel) throws Exception {
        PopupWindow popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RecyclerView channels = popup.getContentView().findViewById(com.example.share.R.id.recycler);
        channels.measure(1080, 1920);
        channels.layout(0, 0, 1080, 1920);
        channels.getChildAt(channel).performClick();
    }

    @Test
    public void tabsFromTheServersModulesOpenTheirPagesAndSwitch() throws Exception {
        MainActivity main = main(new Intent());
        List<Class<?>> pages = new ArrayList<>();
        // Walks every adapter position and records only the page classes, so the check below
        // compares the order of the tabs and not particular instances.
        for (int i = 0; i < main.viewPager.getAdapter().getCount(); i++) {
            pages.add(((com.quadavex.media.base.adapter.ViewPagerAdapter) main.viewPager.getAdapter()).getItem(i).getClass());
        }
        // The six pages must come in the order of the server's modules, with home first and
        // selected.
        assertEquals(Arrays.asList(HomeFragment.class, VideoFragment.class, ExposureFragment.class, WebViewFragment.class, PaperFragment.class, MyFragment.class), pages);
        assertTrue(tab(main, 0).isSelected());
        // Clicking nav child 3 has to move both the pager and the selected label. The old tab is
        // checked too, so two labels selected at once would fail.
        main.navBarRoot.getChildAt(3).performClick();
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(tab(main, 3).isSelected());
        assertFalse(tab(main, 0).isSelected());
        // The instance is taken from the fragment manager, which holds the fragment that actually
        // has a view and a web view.
        WebViewFragment service = (WebViewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebViewFragment).findFirst().get();
        assertEquals("服务", service.tvTitleName.getText().toString());
        // The page loads asynchronously, so the URL is awaited rather than read at once.
        assertEquals("http://media.example/service/index.html", await(() -> service.mWebView.getUrl()));
    }

    @Test
    public void moduleWithoutAPageOfItsOwnGetsOneWithItsNameThatOutlivesRecreation() throws Exception {
        // Giving the module id 99 instead of 4 leaves a module the app has no page class for. It
        // must still get a sixth tab, a TestFrgment at index 4 carrying the module's name.
        restartServer("{\"id\": 4, \"moduleName\": \"数字报\"", "{\"id\": 99, \"moduleName\": \"数字报\"");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> controller.get().navBarRoot.getChildCount() == 6);
        assertEquals(6, controller.get().viewPager.getAdapter().getCount());
        controller.get().navBarRoot.getChildAt(5).performClick();
        assertEquals(5, controller.get().viewPager.getCurrentItem());
        controller.get().navBarRoot.getChildAt(4).performClick();
        assertEquals("数字报", ((TestFrgment) ((com.quadavex.media.base.adapter.ViewPagerAdapter) controller.get().viewPager.getAdapter()).getItem(4)).getText());
        // recreate() rebuilds the activity, and the restored fragment list must still hold a
        // TestFrgment with the same text, so the name has to survive saved state.
        controller.recreate();
        await(() -> controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TestFrgment && "数字报".equals(((TestFrgment) f).getText())));
        restartServer();
    }

    @Test
    public void failedLoadShowsRetryAndRetryReloads() throws Exception {
        // The port is kept so the new server listens at the address the app already uses.
        int port = server.port();
        server.stop();
        MainActivity main = open(MainActivity.class, new Intent());
        // With the server stopped the load fails, and the retry layout replaces the content.
        await(() -> main.retryLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.contentLayout.getVisibility());
        // The field is reassigned so the base class and later tests use the new server.
        server = NewsServer.start(Paths.get("stubs/server/seed.json"), port);
        // A retry alone must load all six tabs and swap the two layouts back.
        main.retryLayout.performClick();
        await(() -> main.navBarRoot.getChildCount() == 6);
        assertEquals(View.VISIBLE, main.contentLayout.getVisibility());
        assertEquals(View.GONE, main.retryLayout.getVisibility());
    }

    @Test
    public void backOnceShowsTheTipTwiceGoesHome() throws Exception {
        MainActivity main = main(new Intent());
        // Earlier starts are cleared, so the null check below sees only what the back presses
        // started.
        shadowOf(main).clearNextStartedActivities();
        main.onBackPressed();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        // The first press only shows the tip; the second must start a home-category intent rather
        // than finish.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void newerServerVersionPromptsTheUpdateUntilCancelled() throws Exception {
        // Raising the served version code from 1 to 2 makes the server's version newer than the
        // app's.
        restartServer("\"appVersionCode\": 1", "\"appVersionCode\": 2");
        main(new Intent());
        // ShadowDialog keeps every dialog shown in the test, so the first opening must show
        // exactly one prompt. Its update button must start the download URL from the application.
        withText(await(() -> prompts().size() == 1 ? prompts().get(0) : null), "去更新").performClick();
        assertEquals("http://media.example/download/app.apk", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // A second opening shows a second prompt, and this time cancelling must store isUpDate as
        // true.
        main(new Intent());
        withText(await(() -> prompts().size() == 2 ? prompts().get(1) : null), "取消").performClick();
        assertTrue(Storage.getBoolean("isUpDate"));
        main(new Intent());
        // The third opening waits 1.5 s by the clock. The prompt count staying at 2 shows that
        // after a cancel no new prompt appears.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(2, prompts().size());
        restartServer();
    }

    /**
     * Collects the decor view of every dialog shown so far that holds the update question, in
     * showing order, so index 1 is the second opening's prompt.
     */
    private static List<View> prompts() {
        List<View> prompts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (withText(dialog.getWindow().getDecorView(), "当前有新版本是否更新？") != null) {
                prompts.add(dialog.getWindow().getDecorView());
            }
        }
        return prompts;
    }

    @Test
    public void splashShowsTheServersCoverCountsDownAndTheAdOpensTheAdvertisersPage() throws Exception {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        // The cover comes from the server, so the drawable and the countdown label are awaited
        // before the tap.
        await(() -> splash.ivLaunch.getDrawable() != null);
        await(() -> "4 跳过".contentEquals(splash.tvSkip.getText()));
        // Tapping the cover must start the ad page first, with the ad's title and URL. The main
        // screen follows, and the splash finishes.
        splash.ivLaunch.performClick();
        WebActivity ad = (WebActivity) nextScreen();
        assertEquals("示例资讯", ad.title.getText().toString());
        assertEquals("http://media.example/ad/index.html", ad.webView.getUrl());
        assertTrue(nextScreen() instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashCountdownEndsInTheMainScreen() throws Exception {
        open(SplashActivity.class, new Intent());
        // Nothing is tapped here, so the countdown's end alone must start the main screen.
        assertTrue(nextScreen() instanceof MainActivity);
    }

    @Test
    public void splashWithoutTheServersAdCountsDownAndLeftEarlyOpensNothing() throws Exception {
        // Renaming the key means the splash finds no ad, and the countdown must still run.
        restartServer("\"startAdPage\"", "\"noStartAdPage\"");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> "3 跳过".contentEquals(splash.get().tvSkip.getText()));
        // The splash is destroyed mid-countdown. Waiting 4 s past that, well beyond the count,
        // must find nothing started, so a left splash opens no screen.
        splash.pause().stop().destroy();
        long end = System.currentTimeMillis() + 4000;
        await(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        restartServer();
    }

    @Test
    public void launchWhoseCoverDoesNotLoadGoesToTheMainScreen() throws Exception {
        // The cover path points at a file the server does not have. showAgreement is stored as
        // false in the data preferences before launch, and the launch screen must then go straight
        // to the main screen.
        restartServer("files/splash.png", "files/none.png");
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putBoolean("showAgreement", false).commit();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(nextScreen() instanceof MainActivity);
        restartServer();
    }

    @Test
    public void webPageSharesAndPlaysItsVideoFullScreenUntilBack() throws Exception {
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", "http://media.example/ad/index.html"));
        // The menu opens the share popup. Channel 3, with its client absent, answers with a toast
        // rather than a share.
        page.menuIv.performClick();
        share(3);
        assertEquals("未安装QQ客户端，无法分享", ShadowToast.getTextOfLatestToast());
        View video = new View(page);
        boolean[] hidden = {false};
        // The chrome client's callbacks are called directly, as the web view would call them. The
        // callback sets hidden[0] when the activity leaves full screen.
        page.webView.getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        page.webView.getWebChromeClient().onReceivedTitle(page.webView, "网页标题");
        assertEquals("网页标题", page.title.getText().toString());
        // Full screen puts the video in a FrameLayout, hides the web view and asks for landscape.
        assertTrue(video.getParent() instanceof FrameLayout);
        assertEquals(View.GONE, page.webView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // The first back only leaves full screen and restores the web view. Only the second back
        // finishes the page.
        page.onBackPressed();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void noTitlePageLoadsItsUrlWithProgress() throws Exception {
        // The progress bar must show while loading and go away once progress reaches 100.
        NoTitleWebViewFragment page = host(NoTitleWebViewFragment.newInstance("http://media.example/service/index.html"));
        X5WebView web = page.getView().findViewById(R.id.slide_web_view);
        WebProgress progress = page.getView().findViewById(R.id.progress);
        assertEquals("http://media.example/service/index.html", web.getUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        web.getX5WebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** The main screen's 数字报 tab. */
    private static PaperFragment paperTab() throws Exception {
        // The main screen is opened on its paper tab, and the attached PaperFragment is waited
        // for, since it only appears after the tabs load.
        MainActivity main = mainTab("数字报");
        return await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaperFragment).map(f -> (PaperFragment) f).findFirst().orElse(null));
    }

    @Test
    public void paperShowsTheNewestPaperAndSharesIt() throws Exception {
        PaperFragment paper = paperTab();
        // The newest paper's page loads asynchronously, and sharing it through channel 3 gives the
        // same toast as the web page.
        assertEquals("http://media.example/paper/index.html", await(() -> paper.getWebView().getUrl()));
        paper.getView().findViewById(R.id.share).performClick();
        share(3);
        assertEquals("未安装QQ客户端，无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paperPageWithoutShareInfoIsRefused() throws Exception {
        PaperFragment paper = paperTab();
        await(() -> paper.getWebView().getUrl());
        // page9 carries no share info, so the share button must refuse with a toast. The toast is
        // awaited because the refusal comes asynchronously.
        paper.getWebView().loadUrl("http://media.example/paper/page9.html");
        paper.getView().findViewById(R.id.share).performClick();
        await(() -> "该页面不支持分享".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pushOpensThePageOfItsContent() throws Exception {
        // The cover URL is percent-encoded in the extras, and the page must receive it decoded.
        String json = "{\"n_title\":\"推送网页\",\"n_extras\":{\"contentModelId\":3,"
                + "\"articleUrl\":\"http://media.example/ad/index.html\",\"coverPicture\":\"http%3A%2F%2Fmedia.example%2Fc.png\"}}";
        // The app is not running: nothing is set up yet.
        for (Field field : new Field[]{HttpConfig.class.getDeclaredField("current"), MMKV.class.getDeclaredField("defaultInstance")}) {
            // The two static fields are written through reflection with a null target, so the push
            // entry has to set up HTTP config and storage itself.
            field.setAccessible(true);
            field.set(null, null);
        }
        open(OpenClickActivity.class, new Intent().putExtra("JMessageExtra", json));
        // A push first starts the main screen, then the web page for content model 3, titled from
        // n_title.
        assertTrue(nextScreen() instanceof MainActivity);
        WebActivity page = (WebActivity) nextScreen();
        assertEquals("推送网页", page.title.getText().toString());
        assertEquals("http://media.example/ad/index.html", page.webView.getUrl());
        assertEquals("http://media.example/c.png", page.getIntent().getStringExtra("cover"));
    }

    @Test
    public void pushContentModelsOpenTheirDetailScreens() throws Exception {
        // The array is indexed by content model minus one; for example, model 8 reads index 7,
        // SubjectActivity. The nulls sit at models the loop does not try.
        Class<?>[] screens = {NewsDetailActivity.class, NewsPicActivity.class, null, VideoDetailActivity.class, null, null, null, SubjectActivity.class};
        for (int model : new int[]{1, 2, 4, 8}) {
            ThirdPushEntity entity = JsonUtil.fromJson("{\"n_extras\":{\"contentModelId\":" + model + ",\"articleId\":101}}", ThirdPushEntity.class);
            // Given PUSH_TYPE "HW" and a parsed entity, the main screen must itself start the
            // detail screen for the entity's model.
            MainActivity main = open(MainActivity.class, new Intent().putExtra("PUSH_TYPE", "HW").putExtra("entity", entity));
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[model - 1].getName(), detail.getComponent().getClassName());
            // articleId reaches the detail screen as the int extra "id", and -1 would mean it was
            // missing.
            assertEquals(101, detail.getIntExtra("id", -1));
        }
    }
}
