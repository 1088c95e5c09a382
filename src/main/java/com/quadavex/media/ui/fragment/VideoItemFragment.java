/*
 * Lists the videos of one type, with pull-to-refresh and load-more. onCreate takes the type id
 * from the "key" argument, and the first request goes out on the first onResume. Refresh resets
 * page to 1, and load more asks for the current page. onVideoListSuccess replaces or extends
 * videoList, advances page and shows or hides the empty layout. Tapping a row opens
 * VideoDetailActivity for that video. page and pageSize are inherited fields.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.adapter.VideoListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import app.media.module.ui.mvp.contract.VideoListContract;
import app.media.module.ui.mvp.presenter.VideoListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:视频列表子项
 */
public class VideoItemFragment extends AppFragment<VideoListPresenter> implements VideoListContract.IView {
    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    private List<VideoListEntity> videoList = new ArrayList<>();
    private int typeId;
    /**
     * Makes the onResume request happen once per instance; later resumes do not reload.
     */
    private boolean needsLoad=true;

    private VideoListAdapter videoAdapter;

    @Override
    public void onVideoListSuccess(List<VideoListEntity> videoListEntityList) {
        hideLoading();
        finishRefresh(refreshLayout);

        // An empty page tells the refresh layout there is nothing more to load.
        if (videoListEntityList.isEmpty()){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Page 1 means a first load or a refresh, so the old rows are dropped; later pages are
        // appended.
        if (page == 1) {
            videoList.clear();
        }
        videoList.addAll(videoListEntityList);

        // If nothing is held at all, only a toast is shown and page stays the same, so the next
        // request asks for the same page. Otherwise page advances even when this reply was empty:
        // with 10 rows held at page 2, an empty reply leaves 10 rows and sets page to 3.
        if (videoList.isEmpty()) {
            showToast("\u6682\u65e0\u6570\u636e");
        } else {
            if (videoListEntityList.isEmpty()){
                showMessage("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            }else {
                showMessage("\u5237\u65b0\u6210\u529f");
            }
            videoAdapter.notifyDataSetChanged();
            page += 1;
        }
        if (videoList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoListFailed(String msg) {
        // A failure leaves videoList and page unchanged, so a later load more asks for the same
        // page again.
        hideLoading();
        finishRefresh(refreshLayout);
        showToast(msg);
        if (videoList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. typeId is 0 if the "key" argument is missing;
        // VideoFragment always supplies it.
        typeId = getArguments().getInt("key");
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to 1 makes onVideoListSuccess clear the list before adding the reply.
        page=1;
        presenter.getVideoList(page,pageSize,typeId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page was already advanced by the last non-empty reply, so it names the page being fetched.
        presenter.getVideoList(page, pageSize,typeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsLoad){
            presenter.getVideoList(page, pageSize, typeId);
            needsLoad=false;
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_item, null);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        showLoading(getContext());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);


        // The adapter is built over videoList, the same list the callbacks change before calling
        // notifyDataSetChanged.
        videoAdapter =new VideoListAdapter(R.layout.adapter_video_fragment, videoList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes videoList, the list the adapter was given.
                VideoDetailActivity.start(getContext(),videoList.get(position).getId(),videoList.get(position).getVideoCoverPicture());
            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this;
    }
}
