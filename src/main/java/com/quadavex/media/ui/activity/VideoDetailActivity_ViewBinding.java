/*
 * Looks up the video detail screen's 23 views, from the player and its header to the like, collect
 * and comment areas, and stores them in the activity's public fields. Clicks on five of them
 * (close, likeList, collList, commentList and allLike) go to the activity's single onClick, which
 * tells them apart by view. The one-argument constructor searches the window's decor view, so it
 * needs the content view to be set. unbind nulls all 23 fields and removes the five listeners. A
 * missing id or wrong view type throws during binding, naming the field or method.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.player.MyPlayerView;

/**
 * Binds the views of {@link VideoDetailActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * The five clickable views are kept so unbind can remove their listeners; allLike is held only
   * here.
   */
  private View closeView;
  private View likeListView;
  private View collListView;
  private View commentListView;
  private View allLikeView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Relies on the activity's window already holding the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    // The player must be a MyPlayerView in the layout, or the type check throws.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyPlayerView.class);
    View view;
    // One lookup gives both the close field and its click target; castView checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // Debounced, so two taps on close in the same frame reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    // The iv_all_like image is bound only as a field; clicks go through the separate allLike view
    // bound below.
    target.ivAllLike = Utils.findRequiredViewAsType(source, R.id.iv_all_like, "field 'ivAllLike'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The like list is both a field and a click target, checked as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onClick'");
    target.likeList = Utils.castView(view, R.id.likeList, "field 'likeList'", LinearLayout.class);
    likeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The collect list works like the like list: it is a field and a click target.
    view = Utils.findRequiredView(source, R.id.collList, "field 'collList' and method 'onClick'");
    target.collList = Utils.castView(view, R.id.collList, "field 'collList'", LinearLayout.class);
    collListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The comment list is bound the same way, as a LinearLayout field and a click target.
    view = Utils.findRequiredView(source, R.id.commentList, "field 'commentList' and method 'onClick'");
    target.commentList = Utils.castView(view, R.id.commentList, "field 'commentList'", LinearLayout.class);
    commentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining text and layout fields are display-only and get no listeners.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
    target.tvClicks = Utils.findRequiredViewAsType(source, R.id.tv_clicks, "field 'tvClicks'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RelativeLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    // allLike gets a click handler but no field, so the activity cannot reach this view directly.
    view = Utils.findRequiredView(source, R.id.allLike, "method 'onClick'");
    allLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released with the window, even if the activity object
    // is still referenced.
    target.player = null;
    target.close = null;
    target.collIv = null;
    target.likeIv = null;
    target.ivAllLike = null;
    target.comment = null;
    target.allLikeCount = null;
    target.retryLayout = null;
    target.title = null;
    target.likeList = null;
    target.collList = null;
    target.commentList = null;
    target.titleTv = null;
    target.arcSubTitle = null;
    target.tvClicks = null;
    target.time = null;
    target.headerTitle = null;
    target.content = null;
    target.rootView = null;
    target.tabLayout = null;
    target.menu = null;
    target.commentLayout = null;
    target.menuIv = null;

    // Each listener holds the activity, so removing them breaks the link from the views back to
    // it.
    closeView.setOnClickListener(null);
    closeView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
    collListView.setOnClickListener(null);
    collListView = null;
    commentListView.setOnClickListener(null);
    commentListView = null;
    // allLike is cleared here like the other four, although the activity never had a field for it.
    allLikeView.setOnClickListener(null);
    allLikeView = null;
  }
}
