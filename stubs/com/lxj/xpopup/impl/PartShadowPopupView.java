package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's PartShadowPopupView: a full-width popup that drops down just below the
 * builder's atView.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            Rect frame = new Rect();
            atView.getWindowVisibleDisplayFrame(frame);
            WindowManager.LayoutParams params = window.getAttributes();
            // Unlike XPopup, which can also open this popup above atView, this stub always puts
            // the popup's top edge just below atView.
            params.y = location[1] + atView.getHeight() - frame.top;
            window.setAttributes(params);
        }
    }
}
