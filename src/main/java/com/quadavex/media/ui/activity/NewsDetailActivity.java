/*
 * Shows one news article by id, with its body in a WebView, like, favorite, comment and share
 * actions, adjustable text size, and read-aloud through the com.iflytek.cloud speech synthesizer.
 * initData reads the id extra and asks the presenter for the detail. onDetailLoaded stores the
 * entity, collects image URLs, prepares the spoken text and calls showArticle, which fills the
 * header views and builds the WebView through reloadWebContent. Like and favorite taps send the
 * flipped flag to the presenter, and only the matching success callbacks flip newsEntity and the
 * icons. Speech runs one segment at a time, with onCompleted starting the next, and releaseSpeech
 * stops and destroys the synthesizer on close, back and destroy.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.ui.adapter.NewsLikeAdapter;

import app.common.AppConstants;
import app.module.common.util.AppUtils;
import app.media.base.mvp.ActivityProvider;
import app.media.api.AppPreferences;
import app.media.main.module.news.contract.NewsDetailContract;
import app.media.main.module.news.presenter.NewsDetailPresenter;
import app.media.core.utils.HtmlUtils;
import app.media.main.util.ArticleUtils;
import app.media.main.util.ImageClickInterface;
import app.media.main.widget.CommentInputDialog;
import app.share.ShareHelper;
import app.share.ShareInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsDetailActivity extends AppMVPActivity<NewsDetailPresenter> implements
        NewsDetailContract.View {
    private static final String TAG = "NewsDetailActivity";
    /**
     * This one shared instance is used for both the container and the custom view.
     */
    public static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Set by showCustomView to the callback of the view now shown full screen; hideCustomView
     * calls onCustomViewHidden on it, so it only matters while customView is non-null.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    @BindView(R.id.tv_clicks)
    public TextView tvClicks;
    @BindView(R.id.tv_play_title)
    public TextView tvPlayTitle;
    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;
    @BindView(R.id.img_art_voice)
    public ImageView imgArtVoice;
    @BindView(R.id.startsBar)
    public View startsBar;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.img_start)
    public ImageView imgStart;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.textMin)
    public ImageView textMin;
    @BindView(R.id.textAdd)
    public ImageView textAdd;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.arcTitle)
    public TextView arcTitle;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.webLayout)
    public LinearLayout webLayout;
    @BindView(R.id.rootView)
    public ViewGroup rootView;

    @BindView(R.id.likeListView)
    public RecyclerView likeListView;

    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;

    @BindView(R.id.allLike)
    public LinearLayout allLike;

    @BindView(R.id.likeIv)
    public ImageView likeIv;

    @BindView(R.id.collIv)
    public ImageView collIv;

    /**
     * Created in showArticle only when the praise count is above zero, so it stays null for an
     * article with no likes.
     */
    private NewsLikeAdapter likeAdapter;

    @BindView(R.id.likeList)
    public LinearLayout likeList;

    @BindView(R.id.collList)
    public LinearLayout collList;

    @BindView(R.id.commentList)
    public LinearLayout commentList;

    @BindView(R.id.big_lick)
    public ImageView bigLike;

    /**
     * Read from the "id" extra, with -1 when the extra is absent; initData finishes the page in
     * that case before any request is made.
     */
    private int newsId;

    @BindView(R.id.close)
    public ImageView close;

    /**
     * The "url" extra, sent as the share image URL. The WebViewClient and onVoiceReady have
     * parameters with the same name that hide this field inside them.
     */
    private String url;

    private NewsDetailEntity newsEntity;
    /**
     * WebView text zoom in percent. initView sets it from the stored font level, the +/- buttons
     * move it in steps of 25 within 50..150, and applyTextZoom stores it back.
     */
    private int textZoom = 100;

    /**
     * Replaced by a new instance on every reloadWebContent call and null until showArticle first
     * calls it; setWebViewHeight and resize expect it to be set.
     */
    public WebView webView;

    /**
     * Passed as SpeechConstant.VOICE_NAME when onVoiceReady builds the synthesizer.
     */
    private String voiceName = "xiaoyan";

    // 语音合成对象
    private SpeechSynthesizer speechSynthesizer;

    // 待朗读的文本
    private StringBuffer contentBuffer;

    /**
     * True from onSpeakBegin or onSpeakResumed until a pause or completion; the img_start button
     * reads it to choose between pause and resume.
     */
    private boolean speaking = false;

    /**
     * Filled by onDetailLoaded with the src of each <img> in the article; this same list instance
     * is handed to every ImageClickInterface that initWebView creates.
     */
    private List<Object> imageUrls = new ArrayList<>();

    /**
     * Empty until fillSpeechText replaces it, so the play button speaks nothing before the detail
     * arrives.
     */
    private List<String> speechSegments = new ArrayList<>();
    /**
     * Index into speechSegments of the piece being spoken; the play button resets it to 0 and
     * onCompleted advances it.
     */
    private int speechIndex = 0;

    /**
     * Non-null exactly while a full-screen view from the WebView is on screen; showCustomView,
     * hideCustomView and onBackPressed use it as that flag.
     */
    private View customView;
    private FullscreenContainer fullscreenContainer;
    /**
     * Last height applied by setWebViewHeight, starting at 0, so a repeated report of the same
     * height is skipped.
     */
    private int webViewHeight;

    private void injectImageClickJs(WebView view) {
        // Run as a javascript: URL in the loaded page. It gives every <img> an onclick that passes
        // its src to window.imagelistener.openImage, the ImageClickInterface bridge registered in
        // initWebView. The images must already be in the document, which is why onPageFinished
        // calls this; images added later get no handler.
        String jsScript = "javascript:" +
                "(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                " objs[i].onclick=function()  " +
                "{   " +
                "window"
                + ".imagelistener.openImage(this.src);  " +
                "} " +
                "}" +
                "})()";

        view.loadUrl(jsScript);
    }

    // 合成监听器
    private SynthesizerListener synthesizerListener =
            new SynthesizerListener() {

                @Override
                public void onSpeakBegin() {
                    // Marks speech as running so the next img_start tap pauses, shows the stop
                    // icon on img_start and starts the animated horn.
                    speaking = true;
                    showVoiceAnimation();
                    imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
                }

                @Override
                public void onSpeakPaused() {
                    // Clears the flag so the next img_start tap resumes, and puts both buttons
                    // back to their static icons.
                    speaking = false;
                    imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
                    imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                }

                @Override
                public void onSpeakResumed() {
                    speaking = true;
                    imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_stop));
                    showVoiceAnimation();
                }

                @Override
                public void onBufferProgress(int percent, int beginPos, int endPos,
                                             String info) {
                    // 合成进度
                }

                @Override
                public void onSpeakProgress(int percent, int beginPos, int endPos) {
                }

                @Override
                public void onCompleted(SpeechError error) {
                    // Called once per finished segment. speechIndex moves on first; with more than
                    // one segment and more left, the next one starts at once without looking at
                    // error. Example with three segments: after the first ends speechIndex is 1
                    // and segment 1 starts; after the third it is 3, so the panel hides and the
                    // icons reset, or the error text is shown.
                    System.out.println("oncompleted");
                    speaking = false;
                    speechIndex++;
                    if (speechSegments.size() > 1) {
                        if (speechIndex < speechSegments.size()) {
                            speechSynthesizer.startSpeaking(speechSegments.get(speechIndex), synthesizerListener);
                        } else {
                            rlVoice.setVisibility(View.INVISIBLE);
                            if (error == null) {
                                imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                                imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
                            } else {
                                showTip(error.getPlainDescription(true));
                            }
                        }
                    } else {
                        // With zero or one segment there is nothing to chain, so this ends the
                        // same way as after the last of several segments.
                        rlVoice.setVisibility(View.INVISIBLE);
                        if (error == null) {
                            imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                            imgStart.setImageDrawable(getResources().getDrawable(R.mipmap.art_play));
                        } else {
                            showTip(error.getPlainDescription(true));
                        }
                    }
                }

                @Override
                public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
                }
            };

    private void prepareSpeech(NewsDetailEntity entity) {
        fillSpeechText(entity);
    }

    private void toggleFavorite() {
        if (newsEntity == null) {
            return;
        }
        // Sends the opposite of the current flag; newsEntity changes only in onFavoriteSuccess, so
        // taps made before the reply send the same value again.
        int value =
                newsEntity.getFavoriteType() == 0 ? 1 : 0;
        presenter.setFavorite(newsEntity.getId(), value);
    }

    private void toggleScreenOrientation() {
        // Any orientation other than portrait, including undefined, leads to a portrait request;
        // portrait leads to landscape.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * This needs newsEntity, so it does nothing until the detail has loaded.
     */
    private void share(View view) {
        if (newsEntity == null) {
            return;
        }
        // The share target page takes newsId as its id query parameter, and the image is the "url"
        // extra passed to launch.
        ShareInfo info = new ShareInfo();
        info.imageUrl = url;
        info.targetUrl = "http://portal.example/app_template/article_detail.html?id=" + newsId;
        info.title = newsEntity.getArticleTitle();
        info.summary = newsEntity.getArticleSubTitle();
        ShareHelper.showSharePopup(this, info, rootView);
    }


    /**
     * The leader title (when not empty), title and subtitle (when not empty) are read first,
     * comma-separated, then the article body with its HTML stripped. The result is cut into
     * speechSegments, which img_play and onCompleted walk in order starting at index 0.
     */
    private void fillSpeechText(NewsDetailEntity entity) {
        // The voice panel shows the article title while reading.
        tvPlayTitle.setText(entity.getArticleTitle());
        contentBuffer = new StringBuffer();
        if (AppUtils.isNotEmpty(entity.getArticleLeaderTitle())) {
            contentBuffer.append(entity.getArticleLeaderTitle() + ",");
        }
        contentBuffer.append(entity.getArticleTitle() + ",");
        if (AppUtils.isNotEmpty(entity.getArticleSubTitle())) {
            contentBuffer.append(entity.getArticleSubTitle() + ",");
        }
        contentBuffer.append(HtmlUtils.stripHtml(entity.getArticleContent()));

        // ArticleUtils.splitText is given 2048 as its size argument; each resulting string is
        // passed to startSpeaking on its own.
        speechSegments = ArticleUtils.splitText(contentBuffer.toString(), 2048);
    }

    private InitListener initListener;
    {
        // Built in an instance initializer, so it exists from construction and is ready whenever
        // initSynthesizer runs; the init code it receives is ignored.
        initListener =
                new InitListener() {

                    @Override
                    public void onInit(int code) {
                    }
                };
    }

    private void initSynthesizer(String voicer) {
        // Only onVoiceReady calls this, so speechSynthesizer stays null until then; releaseSpeech
        // checks for that.
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this,
                initListener);
        speechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, voicer);// 设置发音人
    }


    /**
     * A zoom change builds a fresh WebView rather than reusing the old one. Slot 5 of webLayout is
     * the article's place. The old child there is removed and destroyed only if it is a WebView,
     * and the new one goes into the same slot. webLayout must already hold at least five children,
     * or addView at index 5 throws. Before the detail has loaded there is nothing to show; the
     * zoom is applied when it arrives.
     */
    private void reloadWebContent(int zoom) {
        if (newsEntity == null) {
            return;
        }
        //判断将要被移除的View是否是WebView
        if (webLayout.getChildAt(5) instanceof WebView) {
            WebView oldWebView = (WebView) webLayout.getChildAt(5);
            webLayout.removeViewAt(5);
            oldWebView.destroy();
        }

        // initWebView reads the webView field, so the new instance must be assigned before it is
        // called.
        webView = new WebView(this);
        initWebView();
        webView.setBackgroundColor(Color.WHITE);

        // Overrides the zoom initWebView set from textZoom; every caller passes textZoom, so the
        // two agree.
        webView.getSettings().setTextZoom(zoom);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = AppUtils.dpToPx(getContext(), 15);
        params.leftMargin = AppUtils.dpToPx(getContext(), 15);
        params.rightMargin = AppUtils.dpToPx(getContext(), 15);
        webLayout.addView(webView, 5, params);

        // A script appended after the article body makes every img full width with auto height so
        // pictures fit the view. With a null base URL the page loads as about:blank.
        webView.loadDataWithBaseURL(null, newsEntity.getArticleContent() + "<script " +
                        "type=\"text/javascript\">var imgs = document.getElementsByTagName('img');var " +
                        "maxwidth = document.body.clientWidth;for(var i = 0; i<imgs.length; i++){imgs[i].style" +
                        "" +
                        ".width = '100%';imgs[i].style.height = 'auto';imgs[i].style.maxWidth ="
                        + " '100%';}</script>",
                "text/html", "UTF-8", null);
    }

    private void decreaseTextSize(View view) {
        // At the floor only a toast is shown. Otherwise the zoom drops by 25 and is clamped; for
        // example 75 becomes 50, which applyTextZoom stores as TEXT_SIZE_MINI before the WebView
        // is rebuilt.
        if (textZoom == 50) {
            showToast("已是最小字号");
            return;
        }
        textZoom -= 25;
        if (textZoom <= 50) {
            textZoom = 50;
        }

        applyTextZoom();
        reloadWebContent(textZoom);
    }

    private void increaseTextSize(View view) {
        // Mirror of decreaseTextSize: for example 125 becomes 150, which applyTextZoom stores as
        // level 20 before the WebView is rebuilt.
        if (textZoom == 150) {
            showToast("已是最大字号");
            return;
        }
        textZoom += 25;
        if (textZoom > 150) {
            textZoom = 150;
        }

        applyTextZoom();
        reloadWebContent(textZoom);
    }

    private void applyTextZoom() {
        // Stores the zoom as a font level that initView maps back on the next open. A value off
        // the 25-step grid stores nothing. 150 is saved as the plain 20, the same value initView's
        // last case matches.
        switch (textZoom) {
            case 50:
                //小
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_MINI);
                break;
            case 75:
                //稍小
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_SMALL);
                break;
            case 100:
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_MEDIUM);
                //正常
                break;
            case 125:
                //稍大
                AppPreferences.getInstance().setFontSize(AppConstants.TEXT_SIZE_LARGE);
                break;
            case 150:
                //大
                AppPreferences.getInstance().setFontSize(20);
                break;
        }
    }

    private void onCommentClicked(View view) {
        // Without a login, checkLogin returns false and no dialog opens.
        if (!checkLogin()) {
            return;
        }
        showCommentInput();
    }

    /**
     * Created while the activity is constructed, using that thread's looper; onDetailLoaded and
     * showCommentInput post their work to it.
     */
    private Handler mainHandler = new Handler(Looper.myLooper());

    private void showCommentInput() {
        CommentInputDialog dialog = new CommentInputDialog();
        // sendComment checks the login again before passing the text to the presenter.
        dialog.setOnSendListener(comment -> {
            //发布评论
            sendComment(comment);
        });
        dialog.show(getContext(), AppUtils.dpToPx(getContext(), 0), rootView);
        // Posted with no delay, so it runs after dialog.show has returned; toggleSoftInput flips
        // the keyboard's state to bring it up for the input.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    private void showVoiceAnimation() {
        // Loads the animated horn into imgPlay and falls back to the static laba icon if loading
        // fails.
        Glide.with(this).asGif().load(R.drawable.horn_dynamic_figure).error(R.mipmap.laba).into(imgPlay);
    }

    private void sendComment(String comment) {
        if (!checkLogin()) {
            return;
        }

        presenter.sendComment(newsId, comment);
    }

    private void onWebResized(float height) {
        // The JavaScript height is a float and is truncated, so 812.7 becomes 812.
        setWebViewHeight((int) height);
    }

    public void setWebViewHeight(int height) {
        log(TAG, "web height = " + height);
        // Repeated or non-positive heights are ignored, so the layout only changes when the
        // reported height changes; margins are set again along with the height.
        if (height == webViewHeight || height <= 0) {
            return;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.leftMargin = AppUtils.dpToPx(getContext(), 15);
        layoutParams.rightMargin = AppUtils.dpToPx(getContext(), 15);
        webView.setLayoutParams(layoutParams);

        webViewHeight = height;
    }

    //供js调用
    @JavascriptInterface
    public void resize(final float height) {

        // Called from page JavaScript through the "App" bridge, which WebView runs on a background
        // thread rather than the UI thread; posting to the view moves the layout change onto the
        // UI thread.
        webView.post(() -> {
            onWebResized(height);
        });
    }

    @OnClick({R.id.img_close, R.id.close, R.id.img_play, R.id.comment, R.id.big_lick, R.id.likeList, R.id.commentList, R.id.collList,
            R.id.img_start, R.id.allLike})
    public void onClick(View view) {
        // Favorite and like need a login; the three like views share one path.
        switch (view.getId()) {

            case R.id.collList:
                //收藏

                if (!checkLogin()) {
                    return;
                }
                toggleFavorite();
                break;
            case R.id.allLike:
            case R.id.big_lick:
            case R.id.likeList:
                //点赞
                if (!checkLogin()) {
                    return;
                }
                toggleLike();
                break;
            case R.id.close:
                // Speech is released before finish; onDestroy calls releaseSpeech as well.
                releaseSpeech();
                finish();
                break;
            case R.id.img_close:
                // Stops and hides the panel but keeps the synthesizer, so the play button can
                // start again.
                speechSynthesizer.stopSpeaking();
                rlVoice.setVisibility(View.INVISIBLE);
                imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                break;
            case R.id.commentList:
                //进入评论列表页面,查看评论列表
                NewsCommentListActivity.start(getContext(),
                        newsId);
                break;
            case R.id.img_start:
                // Chooses pause or resume from the flag the synthesis listener keeps.
                if (speaking) {
                    speechSynthesizer.pauseSpeaking();
                } else {
                    speechSynthesizer.resumeSpeaking();
                }
                break;
            case R.id.img_play:
                // The permission request does not wait for an answer; speech below starts in the
                // same tap whatever the user picks.
                requestStoragePermissions();
                speechIndex = 0;

                // The play button toggles: a visible panel means stop and hide, otherwise the
                // panel shows and segment 0 starts. With no segments the panel shows but nothing
                // is spoken.
                if (rlVoice.getVisibility() == View.VISIBLE) {
                    rlVoice.setVisibility(View.INVISIBLE);
                    speechSynthesizer.stopSpeaking();
                    imgPlay.setImageDrawable(getResources().getDrawable(R.mipmap.laba));
                } else {
                    rlVoice.setVisibility(View.VISIBLE);
                    if (speechSegments.size() > 0) {
                        speechSynthesizer.startSpeaking(speechSegments.get(0), synthesizerListener);
                    }
                }

                break;
        }
    }

    private void releaseSpeech() {
        // Null when onVoiceReady never ran.
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
        }
    }

    private void toggleLike() {
        if (newsEntity == null) {
            return;
        }
        int praiseType = newsEntity.getPraiseType() == 0 ? 1 : 0;
        presenter.setPraise(newsEntity.getId(), praiseType);
    }

    @Override
    public void onLikeSuccess(String message) {
        showToast(message);

        // Flips the local flag, then adjusts the shown count from it. Example: text "5" and
        // praiseType 1 become praiseType 0, text "6" and the icon_like icons; praiseType 0 turning
        // into 1 lowers the count by one.
        int praiseType = newsEntity.getPraiseType() == 0 ? 1 : 0;
        newsEntity.setPraiseType(praiseType);

        // Integer.valueOf throws NumberFormatException unless the text is an integer; showArticle
        // sets it from getPraiseCount.
        int like = Integer.valueOf(allLikeCount.getText().toString().trim());

        if (newsEntity.getPraiseType() == 0) {
            allLikeCount.setText((like + 1) + "");
        } else {
            allLikeCount.setText((like - 1) + "");
        }

        likeIv.setImageResource(newsEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_nomal);
        bigLike.setImageResource(newsEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_big_zan_normal);
    }

    @Override
    public void onLikeError(String message) {
        showToast(message);
    }

    @Override
    public void onCommentError(String message) {
        showToast(message);
    }

    @Override
    public void onFavoriteError(String message) {
        showToast(message);
    }

    @Override
    public void onFavoriteSuccess(String message) {
        showToast(message);

        // Flipped only after the server call succeeds; 0 shows icon_coll, anything else
        // icon_coll_nomal.
        int favType = newsEntity.getFavoriteType() == 0 ? 1 : 0;
        newsEntity.setFavoriteType(favType);

        collIv.setImageResource(newsEntity.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    public static void launch(Context context, int id, String url) {
        // initData reads these two extras back under the same keys.
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void requestStoragePermissions() {
        try {
            // Runtime requests apply only from API 23 on. Both requests are made only when
            // WRITE_EXTERNAL_STORAGE is not granted, both use request code 16, and
            // onRequestPermissionsResult only calls super. Any exception is printed and dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.LOCATION_HARDWARE,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.WRITE_SETTINGS,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_CONTACTS
                            }, 16);
                }

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,},
                            16);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        newsId = intent.getIntExtra("id", -1);
        url = intent.getStringExtra("url");

        try {
            // With no id the page shows a toast and finishes, returning before the loading view or
            // the presenter is touched.
            if (newsId == -1) {
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return;
        }

        // The loading view is hidden again by onDetailLoaded, showArticle or onLoadError.
        showLoading(getContext());
        presenter.init();
        presenter.requestDetail(newsId);
    }

    @Override
    public int initView() {
        // Registers the speech utility with the application context before any synthesizer is
        // created in onVoiceReady.
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");

        rlVoice.setVisibility(View.INVISIBLE);
        int fontLevel = AppPreferences.getInstance().getFontSize();
        {
            // The header menu text becomes the share button, which does nothing until newsEntity
            // is set.
            menu.setVisibility(View.VISIBLE);
            menu.setText("分享");
            menu.setOnClickListener(this::share);
        }


        // Inverse of applyTextZoom; a stored level that matches no case leaves textZoom at 100.
        switch (fontLevel) {
            case AppConstants.TEXT_SIZE_MINI:
                textZoom = 50;
                break;
            case AppConstants.TEXT_SIZE_SMALL:
                textZoom = 75;
                break;
            case AppConstants.TEXT_SIZE_MEDIUM:
                textZoom = 100;
                //正常
                break;
            case AppConstants.TEXT_SIZE_LARGE:
                textZoom = 125;
                //稍大
                break;
            case 20:
                textZoom = 150;
                //大
                break;
        }

        setStatusBarColor(R.color.primary, false, false);
        textMin.setOnClickListener(this::decreaseTextSize);
        textAdd.setOnClickListener(this::increaseTextSize);
        comment.setOnClickListener(this::onCommentClicked);

        // 通过反射读取状态栏高度
        try {
            // Reads the status_bar_height resource id from the platform's internal dimen class by
            // reflection and turns it into pixels. On any failure it is logged and startsBar keeps
            // its layout height.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
            int statusBarHeight = getResources().getDimensionPixelSize(resId);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) startsBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            startsBar.setLayoutParams(layoutParams);
        } catch (Exception e) {
            log(TAG, "get status bar height fail");
            e.printStackTrace();
        }
        // The stored font level is returned as is.
        return fontLevel;
    }

    private void initWebView() {
        // JavaScript must stay on: the image-click script, the image sizing script and the
        // App.resize callback all run as page JavaScript.
        webView.setScrollBarSize(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnClickListener(null);

        webView.getSettings().
                setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true); // 开启本地DOM存储
        // 点击图片等js接口

        webView.addJavascriptInterface(new ImageClickInterface(this, imageUrls), "imagelistener");
        webView.addJavascriptInterface(this, "App");

        // Caching is off and the cache is cleared, since the page is loaded from a string each
        // time.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式

        webView.clearHistory(); // 清除历史记录
        webView.clearCache(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 隐藏缩放按钮
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); // 默认缩放
        webView.getSettings().setTextZoom(textZoom);

        webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                                   SslError error) {
                        // Defers to the default WebViewClient handling, which cancels the load.
                        super.onReceivedSslError(view, handler, error);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Uses the webView field rather than view; these are the same object while
                        // this client's WebView is the current one.
                        injectImageClickJs(webView);
                    }
                }
        );

        webView.setWebChromeClient(new WebChromeClient() {
            // A full-screen request from the page, such as a video, flips the orientation and
            // moves the view into the full-screen container; leaving full screen flips it back.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                toggleScreenOrientation();
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                toggleScreenOrientation();
                showCustomView(view, callback);
            }
        });
    }

    private void hideCustomView() {
        // Does nothing when no full-screen view is shown. Otherwise it shows the status bar,
        // removes the container, clears both references and tells the WebView through the stored
        // callback.
        if (customView == null) {
            return;
        }

        setStatusBarShown(true);

        FrameLayout decorView = (FrameLayout)getWindow()
                .getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

        // Show the content view.
        webView.setVisibility(View.VISIBLE);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one

        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The container is added to the decor view, so it covers the whole window, including the
        // activity layout.
        FrameLayout decorView = (FrameLayout)getWindow()
                .getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, FULLSCREEN_PARAMS);
        decorView.addView(fullscreenContainer, FULLSCREEN_PARAMS);
        customView = view;
        setStatusBarShown(false);
        // Stored last; hideCustomView is what calls it.
        customViewCallback = callback;
    }

    /**
     * Black backing for a full-screen view. onTouchEvent returns true, so touches its child does
     * not handle stop here instead of reaching the views beneath.
     */
    public static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }

    }

    /**
     * true shows the status bar by clearing FLAG_FULLSCREEN and false hides it by setting the flag,
     * so showCustomView passes false to enter full screen.
     */
    private void setStatusBarShown(boolean shown) {
        // setFlags(value, mask): passing 0 clears FLAG_FULLSCREEN and passing the flag sets it.
        Window window = getWindow();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (shown) {
            window.setFlags(0, flag);
        } else {
            window.setFlags(flag, flag);
        }
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // While a view is full screen, back only leaves full screen; the next back releases speech
        // and closes the page.
        if (customView != null) {
            hideCustomView();
        } else {
            releaseSpeech();
            finish();
        }
    }

    @Override
    public void onDetailLoaded(NewsDetailEntity entity) {
        hideLoading();
        newsEntity = entity;
        // Image URLs are appended to the shared list rather than replacing it.
        List<String> list = NewsDetailActivity.extractImageUrls(entity.getArticleContent());
        for (int i = 0; i < list.size(); i++) {
            imageUrls.add(list.get(i));
        }

        // prepareSpeech runs on a later pass of the main looper, after showArticle has returned.
        mainHandler.post(() -> prepareSpeech(entity));
        showArticle();
    }

    private void showArticle() {
        // Cleared here and set to the article title near the end of this method.
        title.setText("");
        arcTitle.setText(newsEntity.getArticleTitle());
        {
            if (AppUtils.isNotEmpty(newsEntity.getArticleSubTitle())) {
                arcSubTitle.setText(newsEntity.getArticleSubTitle());
            } else {
                arcSubTitle.setVisibility(View.GONE);
            }
        }

        {
            // Without a leader title the header is hidden and arcTitle gets a 20dp top margin in
            // its place.
            if (AppUtils.isNotEmpty(newsEntity.getArticleLeaderTitle())) {
                headerTitle.setText(newsEntity.getArticleLeaderTitle());
            } else {
                headerTitle.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arcTitle.getLayoutParams();
                layoutParams.topMargin = AppUtils.dpToPx(getContext(), 20);
                arcTitle.setLayoutParams(layoutParams);
            }
        }
        {
            // Source, author and relative time are joined with two spaces, skipping empty parts;
            // source S and time T give "S  T". If all three are empty the line is hidden.
            StringBuffer buffer = new StringBuffer();
            if (AppUtils.isNotEmpty(newsEntity.getArticleSource())) {
                buffer.append(newsEntity.getArticleSource());
            }
            if (AppUtils.isNotEmpty(newsEntity.getArticleAuthor())) {
                if (buffer.length() > 0) {
                    buffer.append("  ");
                }
                buffer.append(newsEntity.getArticleAuthor());
            }
            if (AppUtils.isNotEmpty(newsEntity.getDiffDateTime())) {
                if (buffer.length() > 0) {
                    buffer.append("  ");
                }
                buffer.append(newsEntity.getDiffDateTime());
            }
            if (buffer.length() > 0) {
                arcTime.setText(buffer.toString());
            } else {
                arcTime.setVisibility(View.GONE);
            }
        }
        // Builds the article WebView at the current zoom; this is the first point where webView is
        // set.
        reloadWebContent(textZoom);

        allLikeCount.setText(newsEntity.getPraiseCount() + "");
        // The like list is only wired up when the count is above zero.
        if (newsEntity.getPraiseCount() > 0) {
            likeAdapter = new NewsLikeAdapter(R.layout.adapter_news_like, newsEntity.getPraiseUserNames());
            likeListView.setLayoutManager(new LinearLayoutManager(getContext()));
            likeListView.setAdapter(likeAdapter);
        }
        title.setText(newsEntity.getArticleTitle());
        hideLoading();

        likeIv.setImageResource(newsEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_nomal);
        bigLike.setImageResource(newsEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_big_zan_normal);

        ///收藏
        collIv.setImageResource(newsEntity.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);

        //点击次数
        tvClicks.setText(newsEntity.getClick());
    }

    @Override
    public void onError(String error) {
        // Only a toast; the page stays open, unlike onLoadError, which closes it.
        showToast(error);
    }

    @Override
    public void onLoadError(String error) {
        hideLoading();
        showToast(error);
        finish();
    }

    /**
     * Matches only ASCII digits, so any sign, space or decimal point gives false; a null argument
     * throws.
     */
    public static boolean isNumeric(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static List<String> extractImageUrls(String htmlCode) {
        List<String> imageSrcList = new ArrayList<>();

        // Finds each <img or <IMG tag, then takes the first quoted src or SRC value inside it.
        // Example: <img class="a" src="x.jpg"> gives group 2 as class="a" src="x.jpg" and then
        // x.jpg. Tags without a quoted src add nothing; mixed-case names such as Img are not
        // matched.
        Pattern p = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        Matcher m = p.matcher(htmlCode);
        boolean result = m.find();
        while (result) {
            String strMatch = m.group(2); //获取第二个分组的内容
            Pattern pSrc = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
            Matcher mSrc = pSrc.matcher(strMatch);
            if (mSrc.find()) {
                imageSrcList.add(mSrc.group(3));
            }
            result = m.find();
        }
        return imageSrcList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the status bar and portrait shows it again, following the orientation
        // toggled for full-screen views.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * However the page closes, speech ends with it.
     */
    @Override
    protected void onDestroy() {
        releaseSpeech();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMessage(String name, String message) {
        // Messages from the presenter are shown as toasts.
        showToast(message);
    }

    @Override
    public void onVoiceReady(String url) {
        // The synthesizer is built here rather than at startup; the speech buttons need this to
        // have run first.
        initSynthesizer(voiceName);
    }
}
