package com.quadavex.media.ui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.adapter.AllDeviceRvAdapter;
import com.quadavex.media.ui.adapter.LiveContentAdapter;
import com.quadavex.media.ui.adapter.LiveDetailsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import app.common.module.ui.mvp.contract.LiveContract;
import app.common.module.ui.mvp.presenter.LiveDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one live event's header from intent extras and its content list. The pages held are
 * reloaded every 10 seconds while the timer runs.
 */
public class LiveDetailsActivity extends AppMVPActivity<LiveDetailsPresenter> implements LiveContract.DetailsView {

    // 返回按钮
    @BindView(com.csjrb.quadavex.R.id.iv_back)
    public ImageView ivBack;
    // 标题
    @BindView(com.csjrb.quadavex.R.id.tv_title)
    public TextView tvTitle;
    // 名称
    @BindView(R.id.tv_live_name)
    public TextView tvLiveName;
    // 来源
    @BindView(R.id.tv_live_source)
    public TextView tvLiveSource;
    // 时间
    @BindView(R.id.tv_live_time)
    public TextView tvLiveTime;
    // 内容
    @BindView(com.csjrb.quadavex.R.id.recyclerView)
    public RecyclerView recyclerView;
    // 刷新控件
    @BindView(com.csjrb.quadavex.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    // 空数据显示
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.csjrb.quadavex.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    //新闻实体
    private List<NewsItemEntity> newsItems = new ArrayList<>();
    //内容
    private List<LiveContentEntity> contents = new ArrayList<>();
    //全部设备适配器
    private AllDeviceRvAdapter deviceAdapter;
    //详细内容适配器
    private LiveDetailsAdapter detailsAdapter;

    private LiveContentAdapter contentAdapter;

    private int liveId;

    /* 配置屏幕方向*/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes fullscreen and portrait forces the status bar back. Each case clears the
        // opposite flag first, so only one of the two is set. Any other orientation value leaves
        // the window flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    //刷新间隔时间
    private long refreshInterval = 10 * 1000; // 刷新间隔时间，10秒

    /**
     * Created during activity construction, so posted tasks run on the main thread.
     */
    private Handler handler = new Handler(); // 创建 Handler 对象

    private Runnable refreshTask; // 刷新任务

    /** True while a timed reload is under way; its reply replaces the held list. */
    private boolean reloading;

    //开始刷新
    public void startRefresh() {
        // Call this once. Each call posts another self-repeating task, and refreshTask then refers
        // only to the newest one.
        refreshTask = new Runnable() {
            // Reloads every page held so far in one request from page 1, so a timed refresh
            // keeps what loadMore added. It then reposts itself for another 10 s.
            @Override
            public void run() {
                // 执行刷新操作
                reloading = true;
                //获取内容
                presenter.getLiveContents(liveId, 1, page * pageSize);
                // 间隔时间后再次执行刷新任务
                handler.postDelayed(this, refreshInterval);
            }
        };
        // 开始刷新任务
        handler.postDelayed(refreshTask, refreshInterval);
    }

    //停止刷新，移除所有待执行任务
    public void stopRefresh() {
        // The null token removes every pending callback and message on this handler, not only
        // refreshTask.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // refreshTask is null only if startRefresh never ran.
        if (refreshTask != null) {
            // 取消刷新任务
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Pages are 1-based. Page 1 replaces the list; any higher page appends.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_details;
    }

    /**
     * A missing "id" extra falls back to 0, which is still sent as the live id. The first page is
     * requested directly, then the 10 s timer starts.
     */
    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);

        // 获取传递过来的值
        liveId = getIntent().getIntExtra("id", 0);
        //标题
        tvLiveName.setText(getIntent().getStringExtra("liveTitle"));
        //来源
        tvLiveSource.setText(getIntent().getStringExtra("liveSource"));
        //时间
        tvLiveTime.setText(getIntent().getStringExtra("createDateStr") + "");
        //获取内容
        presenter.getLiveContents(liveId, page, pageSize);
        // 适配器
        contentAdapter = new LiveContentAdapter(this,R.layout.rv_live_content_item,contents);
        //设置垂直排列
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置适配器
        recyclerView.setAdapter(contentAdapter);

        // 开始刷新
        startRefresh();
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public void showError(String errorMsg) {
        // A failed timed reload leaves the held pages as they are; a failed later page is asked
        // for again on the next load-more.
        if (reloading) {
            reloading = false;
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showContents(List<LiveContentEntity> list) {
        hideLoading();
        finishRefresh(refreshLayout);
        // A page-1 or timed reply replaces the held list; later pages are appended.
        if (page == 1 || reloading) {
            contents.clear();
        }
        reloading = false;
        contents.addAll(list);
        // "No data" means nothing is held at all. "No more data" means an empty reply arrived
        // after earlier pages.
        if (contents.isEmpty()) {
            showToast("暂无数据");
        } else if (list.isEmpty()) {
            showToast("没有更多数据");
        }

        // The empty layout shows when page 1 returns nothing or when no content is held. Any held
        // content hides it.
        if (list.isEmpty() && page == 1) {
            // 数据为空，显示空状态布局
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (list.isEmpty() && contents.isEmpty()) {
            // 加载更多时，没有更多数据，继续显示空状态布局
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // 已有数据，隐藏空状态布局
            emptyLayout.setVisibility(View.GONE);
        }

        contentAdapter.setList(contents);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        finishRefresh(refreshLayout);
        // The page advances before the request, so the reply is appended to the list.
        page++;
        presenter.getLiveContents(liveId, page, pageSize);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        finishRefresh(refreshLayout);
        page = 1;
        //重新获取数据
        presenter.getLiveContents(liveId, page, pageSize);
    }

    // 返回
    @OnClick(com.csjrb.quadavex.R.id.iv_back)
    public void onClick() {
        // Cancels the timer before finishing, so no refresh is posted after the back press.
        handler.removeCallbacks(refreshTask);
        finish();
    }

}
