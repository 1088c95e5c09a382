/*
 * Shared fixture for the screen tests. One NewsServer runs per test class: it starts from the
 * shipped seed before the class, stops after it, and its address is published in the media.baseUrl
 * system property. Storage and HTTP are set up again before every test. logIn and call talk to
 * that server over OkHttp directly, outside the app. The screen helpers build activities with
 * Robolectric and drive the main looper, and await is the one place that waits, polling the looper
 * until a condition holds. serverDown and restartServer keep the same port, so the address in
 * media.baseUrl stays valid across a mid-class restart.
 */
package com.quadavex.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.function.Supplier;

import app.core.base.HttpConfig;
import app.media.api.AppPreferences;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.NewsServer;

/**
 * Base of the screen tests: the news server stand-in for the class's JVM (started on a free
 * port, or the one media.baseUrl names), HTTP and storage set up as LaunchActivity does, and the
 * user's steps: screens built as the system would, the main looper run until a result shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Null when media.baseUrl was given from outside, and between serverDown and restartServer.
     */
    protected static NewsServer server;
    /**
     * The port serverDown saw, reused by restartServer; it is 0 until serverDown has run, and port
     * 0 leaves the choice of a free port to the server.
     */
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        // A media.baseUrl set before the class runs points at another server, and then none is
        // started here.
        if (System.getProperty("media.baseUrl") == null) {
            server = NewsServer.start(Paths.get("stubs/server/seed.json"), 0);
            System.setProperty("media.baseUrl", "http://127.0.0.1:" + server.port() + "/app/");
        }
        System.out.println("server: " + System.getProperty("media.baseUrl"));
    }

    @AfterClass
    public static void stopServer() {
        // Only a server started here is stopped, and only then is the property cleared, so an
        // address given from outside stays for the next class.
        if (server != null) {
            server.stop();
            server = null;
            System.clearProperty("media.baseUrl");
        }
    }

    /** Takes the server down; restartServer starts it again on the same port. */
    protected static void serverDown() {
        // Records the port before stopping so restartServer can bind the same one.
        port = server.port();
        server.stop();
        server = null;
    }

    /**
     * Starts the server again on its port, on the shipped seed with each text given replaced by the
     * one after it; what it kept in memory (accounts, records) is gone.
     */
    protected static void restartServer(String... fromTo) throws Exception {
        if (server != null) {
            serverDown();
        }
        Path seed = Paths.get("stubs/server/seed.json");
        if (fromTo.length > 0) {
            String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
            // fromTo is read in pairs: ("a", "b", "c", "d") replaces every "a" with "b", then
            // every "c" with "d" in the result. An odd count throws ArrayIndexOutOfBoundsException
            // on the last unpaired text.
            for (int i = 0; i < fromTo.length; i += 2) {
                text = text.replace(fromTo[i], fromTo[i + 1]);
            }
            // The edited seed goes to a temp file and the shipped seed is left untouched; with no
            // pairs, the shipped file is used as it is.
            seed = Files.write(Files.createTempFile("seed", ".json"), text.getBytes(StandardCharsets.UTF_8));
        }
        server = NewsServer.start(seed, port);
    }

    @Before
    public void setUpApp() {
        // Robolectric gives each test a new application, so MMKV is initialized again before every
        // test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        new HttpConfig().baseUrl("https://site.news.example/app/").timeout(5).build();
    }

    /** Registers a new user with the server (code from its SMS log) and stores the login as the app does. */
    protected static LoginEntity logIn(String phone) throws Exception {
        // Registration takes three calls: a token for the device, an SMS code request sent with
        // that token, then the registration itself carrying the code.
        String token = call("phoneVerifyCode/getRegisterUserToken.do?deviceId=test", null, null).get("data").getAsString();
        call("phoneVerifyCode/getPhoneVerifyCode.do?deviceId=test&phoneNumber=" + phone, token, null);
        JsonObject body = new JsonObject();
        body.addProperty("userPhone", phone);
        body.addProperty("userPassword", "123456");
        // Needs the server started in this JVM, since the code is read from it and not from a real
        // SMS.
        body.addProperty("phoneVerifyCode", server.verifyCode(phone));
        LoginEntity login = new Gson().fromJson(call("user/registeredUser.do", null, body).get("data"), LoginEntity.class);
        AppPreferences.getInstance().setLogin(login);
        return login;
    }

    protected static JsonObject call(String path, String token, JsonObject body) throws Exception {
        // Requests go straight to media.baseUrl, not through the app's HTTP setup.
        Request.Builder request = new Request.Builder().url(System.getProperty("media.baseUrl") + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        if (body != null) {
            // With a body the request is a JSON POST; otherwise it is a GET.
            request.post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        }
        // try-with-resources closes the response once its body is read; a body that is not a JSON
        // object makes Gson throw.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Lets what the last step posted run, so ButterKnife takes the next test's taps again. */
    @After
    public void settleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a user would and lets the screen handle it (ButterKnife allows the next tap then). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position, laid out on a 1080x1920 screen. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling first brings the position into the window. The explicit measure and layout
        // make the RecyclerView bind a holder there; without them findViewHolderForAdapterPosition
        // can give null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Builds a screen from its intent and runs it to resumed, as the system would. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen the current one starts, and builds it. */
    protected static Activity nextScreen() throws Exception {
        // The system's permission request that the main screen makes is no screen of the app's.
        Intent intent = await(() -> Optional.ofNullable(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .filter(next -> next.getComponent() != null).orElse(null));
        // The intent's component names the class, and the same intent is passed on so the screen
        // gets its extras.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        return open(screen, intent);
    }

    /** Opens the main screen and taps its tab that shows the name, once the server's tabs are there. */
    protected static MainActivity mainTab(String name) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // The label's parent is the view that takes the tab's click.
        tap((View) await(() -> withText(main.navBarRoot, name)).getParent());
        return main;
    }

    /** Taps the row of the 我的 tab and builds the screen it opens. */
    protected static Activity fromMine(int row) throws Exception {
        MainActivity main = mainTab("我的");
        // The row may not exist yet right after the tab tap, so it is awaited before being tapped.
        tap(await(() -> main.findViewById(row)));
        return nextScreen();
    }

    /** Runs the main looper until the value is there (not null, not false), for at most 20 s. */
    protected static <T> T await(Supplier<T> value) throws InterruptedException {
        // 2000 rounds with a 10 ms sleep make about 20 s, plus the looper's own time. Idling runs
        // what was posted, and the sleep lets network threads finish and post their results.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            // A Boolean supplier counts as done only on true; any other non-null value is returned
            // as it is, so await both waits and fetches.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing came within 20 s");
    }

    /** The first view under view that shows the text, or null. */
    protected static View withText(View view, String text) {
        // contentEquals compares characters, so styled text matches too. The walk is depth-first
        // in child order, so the earliest match in that order wins.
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
