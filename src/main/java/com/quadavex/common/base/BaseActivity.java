/*
 * Each activity is registered in ActivityStack from onCreate until onDestroy, so
 * ActivityStack.contains reflects only screens that have not yet been destroyed.
 */
package com.quadavex.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.module.common.stack.ActivityStack;
import butterknife.ButterKnife;

/**
 * 页面基类：设置 getLayoutId() 的布局，绑定 ButterKnife，再依次执行 initView() 与 initData()。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so the activity counts as open even if
        // setContentView or an init step throws.
        ActivityStack.add(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the inflated
        // layout. initView can then use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the stack no longer lists a screen that is being
        // destroyed.
        ActivityStack.remove(this);
        super.onDestroy();
    }

    /**
     * 页面布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件，在 initData() 之前执行
     */
    public int initView() {
        return 0;
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    public Context getContext() {
        return this;
    }
}
