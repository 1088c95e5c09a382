/*
 * Shows one channel's news as a pull-to-refresh list whose header holds an auto-looping banner and
 * a scrolling notice line. onViewCreated builds the list adapter and the header once. The first
 * onResume, a refresh or reload asks NewsPresenter for a page. onNewsLoaded then fills three
 * things from one reply: the headline notices, the banner from the pinned items, and the list
 * rows. The page counter is reset to 1 for a fresh load and moves on only after a reply leaves the
 * list non-empty, so load more asks for the value it already holds. Taps on rows, banner slides
 * and notices open a screen chosen by the item's content model id.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.IBannerData;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.quadavex.media.ui.activity.NewsPicActivity;
import com.quadavex.media.ui.activity.SubjectActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.ui.adapter.HomeBannerAdapter;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.quadavex.media.widget.NoticeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.media.base.mvp.ActivityProvider;
import app.frame.base.util.DisplayUtils;
import core.app.media.module.mvp.contract.NewsContract;
import core.app.media.module.mvp.presenter.NewsPresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends AppFragment<NewsPresenter> implements NewsContract.NewsListener {

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;

    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;

    /**
     * Rows shared with NewsAdapter; they are cleared and refilled in place, and the adapter is
     * then told to redraw.
     */
    private List<NewsItemEntity> items = new ArrayList<>();
    /**
     * Banner slides, shared with HomeBannerAdapter in the same way as items.
     */
    private List<IBannerData> banners = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private HomeBannerAdapter bannerAdapter;
    private NewsAdapter adapter;
    private View bannerView;
    private Banner banner;

    private View noticeLayout;
    private NoticeView noticeView;

    /**
     * Channel id from the "key" argument, sent with every list request.
     */
    private int channelKey = 0;
    /**
     * True until the first onResume has sent its request.
     */
    private boolean needsLoad = true;


    /**
     * Returns at once when adapter.hasHeaderLayout() is true. Otherwise it builds the header view, ties the
     * banner to the banners list and passes the view to the adapter.
     */
    private void initBanner() {
        if (adapter.hasHeaderLayout()) {
            return;
        }
        bannerView = View.inflate(getContext(),R.layout.banner_layout,null);
        // Gives the header at least 230 dp of height, converted to pixels for this device's
        // density.
        bannerView.setMinimumHeight(DisplayUtils.dpToPx(getContext(),230.0F));
        banner = bannerView.findViewById(R.id.banner);
        noticeLayout = bannerView.findViewById(R.id.include_notice);
        noticeView = bannerView.findViewById(R.id.notice_view);
        banner.isAutoLoop(true);
        // The banner adapter wraps the banners list itself, so later changes to that list show
        // after notifyDataSetChanged in onNewsLoaded.
        banner.setAdapter(bannerAdapter = new HomeBannerAdapter(banners));
        // Registers the banner as an observer of this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);
        // Clears any header before adding, so the list holds just this one.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(bannerView);

        // A tapped notice opens the same screen as a list row of that content type.
        noticeView.setOnNoticeClickListener((position, title, entity) -> onNoticeClick(position, title, entity));

    }

    /**
     * 公告点击事件
     */
    private void onNoticeClick(int position, String title, NewsItemEntity entity) {
        openNewsItem(entity);
    }

    /**
     * Chooses the screen from the content model id: 1 opens the article detail, 2 the picture set,
     * 3 a web page from the article URL, 4 the video and 8 the subject; any other id does nothing.
     * Unlike the row click, id 9 is not sent to the web page here.
     */
    private void openNewsItem(NewsItemEntity entity){
        if (entity.getContentModelId() == 1){
            NewsDetailActivity.launch(getContext(),entity.getId(),entity.getArticleCoverPicture());
        }else if (entity.getContentModelId() == 2){
            NewsPicActivity.start(getContext(),entity.getId(),entity.getArticleCoverPicture());
        }else if (entity.getContentModelId() == 3){
            WebActivity.start(getContext(),entity.getArticleUrl(),entity.getArticleTitle(),entity.getArticleCoverPicture());
        }else if (entity.getContentModelId() == 4){
            VideoDetailActivity.start(getContext(),entity.getId(),entity.getArticleCoverPicture());
        }else if (entity.getContentModelId() == 8){
            SubjectActivity.startSubject(getContext(),entity.getId(),entity.getArticleTitle(),entity.getArticleCoverPicture());
        }
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public void reload() {
        // Does nothing while no presenter exists yet.
        if (presenter == null) return;
        // Restarts from the first page, so the reply replaces the list instead of extending it.
        page = 1;
        presenter.getNewsList(page, pageSize, channelKey);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is not advanced here because onNewsLoaded already moved it past the last page
        // received: after the first page arrives page is 2, and this asks for page 2.
        presenter.getNewsList(page, pageSize, channelKey);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        presenter.getNewsList(page, pageSize, channelKey);
    }

    @Override
    public void onNewsLoaded(List<NewsItemEntity> newItems, List<NewsItemEntity> topOfList, List<NewsItemEntity> headlineList) {
        hideLoading();
        finishRefresh(refreshLayout);

        // A first-page reply resets both lists and rebuilds the notice line and the banner before
        // the rows are added.
        if (page == 1) {
            items.clear();
            banners.clear();
            // The notice strip is hidden when there are no headlines.
            noticeLayout.setVisibility(headlineList.isEmpty() ? View.GONE : View.VISIBLE);
            noticeView.setNoticeList(headlineList);
            if (!topOfList.isEmpty()) {
                // The visibility change is made only when the adapter reports a header; initBanner
                // returns before creating bannerView if a header is already there.
                if (adapter.hasHeaderLayout()) {
                    bannerView.setVisibility(View.VISIBLE);
                }
                banners.addAll(topOfList);
                banner.setDatas(banners);
                // The click listener is set again on each first-page reply and sends a slide to
                // the same screens as openNewsItem.
                banner.setOnBannerListener(new OnBannerListener<NewsItemEntity>() {
                    @Override
                    public void OnBannerClick(NewsItemEntity entity, int position) {
                        log(TAG,"modeId : "+entity.getContentModelId());
                        if (entity.getContentModelId() == 1){
                            NewsDetailActivity.launch(getContext(),entity.getId(),entity.getArticleCoverPicture());
                        }else if (entity.getContentModelId() == 2){
                            NewsPicActivity.start(getContext(),entity.getId(),entity.getArticleCoverPicture());
                        }else if (entity.getContentModelId() == 3){
                            WebActivity.start(getContext(),entity.getArticleUrl(),entity.getArticleTitle(),entity.getArticleCoverPicture());
                        }else if (entity.getContentModelId() == 4){
                            VideoDetailActivity.start(getContext(),entity.getId(),entity.getArticleCoverPicture());
                        }else if (entity.getContentModelId() == 8){

                            SubjectActivity.startSubject(getContext(),entity.getId(),entity.getArticleTitle(),entity.getArticleCoverPicture());

                        }
                    }
                });
            } else {
                if (adapter.hasHeaderLayout()) {
                    bannerView.setVisibility(View.GONE);
                }
            }
        }
        // Rows are appended in every case; on page 1 the list was just cleared, so this becomes
        // the whole list.
        items.addAll(newItems);
        // With no rows at all a tip is shown. Otherwise a toast says whether this reply added
        // rows, and page moves on to the next page number.
        if (items.isEmpty()) {
            showTip("暂无数据");
        } else {
            if (newItems.isEmpty()) {
                showToast("没有更多数据");
            } else {
                showToast("刷新成功");
            }
            page++;
        }
        // No banners and no rows shows the full-screen empty layout. Banners without rows keep the
        // header visible and put a small empty view in the list below it. Any rows remove that
        // empty view.
        if (banners.isEmpty() && items.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (items.isEmpty()) {
                View empty = View.inflate(getContext(),R.layout.refresh_empty_layout, null);
                empty.findViewById(com.csjrb.quadavex.R.id.emptyLayout).setVisibility(View.VISIBLE);
                adapter.setEmptyView(empty);
            } else {
                if(adapter.hasEmptyView())  adapter.removeEmptyView();
            }
        }
        // Both lists were changed in place, so both adapters are told to redraw.
        bannerAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }


    @Override
    public void onError(String error) {
        // On failure the loading state and refresh animation end and the message shows as a tip;
        // rows already shown stay.
        hideLoading();
        finishRefresh(refreshLayout);
        showTip(error);
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        super.onNetworkStateChanged(connected);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments to be set: a missing "key" gives 0, and null arguments throw here.
        channelKey = bundle.getInt("key");
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the current page only on the first resume
        if (needsLoad) {
            presenter.getNewsList(page, pageSize, channelKey);
            // Cleared after the request so later resumes keep the list as it is.
            needsLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        // The adapter has to exist before initBanner, which checks it for a header and adds one.
        adapter = new NewsAdapter(items, getContext());
        initBanner();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the row from items at the given position and routes it like openNewsItem,
                // except that id 9 also opens the web page.
                NewsItemEntity entity = items.get(position);
                log(TAG,"modeId : "+entity.getContentModelId());
                if (entity.getContentModelId() == 1){
                    NewsDetailActivity.launch(getContext(),entity.getId(),entity.getArticleCoverPicture());
                }else if (entity.getContentModelId() == 2){
                    NewsPicActivity.start(getContext(),entity.getId(),entity.getArticleCoverPicture());
                }else if (entity.getContentModelId() == 3 || entity.getContentModelId() == 9){
                    WebActivity.start(getContext(),entity.getArticleUrl(),entity.getArticleTitle(),entity.getArticleCoverPicture());
                }else if (entity.getContentModelId() == 4){
                    VideoDetailActivity.start(getContext(),entity.getId(),entity.getArticleCoverPicture());
                }else if (entity.getContentModelId() == 8){
                    SubjectActivity.startSubject(getContext(),entity.getId(),entity.getArticleTitle(),entity.getArticleCoverPicture());
                }
            }

        });
    }

}
