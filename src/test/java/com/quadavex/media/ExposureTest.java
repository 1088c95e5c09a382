/*
 * Tests for the exposure board. The board's tab shows one NewsExFragment page per exposure type. A
 * page's row opens the detail screen, and the add button leads to AddExposureActivity or to login.
 * The app is also tested with the server stopped and restarted on the same port, a new exposure is
 * submitted with a type, address, picture and video, and the user's list is paged. tapToStart is
 * used for buttons whose repeat clicks are debounced. page finds a type's list fragment once it
 * has rows, and text reads a row's title.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Poi;
import com.lxj.matisse.ui.MatisseActivity;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.ui.activity.AddExposureActivity;
import com.quadavex.media.ui.activity.ExposureActivity;
import com.quadavex.media.ui.activity.ExposureDetailActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.MyExposureActivity;
import com.quadavex.media.ui.activity.SelectAddressActivity;
import com.quadavex.media.ui.fragment.ExposureFragment;
import com.quadavex.media.ui.fragment.NewsExFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import app.media.api.MediaApi;
import app.media.main.net.RequestHelper;
import server.NewsServer;

/**
 * The exposure board against the news server stand-in: the types as tabs with their items, the
 * detail, a new exposure with its picture and address, and the user's own list.
 */
public class ExposureTest extends ScreenTest {
    /**
     * The application instance used to build the explicit intents that open screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the view once its debounced clicks are open again; the screen it starts, or null. */
    private static Intent tapToStart(View view) {
        // Running the main looper first lets any pending posted work finish before the click.
        // Clearing the queue means only a start caused by this click is returned.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list page of the exposure type, once it shows its rows. */
    private static NewsExFragment page(FragmentManager fragments, int typeId) throws Exception {
        // A type's page is matched by its "key" argument, and it counts only once its view exists
        // and its list has rows.
        return await(() -> {
            for (Fragment f : fragments.getFragments()) {
                if (f instanceof NewsExFragment && f.requireArguments().getInt("key") == typeId
                        && f.getView() != null && ((NewsExFragment) f).recyclerView.getAdapter().getItemCount() > 0) {
                    return (NewsExFragment) f;
                }
            }
            return null;
        });
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void exposureTabShowsEachTypesItemsAndOpensThem() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        LinearLayout navBar = main.findViewById(R.id.navBarRoot);
        await(() -> navBar.getChildCount() > 0);
        ((View) withText(navBar, "曝光台").getParent()).performClick();
        ExposureFragment tab = (ExposureFragment) await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExposureFragment && f.getView() != null).findFirst().orElse(null));
        // The tab views sit inside the tab layout's first child. Three children means the server's
        // three types have arrived.
        ViewGroup titles = (ViewGroup) tab.tabLayout.getChildAt(0);
        await(() -> titles.getChildCount() == 3);
        assertEquals("城市管理 交通出行 已办结", ((TextView) titles.getChildAt(0)).getText() + " " + ((TextView) titles.getChildAt(1)).getText()
                + " " + ((TextView) titles.getChildAt(2)).getText());
        NewsExFragment first = page(tab.getChildFragmentManager(), 1);
        assertEquals(1, first.recyclerView.getAdapter().getItemCount());
        assertEquals("小区门口垃圾无人清运", text(first.recyclerView, 0));
        titles.getChildAt(1).performClick();
        NewsExFragment second = page(tab.getChildFragmentManager(), 2);
        assertEquals("路口信号灯故障", text(second.recyclerView, 0));

        row(second.recyclerView, 0).performClick();
        ExposureDetailActivity detail = (ExposureDetailActivity) nextScreen();
        await(() -> detail.tvExTitle.length() > 0);
        assertEquals("路口信号灯故障", detail.tvExTitle.getText().toString());

        // The add button starts LoginActivity when no one is logged in and AddExposureActivity
        // afterwards, so the same button is checked both ways.
        assertEquals(LoginActivity.class.getName(), tapToStart(main.findViewById(R.id.iv_add_exposure)).getComponent().getClassName());
        logIn("13800001201");
        assertEquals(AddExposureActivity.class.getName(), tapToStart(main.findViewById(R.id.iv_add_exposure)).getComponent().getClassName());
        assertEquals(MyExposureActivity.class.getName(), tapToStart(main.findViewById(R.id.tv_exposure)).getComponent().getClassName());
    }

    @Test
    public void failedLoadsShowRetryAndRetryReloads() throws Exception {
        // The server is restarted on the same port because the app's base URL still points there.
        int port = server.port();
        server.stop();
        ExposureActivity screen = open(ExposureActivity.class, new Intent(app, ExposureActivity.class));
        await(() -> screen.retryLayout.getVisibility() == View.VISIBLE);
        server = NewsServer.start(Paths.get("stubs/server/seed.json"), port);
        screen.retryLayout.performClick();
        NewsExFragment list = page(screen.getSupportFragmentManager(), 1);
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());

        // A failed refresh inside the list switches that page to its own retry layout. Tapping
        // retry once the server is back restores the content.
        server.stop();
        list.onRefresh();
        await(() -> list.retryLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.contentLayout.getVisibility());
        server = NewsServer.start(Paths.get("stubs/server/seed.json"), port);
        list.retryLayout.performClick();
        await(() -> list.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.retryLayout.getVisibility());
    }

    @Test
    public void detailShowsTheItemsTextPicturesAndStatus() throws Exception {
        // The id extra is a long: 301L is a seeded exposure, while 999L gives the "爆料不存在" toast.
        ExposureDetailActivity detail = open(ExposureDetailActivity.class, new Intent(app, ExposureDetailActivity.class).putExtra("id", 301L));
        await(() -> detail.tvExTitle.length() > 0);
        assertEquals("小区门口垃圾无人清运 已审核 城东路12号 连续三天无人清运，气味很大。", detail.tvExTitle.getText() + " " + detail.tvExStatus.getText()
                + " " + detail.tvExAddress.getText() + " " + detail.tvExContent.getText());
        assertEquals(1, detail.llPictures.getChildCount());

        open(ExposureDetailActivity.class, new Intent(app, ExposureDetailActivity.class).putExtra("id", 999L));
        assertEquals("爆料不存在", await(() -> ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addedExposureIsStoredWithItsPictureAndAddressAndShownInMine() throws Exception {
        logIn("13800001202");
        AddExposureActivity add = open(AddExposureActivity.class, new Intent(app, AddExposureActivity.class));
        View submit = add.findViewById(R.id.tv_submit);
        tapToStart(submit);
        // Submit checks the type first, then the title, then the content, so each step fills one
        // field and expects the next refusal.
        assertEquals("请选择爆料类型", ShadowToast.getTextOfLatestToast());
        // The type field is tapped again on each poll until an AlertDialog is the latest dialog,
        // since the types may still be loading.
        AlertDialog types = await(() -> {
            tapToStart(add.tvType);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        });
        assertEquals(2, types.getListView().getAdapter().getCount());
        // Item 1 of the two types is "交通出行".
        types.getListView().performItemClick(null, 1, 1);
        assertEquals("交通出行", add.tvColumn.getText().toString());
        tapToStart(submit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        add.etTitle.setText("公交站牌缺失");
        tapToStart(submit);
        assertEquals("请输入爆料内容", ShadowToast.getTextOfLatestToast());
        add.etValue.setText("站牌被撞倒后一直没有恢复。");

        // SelectAddressActivity is opened on its own with one Poi. Its result is fed back into the
        // add screen with request code 3, the code the add screen expects for an address.
        SelectAddressActivity select = open(SelectAddressActivity.class, new Intent(app, SelectAddressActivity.class)
                .putParcelableArrayListExtra("data", new ArrayList<>(Collections.singletonList(new Poi("0", "人民路8号", 0)))));
        row(select.recyclerView, 0).performClick();
        shadowOf(add).callOnActivityResult(3, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("人民路8号", add.tvAddress.getText().toString());

        tapToStart(add.findViewById(R.id.ll_add_image));
        Intent picker = tapToStart(await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择")));
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        File image = File.createTempFile("pick", ".jpg");
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(image)))));
        // The progress bar shows while the picked image uploads and hides once the image list
        // holds it.
        assertEquals(View.VISIBLE, add.progressBar.getVisibility());
        await(() -> add.imageRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, add.progressBar.getVisibility());
        tapToStart(add.findViewById(R.id.ll_add_video));
        Intent videoPicker = tapToStart(await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从视频库中选择")));
        File video = File.createTempFile("pick", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        shadowOf(add).receiveResult(videoPicker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(video)))));
        await(() -> add.videoRecyclerView.getAdapter().getItemCount() == 1);

        tapToStart(submit);
        // The success toast is read only once the screen is finishing, so it comes from the
        // completed submit.
        assertEquals("提交成功，请等待审核", await(() -> add.isFinishing() ? ShadowToast.getTextOfLatestToast() : null));
        MyExposureActivity mine = open(MyExposureActivity.class, new Intent(app, MyExposureActivity.class));
        await(() -> mine.recyclerView.getAdapter().getItemCount() == 1);
        row(mine.recyclerView, 0).performClick();
        ExposureDetailActivity detail = (ExposureDetailActivity) nextScreen();
        await(() -> detail.tvExTitle.length() > 0);
        assertEquals("公交站牌缺失 待审核 人民路8号 站牌被撞倒后一直没有恢复。", detail.tvExTitle.getText() + " " + detail.tvExStatus.getText()
                + " " + detail.tvExAddress.getText() + " " + detail.tvExContent.getText());
        assertEquals(1, detail.llPictures.getChildCount());
        // The stored video is checked by its playback URI ending in "video.mp4".
        assertTrue(detail.player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString().endsWith("video.mp4"));
    }

    @Test
    public void myExposuresShowTheEmptyStateThenPagesOpeningEachItem() throws Exception {
        logIn("13800001203");
        MyExposureActivity mine = open(MyExposureActivity.class, new Intent(app, MyExposureActivity.class));
        await(() -> mine.emptyLayout.getVisibility() == View.VISIBLE);
        // The 21 exposures are submitted straight through MediaApi. Each one is awaited before the
        // next is sent, so they are stored in order.
        AtomicInteger stored = new AtomicInteger();
        for (int i = 1; i <= 21; i++) {
            MediaApi.getInstance().submitExposure(new AddExposureData(1, "爆料" + i, "内容", "", "", null), new RequestHelper.Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    stored.incrementAndGet();
                }

                @Override
                public void onError(String message) {
                }
            });
            int count = i;
            await(() -> stored.get() == count);
        }
        mine.onRefreshData();
        // With 21 items, the first page holds 20, newest first, with "爆料21" at row 0. loadMore
        // then adds the remaining one, "爆料1", at row 20.
        await(() -> mine.recyclerView.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, mine.emptyLayout.getVisibility());
        assertEquals("爆料21", text(mine.recyclerView, 0));
        mine.loadMore();
        await(() -> mine.recyclerView.getAdapter().getItemCount() == 21);
        assertEquals("爆料1", text(mine.recyclerView, 20));
        row(mine.recyclerView, 20).performClick();
        ExposureDetailActivity detail = (ExposureDetailActivity) nextScreen();
        await(() -> detail.tvExTitle.length() > 0);
        assertEquals("爆料1", detail.tvExTitle.getText().toString());
    }
}
