/*
 * Drives the video tab, video detail, live list and live detail screens against the class's
 * NewsServer. It checks what the screens show and, through a handler on the server's logger, which
 * requests actually reached the server. The handler is attached before each test and removed after
 * it, and its collected messages are matched by substring. A MainActivity built by a test is kept
 * in a field so it can be paused, stopped and destroyed afterwards. Two tests take the server down
 * on purpose and bring it back on the same port, so the app's address stays valid for the tests
 * after them.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import com.quadavex.media.ui.activity.LiveActivity;
import com.quadavex.media.ui.activity.LiveDetailsActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.NewsCommentListActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.fragment.LiveFragment;
import com.quadavex.media.ui.fragment.VideoFragment;
import com.quadavex.media.ui.fragment.VideoItemFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.media.api.AppPreferences;
import server.NewsServer;

/**
 * The video tab, video detail, live list and live detail as a user goes through them, against the
 * news server stand-in; the requests the server answers are read from its log.
 */
public class VideoLiveTest extends ScreenTest {
    /**
     * Written from the server's threads while the test reads it, hence a copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Keeps only each record's message; flush and close have nothing to do.
     */
    private final Handler requestLog = new Handler() {
        @Override
        public void publish(LogRecord record) {
            requests.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    /**
     * Null unless a test built the main screen; only that one is torn down after the test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void listen() {
        Logger.getLogger(NewsServer.class.getName()).addHandler(requestLog);
    }

    @After
    public void closeMain() {
        // The logger is shared across the JVM, so the handler is removed here or records from
        // later tests would land in this test's list.
        Logger.getLogger(NewsServer.class.getName()).removeHandler(requestLog);
        // Runs what the last step posted before the main screen is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void videoTabPagesEachCategoryAndOpensTheTappedVideo() throws Exception {
        VideoFragment video = videoTab(() -> { });
        await(() -> withText(video.tabLayout, "街采"));
        // The resumed VideoItemFragment is the one whose page is shown; that first page holds one
        // video.
        VideoItemFragment news = await(() -> resumed(video.getChildFragmentManager(), VideoItemFragment.class));
        RecyclerView list = news.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 1);
        news.onLoadMore();
        // The trailing space keeps typeId=1 from also matching typeId=10 or longer ids.
        await(() -> requests.stream().anyMatch(r -> r.contains("getVideoByTypeId.do?page=2&limit=20&typeId=1 ")));
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        // layOut gives the list a size, so its first row exists as a child to click.
        layOut(list).getChildAt(0).performClick();
        VideoDetailActivity detail = (VideoDetailActivity) nextScreen();
        await(() -> "一分钟看懂新版公交线路".contentEquals(detail.titleTv.getText()));
    }

    @Test
    public void failedCategoryLoadShowsRetryAndRetryLoadsThem() throws Exception {
        // Kept so the server can come back on the port the app already uses.
        int port = server.port();
        // The server stops after the main screen's tabs have arrived but before the video tab asks
        // for its categories, so only that request fails.
        VideoFragment video = videoTab(server::stop);
        await(() -> video.retryLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, video.contentLayout.getVisibility());
        // Started again by hand on the saved port, because server::stop left the field set and did
        // not record the port.
        server = NewsServer.start(Paths.get("stubs/server/seed.json"), port);
        video.retryLayout.performClick();
        await(() -> withText(video.tabLayout, "资讯"));
        assertEquals(View.GONE, video.retryLayout.getVisibility());
        // The latest dialog must be dismissed once the categories are in.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        VideoItemFragment news = await(() -> resumed(video.getChildFragmentManager(), VideoItemFragment.class));
        await(() -> news.recyclerView.getAdapter().getItemCount() == 1);
        // This time serverDown records the port, so restartServer can reopen it at the end.
        serverDown();
        // Clears older toasts, so only the failed refresh's toast can match.
        ShadowToast.reset();
        news.refreshLayout.autoRefresh();
        await(() -> "请求错误".equals(toastLater()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s more, the refresh layout is back at rest and not stuck refreshing.
        assertEquals(RefreshState.None, news.refreshLayout.getState());
        // Brings the server back on the shipped seed; accounts made earlier in the class are gone.
        restartServer();
    }

    @Test
    public void videoDetailPlaysItsUrlAndKeepsLikeFavoriteAndComment() throws Exception {
        logIn("13800000091");
        VideoDetailActivity detail = openVideo(108);
        await(() -> "20".contentEquals(detail.allLikeCount.getText()));
        // The url extra is an image path, so the player's item is the video URL from the loaded
        // detail.
        assertEquals("http://media.example/video/108.mp4", detail.player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        detail.likeList.performClick();
        // One like moves the count from 20 to 21.
        await(() -> "21".contentEquals(detail.allLikeCount.getText()));
        detail.collList.performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Player first = detail.player.getPlayer();
        // Counts live ExoPlayer playback threads before commenting, to compare after the player is
        // replaced.
        long players = playbackThreads();
        detail.comment.performClick();
        // The comment input is a popup, and its send button posts the text.
        View input = latestPopup().getContentView();
        ((EditText) input.findViewById(R.id.et_comment)).setText("线路讲得很清楚");
        input.findViewById(R.id.tv_send).performClick();
        await(() -> requests.stream().anyMatch(r -> r.contains("addUserComment.do")));
        // After the comment, the detail holds a new player. The thread count returning to its
        // earlier value shows that the old playback thread ended: with one before, a new one
        // starts and the old one stops, leaving one.
        await(() -> detail.player.getPlayer() != first && playbackThreads() == players);
        detail.menu.performClick();
        // Laying out the popup's content lets any list in it create its rows, so the QQ channel
        // can be found.
        assertNotNull("share channels", withText(layOut(latestPopup().getContentView()), "QQ"));

        // A second detail of the same video reads its like and favorite state back from the
        // server.
        VideoDetailActivity again = openVideo(108);
        await(() -> "21".contentEquals(again.allLikeCount.getText()));
        // The favorite icon was created from R.mipmap.icon_coll.
        assertEquals(R.mipmap.icon_coll, shadowOf(again.collIv.getDrawable()).getCreatedFromResId());
        again.commentList.performClick();
        NewsCommentListActivity comments = (NewsCommentListActivity) nextScreen();
        await(() -> withText(layOut(comments.recyclerView), "线路讲得很清楚"));
    }

    @Test
    public void videoDetailAsksForLoginAndClosesBackToMainOnlyWhenMainIsNotOpen() throws Exception {
        // No logIn here, and each test runs in a new application, so no login is stored.
        VideoDetailActivity detail = openVideo(108);
        await(() -> "20".contentEquals(detail.allLikeCount.getText()));
        for (View action : new View[]{detail.likeList, detail.collList, detail.comment}) {
            action.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            // Resetting makes each round check its own toast.
            ShadowToast.reset();
        }
        // The comment action asked for login instead of opening the input popup.
        assertNull(latestPopup());
        detail.close.performClick();
        // With no main screen open, closing starts MainActivity and finishes the detail.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());

        // Kept in the field so closeMain destroys it after the test.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        VideoDetailActivity fromMain = openVideo(108);
        // Drops the intents queued so far, so the next check sees only what close starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        fromMain.close.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // None of the refused actions reached the server's add endpoints.
        assertTrue(requests.stream().noneMatch(r -> r.contains("/addUser")));
    }

    @Test
    public void videoDetailThatDoesNotLoadTakesNoAction() throws Exception {
        logIn("13800000092");
        // The server has no video 999 and answers with 内容不存在.
        VideoDetailActivity detail = openVideo(999);
        await(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        for (View action : new View[]{detail.menu, detail.likeList, detail.collList}) {
            action.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(latestPopup());
        // Nothing tapped after the failed load reached the server's add endpoints.
        assertTrue(requests.stream().noneMatch(r -> r.contains("/addUser")));
    }

    @Test
    public void mobileDataAsksBeforePlayingAndOfflineDoesNot() throws Exception {
        // With the mobile-data preference off, playback on mobile data needs the user's consent.
        AppPreferences.getInstance().setPlay5g(false);
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // No active network counts as offline, and the player is still created without asking.
        network.setActiveNetworkInfo(null);
        VideoDetailActivity offline = openVideo(108);
        await(() -> offline.player.getPlayer() != null);
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        VideoDetailActivity mobile = openVideo(108);
        View allow = await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "允许"));
        // Nothing plays until 允许 is tapped.
        assertNull(mobile.player.getPlayer());
        tap(allow);
        // Allowing saves the preference and creates the player straight away, with no wait.
        assertTrue(AppPreferences.getInstance().isPlay5g());
        assertNotNull(mobile.player.getPlayer());
    }

    @Test
    public void streamUrlGoesToTheDkPlayer() throws Exception {
        List<DataSource> played = new CopyOnWriteArrayList<>();
        // Records each source the MediaPlayer shadow is asked to play; MediaInfo(0, 0) gives a
        // duration of 0 and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(0, 0);
        });
        VideoDetailActivity detail = openVideo(110);
        await(() -> !played.isEmpty());
        // Video 110's URL is an m3u8 stream, and it goes to android.media.MediaPlayer instead of
        // ExoPlayer, whose view stays hidden.
        assertEquals(DataSource.toDataSource("http://media.example/live/23.m3u8"), played.get(0));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_my).getVisibility());
        assertEquals(View.GONE, detail.player.getVisibility());
    }

    @Test
    public void liveListPagesEachCategoryAndOpensTheTappedLive() throws Exception {
        MainActivity home = mainTab("首页");
        // The live entry on the home tab is awaited before the tap.
        tap(await(() -> home.findViewById(R.id.live)));
        LiveActivity live = (LiveActivity) nextScreen();
        await(() -> withText(live.tabLayout, "活动直播"));
        LiveFragment news = await(() -> resumed(live.getSupportFragmentManager(), LiveFragment.class));
        RecyclerView list = news.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, news.bannerLive.getVisibility());
        news.onLoadMore();
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(list).getChildAt(0).performClick();
        LiveDetailsActivity details = (LiveDetailsActivity) nextScreen();
        // Read without waiting, so the name and source are set while the screen is built.
        assertEquals("防汛工作通报", details.tvLiveName.getText().toString());
        assertEquals("市应急管理局", details.tvLiveSource.getText().toString());
    }

    @Test
    public void liveDetailTimerKeepsThePagesLoadMoreAdded() throws Exception {
        LiveDetailsActivity details = open(LiveDetailsActivity.class, new Intent().putExtra("id", 21));
        RecyclerView.Adapter<?> contents = details.recyclerView.getAdapter();
        // The first page holds 10 items, and loadMore adds one.
        await(() -> contents.getItemCount() == 10);
        details.loadMore();
        await(() -> contents.getItemCount() == 11);
        List<Boolean> refreshed = new CopyOnWriteArrayList<>();
        // Counts only whole-list change notifications.
        contents.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed.add(true);
            }
        });
        // Ten seconds of looper time let the screen's timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> !refreshed.isEmpty());
        // The refresh keeps all 11 items instead of falling back to the first page's 10.
        assertEquals(11, contents.getItemCount());
    }

    /** The main screen's 视频 tab, tapped after the step. */
    private VideoFragment videoTab(Runnable step) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout navBar = main.get().findViewById(R.id.navBarRoot);
        View tab = await(() -> withText(navBar, "视频"));
        // The step runs once the nav bar's tabs are in but before the video tab is tapped.
        step.run();
        ((View) tab.getParent()).performClick();
        return await(() -> resumed(main.get().getSupportFragmentManager(), VideoFragment.class));
    }

    private static VideoDetailActivity openVideo(int id) {
        // The id picks the video, and the url extra is a picture path built from it: id 108 gives
        // .../static/v108.jpg.
        return open(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", id).putExtra("url", "http://media.example/static/v" + id + ".jpg"));
    }

    private static <T extends Fragment> T resumed(FragmentManager manager, Class<T> type) {
        // getFragments lists only this manager's own fragments, so nested ones are not searched;
        // returning null lets await keep polling.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The latest toast, after 100 ms more of the screen's animations. */
    private static String toastLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast();
    }

    private static long playbackThreads() {
        // ExoPlayer names its playback thread ExoPlayer:Playback, and only live threads count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> "ExoPlayer:Playback".equals(t.getName()) && t.isAlive()).count();
    }

    private static PopupWindow latestPopup() {
        // Null when no popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static <T extends View> T layOut(T view) {
        // Height AT_MOST lets the content take only the height it needs, up to 1920, while the
        // width is fixed; layout then places it in the full 1080x1920 area.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
