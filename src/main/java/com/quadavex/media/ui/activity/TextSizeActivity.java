/*
 * Lets the user choose one of the radio buttons whose tags hold font sizes. initView checks the
 * button matching the stored size, then saves each new choice to AppPreferences and sets it as the
 * "fontSize" result.
 */
package com.quadavex.media.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.common.base.BaseActivity;
import com.quadavex.media.R;

import app.media.api.AppPreferences;

/**
 * 字体大小：五档（超小 9、小 11、标准 14、大 17、超大 20）存入 AppPreferences，新闻详情按它缩放正文；
 * 选中的字号也以 "fontSize" 交回打开本页的页面。
 */
public class TextSizeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rg_text_size)
    public RadioGroup rgTextSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_size;
    }

    @Override
    public int initView() {
        tvTitle.setText("字体大小");
        // Each button's tag is its font size.
        String current = String.valueOf(AppPreferences.getInstance().getFontSize());
        for (int i = 0; i < rgTextSize.getChildCount(); i++) {
            // Every child of the group must be a RadioButton, or this cast throws.
            RadioButton button = (RadioButton) rgTextSize.getChildAt(i);
            button.setChecked(current.equals(button.getTag()));
        }
        // The listener is attached after the initial checks, so restoring the stored choice
        // neither saves it nor sets a result.
        rgTextSize.setOnCheckedChangeListener((group, checkedId) -> {
            // parseInt throws when the checked button's tag is not a numeric string.
            int fontSize = Integer.parseInt((String) group.findViewById(checkedId).getTag());
            AppPreferences.getInstance().setFontSize(fontSize);
            // Set on every change, so the last choice made before leaving is the one returned.
            setResult(Activity.RESULT_OK, new Intent().putExtra("fontSize", fontSize));
        });
        return 0;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
