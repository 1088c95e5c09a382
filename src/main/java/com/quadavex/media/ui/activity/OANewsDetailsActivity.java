/*
 * Shows one news article: initData reads the id and url extras, sets up a speech synthesizer and
 * asks the presenter for the detail, and showNewsDetail stores it in newsDetail before binding the
 * header, like list, icons and an X5 web view holding the HTML body. Praise and favorite clicks
 * send the opposite of the current type, and only the success callbacks flip newsDetail and the
 * icons. Font size moves in 50-percent zoom steps from 200 to 400, is saved as a preference level
 * and rebuilds the web view. Speech reads the title plus the tag-stripped body.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.ui.adapter.NewsLikeAdapter;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.X5WebView;

import com.bumptech.glide.Glide;
import app.share.ShareInfo;
import app.share.ShareHelper;
import app.media.base.mvp.ActivityProvider;
import app.common.AppConstants;
import app.module.common.util.AppUtils;
import app.media.base.utils.StatusBarHelper;
import app.media.api.AppPreferences;
import app.media.core.ui.news.contract.NewsDetailContract;
import app.media.core.ui.news.presenter.NewsDetailPresenter;
import app.media.core.utils.HtmlUtils;
import app.media.main.widget.CommentInputDialog;

/**
 * Relies on the base-class hooks initData, initView and getLayoutId plus the presenter's view
 * callbacks; share, loadWebContent and the praise and favorite toggles return early until
 * showNewsDetail has set newsDetail.
 */
public class OANewsDetailsActivity extends AppMVPActivity<NewsDetailPresenter> implements NewsDetailContract.View {

    private static final String TAG = "OANewsDetailsActivity";
    @BindView(com.csjrb.quadavex.R.id.iv_back)
    public ImageView close;
    @BindView(com.csjrb.quadavex.R.id.tv_title)
    public TextView title;
    @BindView(R.id.big_lick)
    public ImageView bigLike;
    @BindView(R.id.arcTitle)
    public TextView arcTitle;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.tv_play_title)
    public TextView tvPlayTitle;
    @BindView(R.id.img_start)
    public ImageView imgStart;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;
    @BindView(R.id.img_art_voice)
    public ImageView imgArtVoice;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    @BindView(R.id.allLike)
    public LinearLayout allLike;
    @BindView(R.id.likeListView)
    public RecyclerView likeListView;
    @BindView(R.id.webLayout)
    public LinearLayout webLayout;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.textMin)
    public ImageView textMin;
    @BindView(R.id.textAdd)
    public ImageView textAdd;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.commentList)
    public LinearLayout commentList;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.rootView)
    public ViewGroup rootView;
    /**
     * Stays -1 when the id extra is missing, which makes initData finish the page without any
     * request.
     */
    private int newsId;
    private String newsUrl;
    /**
     * Null until showNewsDetail runs; its praise and favorite types use 0 for the active state, as
     * the icon choices below show.
     */
    private NewsDetailEntity newsDetail;
    private NewsLikeAdapter likeAdapter;
    /**
     * Web view text zoom percent, one of 200, 250, 300, 350 or 400 as set by initView and the two
     * size buttons; 300 stays when the stored level matches no case.
     */
    private int textSize = 300;
    /**
     * The largest font size level as stored in AppPreferences. The smaller levels are in
     * AppConstants.
     */
    private final int textLevelLargest = 20;
    public X5WebView webView;
    /**
     * Last height applied by setWebHeight, used to skip repeated reports of the same value.
     */
    private int webHeight;
    /**
     * Title followed by the body with tags stripped; null until fillSpeechText has run, and
     * playback is not started while it is null or empty.
     */
    private StringBuffer speechText;
    private SpeechSynthesizer speechSynthesizer;
    private String voiceName = "xiaoyu";
    /**
     * Set only by the synthesizer listener callbacks; the img_start click reads it to choose
     * between pause and resume.
     */
    private boolean speaking = false;

    /**
     * 请求读写权限
     */
    private void requestStoragePermissions() {

        // Runs only on API 23 and later, and only the write-storage grant is checked; when it is
        // missing, the storage group and then the two location permissions are requested, both
        // with request code 16. Any exception is printed and swallowed, so the play click that
        // calls this still goes on.
        try {
            //android 6.0以上动态申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int REQUEST_EXTERNAL_STORAGE = 16;
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.LOCATION_HARDWARE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_CONTACTS};

                //检测是否有写的权限
                int permission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    String[] locationPermissions = new String[2];
                    locationPermissions[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
                    locationPermissions[1] = Manifest.permission.ACCESS_FINE_LOCATION;
                    ActivityCompat.requestPermissions(this, locationPermissions, 16);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The synthesizer's initialization result code is not checked.
     */
    private InitListener initListener = code -> {
    };

    /**
     * Built on the looper of the thread constructing the activity, which is the main thread, so
     * posted work runs on the UI thread after the current message.
     */
    private Handler handler = new Handler(Looper.myLooper());


    /**
     * Keeps speaking, the voice bar and the two play icons in step with the synthesizer; pause and
     * completion show static icons, while begin and resume show the animated horn.
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        // 播放结束
        @Override
        public void onCompleted(SpeechError speechError) {
            System.out.println("oncompleted");
            speaking = false;
            rlVoice.setVisibility(View.INVISIBLE);
            // A null error means playback finished normally and the icons reset; otherwise the bar
            // is still hidden and the error text is shown instead.
            if (speechError == null) {
                imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
            } else {
                showTip(speechError.getPlainDescription(true));
            }
        }

        @Override
        public void onSpeakBegin() {
            speaking = true;
            loadPlayIcon();
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
        }


        @Override
        public void onSpeakPaused() {
            speaking = false;
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
            imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
        }

        @Override
        public void onSpeakResumed() {
            speaking = true;
            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
            loadPlayIcon();
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onEvent(int eventType, int value1, int value2, Bundle bundle) {
        }
    };

    @Override
    public void initData() {
        // The synthesizer is created before the id check, so it exists even when the page finishes
        // at once; stopSpeech later stops and destroys it.
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);
        speechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceName);
        newsId = getIntent().getIntExtra("id", -1);
        newsUrl = getIntent().getStringExtra("url");
        // A missing id shows a toast, and the thrown exception is caught right here to finish the
        // activity and return before loading or requesting anything.
        try {
            if (newsId == -1) {
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return;
        }
        showLoading(getContext());
        // showNewsDetail and onLoadFailed each hide the loading view shown just above.
        presenter.requestNewsDetail(newsId);
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public void onNewsLoaded(String news) {
    }

    @Override
    public void showNewsDetail(NewsDetailEntity newsDetail) {
        hideLoading();
        // newsDetail is assigned before bindNewsDetail so loadWebContent and the toggles see it.
        // The speech text fill is posted to the handler, so it runs after bindNewsDetail has
        // finished, on the same thread.
        this.newsDetail = newsDetail;
        //解析html字符串
        handler.post(()->{
            fillDetailText(newsDetail);
        });
        bindNewsDetail();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onPraiseSuccess(String message) {
        showToast(message);

        // Flips the stored type, then moves the shown count read back from the TextView, which
        // bindNewsDetail filled with praiseCount. Example: type 1 with count 5 becomes type 0,
        // shows 6 and the filled like icons; a second success returns to type 1 and 5.
        int praiseType = newsDetail.getPraiseType() == 0 ? 1 : 0;
        newsDetail.setPraiseType(praiseType);
        int all = Integer.valueOf(allLikeCount.getText().toString().trim());
        if (newsDetail.getPraiseType() == 0) {
            allLikeCount.setText((all + 1) + "");
        } else {
            allLikeCount.setText((all - 1) + "");
        }
        likeIv.setImageResource(newsDetail.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_nomal);
        bigLike.setImageResource(newsDetail.getPraiseType() != 0 ? R.mipmap.icon_big_zan_normal : R.mipmap.icon_like);
    }

    @Override
    public void onPraiseFailed(String message) {
        showToast(message);
    }

    @Override
    public void onFavoriteSuccess(String message) {
        showToast(message);
        // Same flip for favorites; type 0 shows the filled favorite icon.
        int favoriteType = newsDetail.getFavoriteType() == 0 ? 1 : 0;
        newsDetail.setFavoriteType(favoriteType);
        collIv.setImageResource(newsDetail.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
    }

    @Override
    public void onFavoriteFailed(String message) {
        showToast(message);
    }

    @Override
    public void onCommentSuccess(String message, String ctime) {
    }

    @Override
    public void onCommentFailed(String message) {
        showToast(message);
    }

    public static void launch(Context context, int id, String newsUrl) {
        // Puts the two extras initData reads: id, and url, which share later passes on as the
        // share image.
        Intent intent = new Intent(context, OANewsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", newsUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Status bar setup happens here, as a side effect of the layout lookup.
        StatusBarHelper.initStatusBar(this);
        return R.layout.activity_o_a_news_details;
    }

    @Override
    public int initView() {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(this::share);
        // Maps the stored preference level to a zoom, the inverse of persistTextSize. Example: a
        // stored TEXT_SIZE_LARGE gives 350, and an unknown level keeps the field's 300.
        int currentFontSize = AppPreferences.getInstance().getFontSize();
        switch (currentFontSize) {
            case AppConstants.TEXT_SIZE_MINI:
                textSize = 200;
                break;
            case AppConstants.TEXT_SIZE_SMALL:
                textSize = 250;
                break;
            case AppConstants.TEXT_SIZE_MEDIUM:
                textSize = 300;
                break;
            case AppConstants.TEXT_SIZE_LARGE:
                textSize = 350;
                break;
            case textLevelLargest:
                textSize = 400;
                break;
            default:
                break;
        }
        textMin.setOnClickListener(this::decreaseTextSize);
        textAdd.setOnClickListener(this::increaseTextSize);
        comment.setOnClickListener(this::openCommentInput);
        // Returns the stored preference level, not the zoom.
        return currentFontSize;
    }

    /**
     * The share title and subtitle come from the loaded detail, and the link is built from newsId.
     * Before the detail has loaded it does nothing.
     */
    private void share(View v) {
        if (newsDetail == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        // The url extra from launch is used as the share image.
        shareInfo.imageUrl = newsUrl;
        shareInfo.targetUrl = "http://site.news.example/app_template/article_detail.html?id=" + newsId;
        shareInfo.title = newsDetail.getArticleTitle();
        shareInfo.summary = newsDetail.getArticleSubTitle();
        ShareHelper.showSharePopup(this, shareInfo, rootView);
    }

    @Override
    public void onLoadFailed(String msg) {
        // Nothing can be shown without newsDetail, so a load failure closes the page after the
        // message.
        hideLoading();
        showToast(msg);
        finish();
    }

    private void decreaseTextSize(View v) {
        // At the 200 floor only a toast is shown; nothing is saved or reloaded. Example: 250
        // becomes 200, is saved as TEXT_SIZE_MINI, and the web view is rebuilt with that zoom.
        // Before the detail loads the size is still saved, and loadWebContent returns early.
        if (textSize == 200) {
            showToast("已是最小字号");
            return;
        }
        textSize -= 50;
        if (textSize <= 200) textSize = 200;
        persistTextSize();
        //重新加载
        loadWebContent(textSize);
    }

    private void increaseTextSize(View v) {
        // Mirror of decrease with the 400 ceiling: 350 becomes 400 and is saved as level 20.
        if (textSize == 400) {
            showToast("已是最大字号");
            return;
        }
        textSize += 50;
        if (textSize > 400) textSize = 400;
        persistTextSize();
        //重新加载
        loadWebContent(textSize);
    }

    /**
     * Inverse of the mapping in initView. Any zoom other than the five steps is not saved.
     */
    private void persistTextSize() {
        switch (textSize) {
            case 200:
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_MINI);
                break;
            case 250:
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_SMALL);
                break;
            case 300:
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_MEDIUM);
                break;
            case 350:
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_LARGE);
                break;
            case 400:
                AppPreferences.getInstance().setFontSize(textLevelLargest);
                break;
            default:
                break;
        }
    }

    private void openCommentInput(View v) {
        // submitComment checks login again before anything is sent.
        if (checkLogin())
            showCommentDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Speech ends before finishing, so playback does not outlive the page; onDestroy calls
        // stopSpeech again.
        stopSpeech();
        finish();
    }

    @OnClick({com.csjrb.quadavex.R.id.iv_back, R.id.collList, R.id.likeList, R.id.img_close, R.id.commentList,
            R.id.img_play, R.id.img_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.csjrb.quadavex.R.id.iv_back:
                stopSpeech();
                finish();
                break;
            // Praise and favorite both require login and then only send a request; the icons
            // change in the success callbacks.
            case R.id.likeList:
                if (!checkLogin()) {
                    return;
                }
                togglePraise();
                break;
            case R.id.commentList:
                // Needs only newsId, so it works before the detail has loaded.
                NewsCommentListActivity.start(getContext(), newsId);
                break;
            case R.id.collList:
                if (!checkLogin()) {
                    return;
                }
                //收藏或取消收藏
                toggleFavorite();
                break;
            case R.id.img_close:
                // Only stops, without destroying, so the play button can start reading again.
                speechSynthesizer.stopSpeaking();
                rlVoice.setVisibility(View.INVISIBLE);
                imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                break;
            case R.id.img_play:
                requestStoragePermissions();
                // The bar's visibility is the state of this button: visible means stop and hide,
                // hidden means show and start from the beginning of speechText. If speechText is
                // not filled yet, the bar appears with nothing spoken.
                if (rlVoice.getVisibility() == View.VISIBLE) {
                    rlVoice.setVisibility(View.INVISIBLE);
                    speechSynthesizer.stopSpeaking();
                    imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                } else {
                    rlVoice.setVisibility(View.VISIBLE);
                    if (speechText != null && !TextUtils.isEmpty(speechText.toString()))
                        speechSynthesizer.startSpeaking(speechText.toString(), synthesizerListener);
                }
                break;
            case R.id.img_start:
                // speaking changes only when the listener reports begin, pause, resume or
                // completion, so the icon follows the synthesizer rather than the click.
                if (speaking) {
                    speechSynthesizer.pauseSpeaking();
                } else {
                    //继续合成
                    speechSynthesizer.resumeSpeaking();
                }
                break;
        }
    }

    private void stopSpeech() {
        // Stops then destroys, so the synthesizer is not meant for use after this call.
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When delivered, landscape, as requested by toggleOrientation when a video goes full
        // screen, hides the status bar; portrait restores it.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    private void bindNewsDetail() {
        // The toolbar title is cleared here and set to the article title near the end.
        title.setText("");
        arcTitle.setText(newsDetail.getArticleTitle());

        if (AppUtils.isNotEmpty(newsDetail.getArticleSubTitle())) {
            arcSubTitle.setText(newsDetail.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(newsDetail.getArticleLeaderTitle())) {
            headerTitle.setText(newsDetail.getArticleLeaderTitle());
        } else {
            headerTitle.setVisibility(View.GONE);
            // With no leader title, arcTitle takes a 20dp top margin in place of the hidden
            // header; the cast requires arcTitle to sit in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arcTitle.getLayoutParams();
            params.topMargin = AppUtils.dpToPx(getContext(), 20.0F);
            arcTitle.setLayoutParams(params);
        }

        // Joins source, author and relative time with two spaces, skipping empty parts: with
        // source and time only, the line reads source, two spaces, time; with none of them the row
        // is hidden.
        StringBuffer time = new StringBuffer();
        if (AppUtils.isNotEmpty(newsDetail.getArticleSource()))
            time.append(newsDetail.getArticleSource());
        if (AppUtils.isNotEmpty(newsDetail.getArticleAuthor())) {
            if (time.length() > 0)
                time.append("  ");
            time.append(newsDetail.getArticleAuthor());
        }
        if (AppUtils.isNotEmpty(newsDetail.getDiffDateTime())) {
            if (time.length() > 0)
                time.append("  ");
            time.append(newsDetail.getDiffDateTime());
        }
        if (time.length() > 0) {
            arcTime.setText(time.toString());
        } else {
            arcTime.setVisibility(View.GONE);
        }

        // Builds the web view with the zoom from initView or the last size button press.
        loadWebContent(textSize);

        //所有点赞总数
        allLikeCount.setText(newsDetail.getPraiseCount() + "");

        // The like list is built only when there are praises; at zero the RecyclerView gets no
        // adapter.
        if (newsDetail.getPraiseCount() > 0) {
            likeAdapter = new NewsLikeAdapter(R.layout.adapter_news_like, newsDetail.getPraiseUserNames());
            likeListView.setLayoutManager(new LinearLayoutManager(getContext()));
            likeListView.setAdapter(likeAdapter);
        }

        title.setText(newsDetail.getArticleTitle());
        hideLoading();

        //自己是否已经点过赞
        likeIv.setImageResource(newsDetail.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_nomal);
        // Same icon rules as onPraiseSuccess and onFavoriteSuccess: type 0 means the user has
        // already praised or favorited.
        bigLike.setImageResource(newsDetail.getPraiseType() != 0 ? R.mipmap.icon_big_zan_normal : R.mipmap.icon_like);

        //自己是否已经收藏
        collIv.setImageResource(newsDetail.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
    }

    /**
     * Replaces the article view in place. The web view always sits at child index 5 of webLayout,
     * and an existing child there is removed and destroyed only if it is an X5WebView, so each font
     * size change swaps the page instead of stacking a second copy. The appended script forces
     * every img to 100% width with auto height so pictures fit the column. Before the detail has
     * loaded it does nothing; the size is applied when the detail arrives.
     */
    private void loadWebContent(int textZoom) {
        if (newsDetail == null) {
            return;
        }
        if (webLayout.getChildAt(5) instanceof X5WebView) {
            X5WebView oldWebView = (X5WebView) webLayout.getChildAt(5);
            webLayout.removeViewAt(5);
            oldWebView.destroy();
        }
        // initWebView applies textSize, then the passed zoom is set; every caller passes textSize,
        // so the two agree.
        webView = new X5WebView(this);
        initWebView();
        webView.setBackgroundColor(getResources().getColor(R.color.color_F9F9));
        webView.getSettings().setTextZoom(textZoom);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // setWebHeight sets the same 15dp side margins again when it fixes the height.
        params.topMargin = AppUtils.dpToPx(getContext(), 15.0F);
        params.leftMargin = AppUtils.dpToPx(getContext(), 15.0F);
        params.rightMargin = AppUtils.dpToPx(getContext(), 15.0F);

        webLayout.addView(webView, 5, params);
        // Base and history URLs are null; the script sits after the article HTML, so the img
        // elements already exist when it runs.
        webView.loadDataWithBaseURL(null, newsDetail.getArticleContent()
                        + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(var i = 0; i<imgs.length; i++){" +
                        "imgs[i].style.width = '100%';" +
                        "imgs[i].style.height = 'auto';" +
                        "imgs[i].style.maxWidth = '100%';" +
                        "}</script>"
                , "text/html", "UTF-8", null);

    }

    /**
     * Exposed to page script as App.resize through addJavascriptInterface in initWebView; the work
     * is posted to the current web view so the layout change happens on its thread.
     */
    @JavascriptInterface
    public void resize(float height) {
        webView.post(() -> {
            onWebHeightChanged(height);
        });
    }

    private void onWebHeightChanged(float height) {
        setWebHeight((int) height);
    }

    public void setWebHeight(int height) {
        log(TAG, "web height = " + height);
        // Zero, negative or unchanged heights are ignored. Example: a report of 1200.7 is cut to
        // 1200 by onWebHeightChanged, replaces WRAP_CONTENT as a fixed height, and a later report
        // of 1200 is skipped.
        if (height == webHeight || height <= 0) {
            return;
        }
        // The cast holds because loadWebContent adds the view with LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        params.height = height;
        params.leftMargin = AppUtils.dpToPx(getContext(), 15.0F);
        params.rightMargin = AppUtils.dpToPx(getContext(), 15.0F);
        webView.setLayoutParams(params);
        webHeight = height;
    }

    private void showCommentDialog() {
        CommentInputDialog commentInputPopup = new CommentInputDialog();
        commentInputPopup.setOnSendListener(this::submitComment);
        // After show, a zero-delay post toggles the soft keyboard, so the toggle runs once the
        // current message, including the show, has finished.
        commentInputPopup.show(getContext(), AppUtils.dpToPx(getContext(), 0.0F), rootView);
        //弹出键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                        toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0L);
    }

    private void submitComment(String comment) {
        // Login is checked again at send time; the result comes back through onCommentSuccess,
        // which does nothing here, or onCommentFailed.
        if (!checkLogin())
            return;
        //提交评论
        presenter.requestComment(newsId, comment);
    }

    private void togglePraise() {
        if (newsDetail == null) {
            return;
        }
        // Sends the opposite of the current type; newsDetail stays unchanged until
        // onPraiseSuccess, so a failed request leaves the icons as they were.
        int type = newsDetail.getPraiseType() == 0 ? 1 : 0;
        presenter.requestPraise(newsDetail.getId(), type);
    }

    private void toggleFavorite() {
        if (newsDetail == null) {
            return;
        }
        // Same pattern for favorites, with onFavoriteSuccess doing the flip.
        int type = newsDetail.getFavoriteType() == 0 ? 1 : 0;
        presenter.requestFavorite(newsDetail.getId(), type);
    }

    private void initWebView() {
        // Settings for each new web view: JavaScript on with this activity exposed as App, no
        // caching with history and cache cleared, wide viewport with overview mode, zoom support
        // without zoom controls, and the current textSize.
        webView.setScrollBarSize(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnClickListener(null);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "App");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearHistory();
        webView.clearCache(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setTextZoom(textSize);
        // Video parameters go through the X5 extension only when it is present; any failure is
        // printed and ignored.
        try {
            // 配置X5视频播放参数
            if (webView.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", true);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // On a certificate error the page load is cancelled.
                sslErrorHandler.cancel();
            }
        });
        // Entering or leaving a custom view, such as full-screen video, flips the orientation,
        // which onConfigurationChanged pairs with the full-screen window flag.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                toggleOrientation();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback cbm) {
                super.onShowCustomView(view, cbm);
                toggleOrientation();
            }
        });
    }

    /**
     * Always picks the opposite of the current orientation, so show and hide calls must alternate
     * to end back in portrait.
     */
    private void toggleOrientation() {
        //现在是竖屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields and the annotated click method are usable only after this bind.
        ButterKnife.bind(this);
    }

    /**
     * However the page closes, speech ends and the article's web view is released with it.
     */
    @Override
    protected void onDestroy() {
        stopSpeech();
        // webView is null when no detail was ever loaded; only the current view is destroyed here,
        // since each earlier one was destroyed when loadWebContent replaced it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private void loadPlayIcon() {
        // Shows the animated horn GIF, falling back to the static laba icon if it cannot load.
        Glide.with(this)
                .asGif()
                .load(R.drawable.horn_dynamic_figure)
                .error(R.mipmap.laba)
                .into(imgPlay);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are not acted on; the play click goes on right after requesting, whatever the
        // outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void fillDetailText(NewsDetailEntity newsDetail) {
        // Only the speech text is filled from the detail.
        fillSpeechText(newsDetail);
    }

    private void fillSpeechText(NewsDetailEntity news) {
        // Also sets the voice bar title; the title and stripped body are appended with no
        // separator between them.
        tvPlayTitle.setText(news.getArticleTitle());
        speechText = new StringBuffer();
        speechText.append(news.getArticleTitle());
        speechText.append(HtmlUtils.stripHtml(news.getArticleContent()));
    }
}
