/*
 * Connects a SearchActivity to the views of its inflated layout and later detaches them. The
 * constructor finds each view by id under a source view and stores it in an activity field, so
 * those fields are filled before code that reads them runs. unbind clears the same fields and
 * drops the activity reference, and it may succeed only once per binding.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs or the required lookups fail.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another type, makes Utils throw and
   * leaves the binding unfinished. The quoted descriptions only appear in those error messages.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.delAll = Utils.findRequiredViewAsType(source, R.id.delAll, "field 'delAll'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    // The historyTitle field is bound to the view with id text1, so the field name and the layout
    // id differ.
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.text1, "field 'historyTitle'", TextView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'historyLayout'", RelativeLayout.class);
    // Three ids come from the com.csjrb.quadavex R class rather than com.quadavex.media R. Both must
    // resolve to views in the same inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.csjrb.quadavex.R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call set target to null before
   * clearing the view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.searchIcon = null;
    target.filter = null;
    target.closeIv = null;
    target.delAll = null;
    target.searchEt = null;
    target.search = null;
    target.historyTitle = null;
    target.historyLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.rootView = null;
  }
}
