package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's ConfirmPopupView: a title, a content text and cancel/confirm buttons. A
 * bound layout must hold TextViews with the ids tv_title, tv_content, tv_cancel and tv_confirm;
 * without one the views are built here. Either button calls its listener and closes the popup.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private final int bindLayoutId;
    private TextView titleView, contentView, cancelView, confirmView;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 when no layout was bound, and onCreate then builds the views in code; XPopup's
        // own class instead falls back to its bundled confirm layout.
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) {
            buildViews();
        } else {
            titleView = findViewById(idOf("tv_title"));
            contentView = findViewById(idOf("tv_content"));
            cancelView = findViewById(idOf("tv_cancel"));
            confirmView = findViewById(idOf("tv_confirm"));
        }
        showText(titleView, title);
        showText(contentView, content);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (isHideCancel) {
            cancelView.setVisibility(GONE);
        }
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private static void showText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
        }
    }

    /** The default look: a white rounded box with the texts over a row of two buttons. */
    private void buildViews() {
        Context context = getContext();
        int padding = dp(16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        box.setBackground(background);
        titleView = textView(18, Color.BLACK, "");
        titleView.setGravity(Gravity.CENTER);
        contentView = textView(15, Color.DKGRAY, "");
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = textView(15, Color.GRAY, "取消");
        confirmView = textView(15, Color.parseColor("#1E88E5"), "确定");
        cancelView.setPadding(padding, padding / 2, padding, padding / 2);
        confirmView.setPadding(padding, padding / 2, padding, padding / 2);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        box.addView(titleView);
        box.addView(contentView);
        box.addView(buttons);
        addView(box, new LayoutParams(dp(280), LayoutParams.WRAP_CONTENT));
    }

    private TextView textView(float sizeSp, int color, String text) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
