/*
 * Tests for the event screens. They reach the event list through the 我的 tab and open an event's
 * details from its row. A sign-up fills the popup form: row 0 is a choice and row 1 is a text
 * input. The tests then check the success popup, the user's events list and each event's notice.
 * Much of this depends on the server's seeded events, 41 and 42: event 42 is full, and a repeat
 * sign-up gives back the earlier code. popup and signUp are shared by most tests, and signUp
 * leaves the form open when local checks refuse it.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.ui.activity.ActivityDetailsActivity;
import com.quadavex.media.ui.activity.ActivityListActivity;
import com.quadavex.media.ui.activity.EventNotificationActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MyActivityListActivity;

import app.media.api.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The events: an event's details and its sign-up form against the news server stand-in, the
 * user's events and the notice of each.
 */
public class EventsTest extends ScreenTest {

    /** 我的 → 活动报名, once it lists the server's events. */
    private static ActivityListActivity events() throws Exception {
        // The seed has two events, so a count of 2 means the list has loaded.
        ActivityListActivity list = (ActivityListActivity) fromMine(R.id.ll_activity_sign_up);
        await(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        return list;
    }

    /** The event's details, opened from its row (the seed's events 41 and 42, in order). */
    private static ActivityDetailsActivity details(int id) throws Exception {
        // The row index is the id minus 41, so 41 opens row 0 and 42 opens row 1.
        tap(row(events().recyclerView, id - 41));
        ActivityDetailsActivity screen = (ActivityDetailsActivity) nextScreen();
        // A filled address is taken as the sign that the details have arrived.
        await(() -> screen.tvAddress.length() > 0);
        return screen;
    }

    /** The content of the latest popup once it holds the view id, or null. */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns the content only while that popup is showing and holds the id, so awaiting it
        // tells apart the form (rv_pop), the share sheet (recycler) and the success popup
        // (tv_sing_up_num_su).
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null ? popup.getContentView() : null;
    }

    /** Opens the form of the event and submits it with the fields filled as given. */
    private static void signUp(int id, String option, String name) throws Exception {
        details(id).btPurchase.performClick();
        View form = await(() -> popup(R.id.rv_pop));
        RecyclerView fields = form.findViewById(R.id.rv_pop);
        // A null option leaves the choice unanswered, which lets tests hit the form's
        // first-question check.
        if (option != null) {
            withText(row(fields, 0), option).performClick();
        }
        ((EditText) row(fields, 1).findViewById(R.id.edt_input)).setText(name);
        form.findViewById(R.id.tv_submit_sing_up_pop).performClick();
    }

    @Test
    public void detailsShowTheEventAndShareIt() throws Exception {
        // With id 999 the details never load, and tapping share shows no share popup.
        ActivityDetailsActivity unknown = open(ActivityDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class).putExtra("id", 999));
        tap(unknown.imgShare);
        assertNull(popup(R.id.recycler));
        ActivityListActivity list = events();
        assertEquals("城市定向跑", ((TextView) row(list.recyclerView, 1).findViewById(R.id.tv_event_name)).getText().toString());
        // A second page gives "没有更多数据" and leaves the count at 2, so a page with no rows adds
        // nothing.
        list.loadMore();
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        ActivityDetailsActivity screen = details(41);
        assertEquals("2024-05-10至2024-05-30 2024-06-01 09:00 市图书馆二楼 免费 现场签到 线上报名 30",
                screen.tvSingUpTime.getText() + " " + screen.tvActivityTime.getText() + " " + screen.tvAddress.getText() + " "
                        + screen.tvCost.getText() + " " + screen.tvWay.getText() + " " + screen.tvCommentMore.getText() + " " + screen.tvSingeNumMAX.getText());
        assertTrue(shadowOf(screen.webView).getLastLoadDataWithBaseURL().data.contains("带上孩子一起来读书"));
        await(() -> screen.banner.getRealCount() == 1);
        assertTrue(screen.btPurchase.isEnabled());
        assertEquals("立即报名", screen.btPurchase.getText().toString());
        screen.imgShare.performClick();
        await(() -> popup(R.id.recycler));
    }

    @Test
    public void signUpSendsTheFormAndShowsTheCode() throws Exception {
        logIn("13800001301");
        signUp(41, "7-12岁", "张三");
        View success = await(() -> popup(R.id.tv_sing_up_num_su));
        // The sign-up number is expected to be the event id followed by four digits, for example
        // 报名号:41 and four more digits for event 41.
        assertTrue(((TextView) success.findViewById(R.id.tv_sing_up_num_su)).getText().toString().matches("报名号:41\\d{4}"));
        assertEquals("亲子阅读日", ((TextView) success.findViewById(R.id.tv_title_su)).getText().toString());
    }

    @Test
    public void myEventsListTheSignUpsAndOpenTheirNotice() throws Exception {
        logIn("13800001302");
        signUp(41, "3-6岁", "李四");
        // The code is kept so the notice can be checked to show the same number.
        String code = ((TextView) await(() -> popup(R.id.tv_sing_up_num_su)).findViewById(R.id.tv_sing_up_num_su)).getText().toString();
        MyActivityListActivity list = open(MyActivityListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyActivityListActivity.class));
        await(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        View row = row(list.recyclerView, 0);
        assertEquals("亲子阅读日", ((TextView) row.findViewById(R.id.tv_event_name)).getText().toString());
        row.performClick();
        EventNotificationActivity notice = (EventNotificationActivity) nextScreen();
        assertEquals("亲子阅读日 " + code + " 报名时间:2024-05-10至2024-05-30 活动时间:2024-06-01 09:00 活动地址:市图书馆二楼",
                notice.tvTitleSu.getText() + " " + notice.tvSingUpNumSu.getText() + " " + notice.tvSignUpTimeSu.getText() + " "
                        + notice.tvActivityTimeSu.getText() + " " + notice.tvActivityAddressSu.getText());
        list.loadMore();
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void myEventsOfANewUserAreEmpty() throws Exception {
        logIn("13800001303");
        MyActivityListActivity list = open(MyActivityListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyActivityListActivity.class));
        // A user with no sign-ups gets the "暂无数据" toast and the empty layout.
        await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
    }

    @Test
    public void signUpNeedsLoginAndRoom() throws Exception {
        AppPreferences.getInstance().clearLogin();
        // Logged out, the sign-up button starts LoginActivity and opens no form.
        details(41).btPurchase.performClick();
        assertEquals(LoginActivity.class.getName(), await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName());
        logIn("13800001304");
        details(42).btPurchase.performClick();
        // Event 42 is full, so the button toasts "名额已满" and the form never opens.
        await(() -> "名额已满".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(popup(R.id.rv_pop));
    }

    @Test
    public void formRefusesEmptyFieldsAndRepeatSignUps() throws Exception {
        logIn("13800001305");
        signUp(41, null, "王五");
        // Local validation goes in order: the unanswered choice is refused first, as "第1题不能为空",
        // and the form stays open.
        assertEquals("第1题不能为空", ShadowToast.getTextOfLatestToast());
        View form = popup(R.id.rv_pop);
        withText(row(form.findViewById(R.id.rv_pop), 0), "3-6岁").performClick();
        ((EditText) row(form.findViewById(R.id.rv_pop), 1).findViewById(R.id.edt_input)).setText("");
        form.findViewById(R.id.tv_submit_sing_up_pop).performClick();
        // With the choice made but the name emptied, the second field is refused with "第2项不能为空".
        assertEquals("第2项不能为空", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.img_close));
        signUp(41, "3-6岁", "王五");
        String code = ((TextView) await(() -> popup(R.id.tv_sing_up_num_su)).findViewById(R.id.tv_sing_up_num_su)).getText().toString();
        details(41).btPurchase.performClick();
        // A second sign-up for the same event is refused with "您已报名" and the first sign-up's code
        // on a new line.
        await(() -> ("您已报名\n" + code).equals(ShadowToast.getTextOfLatestToast()));
    }
}
