/*
 * Shows a video article's detail. initView reads the article id from the launching intent, sizes
 * the player and asks the presenter for the detail. showVideoDetail then fills the text views and
 * picks a playback engine by URL: stream URLs (.m3u8, rtmp, rtsp) go to the ijk-backed VideoView
 * with its own controller, and other URLs go to an ExoPlayer bound to MyPlayerView. Praise,
 * favorite and comment actions go through the presenter, and its success callbacks either flip the
 * flags held on videoEntity or reload the whole detail. Full-screen state lives in isFullScreen
 * and is applied either directly or through an orientation request that comes back through
 * onConfigurationChanged.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.widget.player.MyPlayerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.media.base.mvp.ActivityProvider;
import app.module.common.stack.ActivityStack;
import app.module.common.util.AppUtils;
import app.frame.base.util.DisplayUtils;
import app.media.api.AppPreferences;
import app.module.media.ui.video.contract.VideoDetailContract;
import app.module.media.ui.video.presenter.VideoDetailPresenter;
import app.media.main.widget.CommentInputDialog;
import app.share.ShareHelper;
import app.share.ShareInfo;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoDetailActivity extends AppMVPActivity<VideoDetailPresenter> implements VideoDetailContract.View {


    @BindView(R.id.player)
    public MyPlayerView player;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.iv_all_like)
    public ImageView ivAllLike;
    /**
     * Not bound by ButterKnife; initView looks it up and attaches the full-screen click handler.
     */
    private ImageView fullscreenIv;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    private SimpleExoPlayer exoPlayer;
    private boolean isPlayerReady;
    private int savedPosition;

    private long savedTime;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.commentList)
    public LinearLayout commentList;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    @BindView(R.id.tv_clicks)
    public TextView tvClicks;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.content)
    public TextView content;
    private VideoEntity videoEntity;
    @BindView(R.id.rootView)
    public RelativeLayout rootView;
    private int articleId;
    private boolean isFullScreen;

    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;
    @BindView(R.id.menu)
    public TextView menu;
    private float playerHeight;
    @BindView(R.id.commentLayout)
    public LinearLayout commentLayout;
    @BindView(R.id.menuIv)
    public ImageView menuIv;

    /**
     * Taken from the "url" extra and used only as the share image URL; playback uses videoEntity's
     * video URL instead.
     */
    private String sourceUrl;
    private VideoView ijkPlayer;
    /**
     * Only the ExoPlayer size callback writes these two fields, so under the ijk player they stay
     * 0 and toggleFullScreen always takes its orientation branch.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Set per loaded detail in showVideoDetail and read by onBackPressed, onPause and onDestroy to
     * pick which player to drive.
     */
    private boolean useIjkPlayer = false;
    private int retryDelay = 5000;
    /**
     * Built on the looper of the thread constructing the activity; showCommentInput posts its
     * keyboard toggle here.
     */
    private Handler mainHandler = new Handler(Looper.myLooper());
    private VideoView.OnStateChangeListener stateChangeListener = new VideoView.SimpleOnStateChangeListener(){
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            /**
             * 监听VideoView播放状态
             */
            if (playState == VideoView.STATE_PLAYING) {
                ijkPlayer.getVideoSize();
            }
        }
    };

    /**
     * Needs both videoEntity and ijkPlayer, which showVideoDetail sets before calling this. The
     * controller gets all its components before it is attached, and the URL, state listener and
     * player factory are set before start().
     */
    private void initIjkPlayer() {
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        controller.addControlComponent(new LiveControlView(this));//直播控制条
        controller.addControlComponent(new GestureView(this));//滑动控制视图
        controller.setCanChangePosition(false);

        titleView.setTitle(videoEntity.getArticleTitle());

        ijkPlayer.setVideoController(controller);
        ijkPlayer.setUrl(videoEntity.getVideoUrl());
        ijkPlayer.addOnStateChangeListener(stateChangeListener);
        ijkPlayer.setPlayerFactory(IjkPlayerFactory.create());
        ijkPlayer.start();
    }
    private void initExoPlayer() {
        // A reloaded detail builds a new player, so the one before it is released first.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // isPlayerReady goes back to false so that the first STATE_READY of this new player, and
        // only that one, calls play().
        exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        isPlayerReady = false;
        exoPlayer.setMediaSource(createMediaSource(Uri.parse(videoEntity.getVideoUrl())));
        // Playback does not start on prepare. play() is called from the first STATE_READY
        // callback instead; a later READY, after a seek or rebuffering, keeps a pause.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                log(TAG, "state" +
                        "  :  " + state);
                if (state == Player.STATE_READY && !isPlayerReady) {
                    isPlayerReady = true;
                    log(TAG, "开始播放了");
                    exoPlayer.play();
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
                log(TAG, "playbackState" +
                        "  :  " + reason);
            }
        });

        exoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                log(TAG, "videoSize" +
                        "  :  " + width + "  " + height);
                // Kept for toggleFullScreen. For example, a 720x1280 video gives width < height,
                // so full screen is done by resizing views rather than by rotating.
                videoWidth = width;
                videoHeight = height;
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                log(TAG, "surfaceSize" +
                        "  :  " + width + "  " + height);
            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });
        // The view is bound before prepare(), so the first decoded frames already have a surface.
        player.setPlayer(exoPlayer);
        exoPlayer.prepare();
    }

    /**
     * Wraps a default data source, whose user agent is built from the app_name string, in a
     * progressive source. That is why stream URLs are routed to the ijk player instead.
     */
    private MediaSource createMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getString(R.string.app_name)));
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    @SuppressLint("CheckResult")
    private void toggleFavorite() {
        // Nothing is sent before the detail has loaded.
        if (videoEntity == null) {
            return;
        }
        // Sends the opposite of the current flag: favoriteType 0 sends 1, and any other value
        // sends 0. The local flag is flipped only in onFavoriteSuccess, so a failed request leaves
        // the icon unchanged.
        int favoriteType;
        if (videoEntity.getFavoriteType() == 0) {
            favoriteType = 1;
        } else {
            favoriteType = 0;
        }
        presenter.favorite(articleId, favoriteType);
    }

    /**
     * Hides the tab and comment bars, stretches the player to its parent, and makes the window
     * full screen. exitFullScreen undoes each of these steps.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void enterFullScreen() {
        log(TAG, "full screen");
        tabLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) player.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        player.setLayoutParams(layoutParams);

        setStatusBarColor(R.color.transparent,false,false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * isFullScreen is flipped before any change is made, so onConfigurationChanged, which runs
     * after the requested rotation, sees the new state. When videoWidth < videoHeight the layout
     * is changed in place. Otherwise the orientation is requested and the layout is left to
     * onConfigurationChanged. Before any size is known both values are 0, and 0 < 0 is false, so
     * the orientation branch runs.
     */
    private void toggleFullScreen() {
        if (!isFullScreen) {
            isFullScreen = true;
            if (videoWidth < videoHeight) {
                enterFullScreen();
            } else {
                //进入全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            isFullScreen = false;
            if (videoWidth < videoHeight) {
                exitFullScreen();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * The extras "id" and "url" are read back in initView. An id of -1 closes the screen.
     */
    public static void start(Context context, int articleId, String url) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", articleId);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    @Override
    public void onCommentError(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onShareError(String errMsg) {

        showToast(errMsg);
    }

    @Override
    public void onPraiseError(String errMsg) {

        showToast(errMsg);
    }

    @Override
    public void onFavoriteError(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int initView() {
        setStatusBarColor(R.color.black, false, true);
        articleId = getIntent().getIntExtra("id", -1);
        sourceUrl = getIntent().getStringExtra("url");
        menu.setVisibility(View.VISIBLE);
        menu.setText("分享");
        menu.setOnClickListener(this::share);
        // A missing "id" extra falls back to -1. The exception is caught at once, so it only
        // serves to jump to finish(), and no view setup or detail request happens.
        try {
            if (articleId == -1) {
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return 0;
        }

        fullscreenIv = findViewById(R.id.fullscreen);
        fullscreenIv.setOnClickListener(this::onFullScreenClick);
        comment.setOnClickListener(this::onCommentClick);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.black));
        // 播放器高度
        playerHeight = DisplayUtils.getScreenSize(getContext())[0] / 1.7777777777777777f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) player.getLayoutParams();
        // The height is the first screen-size entry divided by 1.7777777777777777, for example
        // 1080 / 1.7777… = 607.5, truncated here to 607. exitFullScreen reuses playerHeight.
        layoutParams.height = (int) playerHeight;
        player.setLayoutParams(layoutParams);
        // The loading indicator stays up until showVideoDetail or onDetailError hides it.
        showLoading(getContext());
        presenter.getVideoDetail(articleId);

        return 0;

    }

    /**
     * Shares once showVideoDetail has set videoEntity. sourceUrl comes from the "url" extra.
     */
    private void share(View view) {
        if (videoEntity == null) {
            return;
        }
        //分享
        ShareInfo shareInfo = new ShareInfo();
        // The share card takes its title and summary from the loaded detail, and its target page
        // is keyed by articleId.
        shareInfo.imageUrl = sourceUrl;
        shareInfo.targetUrl = "http://site.example/app_template/article_detail.html?id=" + articleId;
        shareInfo.title = videoEntity.getArticleTitle();
        shareInfo.summary = videoEntity.getArticleSubTitle();
        ShareHelper.showSharePopup(this, shareInfo, rootView);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void onFullScreenClick(View view) {
        toggleFullScreen();
    }

    /**
     * Login is checked before the dialog opens; sendComment checks it again before posting.
     */
    private void onCommentClick(View view) {
        if (checkLogin()) {
            showCommentInput();
        }
    }

    private void sendComment(String content) {
        if (!checkLogin()) return;
        presenter.comment(articleId, content);
    }

    private void togglePraise() {
        if (videoEntity == null) {
            return;
        }
        // Works the same way as toggleFavorite: it sends the opposite praise flag and leaves the
        // local flip to onPraiseSuccess.
        int type;
        if (videoEntity.getPraiseType() == 0) {
            type = 1;
        } else {
            type = 0;
        }
        presenter.praise(articleId, type);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void exitFullScreen() {
        log(TAG, "normal screen");

        // Restores the height computed in initView and sets the width to the first screen-size
        // entry, the same value that height was derived from. It also resets any rotation on the
        // player view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) player.getLayoutParams();
        layoutParams.height = (int) playerHeight;
        layoutParams.width = DisplayUtils.getScreenSize(getContext())[0];
        player.setLayoutParams(layoutParams);
        player.setRotation(0);

        tabLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.VISIBLE);
        setStatusBarColor(R.color.black,false,true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCommentInput() {
        //评论
        CommentInputDialog commentInputDialog = new CommentInputDialog();
        // Each send goes through sendComment, so a logged-out user is stopped even with the dialog
        // already open.
        commentInputDialog.setOnSendListener(content -> sendComment(content));
        commentInputDialog.show(getContext(), AppUtils.dpToPx(getContext(), 0), rootView);
        // With a zero delay, the toggle still runs only after the current message finishes, so
        // after the dialog's show() has returned.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);

    }


    @Override
    public void showVideoDetail(VideoEntity videoDetail) {
        hideLoading();
        // This also runs again after onCommentSuccess reloads the detail, which rebuilds the
        // player for the same URL.
        this.videoEntity = videoDetail;
        titleTv.setText(videoEntity.getArticleTitle());
        tvClicks.setText(videoEntity.getClick());
        content.setText(this.videoEntity.getSummary());
        title.setText(this.videoEntity.getArticleTitle());
        allLikeCount.setText(this.videoEntity.getPraiseCount() + "");
        collIv.setImageResource(this.videoEntity.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
        likeIv.setImageResource(this.videoEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_nomal);
        ivAllLike.setImageResource(this.videoEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_big_zan_normal);

        // An empty subtitle or leader title hides its view. A missing leader title also gives
        // titleTv a 20dp top margin in its place.
        if (AppUtils.isNotEmpty(videoEntity.getArticleSubTitle())) {
            arcSubTitle.setText(this.videoEntity.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }
        if (AppUtils.isNotEmpty(videoEntity.getArticleLeaderTitle())) {
            headerTitle.setText(videoEntity.getArticleLeaderTitle());
        } else {
            headerTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
            layoutParams.topMargin = AppUtils.dpToPx(getContext(), 20);
            titleTv.setLayoutParams(layoutParams);
        }
        // Joins source, author and relative date with two spaces and skips empty parts. For
        // example, an empty source gives "Author  3h". If all three are empty, the time view is
        // hidden.
        StringBuffer sb = new StringBuffer();
        if (AppUtils.isNotEmpty(videoEntity.getArticleSource())) {
            sb.append(videoEntity.getArticleSource());
        }
        if (AppUtils.isNotEmpty(videoEntity.getArticleAuthor())) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(videoEntity.getArticleAuthor());
        }
        if (AppUtils.isNotEmpty(videoEntity.getDiffDateTime())) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(videoEntity.getDiffDateTime());
        }
        if (sb.length() > 0) {
            time.setText(sb.toString());
        } else {
            time.setVisibility(View.GONE);
        }


        // Looked up only here, so ijkPlayer is null until the first detail arrives; onBackPressed,
        // onPause, onResume and onDestroy check for that.
        ijkPlayer = findViewById(R.id.tv_my);

        // A URL containing ".m3u8", or starting with "rtmp" or "rtsp", selects the ijk player and
        // hides the ExoPlayer view. Any other URL does the reverse.
        if (videoEntity.getVideoUrl().contains(".m3u8")
                || videoEntity.getVideoUrl().startsWith("rtmp")
                || videoEntity.getVideoUrl().startsWith("rtsp")) {
            useIjkPlayer = true;
            ijkPlayer.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            // When AppUtils.isNetworkAvailable returns false and the play5g preference is unset,
            // playback waits for a popup that cannot be dismissed by back or by an outside touch.
            // Allowing it stores the preference, so later details skip the popup. Cancelling
            // closes the screen.
            if (!AppUtils.isNetworkAvailable(this)&&!AppPreferences.getInstance().isPlay5g()) {
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("当前为移动网络，是否允许播放", "", "取消", "允许", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppPreferences.getInstance().setPlay5g(true);
                        initIjkPlayer();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, false).show();
            } else {
                initIjkPlayer();
            }
        } else {
            useIjkPlayer = false;
            ijkPlayer.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);
            if (!AppUtils.isNetworkAvailable(this)&&!AppPreferences.getInstance().isPlay5g()) {
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("当前为移动网络，是否允许播放", "", "取消", "允许", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppPreferences.getInstance().setPlay5g(true);
                        initExoPlayer();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, false).show();
            } else {
                initExoPlayer();
            }
        }


        //1，未收藏 0，已收藏

    }

    /**
     * A sent comment reloads the whole detail so the counters come from the server.
     */
    @Override
    public void onCommentSuccess() {
        showLoading(getContext());
        presenter.getVideoDetail(articleId);
    }

    @Override
    public void onPraiseSuccess(String message) {
        showToast(message);
        // The success callback carries no state, so the flag is flipped locally to mirror what was
        // sent. Going from type 1 with a count of 12, the new type is 0 and the count shown
        // becomes 13. Going from type 0, the count goes down by one.
        int type;
        if (videoEntity.getPraiseType() == 0) {
            type = 1;
        } else {
            type = 0;
        }
        videoEntity.setPraiseType(type);
        // The counter is read back from the text showVideoDetail set from getPraiseCount, so it
        // must hold a plain integer.
        int count = Integer.valueOf(allLikeCount.getText().toString().trim());
        if (videoEntity.getPraiseType() == 0) {
            allLikeCount.setText((count + 1) + "");
            ivAllLike.setImageResource(R.mipmap.icon_like);
        } else {
            allLikeCount.setText((count - 1) + "");
            ivAllLike.setImageResource(R.mipmap.icon_big_zan_normal);
        }

        likeIv.setImageResource(this.videoEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_nomal);
    }

    @Override
    public void onFavoriteSuccess(String message) {
        // Flips the favorite flag the same way as onPraiseSuccess. No counter is kept for
        // favorites, so only the icon changes.
        showToast(message);
        int type;
        if (videoEntity.getFavoriteType() == 0) {
            type = 1;
        } else {
            type = 0;
        }
        videoEntity.setFavoriteType(type);
        collIv.setImageResource(this.videoEntity.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
    }

    @Override
    public void onBackPressed() {
        // With the ijk player, its VideoView first gets to handle back, for example to leave its
        // own full screen. The default back action runs only when the view returns false or has
        // not been looked up yet.
        if(useIjkPlayer) {
            if (ijkPlayer == null || !ijkPlayer.onBackPressed()) {
                super.onBackPressed();
            }
        }else {
            // With ExoPlayer, the first back press leaves full screen. A later one reopens
            // MainActivity if it is not on the activity stack, then closes this screen.
            if (isFullScreen) {
                toggleFullScreen();
                return;
            }
            if (!ActivityStack.contains(MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
            super.onBackPressed();
        }
    }


    @OnClick({R.id.close, R.id.collList, R.id.commentList, R.id.allLike, R.id.likeList})
    public void onClick(View view) {
        // Close returns to MainActivity the same way onBackPressed does. Praise and favorite
        // require login, and a failed check returns without toggling. The comment list opens
        // without a login check.
        switch (view.getId()) {
            case R.id.close:
                if (!ActivityStack.contains(MainActivity.class)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.likeList:
            case R.id.allLike:
                if (!checkLogin()) return;
                togglePraise();
                break;
            case R.id.collList:
                if (!checkLogin()) return;
                toggleFavorite();
                break;
            case R.id.commentList:
                NewsCommentListActivity.start(getContext(), articleId);
                break;
        }

    }

    /**
     * Re-applies the layout that matches isFullScreen. toggleFullScreen sets that flag before
     * requesting landscape or portrait, so the rotated screen gets the matching layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log(TAG,"屏幕旋转了 "+newConfig.orientation);
        if (isFullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    /**
     * The ExoPlayer is paused if it is still playing, then released and cleared. The ijk player is
     * released only when it was the engine chosen for this detail.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (exoPlayer != null) {
            if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
            }
            exoPlayer.release();
            exoPlayer = null;
        }
        if (useIjkPlayer) {
            if (ijkPlayer != null) {
                ijkPlayer.release();
            }
        }

    }

    /**
     * Only the ijk player is paused here; the ExoPlayer is paused in onStop instead.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (useIjkPlayer) {
            if (ijkPlayer != null) {
                ijkPlayer.pause();
            }
        }


    }

    /**
     * Resumes the ijk player whenever it has been looked up, without checking useIjkPlayer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ijkPlayer != null) {
            ijkPlayer.resume();
        }


    }

    /**
     * Pauses the ExoPlayer without releasing it. Nothing in the activity starts it again, so
     * playback after returning must be restarted from the player's own controls.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(exoPlayer!=null){
            exoPlayer.pause();
        }
    }

    /**
     * Hides the loading indicator shown by initView or onCommentSuccess; the previously loaded
     * detail, if any, stays on screen.
     */
    @Override
    public void onDetailError(String errMsg) {
        hideLoading();
        showToast(errMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }
}
