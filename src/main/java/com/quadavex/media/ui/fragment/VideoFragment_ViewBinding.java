/*
 * Fills VideoFragment's tab strip, content and retry layouts, tag-edit icon, root layout and
 * ViewPager2 from the given source view when constructed, and nulls them again on unbind. Every
 * lookup is required, so a layout missing any of these ids fails in the constructor with the field
 * name in the message. There are no click bindings here.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.media.R;

/**
 * Binds the views of {@link VideoFragment}, as ButterKnife's
 * annotation processor would generate it.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state marks the binding as cleared.
   */
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    target.editTag = Utils.findRequiredViewAsType(source, R.id.editTag, "field 'editTag'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Guards against unbinding twice. The fragment must not use these fields after this call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.editTag = null;
    target.rootView = null;
    target.viewPager = null;
  }
}
