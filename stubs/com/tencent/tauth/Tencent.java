package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the QQ open SDK's Tencent: no QQ client is present, so a share reports that error to its listener. */
public class Tencent {

    private Tencent() {
    }

    /**
     * appId is ignored here, unlike the SDK's.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "未安装QQ客户端，无法分享", null));
    }
}
