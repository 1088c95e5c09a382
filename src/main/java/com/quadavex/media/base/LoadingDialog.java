/*
 * Borderless dialog that shows the given layout over a transparent window. A touch outside does
 * not close it, so it stays until it is dismissed in code or cancelled with back.
 */
package com.quadavex.media.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 加载中对话框，AppMVPActivity 与 AppFragment 的 showLoading() 显示它，hideLoading() 关闭它。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
