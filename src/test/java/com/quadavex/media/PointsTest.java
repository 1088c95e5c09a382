/*
 * Drives the points screens end to end against the NewsServer that ScreenTest starts. Each test
 * registers a fresh user through logIn, opens screens either directly with open or through the
 * main screen's 我的 tab, taps views, and waits with await until the server's answer shows. A new
 * user starts with 100 points. The server keeps its accounts and orders in memory for the whole
 * class, so each test logs in with a phone number that no other test here uses and sees only its
 * own orders.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.quadavex.media.ui.activity.ChangeTheResultsActivity;
import com.quadavex.media.ui.activity.ForRecordActivity;
import com.quadavex.media.ui.activity.GoodsDetailsActivity;
import com.quadavex.media.ui.activity.IntegralMallActivity;
import com.quadavex.media.ui.activity.IntegralRulesActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MyIntegralActivity;
import com.quadavex.media.ui.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.media.api.AppPreferences;

/**
 * The points screens against the news server stand-in: a new user's score, the rules, the mall,
 * exchanging goods for points and the exchange records.
 */
public class PointsTest extends ScreenTest {

    @Test
    public void myPointsShowsTheNewUsersScoreAndTodaysLimits() throws Exception {
        logIn("13800110001");
        MyIntegralActivity screen = open(MyIntegralActivity.class, new Intent());
        // The total comes from the server, so it is awaited. The three counters after it are read
        // without waiting, so they must already be filled once the total shows.
        await(() -> "100".contentEquals(screen.tvTotal.getText()));
        assertEquals("0", screen.tvInteNum4.getText().toString());
        assertEquals("10", screen.tvInteAllNum4.getText().toString());
        assertEquals("5", screen.tvInteAllNum2.getText().toString());
    }

    @Test
    public void rulesOpenFromMyPointsWithTheServersText() throws Exception {
        logIn("13800110002");
        // The tap on tvRight must start IntegralRulesActivity; otherwise the cast on the next line
        // fails.
        tap(open(MyIntegralActivity.class, new Intent()).tvRight);
        IntegralRulesActivity rules = (IntegralRulesActivity) nextScreen();
        // getLastLoadDataWithBaseURL stays null until the WebView has been given its page, so
        // await polls until the rules are loaded and then takes their data.
        String html = await(() -> shadowOf(rules.webView).getLastLoadDataWithBaseURL()).data;
        assertTrue(html, html.contains("每日阅读文章"));
    }

    @Test
    public void mallShowsTheGoodsPagesOnAndOpensOne() throws Exception {
        logIn("13800110006");
        IntegralMallActivity mall = mall();
        await(() -> mall.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("定制帆布袋", ((TextView) row(mall.recyclerView, 0).findViewById(R.id.tv_goods_name)).getText().toString());
        // Loading more finds no further goods: the toast says so and the list keeps its three
        // rows, so nothing was appended.
        mall.refreshLayout.autoLoadMore();
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, mall.recyclerView.getAdapter().getItemCount());
        // Lets 3 s of the main looper's delayed tasks run before the refresh is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        mall.refreshLayout.autoRefresh();
        await(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        // A refresh replaces the first page instead of adding to it, so the count is still 3, not
        // 6.
        assertEquals(3, mall.recyclerView.getAdapter().getItemCount());
        tap(row(mall.recyclerView, 1));
        GoodsDetailsActivity goods = (GoodsDetailsActivity) nextScreen();
        await(() -> "保温杯".contentEquals(goods.tvGoodsName.getText()));
        assertEquals("300积分", goods.tvGoodsScore.getText().toString());
    }

    @Test
    public void loggedOutMallEntriesAndExchangeAskForLogin() throws Exception {
        // No login has been stored yet in this test, so the 我的 row leads straight to
        // LoginActivity.
        assertTrue(fromMine(R.id.ll_integral_mall) instanceof LoginActivity);
        logIn("13800110007");
        IntegralMallActivity mall = mall();
        // The login is cleared only after the mall is open, so the screen was built as logged in
        // and its entries must check the login when tapped.
        AppPreferences.getInstance().clearLogin();
        tap(mall.llMyInte);
        // started pops the next started intent, so each check sees only the screen that its own
        // tap started.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        tap(mall.llForRecord);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Goods 1 is opened directly by its id extra, and the exchange is tapped only once its
        // name has loaded.
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 1));
        await(() -> goods.tvGoodsName.length() > 0);
        tap(goods.findViewById(R.id.tv_exchange));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void exchangeSpendsPointsAndOpensTheOrder() throws Exception {
        logIn("13800110003");
        IntegralMallActivity mall = mall();
        await(() -> mall.recyclerView.getAdapter().getItemCount() == 3);
        tap(row(mall.recyclerView, 0));
        GoodsDetailsActivity goods = (GoodsDetailsActivity) nextScreen();
        await(() -> "定制帆布袋".contentEquals(goods.tvGoodsName.getText()));
        tap(goods.findViewById(R.id.tv_exchange));
        ChangeTheResultsActivity result = (ChangeTheResultsActivity) nextScreen();
        tap(result.tvTip);
        OrderDetailsActivity order = (OrderDetailsActivity) nextScreen();
        await(() -> "定制帆布袋".contentEquals(order.tvGoodsName.getText()));
        // The order records the 50-point price, and on the points screen the new user's 100 points
        // drop to 100 − 50 = 50.
        assertEquals("50积分", order.tvGoodsScore.getText().toString());
        MyIntegralActivity points = open(MyIntegralActivity.class, new Intent());
        await(() -> "50".contentEquals(points.tvTotal.getText()));
    }

    @Test
    public void exchangeRefusedByTheServerShowsItsMessageAndMakesNoOrder() throws Exception {
        logIn("13800110004");
        // The server refuses goods 2 with 积分不足 and goods 3 with 商品已兑换完, and each refusal shows as
        // a toast.
        GoodsDetailsActivity dear = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 2));
        await(() -> dear.tvGoodsName.length() > 0);
        tap(dear.findViewById(R.id.tv_exchange));
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        GoodsDetailsActivity soldOut = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 3));
        await(() -> soldOut.tvGoodsName.length() > 0);
        tap(soldOut.findViewById(R.id.tv_exchange));
        await(() -> "商品已兑换完".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused exchange started a screen, so no result screen opened.
        assertNull(started());
        ForRecordActivity records = open(ForRecordActivity.class, new Intent());
        // With no order made, the records list shows its empty layout and the total stays at 100.
        await(() -> records.emptyLayout.getVisibility() == View.VISIBLE);
        MyIntegralActivity points = open(MyIntegralActivity.class, new Intent());
        await(() -> "100".contentEquals(points.tvTotal.getText()));
    }

    @Test
    public void recordsListTheUsersOrdersAndOpenOne() throws Exception {
        logIn("13800110005");
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 1));
        await(() -> goods.tvGoodsName.length() > 0);
        tap(goods.findViewById(R.id.tv_exchange));
        // Builds the result screen that the exchange started, which also takes its intent off the
        // queue; otherwise the nextScreen inside mall() would return that screen instead of the
        // mall.
        nextScreen();
        tap(mall().llForRecord);
        ForRecordActivity records = (ForRecordActivity) nextScreen();
        // Exactly one record: the order just made, and none from other tests' users.
        await(() -> records.recyclerView.getAdapter().getItemCount() == 1);
        tap(row(records.recyclerView, 0));
        OrderDetailsActivity order = (OrderDetailsActivity) nextScreen();
        await(() -> "定制帆布袋".contentEquals(order.tvGoodsName.getText()));
    }

    /** 我的 → 积分商城 */
    private static IntegralMallActivity mall() throws Exception {
        return (IntegralMallActivity) fromMine(R.id.ll_integral_mall);
    }

    private static Intent started() {
        // Returns null when no further screen was started; each call removes the intent it
        // returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
