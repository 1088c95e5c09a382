package cn.jiguang.api.utils;

import android.content.Context;

/** Stand-in for JCore's JCollectionAuth: the consent switch for push data collection, which the stand-in never does. */
public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
