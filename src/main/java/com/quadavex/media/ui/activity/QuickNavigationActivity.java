/*
 * Shows the modules returned by the main presenter as a grid of icons, and a tap on one returns to
 * MainActivity on that module's tab. initView attaches an adapter over the shared modules list.
 * initData shows a loader and asks the presenter for the nav bar. onNavBarSuccess refills the same
 * list and notifies the adapter, so the grid must be set up before any data arrives. A tap sends
 * the grid position as "index" and closes this screen.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.NavBarEntity;

import app.core.common.util.ImageLoader;
import app.core.media.module.mvp.contract.MainContract;
import app.core.media.module.mvp.presenter.MainPresenter;
import app.media.base.mvp.ActivityProvider;
import app.media.module.ui.adapter.GridItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速导航：服务端的模块（即首页底部的各栏目）排成宫格，点一个回到主页面的该栏目。
 */
public class QuickNavigationActivity extends AppMVPActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.grid_view)
    public GridView gridView;

    /**
     * Same order as MainActivity's tabs, so a position is a tab index.
     */
    private ArrayList<NavBarEntity> modules = new ArrayList<>();

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_navigation;
    }

    @Override
    public int initView() {
        tvTitle.setText("快速导航");
        // Each cell shows the item's app module icon through ImageLoader and its module name as
        // the label.
        gridView.setAdapter(new GridItemAdapter<NavBarEntity>(modules, R.layout.item_gridview) {
            @Override
            public void bindView(GridItemAdapter.ViewHolder holder, NavBarEntity item) {
                ImageLoader.load(holder.getView(R.id.img_icon), item.getAppModuleIcon());
                holder.setText(R.id.txt_icon, item.getModuleName());
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // MainActivity is brought back over this screen and opens the tab named by "index".
            startActivity(new Intent(this, MainActivity.class).putExtra("index", position)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // Closes this screen even when no MainActivity instance sat below it for CLEAR_TOP to
            // clear.
            finish();
        });
        return 0;
    }

    @Override
    public void initData() {
        // The loader stays up until one of the two nav bar callbacks hides it.
        showLoading(getContext());
        presenter.loadNavBar();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onNavBarSuccess(List<NavBarEntity> datas) {
        hideLoading();
        // Clearing before adding makes a repeated load replace the grid instead of appending to
        // it.
        modules.clear();
        modules.addAll(datas);
        ((GridItemAdapter<?>) gridView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onNavBarError(String msg) {
        // On failure the modules already on the grid stay as they were.
        hideLoading();
        showTip(msg);
    }

    /**
     * The shared contract requires this callback; nothing on this screen uses the bounty count.
     */
    @Override
    public void onBountyCount(String bountyCount) {
    }

    @Override
    public void onAbout(AboutEntity entity) {
    }
}
