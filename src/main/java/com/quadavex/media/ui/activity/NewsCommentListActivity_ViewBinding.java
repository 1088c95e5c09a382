/*
 * Connects NewsCommentListActivity's view fields to its layout and routes taps on close, likeList
 * and collList to target.onClick, then undoes both in unbind. The constructor finds each id under
 * a source view, casts it to the field's type and writes it straight into the activity's fields.
 * The three clickable views are also kept in this binding, so unbind can still detach their
 * listeners after the activity's fields are nulled. A binding can be unbound once; a second call
 * throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsCommentListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a repeated unbind throw.
   */
  private NewsCommentListActivity target;

  /**
   * Kept apart from target.close so unbind can remove the listener after nulling the activity's
   * field.
   */
  private View viewClose;

  private View viewLikeList;

  private View viewCollList;

  @UiThread
  public NewsCommentListActivity_ViewBinding(NewsCommentListActivity target) {
    // Searches from the window's decor view, so any id in the activity's window is found; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentListActivity_ViewBinding(final NewsCommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not an
    // ImageView; the quoted text only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    // Stored before the local view is reused for the next clickable id.
    viewClose = view;
    // The debouncing listener drops a repeat tap that arrives before its re-enable runnable has
    // run on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    // These three ids come from com.csjrb.quadavex.R, not the imported R. The layout has to carry
    // the ids from that class.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onClick'");
    target.likeList = Utils.castView(view, R.id.likeList, "field 'likeList'", LinearLayout.class);
    viewLikeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collIv = Utils.findRequiredViewAsType(source, R.id.collIv, "field 'collIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collList, "field 'collList' and method 'onClick'");
    target.collList = Utils.castView(view, R.id.collList, "field 'collList'", LinearLayout.class);
    viewCollList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentListActivity target = this.target;
    // target is read into a local first so the fields can still be cleared after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.menu = null;
    target.menuIv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.comment = null;
    target.likeIv = null;
    target.likeList = null;
    target.collIv = null;
    target.collList = null;
    target.rootView = null;

    // Listeners are detached through the kept views because target's fields were just nulled;
    // afterwards taps no longer reach the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLikeList.setOnClickListener(null);
    viewLikeList = null;
    viewCollList.setOnClickListener(null);
    viewCollList = null;
  }
}
