/*
 * Binds the picture-article screen's views into NewsPicActivity and sends clicks on close, the
 * comment entry, praise and favorite to its single onClick(View). The constructor resolves each id
 * in the given view tree, casts it and assigns the activity field. For each clickable view it also
 * keeps the view in a private field and attaches a debounced listener. unbind clears every
 * activity field and detaches those four listeners, and can run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of {@link NewsPicActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class NewsPicActivity_ViewBinding implements Unbinder {
  private NewsPicActivity target;

  /**
   * These four keep the clickable views so unbind can remove the listeners; they are separate from
   * the activity's own fields of the same views.
   */
  private View closeView;
  private View commentListView;
  private View likeListView;
  private View collListView;

  @UiThread
  public NewsPicActivity_ViewBinding(NewsPicActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPicActivity_ViewBinding(final NewsPicActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException here, so layout and
    // field types must stay in step.
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
    target.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    View view;
    // Found once as a View so the same instance is cast into the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // Close, commentList, likeList and collList all call the same onClick(View), which has to
    // branch on v.getId().
    view = Utils.findRequiredView(source, R.id.commentList, "field 'commentList' and method 'onClick'");
    target.commentList = Utils.castView(view, R.id.commentList, "field 'commentList'", LinearLayout.class);
    commentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onClick'");
    target.likeList = Utils.castView(view, R.id.likeList, "field 'likeList'", LinearLayout.class);
    likeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collList, "field 'collList' and method 'onClick'");
    target.collList = Utils.castView(view, R.id.collList, "field 'collList'", LinearLayout.class);
    collListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The page counter and tab views are bound like the rest; a layout without any of them fails
    // the bind.
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", TextView.class);
    target.maxPage = Utils.findRequiredViewAsType(source, R.id.maxPage, "field 'maxPage'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.pageLayout, "field 'pageLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPicActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view tree be collected even while the activity object lives on.
    target.menu = null;
    target.title = null;
    target.arcSubTitle = null;
    target.arcTime = null;
    target.close = null;
    target.likeIv = null;
    target.collIv = null;
    target.menuIv = null;
    target.viewPager = null;
    target.rootView = null;
    target.comment = null;
    target.commentList = null;
    target.likeList = null;
    target.collList = null;
    target.currentPage = null;
    target.maxPage = null;
    target.tabLayout = null;
    target.headerTitle = null;
    target.titleTv = null;
    target.content = null;
    target.pageLayout = null;
    target.retryLayout = null;

    // Removing the listeners drops each view's reference to the activity captured by the anonymous
    // listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    commentListView.setOnClickListener(null);
    commentListView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
    collListView.setOnClickListener(null);
    collListView = null;
  }
}
