/*
 * Shows a tabbed list of service categories. initData asks the presenter for the list, and
 * onSquareLoaded builds one TabFragment per category from its name, library list and show type. It
 * then hands the fragments to a ViewPager linked to the TabLayout. The back button only finishes
 * the activity.
 */
package com.quadavex.media.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.ui.fragment.TabFragment;

import app.media.base.mvp.ActivityProvider;
import app.module.media.ui.mvp.contract.SquareContract;
import app.module.media.ui.mvp.presenter.SquarePresenter;

import java.util.ArrayList;
import java.util.List;

public class SquareActivity extends AppMVPActivity<SquarePresenter>
    implements SquareContract.IView {

  @BindView(R.id.squLayout)
  public TabLayout tabLayout;

  @BindView(R.id.squareViewPager2)
  public ViewPager viewPager;

  private ViewPager2Adapter pagerAdapter;

  private List<String> titles;
  private List<String> tabTitles = new ArrayList<>();
  private List<TabFragment> fragments;
  private List<SquareEntity> squareEntities;

  @Override
  public int getStatusBarMode() {
    return STATUS_BAR_NONE;
  }

  @Override
  public int initView() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_square;
  }

  @Override
  public void showError(String errorMsg) {

  }

  @Override
  public ActivityProvider getView() {
    return this;
  }

  @Override
  public void initData() {
    presenter.getSquareList();
  }

  @OnClick({com.csjrb.quadavex.R.id.iv_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case com.csjrb.quadavex.R.id.iv_back:
        finish();
        break;
    }
  }

  /**
   * Each call replaces the fragment list and the adapter, and an empty list gives a pager with no
   * pages. The adapter reads fragments and squareEntities through the fields, so it sees the lists
   * from the latest load.
   */
  @Override
  public void onSquareLoaded(List<SquareEntity> entities) {
    squareEntities = entities;
    fragments = new ArrayList<>();
    for (int i = 0; i < entities.size(); i++) {
      tabLayout.addTab(tabLayout.newTab().setText(squareEntities.get(i).getServiceTypeName()));
      TabFragment fragment = TabFragment.newInstance(squareEntities.get(i).getServiceTypeName(), (ArrayList) squareEntities.get(i).getLibraryList(), squareEntities.get(i).getShowType());
      fragments.add(fragment);
    }
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and its
    // neighbours stay merely started.
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return squareEntities.get(position).getServiceTypeName();
      }
    });
    // setupWithViewPager clears the tabs added in the loop and rebuilds them from getPageTitle,
    // which gives the same category names. Passing false means the tabs are not rebuilt
    // automatically when the adapter's data changes.
    tabLayout.setupWithViewPager(viewPager, false);
  }
}
