/*
 * Sign-in screen offering phone-number and password login plus Wechat, QQ and Weibo login; it
 * hands each attempt to the presenter and reacts to the presenter's callbacks. Every login path
 * first requires the agreement checkbox. Password login also needs the key the presenter delivers
 * through onEncryptKey, which is requested in initData and again after a failed encryption.
 * Third-party paths build a field map, keep it in serializableMap and call presenter.thirdLogin;
 * if the server answers with onNeedRegister, that same map goes to the registration screen. A
 * successful login stores the entity and then finishes this screen.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.media.base.mvp.ActivityProvider;
import app.media.api.AppPreferences;
import app.core.media.module.mvp.contract.LoginContract;
import app.core.media.module.mvp.presenter.LoginPresenter;
import app.core.media.util.EncryptUtils;

import java.util.HashMap;

/**
 * <p>
 * 登录界面
 */
public class LoginActivity extends AppMVPActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.ev_user_name)
    public EditText evUserName;
    @BindView(R.id.et_user_password)
    public EditText etUserPassword;
    @BindView(R.id.cb_check)
    public CheckBox cbCheck;
    @BindView(R.id.ll_quick_login)
    public LinearLayout llQuickLogin;

    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy; the bound view fields and the
     * click handler work only between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Stays null until the first Weibo login is started here, which is why onActivityResult checks
     * it before forwarding.
     */
    private IWBAPI weiboApi;
    /**
     * Holds the field map of the latest third-party attempt so onNeedRegister can pass it on; each
     * new attempt replaces it.
     */
    private SerializableHashMap serializableMap = new SerializableHashMap();
    /**
     * Filled by onEncryptKey; until the presenter answers it is null.
     */
    private String encryptKey;

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int initView() {
        return 0;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to the views of the layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_mobile_registration, R.id.tv_forget_password, R.id.btn_sign, R.id.tv_user_agreement,
            R.id.tv_privacy_agreement, R.id.tv_wx_login, R.id.tv_qq_login, R.id.tv_wb_login})
    public void onClick(View v) {
        // One handler serves all eight clickable ids; the two agreement links open WebViewActivity
        // with the page title.
        switch (v.getId()) {
            // 移动手机快速注册
            case R.id.tv_mobile_registration:
                openActivity(RegisterActivity.class);
                break;

            // 忘记密码
            case R.id.tv_forget_password:
                openActivity(ForgetPasswordActivity.class);
                break;

            // 登录
            case R.id.btn_sign:
                loginWithPassword();
                break;

            // 查看用户协议
            case R.id.tv_user_agreement:
                WebViewActivity.start(this, "用户协议");
                break;

            // 查看隐私协议
            case R.id.tv_privacy_agreement:
                WebViewActivity.start(this, "隐私协议");
                break;

            // 微信登录
            case R.id.tv_wx_login:
                loginThirdParty(Wechat.NAME);
                break;

            // QQ登录
            case R.id.tv_qq_login:
                loginThirdParty(QQ.NAME);
                break;

            // 微博登录
            case R.id.tv_wb_login:
                loginWeibo();
                break;
            default:
                break;
        }
    }

    /**
     * 新浪微博登录 、授权
     */
    private void loginWeibo() {
        // The agreement checkbox gates every login path; without it the user only sees the prompt
        // and no authorization starts.
        if (!cbCheck.isChecked()) {
            showTip("请同意《用户协议》《隐私协议》");
            return;
        }
        // 获取app上设置的相关参数
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.weibo.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // A new API object is created and registered on every attempt and replaces the previous
        // one in weiboApi, so onActivityResult forwards to the latest one.
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, mAuthInfo);
        weiboApi.authorize(this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                //成功调起接口
                String token = oauth2AccessToken.getAccessToken();
                String name = oauth2AccessToken.getScreenName();
                String uid = oauth2AccessToken.getUid();
                // The keys match those handleThirdPartyUser writes for the "sina" type, so the
                // presenter receives one map shape for Weibo whichever path produced it.
                HashMap<String, String> map = new HashMap<>();
                map.put("nickName", name);
                map.put("token", token);
                map.put("sinaUnionId", uid);
                map.put("thirdType", "sina");
                // Saved before the server call so a later onNeedRegister can hand the same fields
                // to registration.
                serializableMap.setMap(map);
                presenter.thirdLogin(map);
            }

            @Override
            public void onError(UiError uiError) {
                showToast("微博授权出错");
            }

            @Override
            public void onCancel() {
                showToast("微博授权取消");
            }
        });
    }

    /**
     * Shared by the Wechat and QQ logins. Only success goes on to the server login; an error (such
     * as an absent client) is shown to the user, a cancel ends without a message.
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // The profile is read from the platform's local store, filled by the completed
            // authorization, rather than from the result map.
            handleThirdPartyUser(platform);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Posted through runOnUiThread so the tip is shown on the main thread whatever thread
            // reports the error.
            runOnUiThread(() -> showTip(throwable.getMessage()));
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    private void loginThirdParty(String name) {
        if (!cbCheck.isChecked()) {
            showTip("请同意《用户协议》《隐私协议》");
            return;
        }
        // A null platform ends the attempt with no message.
        Platform plat = ShareSDK.getPlatform(name);
        ShareSDK.setEnableAuthTag(true);
        if (plat == null) {
            return;
        }
        // An account that is already authorized and has a stored user id skips the SDK flow and
        // goes straight to the server login; otherwise showUser runs the authorization and reports
        // to platformListener.
        if (plat.isAuthValid() && plat.getDb().getUserId() != null) {
            handleThirdPartyUser(plat);
        } else {
            plat.setPlatformActionListener(platformListener);
            plat.SSOSetting(false);
            //获取用户资料
            ShareSDK.setActivity(this);
            plat.showUser(null);
        }
    }

    /**
     * Builds the server login map from the platform's stored profile: nickName, userImg, token and
     * gender are always set, and the user id goes under a platform-specific key chosen by the
     * platform name. For example, "QQ" gives qqUnionId plus thirdType "qq". A name that matches no
     * case leaves out both the id and thirdType.
     */
    private void handleThirdPartyUser(Platform plat) {
        HashMap<String, String> map = new HashMap<>();
        String name = plat.getDb().getUserName();
        map.put("nickName", name);
        String icon = plat.getDb().getUserIcon();
        map.put("userImg", icon);
        String token = plat.getDb().getToken();
        map.put("token", token);
        String gender = plat.getDb().getUserGender();
        map.put("gender", gender);
        String thirdType = plat.getName();
        String userId = plat.getDb().getUserId();
        switch (thirdType) {
            case "Wechat":
                map.put("wechatUnionId", userId);
                map.put("thirdType", "wechat");
                break;
            case "QQ":
                map.put("qqUnionId", userId);
                map.put("thirdType", "qq");
                break;
            case "SinaWeibo":
                map.put("sinaUnionId", userId);
                map.put("thirdType", "sina");
                break;
            default:
                break;
        }
        serializableMap.setMap(map);
        presenter.thirdLogin(map);
    }

    /**
     * 登录验证
     */
    private void loginWithPassword() {

        if (!cbCheck.isChecked()) {
            showTip("请同意《用户协议》《隐私协议》");
            return;
        }

        // Both fields are trimmed first, so surrounding spaces never count toward the length check
        // below.
        String mobile = evUserName.getText().toString().trim();
        String password = etUserPassword.getText().toString().trim();

        // The account must be at least 11 characters long; a 10-digit entry gets the account
        // prompt.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            showTip("请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showTip("请输入密码");
            return;
        }

        // If encryption throws, the user is asked to retry and a fresh key is requested, so a
        // later tap can encrypt with the new key.
        try {
            password = EncryptUtils.encrypt(password, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            log(TAG, "登录 密码 加密 失败");
            showTip("登录失败，请稍后重试");
            presenter.loadEncryptKey();
            return;
        }

        // The presenter receives only the encrypted password.
        presenter.login(mobile, password);
    }

    private void loginWithSinaSdk() {
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);

        // 判断是否存在授权凭条的客户端，true是有客户端，false是无
        boolean isClientValid = sina.isClientValid();
        if (sina.isAuthValid()) {
            sina.removeAccount(true);// 移除授权信息
        }
        sina.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform sina, int action,
                                Throwable throwable) {
                String result = "onError ---->  登录失败" + throwable.toString();
                result = "onError ---->  登录失败" + throwable.getStackTrace().toString();
                result = "onError ---->  登录失败" + throwable.getMessage();
            }

            @Override
            public void onComplete(final Platform sina, int action,
                                   HashMap<String, Object> hashMap) {
                String result = "onComplete ---->  登录成功" + sina.getDb().exportData();
                String userId = sina.getDb().getUserId();//唯一标识，用户微博的的id
                handleThirdPartyUser(sina);
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });

        sina.SSOSetting(false);
        // 获取用户资料
        sina.showUser(null);
    }

    private void showLoginError(int alertNumber, String message) {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-queries the login config whenever the screen comes back, so onQuickLoginState can
        // update the quick-login row.
        presenter.loadLoginConfig();
    }

    @Override
    public void onLoginSuccess(LoginEntity entity) {
        showToast("登录成功");
        // 获取登录用户的推送id
        JPushInterface.getRegistrationID(getContext());
        // Persists the login before any navigation happens.
        AppPreferences.getInstance().setLogin(entity);
        try {
            // The "url" extra names the screen to open after login; the three known names open
            // their own screens and any other value opens MainActivity. With no extras or no "url"
            // the NullPointerException is caught and no screen opens; in every case the activity
            // then finishes.
            switch (getIntent().getExtras().getString("url")) {
                case "FeedBackActivity":
                    openActivity(FeedBackActivity.class);
                    break;
                case "CollectionActivity":
                    openActivity(CollectionActivity.class);
                    break;
                case "CommentActivity":
                    openActivity(CommentActivity.class);
                    break;
                default:
                    openActivity(MainActivity.class);
                    break;
            }
        } catch (NullPointerException e) {
        }
        finish();
    }

    @Override
    public void onQuickLoginState(String message) {
        // "1" hides the quick-login row but keeps its space (INVISIBLE); any other value, null
        // included, shows it.
        if ("1".equals(message)) {
            llQuickLogin.setVisibility(View.INVISIBLE);
        } else {
            llQuickLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNeedRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Passes the map from the latest third-party attempt under "serMap".
        intent.putExtra("serMap", serializableMap);
        startActivity(intent);
    }

    @Override
    public void onEncryptKey(String key) {
        // Replaces any earlier key; loginWithPassword reads it only when the sign button is
        // tapped.
        encryptKey = key;
    }

    @Override
    public void onLoginError(String msg) {
        showTip(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Weibo SDK finish an authorization started by loginWeibo; before any
        // Weibo attempt there is nothing to forward to.
        if (weiboApi != null) {
            weiboApi.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void initData() {
        // The encryption key has to arrive before a password login can encrypt.
        presenter.loadLoginConfig();
        presenter.loadEncryptKey();
    }
}
