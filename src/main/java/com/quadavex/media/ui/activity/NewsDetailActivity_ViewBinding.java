/*
 * Connects NewsDetailActivity's fields to the article detail layout and releases them in unbind.
 * The constructor looks up every id under a source view, casts it to the field's type and assigns
 * it into the activity. For each clickable id it also keeps the view in a field of its own and
 * attaches a debouncing listener. unbind nulls the activity's fields first and then clears those
 * kept listeners, so a field added to the constructor needs a matching null in unbind.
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
 * Binds the article detail screen. Ten views forward taps to target.onClick, which has to branch
 * on view id to tell them apart. menu and menuIv are not among them: share is set in code.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private NewsDetailActivity target;

  /**
   * Each view field below is set once in the constructor and used only by unbind to detach its
   * listener.
   */
  private View viewClose;

  private View viewAllLike;

  private View viewCommentList;

  private View viewLikeList;

  private View viewCollList;

  private View viewImgPlay;

  private View viewImgStart;

  private View viewImgClose;

  private View viewComment;

  private View viewBigLike;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the decor view as search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws from findRequiredView and a wrong type throws from castView; the quoted
    // strings are only used in those messages.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    // Copied out before the local view is reassigned for the next clickable id.
    viewClose = view;
    // Repeat taps that arrive before the debouncing listener re-enables itself on the main thread
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allLike, "field 'allLike' and method 'onClick'");
    target.allLike = Utils.castView(view, R.id.allLike, "field 'allLike'", LinearLayout.class);
    viewAllLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
    // Only looked up here; this binding sets no adapter or layout manager on it.
    target.likeListView = Utils.findRequiredViewAsType(source, R.id.likeListView, "field 'likeListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commentList, "field 'commentList' and method 'onClick'");
    target.commentList = Utils.castView(view, R.id.commentList, "field 'commentList'", LinearLayout.class);
    viewCommentList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onClick'");
    target.likeList = Utils.castView(view, R.id.likeList, "field 'likeList'", LinearLayout.class);
    viewLikeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collList, "field 'collList' and method 'onClick'");
    target.collList = Utils.castView(view, R.id.collList, "field 'collList'", LinearLayout.class);
    viewCollList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    // Field names and layout ids differ here, img_play versus imgPlay; only the R.id reference
    // decides which view is found, the quoted name is for errors.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    viewImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The voice views imgArtVoice and tvPlayTitle are lookup-only; only imgPlay, imgStart and
    // imgClose around them forward taps.
    target.imgArtVoice = Utils.findRequiredViewAsType(source, R.id.img_art_voice, "field 'imgArtVoice'", ImageView.class);
    target.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onClick'");
    target.imgStart = Utils.castView(view, R.id.img_start, "field 'imgStart'", ImageView.class);
    viewImgStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.arcTitle = Utils.findRequiredViewAsType(source, R.id.arcTitle, "field 'arcTitle'", TextView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", TextView.class);
    target.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    // textMin and textAdd are cast to ImageView, so the views carrying these ids must be
    // ImageViews or binding fails.
    target.textMin = Utils.findRequiredViewAsType(source, R.id.textMin, "field 'textMin'", ImageView.class);
    // Bound by the id big_lick; the layout must carry exactly that id for bigLike to be found.
    view = Utils.findRequiredView(source, R.id.big_lick, "field 'bigLike' and method 'onClick'");
    target.bigLike = Utils.castView(view, R.id.big_lick, "field 'bigLike'", ImageView.class);
    viewBigLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.textAdd, "field 'textAdd'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", LinearLayout.class);
    // comment is the last clickable view bound; it is a TextView that also receives onClick.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast only to ViewGroup, so any container type in the layout satisfies this binding.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tvClicks = Utils.findRequiredViewAsType(source, R.id.tv_clicks, "field 'tvClicks'", TextView.class);
    // No type check: findRequiredView returns a plain View, so any view with this id is accepted.
    target.startsBar = Utils.findRequiredView(source, R.id.startsBar, "field 'startsBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Reads target into a local before clearing this.target; calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled in this set, so the activity holds no
    // bound views after unbind.
    target.close = null;
    target.menu = null;
    target.allLike = null;
    target.allLikeCount = null;
    target.likeListView = null;
    target.commentList = null;
    target.likeList = null;
    target.collList = null;
    target.menuIv = null;
    target.likeIv = null;
    target.collIv = null;
    target.imgPlay = null;
    target.imgArtVoice = null;
    target.tvPlayTitle = null;
    target.imgStart = null;
    target.imgClose = null;
    target.rlVoice = null;
    target.title = null;
    target.arcTitle = null;
    target.arcSubTitle = null;
    target.arcTime = null;
    target.textMin = null;
    target.bigLike = null;
    target.textAdd = null;
    target.scrollView = null;
    target.webLayout = null;
    target.comment = null;
    target.rootView = null;
    target.headerTitle = null;
    target.tvClicks = null;
    target.startsBar = null;

    // Listeners come off through the kept views, since the activity's fields are already null;
    // each kept reference is then dropped too.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAllLike.setOnClickListener(null);
    viewAllLike = null;
    viewCommentList.setOnClickListener(null);
    viewCommentList = null;
    viewLikeList.setOnClickListener(null);
    viewLikeList = null;
    viewCollList.setOnClickListener(null);
    viewCollList = null;
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewImgStart.setOnClickListener(null);
    viewImgStart = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewBigLike.setOnClickListener(null);
    viewBigLike = null;
  }
}
