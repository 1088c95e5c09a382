/*
 * Robolectric tests that drive the account and profile screens by typing into their views and
 * tapping, then check the toasts, started intents, the login stored in AppPreferences and the
 * server's replies. Most tests log in their own phone number, so one test's favorites, comments,
 * invite codes and profile edits do not leak into another's. The private helpers do the shared
 * steps. toast runs the main looper before reading the latest toast, and started takes the next
 * started intent and checks its class. fill asks the server for a verification code and reads it
 * back, while tapInDialog and fragment find views in the latest dialog or in an attached fragment.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lxj.matisse.ui.MatisseActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.*;
import com.quadavex.media.ui.fragment.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.media.api.AppPreferences;

/**
 * Account and profile screens against the news server stand-in.
 */
public class AccountTest extends ScreenTest {

    @Test
    public void passwordLogInRefusesBadInputThenStoresTheLoginAndGoesOn() throws Exception {
        // Logging in and then clearing the stored login leaves the app logged out for this number,
        // so the last assertion proves the successful sign-in wrote the login back.
        logIn("13900100001");
        AppPreferences.getInstance().clearLogin();
        // The "url" extra names the screen to open after login, which is why CollectionActivity is
        // expected as the next screen.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("url", "CollectionActivity"));
        // Waits until the private encryptKey field is set before any tap, because the
        // correct-password tap below is expected to succeed.
        await(() -> ReflectionHelpers.getField(login, "encryptKey"));
        View sign = login.findViewById(R.id.btn_sign);
        tap(sign);
        // The agreement box is checked before any field is read, so with it unticked the empty
        // form still gives the agreement toast.
        assertEquals("请同意《用户协议》《隐私协议》", toast());
        login.cbCheck.setChecked(true);
        // A ten-digit number, one digit short, is refused with the same toast as an empty account
        // field.
        login.evUserName.setText("1390010000");
        tap(sign);
        assertEquals("请输入账号", toast());
        login.evUserName.setText("13900100001");
        tap(sign);
        assertEquals("请输入密码", toast());
        login.etUserPassword.setText("654321");
        tap(sign);
        // A wrong password needs a server round trip, so its toast is awaited rather than read at
        // once.
        await(() -> "账号或密码错误".equals(toast()));
        login.etUserPassword.setText("123456");
        tap(sign);
        assertTrue(nextScreen() instanceof CollectionActivity);
        assertEquals("13900100001", AppPreferences.getInstance().getLogin().getUserPhone());
    }

    @Test
    public void thirdPartyLogInReportsTheAbsentClientAndAgreementPagesShowTheServersText() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.cbCheck.setChecked(true);
        // The agreement box is ticked first so the QQ and Weibo taps get past the agreement check.
        // No QQ client is installed under Robolectric, hence the toast.
        tap(login.findViewById(R.id.tv_qq_login));
        assertEquals("QQ 客户端未安装，无法授权登录", toast());
        tap(login.findViewById(R.id.tv_wb_login));
        assertEquals("微博授权出错", toast());
        tap(login.findViewById(R.id.tv_privacy_agreement));
        WebViewActivity page = (WebViewActivity) nextScreen();
        assertEquals("隐私协议", page.title.getText().toString());
        WebView web = (WebView) page.webView.getView();
        // The WebView shadow records the last loadDataWithBaseURL call; the test waits for it and
        // checks that it carries the server's privacy text.
        assertTrue(await(() -> shadowOf(web).getLastLoadDataWithBaseURL()).data.contains("我们仅在提供服务所必需"));
    }

    @Test
    public void registerWithTheServersCodeLogsInAndRefusesBadInput() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        // Seven digits are refused before any code request goes out.
        register.etPhone.setText("1390010");
        tap(register.tvGetCode);
        assertEquals("请输入正确的手机号", toast());
        register.etPhone.setText("13900100003");
        register.etPassword.setText("abc123");
        // Phone and password are set but no code, so the form is refused locally with "请输入验证码".
        tap(register.btnSubmit);
        assertEquals("请输入验证码", toast());
        String code = fill(register, "13900100003", "abc123");
        // Picks a code that is sure to differ from the real one: if the server sent "000000",
        // "111111" is used, and otherwise "000000".
        register.etCode.setText(code.equals("000000") ? "111111" : "000000");
        tap(register.btnSubmit);
        await(() -> "验证码错误".equals(toast()));
        register.etCode.setText(code);
        tap(register.btnSubmit);
        started(MainActivity.class);
        assertEquals("13900100003", AppPreferences.getInstance().getLogin().getUserPhone());
    }

    @Test
    public void resetPasswordWithTheServersCodeSetsTheNewPassword() throws Exception {
        // The account is logged in first so the number already exists when its password is reset.
        logIn("13900100004");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent());
        // fill takes a RegisterActivity, so ForgetPasswordActivity has to be one for this call to
        // compile; it gets the code the same way.
        fill(forget, "13900100004", "xyz789");
        tap(forget.btnSubmit);
        await(() -> "密码重置成功".equals(toast()));
        assertTrue(forget.isFinishing());
        // Logs in straight against the server API with the new password; a reply code of 1 is what
        // the test takes as an accepted login.
        JsonObject body = new JsonObject();
        body.addProperty("userPhone", "13900100004");
        body.addProperty("userPassword", "xyz789");
        assertEquals(1, call("user/loginByUser.do", null, body).get("code").getAsInt());
    }

    @Test
    public void mineTabShowsTheUserOpensEntriesClearsCacheAndLogsOut() throws Exception {
        logIn("13900100005");
        MainActivity main = mainTab("我的");
        MyFragment my = fragment(main, MyFragment.class);
        // In these tests the expected default name is 用户 followed by the phone number's last four
        // digits: 13900100005 gives "用户0005".
        await(() -> "用户0005".contentEquals(my.tvName.getText()));
        tap(my.getView().findViewById(R.id.ll_invite_code));
        started(InviteCodeActivity.class);
        tap(my.getView().findViewById(R.id.ll_my_star));
        started(CollectionActivity.class);
        assertTrue(my.tvCacheSize.length() > 0);
        // A 4096-byte file in the cache directory gives the clear-cache action something to
        // delete, and its absence proves the cache was cleared.
        File page = new File(main.getCacheDir(), "page.html");
        Files.write(page.toPath(), new byte[4096]);
        tap(my.getView().findViewById(R.id.ll_clear_cache));
        tapInDialog("确定");
        assertFalse(page.exists());
        // Signing out needs the "确认" confirmation. After it the name falls back to "未登录" and the
        // stored login is gone.
        tap(my.btnSignOut);
        tapInDialog("确认");
        assertEquals("未登录", my.tvName.getText().toString());
        assertNull(AppPreferences.getInstance().getLogin());
        // Without a login the favorites entry goes to LoginActivity, carrying the "url" extra that
        // the first test uses to return to CollectionActivity.
        tap(my.getView().findViewById(R.id.ll_my_star));
        assertEquals("CollectionActivity", started(LoginActivity.class).getStringExtra("url"));
    }

    @Test
    public void profileChangesAreSentAndShownBack() throws Exception {
        logIn("13900100006");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        await(() -> "用户0006".contentEquals(setting.etNick.getText()));
        tap(setting.findViewById(R.id.ll_nick));
        ChangeNickActivity nick = (ChangeNickActivity) nextScreen();
        // A single space counts as empty, so the nickname is checked after trimming.
        nick.etNick.setText(" ");
        tap(nick.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", toast());
        nick.etNick.setText("小林");
        tap(nick.findViewById(R.id.tv_submit));
        // The confirmation dialog only appears after the server answers the save, so the test
        // waits for it before tapping "确认".
        await(() -> ShadowDialog.getLatestDialog() != null);
        tapInDialog("确认");
        assertTrue(nick.isFinishing());
        // tvPhoneNum is emptied before each change and then awaited to fill again, which the test
        // uses as the sign that the profile was reloaded after the save; without the reset the
        // wait would pass at once. An AlertDialog picker is accepted with its positive button, and
        // any other dialog is answered with rb_woman.
        for (int row : new int[]{R.id.ll_gender, R.id.ll_birthday, R.id.ll_address}) {
            setting.tvPhoneNum.setText("");
            tap(setting.findViewById(row));
            Dialog picker = ShadowDialog.getLatestDialog();
            tap(picker instanceof AlertDialog ? ((AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE) : picker.findViewById(R.id.rb_woman));
            await(() -> setting.tvPhoneNum.length() > 0);
        }
        // The picker is accepted without changes, so the stored birthday is expected to be today's
        // date in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A fresh SettingActivity reads the profile back from the server, so the checks below
        // prove the changes were stored, not just shown.
        SettingActivity again = open(SettingActivity.class, new Intent());
        await(() -> "北京市北京市东城区".contentEquals(again.tvAddress.getText()));
        assertEquals(Arrays.asList("小林", "女", today), Arrays.asList(again.etNick.getText().toString(),
                again.tvGender.getText().toString(), again.tvBirthday.getText().toString()));
        tap(again.findViewById(R.id.activity_setting_btn_sign_out));
        tapInDialog("确认");
        assertNull(AppPreferences.getInstance().getLogin());
        assertTrue(again.isFinishing());
    }

    @Test
    public void avatarFromTheAlbumUploadsTheCroppedPicture() throws Exception {
        logIn("13900100007");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        await(() -> setting.etNick.length() > 0);
        tap(setting.ivHerd);
        // The camera path also starts MatisseActivity. Its empty OK result is fed back first, and
        // the test then goes on, so a result with no selection must be handled without uploading.
        tapInDialog("拍照");
        shadowOf(setting).receiveResult(started(MatisseActivity.class), Activity.RESULT_OK, new Intent());
        tap(setting.ivHerd);
        tapInDialog("从相册选择");
        Intent pick = started(MatisseActivity.class);
        File original = new File(setting.getCacheDir(), "original.jpg");
        File crop = new File(setting.getCacheDir(), "crop.jpg");
        Files.write(original.toPath(), new byte[]{1, 2});
        Files.write(crop.toPath(), new byte[]{3});
        // The result carries both the picked original and a crop path. The uploaded name ending in
        // "-crop.jpg" shows that the crop file is sent, not the original.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(Uri.fromFile(original))))
                .putExtra(MatisseActivity.EXTRA_RESULT_CROP_PATH, crop.getPath()));
        String avatar = await(() -> AppPreferences.getInstance().getLogin().getUserImg());
        assertTrue(avatar, avatar.endsWith("-crop.jpg"));
    }

    @Test
    public void textSizeAboutFeedbackAndQuickNavigation() throws Exception {
        TextSizeActivity size = open(TextSizeActivity.class, new Intent());
        tap(size.findViewById(R.id.rb_text_larger));
        // The larger size is both returned to the caller as the "fontSize" extra and saved in
        // AppPreferences, 20 in each.
        assertEquals(20, shadowOf(size).getResultIntent().getIntExtra("fontSize", 0));
        assertEquals(20, AppPreferences.getInstance().getFontSize());

        AboutActivity about = open(AboutActivity.class, new Intent());
        await(() -> about.tvAbout.getText().toString().contains("本市的新闻资讯客户端"));
        assertTrue(about.tvVersion.getText().toString().startsWith("版本号 V"));

        // Feedback needs a login, unlike the text-size and about screens above.
        logIn("13900100008");
        FeedBackActivity feedBack = open(FeedBackActivity.class, new Intent());
        tap(feedBack.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", toast());
        feedBack.etContent.setText("希望增加夜间模式");
        tap(feedBack.findViewById(R.id.btn_submit));
        await(() -> "感谢您的反馈".equals(toast()));
        assertTrue(feedBack.isFinishing());

        QuickNavigationActivity nav = open(QuickNavigationActivity.class, new Intent());
        await(() -> nav.gridView.getAdapter().getCount() == 6);
        // Clicking grid position 4 starts MainActivity with "index" 4, so the grid position is
        // passed on as the tab index.
        nav.gridView.performItemClick(null, 4, 4);
        assertEquals(4, started(MainActivity.class).getIntExtra("index", 0));
    }

    @Test
    public void favoritesShowEmptyThenTheUsersRecordsAndOpenByContentModel() throws Exception {
        // The returned LoginEntity keeps the token for the direct API calls below.
        LoginEntity user = logIn("13900100009");
        CollectionActivity favorites = open(CollectionActivity.class, new Intent());
        await(() -> "暂无收藏".equals(toast()));
        assertEquals(View.VISIBLE, favorites.emptyLayout.getVisibility());
        // The favorite is added straight through the API, so only a refresh can make the list show
        // it.
        call("userFavorite/addUserFavorite.do?favoriteSourceId=104&favoriteType=0", user.getToken(), null);
        favorites.refreshLayout.autoRefresh();
        await(() -> favorites.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, favorites.emptyLayout.getVisibility());
        tap(row(favorites.recyclerView, 0));
        // Favorite 104 opens NewsPicActivity, so the screen is chosen by the content's model
        // rather than fixed.
        started(NewsPicActivity.class);

        // The URL-encoded commentContent must come back as "赞" in the comment list.
        call("userComment/addUserComment.do?commentSourceId=101&commentContent=%E8%B5%9E", user.getToken(), null);
        CommentActivity comments = open(CommentActivity.class, new Intent());
        await(() -> comments.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("赞", ((TextView) row(comments.recyclerView, 0).findViewById(R.id.tv_content)).getText().toString());

        // With the server down a load-more fails, and the private page counter is expected back at
        // 1. The server is restarted afterwards so that later tests have it.
        serverDown();
        favorites.loadMore();
        await(() -> ReflectionHelpers.<Integer>getField(favorites, "page") == 1);
        restartServer();
    }

    @Test
    public void inviteCodesBindOnceShowOwnCodeAndListTheInvited() throws Exception {
        // Before any login, InviteCodeActivity has no code loaded, and tapping btnCommint opens no
        // popup.
        MyInvitationCodeFragment notLoaded = fragment(open(InviteCodeActivity.class, new Intent()), MyInvitationCodeFragment.class);
        tap(notLoaded.btnCommint);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        LoginEntity owner = logIn("13900100010");
        InviteCodeActivity mine = open(InviteCodeActivity.class, new Intent());
        // Moving to page 1 lets the my-code fragment get its view. The await then returns the code
        // text as soon as it is non-empty.
        mine.viewPager.setCurrentItem(1);
        MyInvitationCodeFragment myCode = fragment(mine, MyInvitationCodeFragment.class);
        String code = await(() -> myCode.tvMyCode.length() > 0 ? myCode.tvMyCode.getText().toString() : null);
        tap(myCode.btnCommint);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // A second user binds the owner's code. Binding a second time is refused by the server
        // with "您已绑定过邀请码".
        logIn("13900100011");
        InvitationCodeFragment bind = fragment(open(InviteCodeActivity.class, new Intent()), InvitationCodeFragment.class);
        tap(bind.btnBind);
        assertEquals("请输入邀请码", toast());
        bind.etInvitationCode.setText(code);
        tap(bind.btnBind);
        await(() -> "已绑定".contentEquals(bind.btnBind.getText()));
        InvitationCodeFragment again = fragment(open(InviteCodeActivity.class, new Intent()), InvitationCodeFragment.class);
        again.etInvitationCode.setText(code);
        tap(again.btnBind);
        await(() -> "您已绑定过邀请码".equals(toast()));

        // The owner is switched back by writing the saved LoginEntity directly, so the invited
        // list belongs to the first user. Its one row is the binder, 用户0011.
        AppPreferences.getInstance().setLogin(owner);
        InviteCodeActivity records = open(InviteCodeActivity.class, new Intent());
        records.viewPager.setCurrentItem(2);
        InvitedRecordFragment invited = fragment(records, InvitedRecordFragment.class);
        await(() -> invited.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("用户0011", ((TextView) row(invited.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    private static String toast() {
        // Toasts are often posted from callbacks, so the main looper is run first to show them
        // before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // getNextStartedActivity takes the intent off Robolectric's queue, so consecutive calls
        // check starts in the order they happened. The intent is returned so that callers can read
        // its extras.
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Asks the server for a code, and fills it in with the phone and password; returns the code. */
    private static String fill(RegisterActivity form, String phone, String password) throws InterruptedException {
        form.etPhone.setText(phone);
        form.etPassword.setText(password);
        tap(form.tvGetCode);
        // server.verifyCode is only read after the app confirms the send, so the code exists on
        // the server by then.
        await(() -> "验证码已发送".equals(toast()));
        String code = server.verifyCode(phone);
        form.etCode.setText(code);
        // Also waits for the private encryptKey, because callers submit the form right after this
        // returns.
        await(() -> ReflectionHelpers.getField(form, "encryptKey"));
        return code;
    }

    /** Taps the view with this text in the latest dialog. */
    private static void tapInDialog(String text) {
        // withText searches the latest dialog's whole decor view, so the button can be anywhere in
        // its layout.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        // Only the activity's own fragment manager is searched, and a fragment counts only once
        // its view exists, so its bound view fields are usable. The first match is returned.
        return type.cast(await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).findFirst().orElse(null)));
    }
}
