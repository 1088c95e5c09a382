/*
 * Shows the user's saved items as a paged list with pull-to-refresh and load-more, and opens each
 * item in the screen that matches its content model. initData, onRefreshData and loadMore all call
 * presenter.loadCollections with the inherited page counter, which the last two reset or advance
 * first, and the presenter answers through onCollectionsLoaded or onError. The collections list is
 * shared with the adapter, so changes to it appear only after notifyDataSetChanged.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.ui.adapter.CollectionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import vendor.media.app.module.profile.contract.CollectionView;
import vendor.media.app.module.profile.presenter.CollectionPresenter;
import app.media.base.mvp.ActivityProvider;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends AppMVPActivity<CollectionPresenter> implements CollectionView.CollectionListener {

    @BindView(R.id.menu)
    public TextView menu;

    @BindView(R.id.title)
    public TextView title;

    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;

    @BindView(R.id.menuIv)
    public ImageView menuIv;

    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.emptyImage)
    public ImageView emptyImage;

    @BindView(R.id.emptyText)
    public TextView emptyText;

    @BindView(R.id.close)
    public ImageView close;

    private CollectionAdapter adapter;

    /**
     * The same list instance the adapter was built with; it must be changed in place, never
     * reassigned, or the adapter would go on showing the old list.
     */
    private List<CollectionEntity> collections = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int initView() {
        title.setText("收藏");
        initRefreshLayout(refreshLayout);
        adapter = new CollectionAdapter(collections, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Opens the matching detail page for the item's content model
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionEntity collection = collections.get(position);
            // Content model ids 1, 2, 3, 4 and 8 each open a different screen, and an item with
            // any other id ignores the tap; only id 3 opens by article URL, while the others pass
            // the favorite source id.
            if (collection.getContentModelId() == 1){
                NewsDetailActivity.launch(getContext(), collection.getFavoriteSourceId(), collection.getArticleCoverPicture());
            } else if (collection.getContentModelId() == 2){
                NewsPicActivity.start(getContext(), collection.getFavoriteSourceId(), collection.getArticleCoverPicture());
            } else if (collection.getContentModelId() == 3){
                WebActivity.start(getContext(), collection.getArticleUrl(), collection.getFavoriteRecordTitle(), collection.getArticleCoverPicture());
            } else if (collection.getContentModelId() == 4){
                VideoDetailActivity.start(getContext(), collection.getFavoriteSourceId(), collection.getArticleCoverPicture());
            } else if (collection.getContentModelId() == 8){
                SubjectActivity.startSubject(getContext(), collection.getFavoriteSourceId(), collection.getFavoriteRecordTitle(), collection.getArticleCoverPicture());
            }
        });
        return 0;
    }

    @Override
    public void initData() {
        showLoading(getContext());
        presenter.loadCollections(page, pageSize);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Refresh restarts at page 1, which makes onCollectionsLoaded replace the list instead of
        // appending to it.
        page = 1;
        presenter.loadCollections(page, pageSize);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Advanced before the request so onCollectionsLoaded sees page > 1 and appends; after a
        // first page and two load-mores, for example, this request asks for page 3.
        page++;
        presenter.loadCollections(page, pageSize);
    }

    @Override
    public void onError(String err) {
        // On error the loading and refresh indicators stop and a failed later page is asked for
        // again on the next load-more. The list already shown stays as it is.
        hideLoading();
        finishRefresh(refreshLayout);
        if (page > 1) {
            page--;
        }
    }

    @OnClick({R.id.close, R.id.menu})
    public void onClick(View view) {

        if (view.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void onCollectionsLoaded(List<CollectionEntity> loaded) {
        hideLoading();
        finishRefresh(refreshLayout);
        // Page 1 replaces the list and any later page appends: a refresh returning 5 items leaves
        // 5, and a following page of 5 leaves 10.
        if (page == 1){
            collections.clear();
        }
        collections.addAll(loaded);
        // Both the toast and the empty layout depend on the combined list, so a later page that
        // returns nothing while earlier items remain shows neither of them.
        if (collections.isEmpty()){
            showMessage("暂无收藏");
        }

        // Because loaded has just been added to collections, an empty collections also means
        // loaded was empty, so the layout is shown exactly when the list ends up empty and hidden
        // otherwise.
        if (collections.isEmpty() && page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (collections.isEmpty() && loaded.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // A full redraw is needed because the list may have been cleared as well as appended to.
        adapter.notifyDataSetChanged();
    }
}
