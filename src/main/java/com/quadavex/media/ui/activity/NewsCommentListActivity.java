/*
 * Shows the paged comments of one article, whose id comes from the launching intent, and lets a
 * logged-in user post a comment or toggle the article's praise and favorite. initData shows a
 * loading indicator and sends two independent presenter requests: the article detail, for the two
 * flags, and the first comment page. The presenter reports back through the CommentListView
 * callbacks. The inherited page counter, the comments list shared with the adapter and newsEntity
 * are the state these callbacks read and change. A refresh resets page to 1 and a load-more raises
 * it. onCommentsLoaded replaces or appends depending on page, and onLoadError rolls back a failed
 * later page.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.ui.adapter.NewsCommentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.main.module.news.contract.NewsDetailContract;
import app.media.main.module.news.presenter.NewsDetailPresenter;
import app.media.main.widget.CommentInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表：一篇文章的评论，分页加载；底部可写评论、点赞、收藏（需先登录）。
 */
public class NewsCommentListActivity extends AppMVPActivity<NewsDetailPresenter> implements NewsDetailContract.CommentListView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.likeIv)
    public ImageView likeIv;
    @BindView(R.id.likeList)
    public LinearLayout likeList;
    @BindView(R.id.collIv)
    public ImageView collIv;
    @BindView(R.id.collList)
    public LinearLayout collList;
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    private int articleId;
    /**
     * The article's praise and favorite flags (0 means set); null until the detail has loaded.
     */
    private NewsDetailEntity newsEntity;
    private final List<NewsCommentEntity> comments = new ArrayList<>();
    private NewsCommentAdapter adapter;

    /**
     * The id travels as an int extra under "id"; initView reads it back with a default of 0.
     */
    public static void start(Context context, int articleId) {
        Intent intent = new Intent(context, NewsCommentListActivity.class);
        intent.putExtra("id", articleId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_comment_list;
    }

    @Override
    public int initView() {
        // Without the extra, articleId is 0 and both requests in initData ask for article 0.
        articleId = getIntent().getIntExtra("id", 0);
        title.setText("评论");
        emptyText.setText("暂无评论");
        // The bottom bar is the detail screen's; this screen is the comment list itself.
        findViewById(R.id.commentList).setVisibility(View.GONE);
        initRefreshLayout(refreshLayout);
        // The adapter is given the same list instance, so onCommentsLoaded changes it in place and
        // only needs notifyDataSetChanged.
        adapter = new NewsCommentAdapter(comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The login check happens inside showCommentInput, not here.
        comment.setOnClickListener(v -> showCommentInput());
        return 0;
    }

    @Override
    public void initData() {
        showLoading(getContext());
        // The two requests run independently and their replies can arrive in either order, which
        // is why the click handlers check newsEntity for null.
        presenter.requestDetail(articleId);
        presenter.getCommentList(articleId, page, pageSize);
    }

    @Override
    public void onRefreshData() {
        // Resetting to 1 makes onCommentsLoaded clear the list before adding the fresh first page.
        page = 1;
        presenter.getCommentList(articleId, page, pageSize);
    }

    @Override
    public void loadMore() {
        // The page is raised before the request; onLoadError lowers it again if this page fails.
        page++;
        presenter.getCommentList(articleId, page, pageSize);
    }

    @OnClick({R.id.close, R.id.likeList, R.id.collList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.likeList:
                //点赞
                if (newsEntity != null && checkLogin()) {
                    // Sends the opposite of the current state: praiseType 0 (set) sends 1,
                    // anything else sends 0. The local flag changes only in onLikeSuccess.
                    presenter.setPraise(articleId, newsEntity.getPraiseType() == 0 ? 1 : 0);
                }
                break;
            case R.id.collList:
                //收藏
                if (newsEntity != null && checkLogin()) {
                    // Same rule as praise: favoriteType 0 sends 1, otherwise 0.
                    presenter.setFavorite(articleId, newsEntity.getFavoriteType() == 0 ? 1 : 0);
                }
                break;
        }
    }

    private void showCommentInput() {
        if (!checkLogin()) {
            return;
        }
        CommentInputDialog dialog = new CommentInputDialog();
        // The dialog hands the typed text to the presenter together with this article's id.
        dialog.setOnSendListener(content -> presenter.sendComment(articleId, content));
        dialog.show(getContext(), 0, rootView);
    }

    @Override
    public void onCommentsLoaded(List<NewsCommentEntity> list) {
        hideLoading();
        finishRefresh(refreshLayout);
        // Page 1 replaces the list and later pages append. For example, 10 comments shown plus a
        // page 2 of 10 gives 20.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(list);
        // The empty view depends on the whole list, so an empty later page does not hide the
        // comments already shown.
        emptyLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetailLoaded(NewsDetailEntity entity) {
        newsEntity = entity;
        showFlags();
    }

    private void showFlags() {
        // A flag of 0 selects the filled icon; any other value selects the plain one.
        likeIv.setImageResource(newsEntity.getPraiseType() == 0 ? R.mipmap.icon_like : R.mipmap.icon_like_nomal);
        collIv.setImageResource(newsEntity.getFavoriteType() == 0 ? R.mipmap.icon_coll : R.mipmap.icon_coll_nomal);
    }

    @Override
    public void onLikeSuccess(String message) {
        showToast(message);
        // Flips the local flag instead of reloading the detail. It relies on newsEntity being set,
        // as the click that sends the request checks it.
        newsEntity.setPraiseType(newsEntity.getPraiseType() == 0 ? 1 : 0);
        showFlags();
    }

    @Override
    public void onFavoriteSuccess(String message) {
        showToast(message);
        newsEntity.setFavoriteType(newsEntity.getFavoriteType() == 0 ? 1 : 0);
        showFlags();
    }

    /**
     * A sent comment shows at the top of the reloaded first page.
     */
    @Override
    public void onMessage(String name, String message) {
        showToast(message);
        // Reloading from page 1 also drops any later pages that were loaded.
        page = 1;
        presenter.getCommentList(articleId, page, pageSize);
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
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onLoadError(String error) {
        hideLoading();
        finishRefresh(refreshLayout);
        showToast(error);
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            // Example: loading page 3 fails, page goes back to 2, and the next loadMore asks for
            // page 3 again. A failed page 1 stays at 1.
            page--;
        }
    }

    @Override
    public void onVoiceReady(String url) {
    }
}
