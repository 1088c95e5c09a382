/*
 * Drives the personal-center screen: it shows the login name, avatar, cache size, font-size label
 * and a 5G playback switch, and routes each menu tap to another activity. Login state is read
 * through getLoginEntity and kept in loginEntity. refreshUserInfo redraws the header and cache
 * size from that state, and it runs on resume, on becoming visible, after clearing the cache and
 * after logout. Taps arrive through the bound onClick, where gated rows open LoginActivity when no
 * user is logged in. The font size is chosen in TextSizeActivity and comes back through
 * onActivityResult, while onResume re-reads it from AppPreferences.
 */
package com.quadavex.media.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.ui.activity.AboutActivity;
import com.quadavex.media.ui.activity.ActivityListActivity;
import com.quadavex.media.ui.activity.CollectionActivity;
import com.quadavex.media.ui.activity.CommentActivity;
import com.quadavex.media.ui.activity.ExposureActivity;
import com.quadavex.media.ui.activity.FeedBackActivity;
import com.quadavex.media.ui.activity.IntegralMallActivity;
import com.quadavex.media.ui.activity.InviteCodeActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.MyActivityListActivity;
import com.quadavex.media.ui.activity.QuickNavigationActivity;
import com.quadavex.media.ui.activity.SettingActivity;
import com.quadavex.media.ui.activity.TextSizeActivity;

import app.media.base.mvp.ActivityProvider;
import app.media.api.AppPreferences;
import app.core.media.ui.mvp.contract.MyContract;
import app.core.media.ui.mvp.presenter.MyPresenter;
import app.core.media.util.CacheUtils;
import app.common.AppConstants;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

public class MyFragment extends AppFragment<MyPresenter> implements MyContract.View {
    @BindView(R.id.iv_herd)
    public ImageView ivHerd;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.btn_sign_out)
    public Button btnSignOut;
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;
    @BindView(R.id.tv_type_face_size)
    public TextView tvTypeFaceSize;
    @BindView(R.id.switch_5G)
    public Switch switch_5G;
    /**
     * Request code passed to startForResult when TextSizeActivity is opened; onActivityResult only
     * handles results that carry this same value.
     */
    private int typeFaceRequestCode = 1;
    /**
     * Login state last read by refreshUserInfo; it is set to null on logout so it does not outlive
     * the stored login.
     */
    public LoginEntity loginEntity;

    @Override
    public void showNews(List<NewsEntity> data) {

    }

    @Override
    public void showError(String message) {

    }

    private void showClearCacheDialog() {
        // The cache is only cleared after the user confirms, and the refresh that follows shows
        // the new cache size.
        new XPopup.Builder(getContext())
                .asConfirm("温馨提示", "确定要删除缓存吗？"
                        , new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                CacheUtils.clearCache(getActivity());
                                refreshUserInfo();
                            }
                        }).show();
    }

    /**
     * Redraws the header from the current login. A logged-in user gets the nickname and the avatar
     * URL; a logged-out user gets the logged-out label and the default avatar. In both cases it
     * then shows the current cache size.
     */
    private void refreshUserInfo() {
        try {
            loginEntity = getLoginEntity();
            if (loginEntity != null) {//alreadyLogin
                // An empty or null nickname falls back to a fixed logged-in label, so a user with
                // nickname "" still reads as logged in, while a nickname "abc" is shown as is.
                tvName.setText(TextUtils.isEmpty(loginEntity.getNickName()) ? "已登录" : loginEntity.getNickName());
                // circleCrop renders the avatar as a circle, and the default avatar is shown while
                // the URL is loading.
                Glide.with(getActivity())
                        .asDrawable()
                        .circleCrop()
                        .placeholder(R.mipmap.icon_herd)
                        .load(loginEntity.getUserImg())
                        .into(ivHerd);
            } else {//notLogin or logout
                tvName.setText("未登录");
                Glide.with(getActivity())
                        .asDrawable()
                        .circleCrop()
                        .load(R.mipmap.icon_herd)
                        .into(ivHerd);
            }
            String cacheSize = CacheUtils.getCacheSize(getActivity());
            tvCacheSize.setText(cacheSize);

        } catch (Exception e) {
            // Any exception thrown during the update is printed and dropped, so the screen can be
            // left partly updated without the caller seeing a failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Detaches the presenter from this view after the base class has done its own cleanup.
        presenter.detachView();
    }

    @Override
    public void onLogout() {
        // The cached entity and the stored login are cleared before the refresh, so the redraw
        // shows the logged-out state; the toast then confirms the logout.
        loginEntity = null;
        AppPreferences.getInstance().clearLogin();
        refreshUserInfo();
        showToast("注销成功");
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Only a change to visible triggers a redraw; hiding the fragment leaves its views as they
        // are.
        if (isVisible) {
            refreshUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled TextSizeActivity leaves
        // the label unchanged.
        if (requestCode == typeFaceRequestCode && resultCode == Activity.RESULT_OK) {
            // A result without the extra falls back to the medium size and so shows the standard
            // label.
            int fontSize = data.getIntExtra("fontSize", AppConstants.TEXT_SIZE_MEDIUM);
            // Each size constant maps to one label, for example TEXT_SIZE_LARGE sets the large
            // label; a value that matches no case leaves the previous label in place.
            switch (fontSize) {
                case AppConstants.TEXT_SIZE_MINI: {
                    tvTypeFaceSize.setText("超小");
                }
                break;
                case AppConstants.TEXT_SIZE_SMALL: {
                    tvTypeFaceSize.setText("小");
                }
                break;
                case AppConstants.TEXT_SIZE_MEDIUM: {
                    tvTypeFaceSize.setText("标准");
                }
                break;
                case AppConstants.TEXT_SIZE_LARGE: {
                    tvTypeFaceSize.setText("大");
                }
                break;
                case 20: {
                    tvTypeFaceSize.setText("超大");
                }
                break;
            }
        }
    }

    @OnClick({R.id.iv_herd, R.id.tv_name, R.id.btn_sign_out, R.id.ll_my_star, R.id.ll_my_comments, R.id.ll_typeface, R.id.ll_clear_cache
            , R.id.ll_feed_back, R.id.ll_contact_us, R.id.ll_invite_code, R.id.ll_my_quick_nav, R.id.ll_my_activity, R.id.ll_cancel_us, R.id.ll_my_contribute
            , R.id.ll_activity_sign_up, R.id.ll_integral_mall})
    public void onClick(View v) {
        // Every navigation branch casts the host to MainActivity, so this fragment must be hosted
        // by MainActivity or those taps throw ClassCastException.
        switch (v.getId()) {
            case R.id.iv_herd://head
            // The avatar and the name share one branch: settings when logged in, the login screen
            // otherwise.
            case R.id.tv_name: {
                if (isLoggedIn()) {
                    ((MainActivity) getActivity()).openActivity(SettingActivity.class);

                } else {
                    ((MainActivity) getActivity()).openActivity(LoginActivity.class);
                }
            }
            break;
            case R.id.btn_sign_out: {//logoutBTN

                // Signing out only clears local login state after confirmation; unlike account
                // cancellation, it makes no presenter call.
                new XPopup.Builder(getContext())
                        .asConfirm("温馨提示", "确定退出登录！", "取消", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                loginEntity = null;
                                AppPreferences.getInstance().clearLogin();
                                refreshUserInfo();
                            }
                        }, null, false, R.layout.my_confim_popup).show();
            }
            break;
            case R.id.ll_my_star: {//我的收藏

                // When logged out, the login screen gets a "url" entry naming the requested
                // activity. The comments and feedback rows use the same pattern, while the other
                // gated rows open login without it.
                if (isLoggedIn()) {
                    ((MainActivity) getActivity()).openActivity(CollectionActivity.class);
                } else {
                    Bundle b = new Bundle();
                    b.putString("url", "CollectionActivity");
                    ((MainActivity) getActivity()).openActivityWithBundle(LoginActivity.class, b);
                }
            }
            break;
            case R.id.ll_my_comments: {//我的评论

                if (isLoggedIn()) {
                    ((MainActivity) getActivity()).openActivity(CommentActivity.class);
                } else {
                    Bundle b = new Bundle();
                    b.putString("url", "CommentActivity");
                    ((MainActivity) getActivity()).openActivityWithBundle(LoginActivity.class, b);
                }
            }
            break;
            case R.id.ll_typeface: {//字体样式

                // An empty bundle is sent, so the current size is not passed in; the chosen size
                // returns through onActivityResult.
                Bundle bundle = new Bundle();
                startForResult(TextSizeActivity.class, bundle, typeFaceRequestCode);
            }
            break;
            case R.id.ll_clear_cache: {//clearBTN
                showClearCacheDialog();
            }
            break;
            case R.id.ll_feed_back: {//意见反馈

                if (isLoggedIn()) {
                    ((MainActivity) getActivity()).openActivity(FeedBackActivity.class);
                } else {
                    Bundle b = new Bundle();
                    b.putString("url", "FeedBackActivity");
                    ((MainActivity) getActivity()).openActivityWithBundle(LoginActivity.class, b);
                }
            }
            break;
            case R.id.ll_contact_us: {//联系我们
                ((MainActivity) getActivity()).openActivity(AboutActivity.class);
            }
            break;
            case R.id.ll_invite_code: {//邀请码

                if (isLoggedIn()) {
                    ((MainActivity) getActivity()).openActivity(InviteCodeActivity.class);
                } else {
                    ((MainActivity) getActivity()).openActivity(LoginActivity.class);
                }
            }
            break;
            case R.id.ll_my_quick_nav: {//我的快速导航
                ((MainActivity) getActivity()).openActivity(QuickNavigationActivity.class);
            }
            break;
            case R.id.ll_my_activity: {//我的活动

                if (isLoggedIn()) {
                    ((MainActivity) getActivity()).openActivity(MyActivityListActivity.class);
                } else {
                    ((MainActivity) getActivity()).openActivity(LoginActivity.class);
                }
            }
            break;
            case R.id.ll_activity_sign_up: {//活动报名
                ((MainActivity) getActivity()).openActivity(ActivityListActivity.class);
            }
            break;
            case R.id.ll_integral_mall: {//积分商城

                if (isLoggedIn()) {
                    ((MainActivity) getActivity()).openActivity(IntegralMallActivity.class);
                } else {
                    ((MainActivity) getActivity()).openActivity(LoginActivity.class);
                }
            }
            break;
            case R.id.ll_cancel_us: {//注销账户

                // Account cancellation is gated twice: the user must be logged in and must confirm
                // the dialog before presenter.cancelAccount runs.
                if (isLoggedIn()) {
                    OnConfirmListener callback = new OnConfirmListener() {

                        @Override
                        public void onConfirm() {
                            presenter.cancelAccount();
                        }
                    };
                    // The dialog uses the custom my_confim_popup layout with cancel and confirm
                    // buttons; cancelling does nothing because no cancel listener is given.
                    new XPopup.Builder(getContext())
                            .asConfirm("温馨提示", "确定注销账户！", "取消", "确认", callback, null, false, R.layout.my_confim_popup).show();
                } else {
                    ((MainActivity) getActivity()).openActivity(LoginActivity.class);
                }
            }
            break;
            case R.id.ll_my_contribute: {//我要投稿 暴光台
                ((MainActivity) getActivity()).openActivity(ExposureActivity.class);
            }
            break;
        }
    }

    @Override
    public void showCode(int code) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The refresh is skipped while the fragment is hidden; when it is later shown,
        // onVisibilityChanged redraws only the header.
        if (isVisible()) {

            refreshUserInfo();

            // The stored font size is mapped with the same table as in onActivityResult, so the
            // label matches the setting even when no result was returned.
            int fontSize = AppPreferences.getInstance().getFontSize();

            switch (fontSize) {
                case AppConstants.TEXT_SIZE_MINI: {
                    tvTypeFaceSize.setText("超小");
                }
                break;
                case AppConstants.TEXT_SIZE_SMALL: {
                    tvTypeFaceSize.setText("小");
                }
                break;
                case AppConstants.TEXT_SIZE_MEDIUM: {
                    tvTypeFaceSize.setText("标准");
                }
                break;
                case AppConstants.TEXT_SIZE_LARGE: {
                    tvTypeFaceSize.setText("大");
                }
                break;
                case 20: {
                    tvTypeFaceSize.setText("超大");
                }
                break;
            }

            // The switch is set from the stored flag before this listener is attached, so on a
            // fresh view the initial sync does not write it back. Each resume replaces the
            // listener with a new one.
            switch_5G.setChecked(
                    AppPreferences.getInstance().isPlay5g());

            switch_5G.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Each toggle writes straight to AppPreferences; no other state in
                            // this fragment tracks the value.
                            AppPreferences.getInstance().setPlay5g(isChecked);
                        }
                    });
        }
    }

    @Override
    public ActivityProvider getActivityProvider() {
        // The fragment serves as its own ActivityProvider.
        return this;
    }

    @Override
    public boolean isBindEnabled() {
        return true;
    }
}
