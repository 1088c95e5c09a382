/*
 * Looks up the title text and the radio group of the font size screen and stores them in the
 * activity's public fields. It sends clicks on the back image to the activity's onClick, which
 * takes no view, so the listener calls it without one. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind nulls the fields and
 * removes the listener.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of {@link TextSizeActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class TextSizeActivity_ViewBinding implements Unbinder {
  private TextSizeActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View ivBackView;

  @UiThread
  public TextSizeActivity_ViewBinding(TextSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextSizeActivity_ViewBinding(final TextSizeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws during binding when the view is missing or is not a RadioGroup.
    target.rgTextSize = Utils.findRequiredViewAsType(source, R.id.rg_text_size, "field 'rgTextSize'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view argument is dropped because the target's onClick has no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSizeActivity target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgTextSize = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
