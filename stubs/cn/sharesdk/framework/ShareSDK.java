package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** Stand-in for MobTech's ShareSDK sign-in service: hands out platforms on which nobody is ever signed in. */
public class ShareSDK {

    /** The platform of that name, or null for a name the SDK does not know. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name) || QQ.NAME.equals(name) || SinaWeibo.NAME.equals(name)) {
            return new Platform(name);
        }
        return null;
    }

    public static void setEnableAuthTag(boolean enable) {
    }

    public static void setActivity(Activity activity) {
    }
}
