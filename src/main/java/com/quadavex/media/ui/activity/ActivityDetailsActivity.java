/*
 * Shows one activity's details and runs its sign-up flow. initView binds the screen and asks the
 * presenter for the activity; onActivityDetails fills the labels, the HTML description and the
 * banner. Scroll position fades the top bar in over the banner and highlights the tab whose
 * section is on screen, unless a tab tap is still being handled. The purchase button leads through
 * getSignUpFields and onSignUpFields to a sign-up popup; submitSignUp validates and encodes the
 * answers for presenter.signUp. onSignUpSuccess then swaps that popup for a success popup in the
 * same popupWindow and popupView slot.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.DataBean;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.ActvivtyDetailsBannerAdapter;
import com.quadavex.media.ui.adapter.PopSignUpAdapter;
import com.youth.banner.Banner;

import app.media.base.mvp.ActivityProvider;
import app.frame.base.util.DisplayUtils;
import app.core.common.util.ImageLoader;
import app.frame.media.ui.activity.contract.view.ActivityListView;
import app.frame.media.ui.activity.presenter.ActivityListPresenter;
import app.media.core.utils.HtmlUtils;
import app.frame.media.util.StatusFormatter;
import app.share.ShareHelper;
import app.share.ShareInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetailsActivity extends AppMVPActivity<ActivityListPresenter>
        implements ActivityListView, View.OnClickListener, PopSignUpAdapter.PopSignUpListener {
    /**
     * Anchor view passed to ShareHelper when the share popup opens.
     */
    @BindView(R.id.rootView)
    public FrameLayout rootView;

    /**
     * 右上角分享
     */
    @BindView(R.id.rl_img_share)
    public FrameLayout imgShare;

    /**
     * Scroll container; its vertical offset drives the top-bar fade and the tab highlighting in
     * onScrollChanged.
     */
    @BindView(R.id.cd_sv)
    public NestedScrollView cdSv;

    /**
     * buy
     */
    @BindView(R.id.bt_purchase)
    public Button btPurchase;
    /**
     * 返回
     */
    @BindView(R.id.rl_img_back)
    public FrameLayout rlImgBack;

    /**
     * Top bar that ImmersionBar pads for the status bar; its alpha goes from 0 to 1 as the banner
     * scrolls away.
     */
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    /**
     * 返回键
     */
    @BindView(R.id.img_top_back)
    public ImageView imgTopBack;


    /**
     * banner
     */
    @BindView(R.id.cd_banner)
    public Banner banner;

    /**
     * First tab: tapping it scrolls to llDetails, and it is highlighted while llDetails is on
     * screen.
     */
    @BindView(R.id.cd_tv_commodity)
    public TextView cdTvCommodity;

    /**
     * Second tab: tied to the llSingeWay section.
     */
    @BindView(R.id.cd_tv_comment)
    public TextView cdTvComment;

    /**
     * Third tab: tied to the llGetWay section.
     */
    @BindView(R.id.cd_tv_details)
    public TextView cdTvDetails;

    /**
     * 活动
     */
    @BindView(R.id.cd_activity)
    public TextView cdActivity;

    @BindView(R.id.tv_sing_up_time)
    public TextView tvSingUpTime;

    /**
     * 活动时间
     */
    @BindView(R.id.tv_activity_time)
    public TextView tvActivityTime;
    /**
     * 活动地址
     */
    @BindView(R.id.tv_address)
    public TextView tvAddress;

    /**
     * 活动花销
     */
    @BindView(R.id.tv_cost)
    public TextView tvCost;
    /**
     * 活动方式
     */
    @BindView(R.id.tv_way)
    public TextView tvWay;

    /**
     * 报名方式
     */
    @BindView(R.id.ll_singe_way)
    public LinearLayout llSingeWay;

    /**
     * Section label, drawn with fake bold by boldLabels.
     */
    @BindView(R.id.tv_singe_way)
    public TextView tvSingeWay;

    @BindView(R.id.tv_write_comment)
    public TextView tvWriteComment;

    /**
     * Shows the registration ways text from the details entity.
     */
    @BindView(R.id.tv_comment_more)
    public TextView tvCommentMore;


    /**
     * 详情
     */
    @BindView(R.id.ll_details)
    public LinearLayout llDetails;

    @BindView(R.id.ll_get_way)
    public LinearLayout llGetWay;

    @BindView(R.id.tv_get_way)
    public TextView tvGetWay;

    /**
     * Shows the receive ways text, the same value that tvWay shows.
     */
    @BindView(R.id.tv_get_content)
    public TextView tvGetContent;


    /**
     * Renders the event detail HTML. Its page-finished callback re-reads the section tops used by
     * the tabs.
     */
    @BindView(R.id.web_view)
    public WebView webView;

    /**
     * Current applicant count; tvSingeNumMAX shows the maximum.
     */
    @BindView(R.id.tv_singe_num)
    public TextView tvSingeNum;
    @BindView(R.id.tv_singe_num_max)
    public TextView tvSingeNumMAX;


    /**
     * This label and the five below it are bolded in boldLabels.
     */
    @BindView(R.id.tv_sing_up_time_tip)
    public TextView tvSingUpTimeTip;

    @BindView(R.id.tv_activity_time_tip)
    public TextView tvActivityTimeTip;

    @BindView(R.id.tv_activity_address_tip)
    public TextView tvActivityAddressTip;

    @BindView(R.id.tv_activity_cost_tip)
    public TextView tvActivityCostTip;

    @BindView(R.id.tv_activity_way_tip)
    public TextView tvActivityWayTip;

    @BindView(R.id.tv_activity_singe_num_tip)
    public TextView tvActivitySingeNumTip;


    /**
     * Holds whichever popup is open: sign-up or success. showPopup replaces both this and
     * popupView on every call.
     */
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Activity id from the intent extra "id", defaulting to 1. It is used for the details request,
     * the sign-up fields, the submission and the share link.
     */
    private int activityId;
    //是否滚动tab
    private boolean tabScrolling;

    /**
     * Image URL from the intent; it is the share image and the success popup's rounded icon.
     */
    private String imageUrl;

    /**
     * Event name, copied in onActivityDetails and used as the title of every banner slide.
     */
    private String eventName;
    /**
     * Null until onActivityDetails runs. shareActivity checks for null; the two popup initialisers
     * read it without a check.
     */
    private ActivityDetailsEntity detailsEntity;

    private boolean commodityTabSelected = false;
    private boolean commentTabSelected = false;
    private boolean detailsTabSelected = false;

    /**
     * Measured banner height in px, 0 until onWindowFocusChanged. While it is 0, every scroll
     * takes the fully opaque branch of onScrollChanged.
     */
    private int bannerHeight;
    /**
     * Cached top of llDetails, the scroll target of the first tab.
     */
    private int detailsTop;
    private int singeWayTop;
    private int getWayTop;


    /**
     * Banner slides. This same list instance is handed to the adapter in initView and then filled
     * by loadBanner.
     */
    private List<DataBean> bannerData = new ArrayList<>();

    //动态报名信息
    private RecyclerView popRecyclerView;
    /**
     * Adapter over popEntities. Option and input changes come back through onOptionChanged and
     * onInputChanged.
     */
    private PopSignUpAdapter popAdapter;
    private ImageView popCloseImage;
    /**
     * Sign-up fields from the presenter. The adapter edits this list in place, and submitSignUp
     * reads it.
     */
    private List<SingUpPopShowEntity> popEntities = new ArrayList<>();
    private TextView popSubmitButton;
    //报名信息
    private EditText popNameEdit;
    private EditText popPhoneEdit;
    private EditText popCodeEdit;
    private TextView popTitle;
    /**
     * Rebuilt on every submission. Each answer is appended as an "id:value" segment, and segments
     * are separated by "--!1--".
     */
    private StringBuffer inputBuffer;
    private TextView sendCodeText;
    private TextView popSignUpTime;
    private TextView popActivityTime;
    private TextView popActivityAddress;
    private TextView popSignPersonNum;
    /**
     * Screen size: index 0 is the width and index 1 the height. It is refreshed on every click,
     * and the popups are sized at 90% of it.
     */
    private int[] screenSize;

    /**
     * Id of the last clicked view. adjustPopupMargin only sets navigation-bar margins when this is
     * the purchase or submit button.
     */
    private int clickedId;
    private TextView successTip;
    private ImageView successCloseImage;
    private ImageView successIconBg;
    private TextView successTitle;
    private TextView successSignUpNum;
    private TextView successSignUpTime;
    private TextView successActivityTime;
    private TextView successActivityAddress;
    /**
     * Registration number from onSignUpSuccess, shown in the success popup.
     */
    private String signUpNumber = "";
    /**
     * Code entity from onSignUpFields; a non-empty registration code means the user is already
     * registered.
     */
    private SingUpCodeEntity signUpCode;


    /**
     * Called once to set up the screen. It returns 0, and the detail request it sends at the end
     * is answered in onActivityDetails.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int initView() {

        // Any navigation bar show or hide change re-applies the open popup's margins through
        // refreshPopupLayout.
        ImmersionBar.with(this).titleBar(R.id.ll_top).setOnNavigationBarListener((show, type) -> onNavigationBarChanged(show)).init();

        boldLabels();

        //上个面给过来的值
        activityId = getIntent().getIntExtra("id", 1);
        // imageUrl may be null if the caller did not pass "img_url".
        imageUrl = getIntent().getStringExtra("img_url");

        ActvivtyDetailsBannerAdapter bannerAdapter = new ActvivtyDetailsBannerAdapter(bannerData);
        banner.setAdapter(bannerAdapter);

        // The banner does not loop on its own; slides change only when the user swipes.
        banner.isAutoLoop(false);
        // Clears tabScrolling shortly after each finger lift, so scroll-based tab highlighting
        // starts again.
        cdSv.setOnTouchListener(new TouchListener(this));
        cdSv.setOnScrollChangeListener(this::onScrollChanged);

        // The purchase button starts disabled with color_999. Only a details response whose
        // delFlag is 4 enables it.
        setPurchaseButton(getResources().getColor(R.color.color_999), false);

        presenter.getActivityDetails(activityId);
        return 0;
    }

    /**
     * The show flag is not used; any navigation bar change recomputes the popup margins.
     */
    private void onNavigationBarChanged(boolean show) {
        refreshPopupLayout();
    }

    /**
     * Runs on every scroll step. It fades the top bar over the banner, then highlights tabs from
     * section visibility.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For example, with bannerHeight 600 and scrollY 150: alpha is 0.25, the status bar keeps
        // light icons because alpha is below 0.3, and the back icon is tinted white at
        // (int)(0.25*255) = 63. At scrollY 600 or more the bar is opaque, icons turn dark, the
        // back icon turns black and share is disabled.
        if (scrollY < bannerHeight) {
            float alpha = (float) scrollY / (float) bannerHeight;
            llTop.setAlpha(alpha);
            if (alpha < 0.3) {
                ImmersionBar.with(this).statusBarDarkFont(false).init();
            }
            imgTopBack.setColorFilter(Color.argb((int) (alpha * 255), 255, 255, 255));
            imgShare.setEnabled(true);
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            llTop.setAlpha(1.0f);
            imgShare.setEnabled(false);
            imgTopBack.setColorFilter(Color.argb(255, 0, 0, 0));
        }

        // The three checks run in order, and each one resets all tabs first. When several sections
        // are visible, the last visible one wins (llGetWay over llSingeWay over llDetails). All
        // are skipped while a tab tap's scroll is in progress.
        if (isViewVisible(llDetails, scrollY) && !tabScrolling) {
            resetTabColors();
            cdTvCommodity.setTextColor(getResources().getColor(R.color.primary));
            cdTvCommodity.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
        }
        if (isViewVisible(llSingeWay, scrollY) && !tabScrolling) {
            resetTabColors();
            cdTvComment.setTextColor(getResources().getColor(R.color.primary));
            cdTvComment.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
        }
        if (isViewVisible(llGetWay, scrollY) && !tabScrolling) {
            resetTabColors();
            cdTvDetails.setTextColor(getResources().getColor(R.color.primary));
            cdTvDetails.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_activity;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onActivityList(List<ActivityItemmEntity> activities) {

    }

    @Override
    public void onMoreActivityList(List<ActivityItemmEntity> activities) {

    }

    @Override
    public void onUrlLoaded(String url) {

    }

    @Override
    public void onLargeUrlLoaded(String largeUrl) {

    }

    @Override
    public void onVerifyCode(int a, String vcode) {

    }

    /**
     * Main-thread handler, used to defer loadBanner until after the rest of onActivityDetails.
     */
    private Handler handler = new Handler();

    /**
     * Presenter callback with the activity details. It stores the entity, fills every label, loads
     * the HTML description and queues the banner load.
     */
    @Override
    public void onActivityDetails(ActivityDetailsEntity entity) {
        detailsEntity = entity;
        // Sign-up is possible only for delFlag 4. Other flags leave the button disabled, and
        // StatusFormatter supplies the button text in every case.
        if (entity.getDelFlag() == 4) {
            setPurchaseButton(getResources().getColor(R.color.primary), true);
        }
        btPurchase.setText(StatusFormatter.format(entity.getDelFlag()));
        //活动报名
        tvSingUpTime.setText(entity.getRegistrationTime());
        //活动时间
        tvActivityTime.setText(entity.getEventTime());
        //活动地址
        tvAddress.setText(entity.getEventAddress());
        //活动花销
        tvCost.setText(entity.getEventCost());
        //活动方式
        tvWay.setText(entity.getWaysReceive());
        eventName = entity.getEventName();
        //实时名额
        tvSingeNum.setText(entity.getNumberApplicantsNow() + "");
        tvSingeNumMAX.setText(entity.getNumberApplicantsMax() + "");

        // JavaScript is enabled so the formatted description can run its scripts.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.color_f8));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Re-reads the section tops once the page has loaded, so tab jumps use positions
                // measured with the HTML content in place.
                singeWayTop = llSingeWay.getTop();
                getWayTop = llGetWay.getTop();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView on the loaded content instead of following
                // links in the description.
                return true;
            }
        });
        // The base URL is null, so the HTML is rendered from the formatted string alone.
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(entity.getEventDetail()),
                "text/html", "UTF-8", null);

        //报名方式
        tvCommentMore.setText(entity.getWaysRegistration());
        tvGetContent.setText(entity.getWaysReceive());


        // Posted rather than called directly, so the banner is filled on a later turn of the main
        // loop.
        handler.post(() -> {
            loadBanner(entity);
        });

    }

    /**
     * Turns the entity's top picture string into banner slides and hands the list to the banner.
     */
    private void loadBanner(ActivityDetailsEntity activityDetailsEntity) {
        if (!TextUtils.isEmpty(activityDetailsEntity.getTopPicture())) {
            // The string holds several URLs separated by "--!1--". For example, "a.jpg--!1--b.jpg"
            // gives two slides, both titled with eventName.
            String[] bannerUrls = activityDetailsEntity.getTopPicture().split("--!1--");

            for (int i = 0; i < bannerUrls.length; i++) {
                DataBean dataBean = new DataBean();
                dataBean.setImageUrl(bannerUrls[i]);
                dataBean.setTitle(eventName);
                bannerData.add(dataBean);
            }
        }
        // Called even when no picture string exists, so the banner is refreshed with whatever
        // bannerData already holds.
        banner.setDatas(bannerData);
    }

    /**
     * 初始化相关位置的坐标
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Sizes are read here because views have been laid out once the window has focus.
        // onScrollChanged uses these cached values.
        bannerHeight = banner.getMeasuredHeight();

        detailsTop = llDetails.getTop();
        singeWayTop = llSingeWay.getTop();
        getWayTop = llGetWay.getTop();

    }


    /**
     * Shared click handler for bound views and for the popup views registered in the dialog
     * initialisers. Tab taps set tabScrolling so the scroll listener does not override the chosen
     * tab mid-scroll.
     */
    @Override
    @OnClick({R.id.rl_img_back, R.id.rl_img_share, R.id.tv_submit_sing_up_pop, R.id.img_close_su, R.id.img_close,
            R.id.bt_purchase,
            R.id.cd_tv_commodity, R.id.cd_tv_comment, R.id.cd_tv_details,
            R.id.fl_top_back, R.id.tv_send_code
    })
    public void onClick(View view) {
        // Stored before any branch, so a following onSignUpFields or onSignUpSuccess has a size to
        // open its popup with.
        screenSize = DisplayUtils.getScreenSize(this);
        clickedId = view.getId();
        switch (view.getId()) {
            case R.id.rl_img_back:
                finish();
                break;
            case R.id.img_close_su:
                popupWindow.dismiss();
                break;
            case R.id.img_close:
                popupWindow.dismiss();
                break;
            // A logged-in user's tap asks for the sign-up fields, which arrive in onSignUpFields;
            // otherwise the login screen opens.
            case R.id.bt_purchase:
                if (isLoggedIn()) {
                    presenter.getSignUpFields(activityId);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_img_share:
                shareActivity();
                break;

            // Uses the detailsTop cached in onWindowFocusChanged, while the other two tabs re-read
            // their section top just before scrolling.
            case R.id.cd_tv_commodity:
                cdSv.smoothScrollTo(0, detailsTop);
                tabScrolling = true;
                commodityTabSelected = true;

                resetTabColors();
                cdTvCommodity.setTextColor(getResources().getColor(R.color.primary));
                cdTvCommodity.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
                break;
            case R.id.cd_tv_comment:
                tabScrolling = true;
                commentTabSelected = true;
                singeWayTop = llSingeWay.getTop();
                cdSv.smoothScrollTo(0, singeWayTop);

                resetTabColors();
                cdTvComment.setTextColor(getResources().getColor(R.color.primary));
                cdTvComment.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
                break;
            case R.id.cd_tv_details:
                tabScrolling = true;
                detailsTabSelected = true;
                getWayTop = llGetWay.getTop();
                cdSv.smoothScrollTo(0, getWayTop);

                resetTabColors();
                cdTvDetails.setTextColor(getResources().getColor(R.color.primary));
                cdTvDetails.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
                break;
            case R.id.fl_top_back:
                finish();
                break;
            //提交报名信息
            case R.id.tv_submit_sing_up_pop:
                // Validates the answers and submits them; nothing is sent if validation fails.
                submitSignUp();

                break;

            default:
                break;
        }
    }

    /**
     * 分享活动
     */
    private void shareActivity() {
        // Nothing to share before the details have arrived.
        if (detailsEntity == null) {
            return;
        }
        // The share link carries activityId as its id query parameter; the summary is left empty.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.imageUrl = imageUrl;
        shareInfo.targetUrl = "http://site.media.example/app_template/event_registration.html?id=" + activityId;
        shareInfo.title = detailsEntity.getEventName();
        shareInfo.summary = "";
        ShareHelper.showSharePopup(this, shareInfo, rootView);
    }


    /**
     * 动态显示不同的报名信息
     */
    private void showPopup(int location, int width, int height, int aniamtionType, int rootResouce, int dialogType) {

        // Each call inflates a fresh view and window. dialogType 0 fills the sign-up form, and any
        // other value fills the success view.
        popupView = LayoutInflater.from(this).inflate(rootResouce, null);
        popupWindow = new PopupWindow(popupView, width, height);

        if (dialogType == 0)
            initSignUpDialog();
        else
            initSuccessDialog();

        // Focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE, so the popup's edit fields get the
        // keyboard and the layout resizes around it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With clipping disabled the popup may extend past the screen edges; the margins from
        // refreshPopupLayout keep its content off the navigation bar.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(aniamtionType);
        popupWindow.showAtLocation(getWindow().getDecorView(), location, 0, 0);

        // The activity window is dimmed to half alpha while the popup is shown, and restored to 1
        // on dismiss.
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);

        refreshPopupLayout();
    }

    /**
     * Reads the navigation bar size and posts the margin update to the popup view, so it runs
     * after that view is laid out. It does nothing before the first popup.
     */
    private void refreshPopupLayout() {
        //导航栏的高度
        int navHeight = ImmersionBar.getNavigationBarHeight(this);
        //导航栏的宽度
        int navWidth = ImmersionBar.getNavigationBarWidth(this);

        if (popupView != null) {
            View rlContent = popupView.findViewById(R.id.rlContent);
            popupView.post(() -> adjustPopupMargin(rlContent, navHeight, navWidth));
        }
    }

    /**
     * Sets the margins of the popup's rlContent view to clear the navigation bar for the current
     * rotation.
     */
    private void adjustPopupMargin(View contentView, int navHeight, int navWidth) {
        //获取当前显示旋转的角度
        int rotate = getWindowManager().getDefaultDisplay().getRotation();
        //底部导航是否显示
        boolean isNavshow = false;
        //左边/右边导航是否显示
        boolean isNavRightshow = false;
        // At 0 or 180 the content gets a bottom margin of the navigation height. At 90 it gets a
        // right margin of the navigation width. At 270, OSUtils.isEMUI3_x() chooses the side.
        if (rotate == Surface.ROTATION_90) {
            isNavshow = false;
            isNavRightshow = true;
        } else if (rotate == Surface.ROTATION_270) {
            isNavshow = false;
            isNavRightshow = false;
        } else {
            isNavshow = true;
            isNavRightshow = false;
        }
        // The cast requires rlContent to sit directly inside a FrameLayout in both popup layouts.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // For any other last click the parameters are re-applied unchanged.
        if (clickedId == R.id.bt_purchase || clickedId == R.id.tv_submit_sing_up_pop) {
            if (isNavshow) {
                lp.setMargins(0, 0, 0, navHeight);
            } else {
                if (isNavRightshow) {
                    lp.setMargins(0, 0, navWidth, 0);
                } else {
                    if (OSUtils.isEMUI3_x()) {
                        lp.setMargins(0, 0, navWidth, 0);
                    } else {
                        lp.setMargins(navWidth, 0, 0, 0);
                    }
                }
            }
        }
        contentView.setLayoutParams(lp);
    }

    /**
     * 报名dialog
     */
    private void initSignUpDialog() {

        // Binds the sign-up popup's views. The close, submit and send-code views get this activity
        // as their click listener.
        popRecyclerView = popupView.findViewById(R.id.rv_pop);

        popCloseImage = popupView.findViewById(R.id.img_close);
        popNameEdit = popupView.findViewById(R.id.edt_name);
        popSubmitButton = popupView.findViewById(R.id.tv_submit_sing_up_pop);
        popTitle = popupView.findViewById(R.id.tv_title_pop);
        popPhoneEdit = popupView.findViewById(R.id.edt_phone);
        popCodeEdit = popupView.findViewById(R.id.edt_code);
        sendCodeText = popupView.findViewById(R.id.tv_send_code);
        popSignUpTime = popupView.findViewById(R.id.tv_sign_up_time);
        popActivityTime = popupView.findViewById(R.id.tv_activity_time);
        popActivityAddress = popupView.findViewById(R.id.tv_activity_address);
        popSignPersonNum = popupView.findViewById(R.id.tv_sign_person_no);

        popCloseImage.setOnClickListener(this);
        popSubmitButton.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);


        // The adapter gets the popEntities list that onSignUpFields stored, so answers entered in
        // the form land in the list submitSignUp reads.
        popAdapter = new PopSignUpAdapter(popEntities, getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        popRecyclerView.setLayoutManager(manager);
        popRecyclerView.setAdapter(popAdapter);

        // Requires detailsEntity; this dialog is only reached from onSignUpFields, after the
        // details have loaded.
        popTitle.setText(detailsEntity.getEventName());
        popSignUpTime.setText("报名时间:" + detailsEntity.getRegistrationTime());
        popActivityTime.setText("活动时间:" + detailsEntity.getEventTime());
        popActivityAddress.setText("活动地址:" + detailsEntity.getEventAddress());
        popSignPersonNum.setText("报名人数:" + detailsEntity.getNumberApplicantsNow() + "/" + detailsEntity.getNumberApplicantsMax() + "");
    }

    /**
     * 报名成功 dialog
     */
    private void initSuccessDialog() {
        // Binds the success popup and fills it with the activity's data and the registration
        // number.
        successCloseImage = popupView.findViewById(R.id.img_close_su);
        successIconBg = popupView.findViewById(R.id.img_icon_bg_su);
        ImageLoader.loadRoundImage(successIconBg, imageUrl, 10);
        successTitle = popupView.findViewById(R.id.tv_title_su);
        successSignUpNum = popupView.findViewById(R.id.tv_sing_up_num_su);
        successSignUpTime = popupView.findViewById(R.id.tv_sign_up_time_su);
        successActivityTime = popupView.findViewById(R.id.tv_activity_time_su);
        successActivityAddress = popupView.findViewById(R.id.tv_activity_address_su);
        successTip = popupView.findViewById(R.id.tv_tip_su);

        successCloseImage.setOnClickListener(this);

        // signUpNumber must be set before showPopup calls this; onSignUpSuccess does so.
        successSignUpNum.setText("报名号:" + signUpNumber);
        successTitle.setText(detailsEntity.getEventName());
        successSignUpTime.setText("报名时间:" + detailsEntity.getRegistrationTime());
        successActivityTime.setText("活动时间:" + detailsEntity.getEventTime());
        successActivityAddress.setText("活动地址:" + detailsEntity.getEventAddress());
    }

    /**
     * Presenter callback with the sign-up fields. It shows the form unless the activity is full,
     * and reports an existing registration.
     */
    @Override
    public void onSignUpFields(List<SingUpPopShowEntity> displayData, SingUpCodeEntity data) {

        // This replaces the list reference, so later form edits and submitSignUp work on the
        // presenter's list.
        popEntities = displayData;
        signUpCode = data;
        //是否登录
        if (!isLoggedIn()) {
            openActivity(LoginActivity.class);
        } else {

            //人数已满
            if (detailsEntity.getNumberApplicantsNow() == detailsEntity.getNumberApplicantsMax() ||
                    detailsEntity.getNumberApplicantsNow() > detailsEntity.getNumberApplicantsMax()) {
                // Reached when the current applicant count has reached or passed the maximum, for
                // example 50 of 50.
                showToast("名额已满");
            } else {
                // No popup opens when there are no fields. screenSize here comes from the purchase
                // click.
                if (!popEntities.isEmpty()) {
                    showPopup(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (screenSize[0] * 0.9), (int) (screenSize[1] * 0.9), R.style.BottomAnimation,
                            R.layout.dialog_sign_up_layout, 0);
                }
                // This toast can appear together with the form, since it does not depend on the
                // form being shown.
                if (data != null && !TextUtils.isEmpty(data.getEventRegistrationCode())) {
                    showToast("您已报名\n" + "报名号:" + data.getEventRegistrationCode());
                }
            }
        }
    }

    /**
     * Replaces the whole field entry at parentPos with the adapter's updated copy.
     */
    @Override
    public void onOptionChanged(int parentPos, int childPos, SingUpPopShowEntity popEntity) {
        popEntities.set(parentPos, popEntity);
    }

    /**
     * Stores the typed text on the field at pos, where submitSignUp reads it.
     */
    @Override
    public void onInputChanged(EditText editText, int pos, String resultValue) {
        popEntities.get(pos).setInputContnet(resultValue);
    }


    /**
     * 动态报名 每项不能为空
     */
    private void submitSignUp() {
        // Walks the fields in order and stops at the first unanswered one with a toast naming its
        // 1-based number. Field types: 1 single choice, 2 multiple choice, 3 and 4 text; any other
        // type is skipped.
        inputBuffer = new StringBuffer();

        for (int i = 0; i < popEntities.size(); i++) {
            switch (popEntities.get(i).getFieldType()) {
                //单选
                case 1:
                    boolean hasData = false;
                    // Each checked option becomes its own "id:option" segment; a field with no
                    // checked option aborts.
                    for (int j = 0; j < popEntities.get(i).getFieldOptions().size(); j++) {
                        if (popEntities.get(i).getFieldOptions().get(j).isChecked()) {
                            //格式: 字段id:选项
                            inputBuffer.append(popEntities.get(i).getId() + ":"
                                    + popEntities.get(i).getFieldOptions().get(j).getOption() + "--!1--");
                            hasData = true;
                        }
                    }
                    if (!hasData) {
                        showToast("第" + (i + 1) + "题不能为空");
                        return;
                    }
                    break;
                //多选 以“,”分隔
                case 2:
                    // For example, field 7 with options A, B, C where A and C are checked gives
                    // "7:A,C--!1--". With only A and B checked the buffer ends "7:A,B,", and the
                    // trailing comma is removed below.
                    int uncheckedCount = 0;
                    for (int j = 0; j < popEntities.get(i).getFieldOptions().size(); j++) {
                        if (j == 0) {
                            inputBuffer.append(popEntities.get(i).getId() + ":");
                        }
                        if (popEntities.get(i).getFieldOptions().get(j).isChecked()) {
                            if (j == popEntities.get(i).getFieldOptions().size() - 1) {
                                inputBuffer.append(popEntities.get(i).getFieldOptions().get(j).getOption());
                            } else {
                                inputBuffer.append(popEntities.get(i).getFieldOptions().get(j).getOption() + ",");
                            }
                        } else {
                            uncheckedCount += 1;
                        }
                        // This is true only when every option is unchecked, which can first happen
                        // at the last option.
                        if (uncheckedCount > popEntities.get(i).getFieldOptions().size() - 1) {
                            showToast("第" + (i + 1) + "项不能为空");
                            return;
                        }
                    }
                    // Removes the comma left when the last checked option is not the last option.
                    if (inputBuffer.toString().endsWith(",")) {
                        inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    }
                    inputBuffer.append("--!1--");
                    break;
                //3：输入框 不能为 空
                case 3:
                    // Text fields must be non-empty and are written as "id:text".
                    if (TextUtils.isEmpty(popEntities.get(i).getInputContnet())) {
                        showToast("第" + (i + 1) + "项不能为空");
                        return;
                    } else {
                        inputBuffer.append(popEntities.get(i).getId() + ":" + popEntities.get(i).getInputContnet() + "--!1--");
                    }
                    break;
                //4：输入框 不能为空
                case 4:
                    if (TextUtils.isEmpty(popEntities.get(i).getInputContnet())) {
                        showToast("第" + (i + 1) + "项不能为空");
                        return;
                    } else {
                        inputBuffer.append(popEntities.get(i).getId() + ":" + popEntities.get(i).getInputContnet() + "--!1--");
                    }
                    break;
                default:
                    break;
            }

        }
        // Drops the final six-character "--!1--" separator before sending. For example,
        // "3:Tom--!1--7:A,C--!1--" is sent as "3:Tom--!1--7:A,C". An empty buffer sends nothing.
        if (!TextUtils.isEmpty(inputBuffer.toString()) && inputBuffer.toString().endsWith("--!1--")) {
            presenter.signUp(activityId, inputBuffer.substring(0, inputBuffer.length() - 6));
        }

    }


    /**
     * Sets the purchase button's background color and whether it accepts taps.
     */
    private void setPurchaseButton(int color, boolean enabled) {
        btPurchase.setBackgroundColor(color);
        btPurchase.setEnabled(enabled);
    }

    /**
     * label
     */
    private void boldLabels() {
        // Fake bold thickens the text through the paint rather than through a bold typeface.
        tvSingUpTimeTip.getPaint().setFakeBoldText(true);
        tvActivityTimeTip.getPaint().setFakeBoldText(true);
        tvActivityAddressTip.getPaint().setFakeBoldText(true);
        tvActivityCostTip.getPaint().setFakeBoldText(true);
        tvActivityWayTip.getPaint().setFakeBoldText(true);
        tvActivitySingeNumTip.getPaint().setFakeBoldText(true);
        cdActivity.getPaint().setFakeBoldText(true);
        tvSingeWay.getPaint().setFakeBoldText(true);
        tvGetWay.getPaint().setFakeBoldText(true);
        tvSingeNum.getPaint().setFakeBoldText(true);
        tvSingeNumMAX.getPaint().setFakeBoldText(true);

    }

    /**
     * Attached to the scroll view in initView. It only clears the activity's tabScrolling flag
     * after a finger lift, and never consumes the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    /**
     * tab 点击滑动
     * 设置为滑动完成就改变，滑动的过程中 不改变
     */
    public static class TouchListener implements View.OnTouchListener {

        public final ActivityDetailsActivity activity;

        private int touchCount;
        private int messageWhat;
        private Handler handler;

        public TouchListener(ActivityDetailsActivity activity) {
            this.activity = activity;
            touchCount = 0;
            // Used only as the what code of the messages this listener posts and its callback
            // checks.
            messageWhat = -9983761;
            // The callback holds this listener, so it can reach the activity flag, the counter and
            // the handler.
            handler = new Handler(new ResetCallback(this));
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The 5 ms delay runs the reset after the up event has been handled, and the
                // message carries the touched view.
                handler.sendMessageDelayed(handler.obtainMessage(messageWhat, v), 5L);
            }

            // Returning false lets the scroll view handle the touch as usual.
            return false;
        }

        //手指抬起后重置tab滚动标记
        private void resetScrollFlag(Object obj) {
            // Lets onScrollChanged highlight tabs from visibility again.
            activity.tabScrolling = false;
        }

        /**
         * Handles the delayed reset messages on the main thread.
         */
        private static class ResetCallback
                implements Handler.Callback {

            public final TouchListener listener;

            public ResetCallback(TouchListener listener) {
                this.listener = listener;
            }

            @Override
            public boolean handleMessage(Message msg) {
                // After the first reset touchCount stays at 1, so from the second reset on each
                // message also clears any pending resets with the same code.
                if (msg.what == listener.messageWhat) {
                    listener.touchCount++;
                    listener.resetScrollFlag(msg.obj);
                    if (listener.touchCount == 2) {
                        listener.touchCount = 1;
                        listener.handler.removeMessages(listener.messageWhat);
                    }
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Puts all three tabs back to lable_color with no underline before one is highlighted.
     */
    private void resetTabColors() {
        cdTvCommodity.setTextColor(ContextCompat.getColor(this, R.color.lable_color));
        cdTvComment.setTextColor(ContextCompat.getColor(this, R.color.lable_color));
        cdTvDetails.setTextColor(ContextCompat.getColor(this, R.color.lable_color));

        cdTvCommodity.setBackground(null);
        cdTvComment.setBackground(null);
        cdTvDetails.setBackground(null);
    }


    /**
     * 是否在可视区域内
     */
    public boolean isViewVisible(View v, int scrollY) {
        // 获取可见区域
        Point point = new Point();
        // 得到屏幕的尺寸
        getWindowManager().getDefaultDisplay().getSize(point);
        // The result comes only from getLocalVisibleRect, which is true when any part of v lies on
        // screen. As a side effect, the view's y position in the window is stored as its tag.
        Rect rect = new Rect(0, 0, point.x, point.y);
        int location[] = new int[2];

        location[1] += DisplayUtils.dpToPx(this, scrollY);

        v.getLocationInWindow(location);
        v.setTag(location[1]);

        //v.getLocalVisibleRect(rect)表示视图至少有一个像素在屏幕上可见，则它visiable值为true；
        if (v.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind a popup and 1.0 restores
     * it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Dismiss listener for both popups; it undoes the dimming from showPopup.
     */
    private void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * 提交成功
     */
    @Override
    public void onSignUpSuccess(String data) {

        // Closes the sign-up popup. The success popup then reuses the same popupWindow and
        // popupView fields.
        popupWindow.dismiss();

        signUpNumber = data;

        // dialogType 2 selects the success view, since showPopup treats any non-zero type that
        // way. screenSize comes from the submit click.
        showPopup(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (screenSize[0] * 0.9), (int) (screenSize[1] * 0.9), R.style.BottomAnimation,
                R.layout.dialog_sign_up_success_layout, 2);
    }
}
