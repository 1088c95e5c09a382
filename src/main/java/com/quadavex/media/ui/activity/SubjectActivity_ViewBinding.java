/*
 * Looks up ten views of the subject screen, from the root layout and header to the refreshable
 * list and its empty state, and stores them in the activity's public fields. No click handlers are
 * bound, so unbind only has to null those fields. The one-argument constructor searches the
 * window's decor view and needs the content view to be set. Each lookup throws when its id is
 * missing from the layout or the view has another type, naming the field.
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
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of {@link SubjectActivity}, as ButterKnife's
 * annotation processor would generate it.
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call is detected.
   */
  private SubjectActivity target;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    // Stored first, so unbind can find the activity whose fields it must clear.
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    // The list, refresh and empty-layout ids come from com.csjrb.quadavex.R, not from
    // com.quadavex.media.R; the layout must contain views with those ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Must be a SmartRefreshLayout in the layout, or the type check throws during binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the window while the activity object
    // lives on.
    target.rootView = null;
    target.close = null;
    target.title = null;
    target.menu = null;
    target.menuIv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
  }
}
