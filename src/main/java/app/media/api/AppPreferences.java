/*
 * Eager singleton giving typed access to saved app settings: the login record and token, launch
 * time, font size, gray theme, tag list and search history. Most values go through Storage under
 * fixed keys. The 5G playback flag is read and written directly through the default MMKV instance
 * instead. Search history is one comma-joined string that is split on read and rebuilt on each
 * change, with the oldest entry first. The tag list is saved as JSON and parsed back on read.
 */
package app.media.api;

import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SearchHisEntity;
import com.quadavex.media.entity.TagEditEntity;
import com.tencent.mmkv.MMKV;

import app.common.AppConstants;
import app.util.Strings;
import lib.storage.Storage;
import app.media.base.util.JsonUtil;
import lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AppPreferences {
    /**
     * Created when the class loads, so every caller shares this one instance and its keys.
     */
    private static AppPreferences INSTANCE = new AppPreferences();
    private String loginKey = "login";
    private String loginTokenKey = "loginToken";
    private String launchTimeKey = "launch";
    private String searchHistoryKey = "searchHis";
    private String fontSizeKey = "fontSize";
    private String play5gKey = "is_Play_5G";
    private String tagListKey = "tagList";
    public String grayThemeKey = "isGrayTheme";
    public static final String SHOW_AGREEMENT_KEY = "showAgreement";

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    public void clearLogin() {
        Storage.remove(loginKey);
    }

    public void clearSearchHistory() {
        // Stores an empty string rather than removing the key; addSearchHistory treats an empty
        // value as no history and starts over with the new key.
        Storage.put(searchHistoryKey, "");
    }

    /**
     * Removes only the first entry equal to key and writes the remaining entries back joined by
     * commas; if key is absent, the same list is rewritten.
     */
    public void removeSearchHistory(String key) {
        String data = Storage.getString(searchHistoryKey);
        if (data != null) {
            List<String> dataList = Strings.split(data, ",");
            for (String item : dataList) {
                if (item.equals(key)) {
                    dataList.remove(item);
                    // Leaving the loop right after the removal avoids iterating on over a list
                    // that was just changed.
                    break;
                }
            }
            StringBuffer resultBuffer = new StringBuffer();
            for (String s : dataList) {
                resultBuffer.append(s);
                resultBuffer.append(",");
            }
            // Example: "a,b,c" minus "b" builds "a,c," and dropping the last character gives
            // "a,c"; an emptied list is saved as "".
            if (resultBuffer.length() > 0) {
                resultBuffer.deleteCharAt(resultBuffer.length() - 1);
            }
            Storage.put(searchHistoryKey, resultBuffer.toString());
        }
    }

    public int getFontSize() {
        // Falls back to TEXT_SIZE_MEDIUM (14) when no size has been saved.
        return Storage.getInt(fontSizeKey, AppConstants.TEXT_SIZE_MEDIUM);
    }

    public List<SearchHisEntity> getSearchHistory() {
        List<SearchHisEntity> dataList = new ArrayList<>();
        String data = Storage.getString(searchHistoryKey);
        for (String item : Strings.split(data, ",")) {
            dataList.add(new SearchHisEntity(item));
        }
        return dataList;
    }

    public boolean isGrayTheme() {
        return Storage.getBoolean(grayThemeKey);
    }

    public long getLaunchTime() {
        return Storage.getLong(launchTimeKey);
    }

    public LoginEntity getLogin() {
        return Storage.getObject(loginKey, LoginEntity.class);
    }

    public List<TagEditEntity> getTagList() {
        List<TagEditEntity> dataList = new ArrayList<>();
        String data = Storage.getString(tagListKey);
        // Returns an empty list when nothing has been saved; otherwise it parses the JSON array
        // written by setTagList.
        if (StringUtils.isNotEmpty(data)) {
            dataList.addAll(JsonUtil.toList(data, TagEditEntity.class));
        }
        return dataList;
    }

    public boolean isPlay5g() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Defaults to true, so 5G playback counts as allowed until it is turned off.
        return mmkv.decodeBool(play5gKey, true);
    }

    public void setFontSize(int fontSize) {
        Storage.put(fontSizeKey, fontSize);
    }

    public void setGrayTheme(boolean isGray) {
        Storage.put(grayThemeKey, isGray);
    }

    public void saveLaunchTime() {
        // Stores the current time in epoch milliseconds, which getLaunchTime reads back.
        Storage.put(launchTimeKey, System.currentTimeMillis());
    }

    public void setLogin(LoginEntity login) {
        Storage.put(loginKey, login);
    }

    public void setLoginToken(String token) {
        Storage.put(loginTokenKey, token);
    }

    /**
     * Appends key at the end unless an equal entry already exists, so order stays oldest first and
     * a repeated search does not move its entry. A key containing a comma is read back as separate
     * entries.
     */
    public void addSearchHistory(String key) {
        String data = Storage.getString(searchHistoryKey);
        if (StringUtils.isNotEmpty(data)) {
            List<String> hisList = Strings.split(data, ",");
            for (String search : hisList) {
                if (search.equals(key)) {
                    return;
                }
            }
            StringBuffer sb = new StringBuffer(data).append(",").append(key);
            Storage.put(searchHistoryKey, sb.toString());
        } else {
            Storage.put(searchHistoryKey, key);
        }
    }

    public void setPlay5g(boolean is5g) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean(play5gKey, is5g);
    }

    public void setTagList(List<TagEditEntity> list) {
        // The whole list is replaced as one JSON string on each call.
        Storage.put(tagListKey, JsonUtil.toJson(list));

    }
}
