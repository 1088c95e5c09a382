/*
 * Shows a picture-gallery article. initData shows a loader and asks the presenter for the article
 * whose id came with the launching Intent, and onLoadSuccess fills a ViewPager with the pictures'
 * urls, a page counter and each picture's remark. The loaded NewsPicEntity in entity is the state
 * shared by like, favorite and share: those actions do nothing until it is set, and the praise and
 * favorite success callbacks flip its types so the icons follow. Comment, like and favorite check
 * login first, results and failures appear as toasts, and a failed load shows a retry layout that
 * reloads the same id.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPagerPicAdapter;
import com.quadavex.media.entity.NewsPicEntity;

import lib.frame.app.module.news.contract.NewsPicContract;
import lib.frame.app.module.news.presenter.NewsPicPresenter;
import app.media.main.widget.CommentInputDialog;
import app.media.base.mvp.ActivityProvider;
import app.module.common.util.AppUtils;
import app.share.ShareHelper;
import app.share.ShareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract, so load, praise, favorite and comment results arrive
 * through the callbacks below.
 */
public class NewsPicActivity extends AppMVPActivity<NewsPicPresenter> implements NewsPicContract.View {


    /**
     * Assigned by ButterKnife.bind in onCreate; they are public so the generated binding can write
     * them.
     */
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.arcSubTitle)
    public TextView arcSubTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.rootView)
    public FrameLayout rootView;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.commentList)
    public LinearLayout commentList;
    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.currentPage)
    public TextView currentPage;
    @BindView(R.id.maxPage)
    public TextView maxPage;
    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.pageLayout)
    public LinearLayout pageLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    private ViewPagerPicAdapter adapter;
    /**
     * Filled only in onLoadSuccess and handed to the adapter; its size sets the offscreen limit
     * and the page total shown.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Image url from the launching Intent, reused as the share image.
     */
    private String url;
    /**
     * -1 means no id arrived; initView then closes the screen.
     */
    private int articleId;
    /**
     * Tied to the looper of the thread that builds the activity; it only posts the keyboard
     * toggle.
     */
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Extras are written under the keys id and url that initView reads back; an id of -1 makes the
     * screen close at once.
     */
    public static void start(Context context, int id, String url) {
        Intent starter = new Intent(context, NewsPicActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_pic;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int initView() {
        // The header menu becomes the share button; its clicks go to share, which is why onClick
        // does not list menu.
        menu.setVisibility(View.VISIBLE);
        menu.setText("分享");
        menu.setOnClickListener(this::share);
        setStatusBarColor(R.color.black_3, false, true);
        articleId = getIntent().getIntExtra("id",-1);
        url = getIntent().getStringExtra("url");
        // The exception is thrown and caught at once, so a missing id shows a toast, finishes and
        // returns before the retry and comment listeners are set.
        try{
            if (articleId == -1){
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        }catch (NullPointerException e){
            finish();
            return 0;
        }
        tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        retryLayout.setOnClickListener(this::retryLoad);
        comment.setOnClickListener(this::onCommentClick);
        return 0;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field and wires onClick to the four ids in its @OnClick list.
        ButterKnife.bind(this);
    }

    /**
     * Hides the retry layout and reloads the same id; the result comes back through onLoadSuccess
     * or onLoadFailed.
     */
    private void retryLoad(View view){
        showLoading(getContext());
        retryLayout.setVisibility(View.GONE);
        presenter.loadDetail(articleId);
    }

    private void onCommentClick(View view){
       if (checkLogin()){
           showCommentInput();
       }
    }

    /**
     * Login is checked again at send time; if it fails the text is dropped.
     */
    private void sendComment(String content){
        if (!checkLogin()) {
            return;
        }
        presenter.sendComment(articleId, content);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * For like and favorite, a failed login check returns without a request; commentList opens the
     * comment list even when logged out.
     */
    @OnClick({R.id.close, R.id.likeList, R.id.collList, R.id.commentList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentList:
                NewsCommentListActivity.start(getContext(),articleId);
                break;
            case R.id.likeList:
                if (!checkLogin()){
                    return;
                }
                toggleLike();
                break;
            case R.id.collList:
                if (!checkLogin()){
                    return;
                }
                toggleFavorite();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    private void toggleLike(){
        // Nothing is sent before the article has loaded.
        if (entity == null) {
            return;
        }
        // Asks for the opposite state: praise type 0 sends 1, any other value sends 0. The entity
        // is left as is until onPraiseSuccess flips it.
        int likeType = entity.getPraiseType() == 0 ? 1 : 0;
        presenter.praise(articleId, likeType);
    }

    private void toggleFavorite(){
        if (entity == null) {
            return;
        }
        // Same rule as toggleLike: favorite type 0 requests 1, anything else requests 0.
        int collType = entity.getFavoriteType() == 0 ? 1 : 0;
        presenter.favorite(articleId, collType);
    }

    private void share(View view){
        if (entity == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.imageUrl = url;
        // The share link carries articleId as its id query value.
        shareInfo.targetUrl = "http://site.newsportal.example/app_template/article_detail.html?id=" + articleId;
        shareInfo.title = entity.getArticleTitle();
        shareInfo.summary = entity.getArticleSubTitle();
        ShareHelper.showSharePopup(this, shareInfo, rootView);
    }

    /**
     * Null until the first load succeeds; toggleLike, toggleFavorite and share return early while
     * it is null.
     */
    private NewsPicEntity entity;

    @Override
    public void onLoadSuccess(NewsPicEntity entity) {
        hideLoading();
        this.entity = entity;
        title.setText(entity.getArticleTitle());
        retryLayout.setVisibility(View.GONE);
        for (NewsPicEntity.PictureGroupDTOListBean item : entity.getPictureGroupDTOList()){
            picUrls.add(item.getPictureUrl());
        }
        adapter = new ViewPagerPicAdapter(picUrls);
        // A limit equal to the picture count keeps every page alive, e.g. eight pictures keep all
        // eight pages attached instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(picUrls.size());
        viewPager.setAdapter(adapter);
        titleTv.setText(entity.getArticleTitle());
        // The pager starts at position 0, so the first picture's remark is shown before any page
        // change.
        content.setText(entity.getPictureGroupDTOList().get(0).getPictureRemark());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based; the third picture, position 2, shows 3, next to a total
                // like /8 from maxPage.
                currentPage.setText(""+(position + 1));
                content.setText(entity.getPictureGroupDTOList().get(position).getPictureRemark());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        maxPage.setText("/"+picUrls.size());
        currentPage.setText("1");
        // Praise type 0 shows icon_like, any other value icon_like_white; onPraiseSuccess applies
        // the same mapping.
        likeIv.setImageResource(entity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_white);
        collIv.setImageResource(entity.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
        if (AppUtils.isNotEmpty(entity.getArticleSubTitle())) {
            arcSubTitle.setText(entity.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }
        if (AppUtils.isNotEmpty(entity.getArticleLeaderTitle())){
            headerTitle.setText(entity.getArticleLeaderTitle());
        }else {
            headerTitle.setVisibility(View.GONE);
        }
        // Joins source, author and relative time with two spaces, skipping empty parts: with only
        // source and time the line reads source, two spaces, time. If all three are empty the line
        // is hidden.
        StringBuffer buffer = new StringBuffer();
        if (AppUtils.isNotEmpty(entity.getArticleSource())) {
            buffer.append(entity.getArticleSource());
        }
        if (AppUtils.isNotEmpty(entity.getArticleAuthor())) {
            if (buffer.length() > 0){
                buffer.append("  ");
            }
            buffer.append(entity.getArticleAuthor());
        }
        if (AppUtils.isNotEmpty(entity.getDiffDateTime())) {
            if (buffer.length() > 0){
                buffer.append("  ");
            }
            buffer.append(entity.getDiffDateTime());
        }
        if(buffer.length() >0) {
            arcTime.setText(buffer.toString());
        }else {
            arcTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Shows the loader that onLoadSuccess and onLoadFailed each hide.
        showLoading(getContext());
        presenter.loadDetail(articleId);
    }

    @Override
    public void onLoadFailed(String error) {
        hideLoading();
        showToast(error);
        // Reveals the retry layout whose click runs retryLoad.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPraiseSuccess(String message) {
        showToast(message);
        // Flips the stored praise type with toggleLike's rule, so the next tap asks for the
        // reverse again, and redraws the icon from the new value.
        int likeType = entity.getPraiseType() == 0 ? 1 : 0;
        entity.setPraiseType(likeType);
        likeIv.setImageResource(entity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_white);
    }

    @Override
    public void onCommentSuccess(String message) {
        showToast(message);
    }

    @Override
    public void onFavoriteSuccess(String message) {
        showToast(message);
        // Same flip for the favorite type; type 0 shows icon_coll, others icon_coll_nomal.
        int collType = entity.getFavoriteType() == 0 ? 1 : 0;
        entity.setFavoriteType(collType);
        collIv.setImageResource(entity.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
    }

    @Override
    public void onCommentFailed(String message) {
        showToast(message);
    }

    @Override
    public void onPraiseFailed(String message) {
        showToast(message);
    }

    @Override
    public void onFavoriteFailed(String message) {
        showToast(message);
    }

    private void showCommentInput(){
        CommentInputDialog popup = new CommentInputDialog();
        popup.setOnSendListener(this::sendComment);
        popup.show(getContext(), AppUtils.dpToPx(getContext(),0.0F), rootView);
        // open the soft keyboard for the comment input
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMsgManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMsgManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        },0);
    }
}
