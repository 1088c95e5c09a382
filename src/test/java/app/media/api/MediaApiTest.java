/*
 * Drives MediaApi calls against the shared local server and checks both what is sent and what
 * reaches the callback. Each test enqueues one reply per request and takes each recorded request
 * back. Because the server's reply and request queues are first in, first out, a leftover would
 * shift into the next check.
 */
package app.media.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.media.main.net.RequestHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * MediaApi and RequestHelper against a local server, reached through the media.baseUrl property.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaApiTest {
    /**
     * The same instance PresenterTest uses, so requests from both classes go through one pair of
     * queues.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.get();
    }

    @Before
    public void setUp() {
        // Saves a login with token t-1 before each test, and requests carry it as the
        // Authorization header.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setLogin(new Gson().fromJson("{\"token\":\"t-1\"}", LoginEntity.class));
    }

    @Test
    public void requestDeliversSuccessServerMessageOrFailure() throws Exception {
        // code 1 is success: the parsed Data goes to onSuccess with its code intact.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"ok\",\"data\":{}}"));
        assertEquals(1, requestNewestPaper().success.getCode());

        // code 0 goes to onError carrying the server's msg text.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"报纸不存在\"}"));
        assertEquals("报纸不存在", requestNewestPaper().error);

        // An HTTP 500 never reaches the JSON parsing, and the callback gets the fixed text 网络异常
        // instead of a server message.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("网络异常", requestNewestPaper().error);
    }

    @Test
    public void bodiesCarryOnlyTheGivenFields() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        // No wait for the callback here; takeRequest blocks until the request itself arrives, for
        // up to 10 s.
        MediaApi.getInstance().loginWithPassword("13800000000", "secret", new Recorder());
        RecordedRequest login = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/app/user/loginByUser.do", login.getPath());
        assertEquals("application/json;charset=utf-8", login.getHeader("Content-Type"));
        // The body is parsed into a Map so the check does not depend on field order.
        Map<?, ?> loginBody = new Gson().fromJson(login.getBody().readUtf8(), Map.class);
        assertEquals("13800000000", loginBody.get("userPhone"));
        assertEquals("secret", loginBody.get("userPassword"));

        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        // Six arguments go in: name, birthday, gender, desc, email, address. Empty strings and
        // null are dropped, and the three filled ones map to nickName, userIntroduce and
        // userAddress.
        MediaApi.getInstance().updateProfile("小明", "", null, "简介", "", "北京", new Recorder());
        RecordedRequest profile = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("t-1", profile.getHeader("Authorization"));
        Map<?, ?> profileBody = new Gson().fromJson(profile.getBody().readUtf8(), Map.class);
        // Exactly three keys proves that the empty and null arguments were left out rather than
        // sent blank.
        assertEquals(3, profileBody.size());
        assertEquals("小明", profileBody.get("nickName"));
        assertEquals("简介", profileBody.get("userIntroduce"));
        assertEquals("北京", profileBody.get("userAddress"));
    }

    @Test
    public void pagedListsSendPageLimitAndId() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        // The arguments are id, page and limit, but the query puts the id last: 7, 2, 20 gives
        // page=2&limit=20&typeId=7.
        MediaApi.getInstance().getVideosByType(7, 2, 20, new Recorder());
        assertEquals("/app/videoType/getVideoByTypeId.do?page=2&limit=20&typeId=7",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());

        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        // Same order for comments: 99, 1, 10 gives page=1&limit=10&commentSourceId=99.
        MediaApi.getInstance().getComments(99, 1, 10, new Recorder());
        assertEquals("/app/userComment/getPassUserCommentList.do?page=1&limit=10&commentSourceId=99",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }

    /**
     * Requests the newest paper and waits, at most 10 s, until the callback has run.
     */
    private static Recorder requestNewestPaper() throws InterruptedException {
        // A new Recorder per call, so earlier results cannot leak into this check.
        Recorder recorder = new Recorder();
        MediaApi.getInstance().getNewestPaper(recorder);
        long end = System.currentTimeMillis() + 10000;
        // The loop idles the main looper so a callback posted there can run, then sleeps 10 ms. It
        // stops as soon as done is set or after 10 s.
        while (!recorder.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // On timeout this fails the test instead of returning a half-filled recorder.
        assertTrue(recorder.done);
        // Taking the request also removes it from the server's record, so the next call's
        // takeRequest sees its own request.
        assertEquals("/app/tbpaper/getNewPaper.do", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        return recorder;
    }

    /**
     * Data<?> lets one recorder stand in for any request's callback type. Each callback sets done
     * last, after storing its result.
     */
    private static class Recorder implements RequestHelper.Callback<Data<?>> {
        Data<?> success;
        String error;
        boolean done;

        @Override
        public void onSuccess(Data<?> data) {
            success = data;
            done = true;
        }

        @Override
        public void onError(String message) {
            error = message;
            done = true;
        }
    }
}
