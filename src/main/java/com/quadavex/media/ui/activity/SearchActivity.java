/*
 * Moves one RecyclerView between two adapters: the search history at start or after the box is
 * cleared, and results after a search. showHistory reloads the keywords from AppPreferences, hides
 * the results header and the empty view, and turns off refresh and load-more. search stores the
 * trimmed keyword, records it in the history and requests page 1. onRefreshData and loadMore reuse
 * the stored keyword with the inherited page and pageSize, and onSearchResult replaces the results
 * on page 1 or appends them on later pages.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SearchEntity;
import com.quadavex.media.entity.SearchHisEntity;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.quadavex.media.ui.adapter.SearchHistoryAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.api.AppPreferences;
import core.app.media.module.mvp.contract.SearchContract;
import core.app.media.module.mvp.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：按关键词分页搜索文章，点击结果按内容模型打开详情。输入为空时列表显示本地的搜索历史，
 * 可点击再搜、逐条删除或全部清空。
 */
public class SearchActivity extends AppMVPActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.searchIcon)
    public ImageView searchIcon;
    @BindView(R.id.filter)
    public TextView filter;
    @BindView(R.id.closeIv)
    public ImageView closeIv;
    @BindView(R.id.delAll)
    public ImageView delAll;
    @BindView(R.id.searchEt)
    public EditText searchEt;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.text1)
    public TextView historyTitle;
    @BindView(R.id.historyLayout)
    public RelativeLayout historyLayout;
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
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    /**
     * The last searched text, null until the first search. Refresh and load-more reuse it even
     * after the box has been edited; they are enabled only after a result, so it is set by then.
     */
    private String keyword;
    /**
     * Refilled in place by showHistory, so the adapter built in initView always reads the current
     * keywords.
     */
    private final List<SearchHisEntity> histories = new ArrayList<>();
    /**
     * Holds every page loaded so far for the current keyword.
     */
    private final List<NewsItemEntity> results = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private NewsAdapter resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int initView() {
        initRefreshLayout(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new SearchHistoryAdapter(histories);
        // A tapped keyword goes back into the box, and search runs on it.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchEt.setText(histories.get(position).getKeyword());
            search();
        });
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes the keyword from storage and then reloads the list, so positions always
            // match the stored history.
            AppPreferences.getInstance().removeSearchHistory(histories.get(position).getKeyword());
            showHistory();
        });
        resultAdapter = new NewsAdapter(results, getContext());
        resultAdapter.setOnItemClickListener((adapter, view, position) -> openNewsItem(results.get(position)));

        close.setOnClickListener(v -> finish());
        search.setOnClickListener(v -> search());
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Consuming the search action keeps the keyboard's default handling from running;
            // other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        closeIv.setOnClickListener(v -> {
            // Clearing the box returns to history, but keyword keeps its old value.
            searchEt.setText("");
            showHistory();
        });
        delAll.setOnClickListener(v -> {
            AppPreferences.getInstance().clearSearchHistory();
            showHistory();
        });
        showHistory();
        return 0;
    }

    /**
     * The list shows the stored keywords; the results and their paging are put away.
     */
    private void showHistory() {
        histories.clear();
        histories.addAll(AppPreferences.getInstance().getSearchHistory());
        // The history header is hidden when there are no stored keywords.
        historyLayout.setVisibility(histories.isEmpty() ? View.GONE : View.VISIBLE);
        filter.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // With both off, onRefreshData and loadMore cannot fire while history is showing.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    private void search() {
        String text = searchEt.getText().toString().trim();
        // Input made only of spaces counts as empty, because of the trim.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入搜索内容");
            return;
        }
        keyword = text;
        AppPreferences.getInstance().addSearchHistory(keyword);
        showLoading(getContext());
        // Resetting to page 1 makes onSearchResult replace, not extend, the previous keyword's
        // results.
        page = 1;
        presenter.search(page, pageSize, keyword);
    }

    @Override
    public void onRefreshData() {
        page = 1;
        presenter.search(page, pageSize, keyword);
    }

    @Override
    public void loadMore() {
        // Advanced before the request; onSearchError moves it back if the request fails.
        page++;
        presenter.search(page, pageSize, keyword);
    }

    @Override
    public void onSearchResult(String keyword, List<SearchEntity> list) {
        hideLoading();
        finishRefresh(refreshLayout);
        // Only page 1 clears; page 2 is added after page 1's items.
        if (page == 1) {
            results.clear();
        }
        results.addAll(list);
        historyLayout.setVisibility(View.GONE);
        filter.setVisibility(View.VISIBLE);
        filter.setText("“" + keyword + "”的搜索结果");
        // The empty view shows only when nothing at all is loaded, so an empty later page keeps
        // the earlier items on screen.
        emptyLayout.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The adapter is swapped only when history was showing, so a later page only triggers a
        // notify.
        if (recyclerView.getAdapter() != resultAdapter) {
            recyclerView.setAdapter(resultAdapter);
        }
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchError(String msg) {
        hideLoading();
        // Ends the refresh or load-more animation whether the request was a refresh or a next
        // page.
        finishRefresh(refreshLayout);
        showToast(msg);
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            // If page 3 fails, page goes back to 2 and the next load-more asks for 3 again. A
            // failed page 1 stays at 1.
            page--;
        }
    }

    /**
     * Opens the screen for the article's content model: 1 news, 2 pictures, 3 web page, 4 video,
     * 8 subject.
     */
    private void openNewsItem(NewsItemEntity entity) {
        // Items with any other content model id do nothing when tapped.
        if (entity.getContentModelId() == 1) {
            NewsDetailActivity.launch(getContext(), entity.getId(), entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 2) {
            NewsPicActivity.start(getContext(), entity.getId(), entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 3) {
            // Web pages are opened by their article URL, not by id.
            WebActivity.start(getContext(), entity.getArticleUrl(), entity.getArticleTitle(), entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 4) {
            VideoDetailActivity.start(getContext(), entity.getId(), entity.getArticleCoverPicture());
        } else if (entity.getContentModelId() == 8) {
            SubjectActivity.startSubject(getContext(), entity.getId(), entity.getArticleTitle(), entity.getArticleCoverPicture());
        }
    }
}
