/*
 * Robolectric tests walk the news screens against the local server: home channels, article,
 * picture and OA details, unknown articles, subjects, comments, search and the service square.
 * Helpers lay out a recycler and climb to the row showing a text, type into the comment popup, and
 * drive read-aloud through a ShadowTextToSpeech. Tests share the application's queue of started
 * activities, the latest toast and popup, and the main looper. drainStarted() must empty the queue
 * before a tap so that started() or nextScreen() reads the screen that tap opened. Likes,
 * favourites, comments and search history persist between openings, and later checks rely on that.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.NewsCommentListActivity;
import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.quadavex.media.ui.activity.NewsPicActivity;
import com.quadavex.media.ui.activity.OANewsDetailsActivity;
import com.quadavex.media.ui.activity.SearchActivity;
import com.quadavex.media.ui.activity.SquareActivity;
import com.quadavex.media.ui.activity.SubjectActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.media.api.AppPreferences;

/** The news screens against the server stand-in: home, details, comments, subjects, search, square. */
public class NewsTest extends ScreenTest {

    @Test
    public void homeShowsChannelsBannerHeadlinesAndOpensEachContentModel() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // The HomeFragment counts as ready only once its pager has an adapter, meaning the
        // channels have loaded.
        HomeFragment home = await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && ((HomeFragment) f).viewPager.getAdapter() != null) return (HomeFragment) f;
            }
            return null;
        });
        assertNotNull(withText(home.tabLayout, "本地"));
        View news = await(() -> row(home.getView(), "地铁三号线新增两座车站"));
        assertNotNull(withText(home.getView().findViewById(R.id.banner), "全市春季植树活动启动"));
        // The queue is emptied so started() reads the activity the notice tap opened, not one left
        // from opening the main screen.
        drainStarted();
        tap(withText(home.getView().findViewById(R.id.notice_view), "全市春季植树活动启动"));
        assertEquals(NewsDetailActivity.class.getName(), started());
        // The refresh layout's id comes from another package's R class.
        SmartRefreshLayout refresh = home.getView().findViewById(com.csjrb.quadavex.R.id.refreshLayout);
        // Each refresh action is followed by settle() so its animation and network reply run
        // before the toast is awaited. The first load-more already has no more data.
        refresh.autoLoadMore();
        settle();
        awaitToast("没有更多数据");
        settle();
        refresh.autoRefresh();
        settle();
        awaitToast("刷新成功");
        // The headline row found earlier is still tapped after the refresh, so it must remain
        // attached and open an article detail.
        tap(news);
        assertEquals(NewsDetailActivity.class.getName(), started());
        home.viewPager.setCurrentItem(1);
        // Channel 1's page is the second child fragment, and it exists only after the pager
        // creates it.
        View local = await(() -> home.getChildFragmentManager().getFragments().size() > 1
                ? home.getChildFragmentManager().getFragments().get(1).getView() : null);
        // Rows of the picture and subject models must open their own screens.
        tap(await(() -> row(local, "图集：老街焕新颜")));
        assertEquals(NewsPicActivity.class.getName(), started());
        tap(row(local, "专题：乡村振兴在行动"));
        assertEquals(SubjectActivity.class.getName(), started());
        tap(home.getView().findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), started());
        tap(home.getView().findViewById(R.id.square));
        assertEquals(SquareActivity.class.getName(), started());
    }

    @Test
    public void newsDetailShowsTheArticleAndTakesLikeFavoriteCommentAndReadsAloud() throws Exception {
        // Font size 20 must show as a text zoom of 150. One step smaller stores 17 and gives 125.
        AppPreferences.getInstance().setFontSize(20);
        NewsDetailActivity detail = openDetail();
        // The source, reporter and relative time are joined with two spaces.
        assertEquals("示例日报  记者 王明  1小时前", detail.arcTime.getText().toString());
        assertEquals("1203", detail.tvClicks.getText().toString());
        // The body is loaded with loadDataWithBaseURL rather than a URL, so its HTML is checked
        // through the shadow.
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("城东公园"));
        assertEquals(150, detail.webView.getSettings().getTextZoom());
        tap(detail.textMin);
        assertEquals(125, detail.webView.getSettings().getTextZoom());
        assertEquals(17, AppPreferences.getInstance().getFontSize());
        tap(detail.likeList);
        // Before login, liking only asks the user to log in.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn("13800000081");
        tap(detail.bigLike);
        awaitToast("点赞成功");
        // After one like by this user, the count reads 13.
        assertEquals("13", detail.allLikeCount.getText().toString());
        tap(detail.collList);
        awaitToast("收藏成功");
        comment(detail.comment, "植树好");
        awaitToast("评论成功");
        tap(detail.menu);
        // The menu opens the share popup.
        assertTrue(popup().isShowing());
        drainStarted();
        tap(detail.commentList);
        NewsCommentListActivity comments = (NewsCommentListActivity) nextScreen();
        await(() -> row(comments.recyclerView, "植树好"));

        // The same article is opened again through a controller, so it can be destroyed later. The
        // like count and the favourite icon must come back from the server.
        ActivityController<NewsDetailActivity> reopened = Robolectric.buildActivity(NewsDetailActivity.class, article(NewsDetailActivity.class, 101)).setup();
        NewsDetailActivity again = reopened.get();
        await(() -> again.arcTitle.getText().length() > 0);
        assertEquals("13", again.allLikeCount.getText().toString());
        assertTrue(icon(again.collIv, R.mipmap.icon_coll));
        // The shadow engine does not call its init listener itself, so SUCCESS is delivered by
        // hand before play is used.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        looper().idle();
        // Play shows the voice bar and speaks text containing the title.
        again.imgPlay.performClick();
        assertEquals(View.VISIBLE, again.rlVoice.getVisibility());
        assertTrue(tts.getLastSpokenText().contains("全市春季植树活动启动"));
        while (!icon(again.imgStart, R.mipmap.art_stop)) looper().runOneTask();
        // Tapping stop must stop the engine and switch the icon back to play.
        again.imgStart.performClick();
        assertTrue(tts.isStopped() && icon(again.imgStart, R.mipmap.art_play));
        looper().idle();
        // The spoken text is cleared, so the non-null check below proves the second tap spoke
        // again.
        tts.clearLastSpokenText();
        again.imgStart.performClick();
        assertNotNull(tts.getLastSpokenText());
        looper().idle();
        // Once the queued tasks run, the voice bar is hidden again.
        assertEquals(View.INVISIBLE, again.rlVoice.getVisibility());
        again.imgPlay.performClick();
        looper().runOneTask();
        // Closing during playback must both stop the engine and hide the bar.
        tap(again.imgClose);
        assertTrue(tts.isStopped());
        assertEquals(View.INVISIBLE, again.rlVoice.getVisibility());
        assertNotNull("speaks again after play stopped it", playStopPlay(again.imgPlay, tts));
        // Destroying the screen must shut the engine down.
        reopened.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void detailScreensHandleAnUnknownArticle() throws Exception {
        // An unknown article makes the screen toast and finish.
        NewsDetailActivity detail = open(NewsDetailActivity.class, article(NewsDetailActivity.class, 999));
        awaitToast("内容不存在");
        assertTrue(detail.isFinishing());
        // For an unknown picture article, the retry layout shows. Menu, like and favourite must
        // then open no popup, even when logged in.
        NewsPicActivity pic = open(NewsPicActivity.class, article(NewsPicActivity.class, 998));
        await(() -> pic.retryLayout.getVisibility() == View.VISIBLE);
        logIn("13800000085");
        tap(pic.menu);
        tap(pic.likeList);
        tap(pic.collList);
        assertNull(popup());
        // Toasts are reset so the null check below sees only what the subject screen shows.
        ShadowToast.reset();
        open(SubjectActivity.class, intent(SubjectActivity.class).putExtra("id", 999));
        // The loading dialog's dismissal marks the end of the subject's load.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull("a subject without sections is no failure", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureNewsSwipesWithCaptionsAndTakesLikeFavoriteComment() throws Exception {
        NewsPicActivity pic = open(NewsPicActivity.class, article(NewsPicActivity.class, 104));
        // The max page label reads "/2" once the two pictures load.
        await(() -> "/2".contentEquals(pic.maxPage.getText()));
        assertEquals("修缮后的老街入口", pic.content.getText().toString());
        // Turning the page changes the caption and the 1-based current page, so page index 1 shows
        // "2".
        pic.viewPager.setCurrentItem(1);
        assertEquals("夜色中的街景", pic.content.getText().toString());
        assertEquals("2", pic.currentPage.getText().toString());
        logIn("13800000082");
        tap(pic.likeList);
        awaitToast("点赞成功");
        tap(pic.collList);
        awaitToast("收藏成功");
        comment(pic.comment, "真美");
        awaitToast("评论成功");
        tap(pic.menu);
        assertTrue(popup().isShowing());
    }

    @Test
    public void oaNewsDetailShowsTheBodyAndTakesLikeFavoriteCommentAndReadsAloud() throws Exception {
        OANewsDetailsActivity oa = open(OANewsDetailsActivity.class, article(OANewsDetailsActivity.class, 103));
        await(() -> "市图书馆延长开放时间".contentEquals(oa.arcTitle.getText()));
        logIn("13800000083");
        tap(oa.likeList);
        awaitToast("点赞成功");
        // After this user's like, the count reads 4.
        assertEquals("4", oa.allLikeCount.getText().toString());
        tap(oa.collList);
        awaitToast("收藏成功");
        comment(oa.comment, "方便");
        tap(oa.imgRight);
        assertTrue(popup().isShowing());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tap(oa.imgPlay);
        // The spoken text starts with the title, followed directly by the body.
        assertTrue(tts.getLastSpokenText().startsWith("市图书馆延长开放时间自下月起"));
        assertNotNull("speaks again after play stopped it", playStopPlay(oa.imgPlay, tts));
        drainStarted();
        tap(oa.commentList);
        NewsCommentListActivity comments = (NewsCommentListActivity) nextScreen();
        await(() -> row(comments.recyclerView, "方便"));
    }

    @Test
    public void subjectShowsCoverSectionsAndTheirArticles() throws Exception {
        // The cover URL is built from the media.baseUrl system property, so the image loads from
        // the running server.
        String cover = System.getProperty("media.baseUrl") + "files/splash.png";
        SubjectActivity subject = open(SubjectActivity.class, intent(SubjectActivity.class)
                .putExtra("id", 105).putExtra("title", "专题：乡村振兴在行动").putExtra("url", cover));
        await(() -> row(subject.recyclerView, "产业兴旺：特色果园带动增收"));
        await(() -> ((ImageView) subject.findViewById(R.id.pic)).getDrawable() != null);
        // Tapping a tag switches the list to that section's articles.
        tap(withText(subject.findViewById(R.id.tagLayout), "生态宜居"));
        await(() -> row(subject.recyclerView, "生态宜居：村容村貌换新颜"));
        drainStarted();
        // A video article in the section must open the video detail, and the current tag label
        // stays on that section.
        tap(row(subject.recyclerView, "一分钟看懂新版公交线路"));
        assertEquals(VideoDetailActivity.class.getName(), started());
        assertEquals("生态宜居", ((TextView) subject.findViewById(R.id.currentTag)).getText().toString());
        // A refresh goes back to the first section, both in the list and in the tag label.
        subject.refreshLayout.autoRefresh();
        settle();
        await(() -> row(subject.recyclerView, "产业兴旺：特色果园带动增收"));
        assertEquals("产业兴旺", ((TextView) subject.findViewById(R.id.currentTag)).getText().toString());
        tap(subject.menu);
        assertTrue(popup().isShowing());
        drainStarted();
        tap(row(subject.recyclerView, "产业兴旺：特色果园带动增收"));
        assertTrue(nextScreen() instanceof NewsDetailActivity);
    }

    @Test
    public void commentListRefusesEmptyTextAndShowsANewComment() throws Exception {
        NewsCommentListActivity list = open(NewsCommentListActivity.class,
                intent(NewsCommentListActivity.class).putExtra("id", 102));
        // Article 102 has no comments, so the empty layout shows first.
        await(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        tap(list.comment);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        logIn("13800000084");
        // Text of spaces only is refused with a toast.
        comment(list.comment, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        comment(list.comment, "期待开通");
        // The new comment must appear in the list and hide the empty layout.
        await(() -> row(list.recyclerView, "期待开通"));
        assertEquals(View.GONE, list.emptyLayout.getVisibility());
    }

    @Test
    public void searchFindsArticlesAndKeepsItsHistory() throws Exception {
        // Search history persists between tests, so it is cleared first.
        AppPreferences.getInstance().clearSearchHistory();
        SearchActivity search = open(SearchActivity.class, intent(SearchActivity.class));
        tap(search.search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Two searches leave two history entries. The results shown afterwards are those of the
        // last word.
        for (String word : new String[] {"图书馆", "地铁"}) {
            search.searchEt.setText(word);
            tap(search.search);
        }
        View found = await(() -> row(search.recyclerView, "地铁三号线新增两座车站"));
        drainStarted();
        tap(found);
        assertTrue(nextScreen() instanceof NewsDetailActivity);
        tap(search.closeIv);
        // A new search screen reads the stored history. Deleting one row leaves the other, and
        // delete-all hides the history layout and empties the adapter.
        SearchActivity later = open(SearchActivity.class, intent(SearchActivity.class));
        tap(row(later.recyclerView, "图书馆").findViewById(R.id.iv_delete));
        assertNull(row(later.recyclerView, "图书馆"));
        assertNotNull(row(later.recyclerView, "地铁"));
        tap(later.delAll);
        assertEquals(View.GONE, later.historyLayout.getVisibility());
        assertEquals(0, later.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void squareShowsCategoriesAsGridOrListAndOpensAnEntry() throws Exception {
        SquareActivity square = open(SquareActivity.class, intent(SquareActivity.class));
        // Two categories must give two tabs. The second tab's fragment exists only after the pager
        // creates it.
        await(() -> square.tabLayout.getTabCount() == 2);
        Fragment second = await(() -> square.getSupportFragmentManager().getFragments().size() > 1 ? square.getSupportFragmentManager().getFragments().get(1) : null);
        AbsListView list = await(() -> second.getView().findViewById(R.id.listView));
        // A list or grid is only populated after a layout pass, so both are measured and laid out
        // at 1080x1920 before their children are searched.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertNotNull(withText(list, "社保查询"));
        AbsListView grid = square.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.grid_photo);
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        drainStarted();
        // The grid item is clicked with position 1 and id 1, and must start the web page with the
        // entry's URL.
        grid.performItemClick(withText(grid, "天气预报"), 1, 1);
        Intent web = app().getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://media.example/service/weather.html", web.getStringExtra("url"));
    }

    /**
     * An article intent carries the id and a picture URL extra.
     */
    private static Intent article(Class<? extends Activity> screen, int id) {
        return intent(screen).putExtra("id", id).putExtra("url", "http://media.example/static/a.jpg");
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The latest popup the application has seen, which may be one from an earlier step.
     */
    private static PopupWindow popup() {
        return app().getLatestPopupWindow();
    }

    private static NewsDetailActivity openDetail() throws Exception {
        NewsDetailActivity detail = open(NewsDetailActivity.class, article(NewsDetailActivity.class, 101));
        await(() -> detail.arcTitle.getText().length() > 0);
        return detail;
    }

    /** Writes text in the comment input the view opens, and sends it. */
    private static void comment(View view, String text) {
        tap(view);
        // The tap must have opened the comment popup; otherwise the latest popup may be another
        // one and the ids may not be found.
        View input = popup().getContentView();
        ((TextView) input.findViewById(R.id.et_comment)).setText(text);
        tap(input.findViewById(R.id.tv_send));
    }

    /** The list row under root that shows the text, after a layout pass; null if none. */
    private static View row(View root, String text) {
        // root is either the recycler itself or a view holding one under the recyclerView id.
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(com.csjrb.quadavex.R.id.recyclerView);
        // Without a layout pass at 1080x1920 the recycler has no child views, and the text would
        // never be found.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View view = withText(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** Starts speech with the play button, stops it, starts it again: what the engine then speaks. */
    private static String playStopPlay(View play, ShadowTextToSpeech tts) {
        // One looper task runs before the second click so speech is under way and that click stops
        // it. The looper then idles before the text is cleared.
        play.performClick();
        looper().runOneTask();
        play.performClick();
        looper().idle();
        tts.clearLastSpokenText();
        tap(play);
        return tts.getLastSpokenText();
    }

    private static boolean icon(ImageView view, int res) {
        // Compares the resource the drawable was created from, so an icon is known by its resource
        // id.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == res;
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Waits until the latest toast equals the text. An older toast with the same text would
        // satisfy it at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String started() {
        return app().getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the main looper on through animations. */
    private static void settle() {
        // Three seconds of looper time cover the refresh animations and their posted tasks.
        looper().idleFor(java.time.Duration.ofSeconds(3));
    }

    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Pops started intents until none is left, so the next started() or nextScreen() sees only
     * what follows.
     */
    private static void drainStarted() {
        while (app().getNextStartedActivity() != null) ;
    }
}
