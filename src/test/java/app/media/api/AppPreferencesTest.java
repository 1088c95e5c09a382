/*
 * Runs AppPreferences against real MMKV storage under Robolectric. It checks the search history,
 * kept as one comma-joined string under the key searchHis, and the round trip of the saved login
 * object.
 */
package app.media.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quadavex.media.entity.LoginEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.storage.Storage;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final AppPreferences preferences = AppPreferences.getInstance();

    @Before
    public void setUp() {
        // Storage needs MMKV initialised before its first call, and AppPreferences writes through
        // it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void searchHistoryKeepsEachKeywordOnce() {
        preferences.addSearchHistory("天气");
        preferences.addSearchHistory("新闻");
        // Adding 天气 again leaves one copy, so the stored text holds two keywords, not three.
        preferences.addSearchHistory("天气");
        assertEquals("天气,新闻", Storage.getString("searchHis"));
        assertEquals(2, preferences.getSearchHistory().size());

        preferences.removeSearchHistory("天气");
        // Removing a keyword rewrites the joined string without it and without a leftover comma.
        assertEquals("新闻", Storage.getString("searchHis"));

        preferences.clearSearchHistory();
        assertTrue(preferences.getSearchHistory().isEmpty());
    }

    @Test
    public void loginRoundTrip() {
        // The login is built from JSON so that only token and nickName are set.
        preferences.setLogin(new Gson().fromJson("{\"token\":\"t-1\",\"nickName\":\"小明\"}", LoginEntity.class));
        assertEquals("t-1", preferences.getLogin().getToken());
        assertEquals("小明", preferences.getLogin().getNickName());
        // setLoginToken leaves the token inside the saved login object unchanged, so getLogin
        // still returns t-1.
        preferences.setLoginToken("t-2");
        assertEquals("t-1", preferences.getLogin().getToken());

        preferences.clearLogin();
        // After clearLogin, getLogin returns null rather than an empty entity.
        assertNull(preferences.getLogin());
    }
}
