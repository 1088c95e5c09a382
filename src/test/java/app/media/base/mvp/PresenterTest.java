/*
 * Attaches a single dynamic-proxy "screen" to real presenters and checks which view callback each
 * server reply reaches. A second test shows a detached presenter reaching no callback, and a third
 * pages a real LiveDetailsActivity. Every test enqueues its replies on the shared LocalServer and
 * takes back each request it sent. await drives the main looper until the expected effect shows.
 */
package app.media.base.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.LiveDetailsActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.media.module.mvp.contract.LoginContract;
import app.core.media.module.mvp.presenter.LoginPresenter;
import app.media.api.AppPreferences;
import app.media.api.LocalServer;
import lib.core.media.ui.mvp.contract.SettingContract;
import lib.core.media.ui.mvp.presenter.SettingPresenter;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import vendor.media.app.module.profile.contract.CollectionView;
import vendor.media.app.module.profile.presenter.CollectionPresenter;

/**
 * Presenters, and a paged screen through its presenter, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    /**
     * Shared with MediaApiTest through LocalServer, so any reply or request left over here would
     * be seen by the next test there.
     */
    private static MockWebServer server;
    /** Each view callback the fake screen got: its name and its first argument. */
    private final List<String> calls = new ArrayList<>();
    /**
     * Parallel to calls: index i holds the first argument of call i, or null for a call with no
     * arguments.
     */
    private final List<Object> values = new ArrayList<>();
    /**
     * One proxy implements ActivityProvider and the three view interfaces, so each presenter here
     * can attach it. It returns null for every method, which suits void and object returns only; a
     * method returning a primitive would throw NullPointerException.
     */
    private final ActivityProvider screen = (ActivityProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ActivityProvider.class, CollectionView.CollectionListener.class, LoginContract.View.class, SettingContract.SettingView.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                values.add(args == null ? null : args[0]);
                return null;
            });

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.get();
    }

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Token t-1 is saved before each test; the favorites request shows it as the Authorization
        // header.
        AppPreferences.getInstance().setLogin(new Gson().fromJson("{\"token\":\"t-1\"}", LoginEntity.class));
    }

    @Test
    public void listReachesListCallbackWithTokenAndRefusalReachesErrorCallback() throws Exception {
        CollectionPresenter presenter = new CollectionPresenter();
        presenter.attachView(screen);
        // Two items, one of them an empty object, still give a list of size 2.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":[{\"favoriteRecordTitle\":\"早报\"},{}]}"));
        presenter.loadCollections(2, 10);
        await(() -> !calls.isEmpty());
        assertEquals("onCollectionsLoaded", calls.get(0));
        assertEquals(2, ((List<?>) values.get(0)).size());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("t-1", request.getHeader("Authorization"));
        // The favorites request carries page and limit in the body, not the query:
        // loadCollections(2, 10) sends page=2&limit=10.
        assertEquals("page=2&limit=10", request.getBody().readUtf8());

        // code 0 with a msg sends that msg to onError as its first argument.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"请先登录\"}"));
        presenter.loadCollections(1, 10);
        await(() -> calls.size() == 2);
        assertEquals("onError", calls.get(1));
        assertEquals("请先登录", values.get(1));
        // The second request is drained so the server's record is empty for the next test.
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    public void thirdLoginWithoutAccountAsksToRegister() throws Exception {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(screen);
        // A success code with no data and this msg goes to onNeedRegister, not onLoginSuccess, so
        // code 1 alone does not mean a login.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"未绑定手机号\"}"));
        presenter.thirdLogin(new HashMap<>());
        await(() -> !calls.isEmpty());
        assertEquals("onNeedRegister", calls.get(0));

        // The same code with data carrying a token reaches onLoginSuccess with the parsed
        // LoginEntity.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":{\"token\":\"t-2\"}}"));
        presenter.thirdLogin(new HashMap<>());
        await(() -> calls.size() == 2);
        assertEquals("onLoginSuccess", calls.get(1));
        assertEquals("t-2", ((LoginEntity) values.get(1)).getToken());
        // await only waited for the callbacks, so both recorded requests are taken here to empty
        // the record.
        server.takeRequest(10, TimeUnit.SECONDS);
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    /**
     * The loaded profile is stored even when the screen has gone, but the screen is not called.
     */
    @Test
    public void detachedPresenterDeliversNothing() throws Exception {
        SettingPresenter presenter = new SettingPresenter();
        presenter.attachView(screen);
        // Detaching before the request means the reply arrives with no view attached.
        presenter.detachView();
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":{\"token\":\"t-3\",\"nickName\":\"小明\"}}"));
        presenter.loadUserInfo();
        // The view gets no signal, so the wait is on the stored login changing from t-1 to t-3.
        // This shows the presenter saves the profile even when detached.
        await(() -> "t-3".equals(AppPreferences.getInstance().getLogin().getToken()));
        assertEquals("小明", AppPreferences.getInstance().getLogin().getNickName());
        // Besides the saved profile, no view method reached the proxy.
        assertTrue(calls.isEmpty());
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    /**
     * Page 1 replaces the list, load more asks for the next page and appends it, refresh starts
     * again at page 1.
     */
    @Test
    public void liveDetailsPagesFromOne() throws Exception {
        // Enqueued before the activity is built, because setup() starts the first page request at
        // once.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":[{\"liveContent\":\"开幕\"},{}]}"));
        // The id extra 7 becomes liveId=7 in every request path.
        LiveDetailsActivity activity = Robolectric.buildActivity(LiveDetailsActivity.class,
                new Intent().putExtra("id", 7)).setup().get();
        // The list adapter count is the only signal that the page has arrived.
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("/app/appLive/getLiveContentByLiveId.do?liveId=7&page=1&limit=10",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());

        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":[{}]}"));
        // Requests page 2 and appends its single item: 2 + 1 = 3.
        activity.loadMore();
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("/app/appLive/getLiveContentByLiveId.do?liveId=7&page=2&limit=10",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());

        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":[{}]}"));
        // A refresh goes back to page 1 and replaces the list, so the count falls to 1.
        activity.onRefreshData();
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("/app/appLive/getLiveContentByLiveId.do?liveId=7&page=1&limit=10",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }

    /**
     * Runs the main looper until the condition holds, at most 10 s.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs the main looper and sleeps 10 ms per round, until the condition holds or 10 s pass.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks the condition once more, so a timeout fails the test here.
        assertTrue(condition.getAsBoolean());
    }
}
