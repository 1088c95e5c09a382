/*
 * Shows a topic made of sections, each with its own paged news list. The launching intent supplies
 * the topic id, title and cover url, and initData requests the topic. onSubjectsLoaded then
 * records the sections, fills the header counter and tags, and asks for page 1 of the first
 * section; onNewsLoaded fills the list. Tag taps switch section, load-more asks for the next page,
 * and pull-to-refresh reloads the whole topic. Page 1 replaces the list and later pages append to
 * it. Back and close both open MainActivity and finish.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SubjectEntity;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.base.mvp.ActivityProvider;
import app.core.common.util.ImageLoader;
import app.module.media.ui.mvp.contract.SubjectContract;
import app.module.media.ui.mvp.presenter.SubjectPresenter;
import app.share.ShareHelper;
import app.share.ShareInfo;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题
 */
public class SubjectActivity extends AppMVPActivity<SubjectPresenter>
    implements SubjectContract.IView {

  @BindView(R.id.rootView)
  public LinearLayout rootView;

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

  @BindView(com.csjrb.quadavex.R.id.emptyLayout)
  public RelativeLayout emptyLayout;
  @BindView(R.id.emptyImage)
  public ImageView emptyImage;
  @BindView(R.id.emptyText)
  public TextView emptyText;

  private NewsAdapter adapter;

  private ImageView picView;
  private LinearLayout tagLayout;
  private TextView currentPageView;
  private TextView maxPageView;
  private TextView currentTagView;
  private TextView moreView;

  /**
   * subjects and sectionName are cleared and refilled on each topic load. newsItems is the
   * adapter's backing list, so it is changed in place and never replaced.
   */
  private List<SubjectEntity> subjects = new ArrayList<>();
  private List<String> sectionName = new ArrayList<>();
  private List<NewsItemEntity> newsItems = new ArrayList<>();

  /**
   * Topic id from the intent; -1 means it was not supplied.
   */
  private int id;
  private String url;
  private String shareTitle;

  /**
   * Index into subjects of the section whose news is shown. It also drives the n of the n/total
   * counter, which shows index + 1.
   */
  private int currentSubjectIndex = 0;

  /**
   * The url extra becomes the header's cover image, and title becomes the share title.
   */
  public static void startSubject(Context context, int id, String title, String url) {
    Intent intent = new Intent(context, SubjectActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  /**
   * 返回首页
   */
  private void returnToMain() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @Override
  public ActivityProvider getView() {
    return this;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_subject;
  }

  @Override
  public boolean isSwipeBackEnabled() {
    return true;
  }

  @Override
  public void initData() {
    // With no "id" extra, getIntExtra yields -1, and the check below then shows an error toast and
    // finishes without requesting anything.
    id = getIntent().getIntExtra("id", -1);
    url = getIntent().getStringExtra("url");
    shareTitle = getIntent().getStringExtra("title");

    try {
      if (id == -1) {
        showToast("请求错误,请重试");
        throw new NullPointerException("详情 id 未传");
      }
    } catch (NullPointerException e) {
      finish();
      return;
    }

    // The share label is shown now but gets its click listener only after the topic loads.
    menu.setVisibility(View.VISIBLE);
    menu.setText("分享");
    showLoading(getContext());
    presenter.getSubject(id);
  }

  @Override
  public int initView() {
    setStatusBarColor(R.color.primary, false, true);

    initRefreshLayout(refreshLayout);

    adapter = new NewsAdapter(newsItems, getContext());

    // The header holding the cover, tag row, section counter and current section name is created
    // once here and added to the adapter, so the fields below stay valid for the whole activity.
    View headerView = LayoutInflater.from(getContext()).inflate(R.layout.subject_header, null);
    picView = headerView.findViewById(R.id.pic);
    tagLayout = headerView.findViewById(R.id.tagLayout);
    currentPageView = headerView.findViewById(R.id.currentPage);
    maxPageView = headerView.findViewById(R.id.maxPage);
    currentTagView = headerView.findViewById(R.id.currentTag);
    moreView = headerView.findViewById(R.id.moreTv);
    adapter.addHeaderView(headerView);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
          @NonNull View view, int position) {
        NewsItemEntity item = newsItems.get(position);
        log(TAG, "modeId : " + item.getContentModelId());
        // The content model id picks the screen: 1 article, 2 picture set, 3 web page, 4 video,
        // 8 nested subject. Other ids open nothing.
        if (item.getContentModelId() == 1) {
          NewsDetailActivity.launch(getContext(), item.getId(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 2) {
          NewsPicActivity.start(getContext(), item.getId(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 3) {
          WebActivity.start(getContext(), item.getArticleUrl(), item.getArticleTitle(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 4) {
          VideoDetailActivity.start(getContext(), item.getId(), item.getArticleCoverPicture());
        } else if (item.getContentModelId() == 8) {
          startSubject(getContext(), item.getId(), item.getArticleTitle(), item.getArticleCoverPicture());
        }
      }
    });

    close.setOnClickListener(view -> onCloseClicked(view));
    title.setText("专题");

    return 0;
  }

  @Override
  public void onBackPressed() {
    // Back does not return to the previous screen. Like the close button, it opens MainActivity
    // and closes this one.
    returnToMain();
  }

  private void onCloseClicked(View view) {
    returnToMain();
  }

  @Override
  public void onLoadFailed(String msg) {
    finishRefresh(refreshLayout);
    hideLoading();
    showToast(msg);
  }

  @Override
  public void onRefreshFailed(String msg) {
    finishRefresh(refreshLayout);
    hideLoading();
    showToast(msg);
    // A failed later page is asked for again on the next load-more.
    if (page > 1) {
      page--;
    }
  }

  @Override
  public void onSubjectsLoaded(List<SubjectEntity> subjectEntities, List<String> titles) {
    subjects.clear();
    subjects.addAll(subjectEntities);
    sectionName.clear();
    sectionName.addAll(titles);
    // A pull-to-refresh also ends up here, so it always returns to the first section.
    currentSubjectIndex = 0;
    // A subject without sections has no news to load.
    if (subjects.isEmpty()) {
      hideLoading();
      finishRefresh(refreshLayout);
      return;
    }
    currentTagView.setText(subjects.get(0).getSectionName());
    // The addition runs before the string concatenation, so index 0 shows "1". With three sections
    // the counter reads 1 and /3.
    currentPageView.setText(currentSubjectIndex + 1 + "");
    maxPageView.setText("/" + subjects.size());
    page = 1;
    presenter.getNewsList(page, pageSize, subjects.get(currentSubjectIndex).getId());

    // The share listener is set again on each topic load, replacing the previous one.
    menu.setOnClickListener(view -> shareSubject(titles, view));
    showTags();
  }

  private void shareSubject(List<String> list, View view) {
    ShareInfo shareInfo = new ShareInfo();
    // The summary is the first entry of the titles list that came with the topic.
    shareInfo.summary = list.get(0);
    shareInfo.targetUrl = "http://site.example/app_template/special_topic.html?id=" + id;
    shareInfo.title = shareTitle;
    ShareHelper.showSharePopup(this, shareInfo, rootView);
  }

  private void showTags() {
    SubjectEntity subjectEntity = subjects.get(currentSubjectIndex);
    // The cover image is the subject's cover picture passed in with "url".
    ImageLoader.load(picView, url);
    // Removing the old tags first keeps one tag per section, so child i of tagLayout always
    // matches entry i of subjects, which updateTagSelection relies on.
    tagLayout.removeAllViews();
    for (int i = 0; i < subjects.size(); i++) {
      View tagView = LayoutInflater.from(getContext()).inflate(R.layout.subject_tag_item, null);
      TextView tagTv = tagView.findViewById(R.id.tag);
      tagTv.setText(subjects.get(i).getSectionName());
      // A copy of i is needed because the lambda may capture only effectively final locals.
      int finalI = i;
      tagTv.setOnClickListener(view -> selectSubject(finalI, view));
      tagLayout.addView(tagView);
    }
    // showTags is reached only from onSubjectsLoaded after its empty check, so this passes there
    // and the first tag starts selected.
    if (subjects.size() > 0) {
      updateTagSelection(subjects, tagLayout, 0);
    }
  }

  private void selectSubject(int position, View view) {
    // indexOf returns the first equal entry, so this equals position unless an earlier section
    // compares equal to this one.
    currentSubjectIndex = subjects.indexOf(subjects.get(position));
    // Switching section restarts at page 1, so onNewsLoaded replaces the list instead of appending
    // to the previous section's news.
    page = 1;
    currentTagView.setText(subjects.get(position).getSectionName());
    currentPageView.setText((currentSubjectIndex + 1) + "");
    maxPageView.setText("/" + subjects.size());
    presenter.getNewsList(page,
        pageSize, subjects.get(currentSubjectIndex).getId());
    updateTagSelection(subjects, tagLayout, position);
  }

  private void updateTagSelection(List<SubjectEntity> subjectEntities,
      LinearLayout tagLayout, int position) {
    // Only the tag at position is marked selected and all others are cleared, so exactly one tag
    // shows as selected.
    for (int i = 0; i < subjectEntities.size(); i++) {
      if (position != i) {
        tagLayout.getChildAt(i).setSelected(false);
      } else {
        tagLayout.getChildAt(position).setSelected(true);
      }
    }
  }

  @Override
  public void onNewsLoaded(List<NewsItemEntity> newsItemEntities) {
    hideLoading();
    finishRefresh(refreshLayout);

    // Page 1 replaces the list and any other page appends to it, for example after load-more moved
    // page from 1 to 2.
    if (page == 1) {
      newsItems.clear();
    }

    newsItems.addAll(newsItemEntities);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void loadMore() {
    super.loadMore();
    // page is raised before the request, so after page 1 the next call asks for page 2 of the
    // current section.
    presenter.getNewsList(++page, pageSize,
        subjects.get(currentSubjectIndex).getId());
  }

  @Override
  public void onRefreshData() {
    super.onRefreshData();
    // A refresh reloads the topic itself, which ends in onSubjectsLoaded and so goes back to the
    // first section and page 1.
    page = 1;
    presenter.getSubject(id);
  }
}
