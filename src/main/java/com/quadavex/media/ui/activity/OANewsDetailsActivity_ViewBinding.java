/*
 * Binds the article detail screen's views into OANewsDetailsActivity and sends clicks on seven
 * views to its single onClick(View). These are the back icon, the audio play, close and start
 * controls, and the praise, comment and favorite entries. The constructor resolves each id in the
 * given view tree and casts it into the matching activity field. For each clickable view it also
 * keeps the view here and attaches a debounced listener. unbind clears the fields and detaches all
 * seven listeners, and throws if called a second time.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of {@link OANewsDetailsActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class OANewsDetailsActivity_ViewBinding implements Unbinder {
  private OANewsDetailsActivity target;

  /**
   * One entry per clickable view, used only to detach listeners in unbind.
   */
  private View ivBackView;
  private View imgPlayView;
  private View imgCloseView;
  private View imgStartView;
  private View likeListView;
  /**
   * Distinct from the activity's likeListView field: this private field holds the likeList click
   * target, while target.likeListView is a RecyclerView.
   */
  private View commentListView;
  private View collListView;

  @UiThread
  public OANewsDetailsActivity_ViewBinding(OANewsDetailsActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OANewsDetailsActivity_ViewBinding(final OANewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The iv_back id fills the activity field named close, so the field name does not follow the
    // id here.
    view = Utils.findRequiredView(source, com.csjrb.quadavex.R.id.iv_back, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, com.csjrb.quadavex.R.id.iv_back, "field 'close'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap reaches
    // onClick once. It captures the activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title field is bound from tv_title.
    target.title = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.tv_title, "field 'title'", TextView.class);
    // The big_lick id fills the field bigLike; the id must match the layout exactly as written.
    target.bigLike = Utils.findRequiredViewAsType(source, R.id.big_lick, "field 'bigLike'", ImageView.class);
    target.arcTitle = Utils.findRequiredViewAsType(source, R.id.arcTitle, "field 'arcTitle'", TextView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    // The play, close and start controls share the one onClick(View), which tells them apart by
    // v.getId().
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onClick'");
    target.imgStart = Utils.castView(view, R.id.img_start, "field 'imgStart'", ImageView.class);
    imgStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.imgArtVoice = Utils.findRequiredViewAsType(source, R.id.img_art_voice, "field 'imgArtVoice'", ImageView.class);
    target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
    target.allLike = Utils.findRequiredViewAsType(source, R.id.allLike, "field 'allLike'", LinearLayout.class);
    // target.likeListView is a RecyclerView, unrelated to the private likeListView above, which
    // holds the likeList click view.
    target.likeListView = Utils.findRequiredViewAsType(source, R.id.likeListView, "field 'likeListView'", RecyclerView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textMin = Utils.findRequiredViewAsType(source, R.id.textMin, "field 'textMin'", ImageView.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.textAdd, "field 'textAdd'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // Found once as a View so the same object is cast into likeList and also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onClick'");
    target.likeList = Utils.castView(view, R.id.likeList, "field 'likeList'", LinearLayout.class);
    likeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commentList, "field 'commentList' and method 'onClick'");
    target.commentList = Utils.castView(view, R.id.commentList, "field 'commentList'", LinearLayout.class);
    commentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collList, "field 'collList' and method 'onClick'");
    target.collList = Utils.castView(view, R.id.collList, "field 'collList'", LinearLayout.class);
    collListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain ViewGroup, so the activity may use any layout type for rootView.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OANewsDetailsActivity target = this.target;
    // Guard against a second unbind, which would otherwise null an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists.
    target.close = null;
    target.title = null;
    target.bigLike = null;
    target.arcTitle = null;
    target.arcSubTitle = null;
    target.headerTitle = null;
    target.arcTime = null;
    target.imgPlay = null;
    target.imgClose = null;
    target.tvPlayTitle = null;
    target.imgStart = null;
    target.imgRight = null;
    target.rlVoice = null;
    target.imgArtVoice = null;
    target.allLikeCount = null;
    target.allLike = null;
    target.likeListView = null;
    target.webLayout = null;
    target.scrollView = null;
    target.textMin = null;
    target.textAdd = null;
    target.comment = null;
    target.likeList = null;
    target.likeIv = null;
    target.commentList = null;
    target.collIv = null;
    target.collList = null;
    target.rootView = null;

    // Detaching listeners removes each view's reference back to the activity held by the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgStartView.setOnClickListener(null);
    imgStartView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
    commentListView.setOnClickListener(null);
    commentListView = null;
    collListView.setOnClickListener(null);
    collListView = null;
  }
}
