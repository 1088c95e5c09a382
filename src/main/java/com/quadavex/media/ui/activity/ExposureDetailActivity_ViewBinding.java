/*
 * Wires ExposureDetailActivity's public view fields and its back-button handler by looking up ids
 * under a root view, and unbind undoes both. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the content view is set. The back view is kept in a field
 * only so unbind can detach its listener.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.player.MyPlayerView;

/**
 * Binds the views of {@link ExposureDetailActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class ExposureDetailActivity_ViewBinding implements Unbinder {
  private ExposureDetailActivity target;

  private View ivBackView;

  @UiThread
  public ExposureDetailActivity_ViewBinding(ExposureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExposureDetailActivity_ViewBinding(final ExposureDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The string names the
    // field in that error message.
    target.tvExTitle = Utils.findRequiredViewAsType(source, R.id.tv_ex_title, "field 'tvExTitle'", TextView.class);
    target.tvExStatus = Utils.findRequiredViewAsType(source, R.id.tv_ex_status, "field 'tvExStatus'", TextView.class);
    target.tvExTime = Utils.findRequiredViewAsType(source, R.id.tv_ex_time, "field 'tvExTime'", TextView.class);
    target.tvExAddress = Utils.findRequiredViewAsType(source, R.id.tv_ex_address, "field 'tvExAddress'", TextView.class);
    target.tvExContent = Utils.findRequiredViewAsType(source, R.id.tv_ex_content, "field 'tvExContent'", TextView.class);
    target.llPictures = Utils.findRequiredViewAsType(source, R.id.ll_pictures, "field 'llPictures'", LinearLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyPlayerView.class);
    View view;
    // iv_back is not a field of the activity. It is looked up only to hang the listener that calls
    // onClick().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops clicks that come too soon after an earlier one, so rapid taps
    // do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureDetailActivity target = this.target;
    // A second unbind fails fast. target is cleared before the fields, so the binding holds no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExTitle = null;
    target.tvExStatus = null;
    target.tvExTime = null;
    target.tvExAddress = null;
    target.tvExContent = null;
    target.llPictures = null;
    target.player = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
