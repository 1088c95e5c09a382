/*
 * Shows the about page. When the views are ready it sets a fixed title and the installed version
 * name. It then asks the presenter for the about text and renders it as HTML when the text arrives
 * through onAbout. It implements the shared main-screen view contract, so the navigation bar and
 * bounty callbacks exist but are left empty.
 */
package com.quadavex.media.ui.activity;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.NavBarEntity;

import app.core.media.module.mvp.contract.MainContract;
import app.core.media.module.mvp.presenter.MainPresenter;
import app.media.base.mvp.ActivityProvider;

import java.util.List;

/**
 * 联系我们：应用名与当前版本号，以及服务端的介绍文字。
 */
public class AboutActivity extends AppMVPActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_about)
    public TextView tvAbout;

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public int initView() {
        tvTitle.setText("联系我们");
        try {
            // Reads this app's own version name. On NameNotFoundException the version line keeps
            // whatever text the layout gave it.
            tvVersion.setText("版本号 V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void initData() {
        // presenter comes from AppMVPActivity; the reply arrives later, through onAbout.
        presenter.loadAbout();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onAbout(AboutEntity entity) {
        // TextUtils.isEmpty is true for both null and empty text, so either one leaves the about
        // view as it is.
        if (!TextUtils.isEmpty(entity.getAboutContent())) {
            // Compact mode separates block elements with single line breaks, which keeps the text
            // tight.
            tvAbout.setText(HtmlCompat.fromHtml(entity.getAboutContent(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Required by MainContract.View but not used on this page.
     */
    @Override
    public void onNavBarSuccess(List<NavBarEntity> datas) {
    }

    @Override
    public void onNavBarError(String msg) {
    }

    @Override
    public void onBountyCount(String bountyCount) {
    }
}
