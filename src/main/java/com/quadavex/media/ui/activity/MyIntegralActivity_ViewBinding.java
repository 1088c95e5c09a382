/*
 * Binds the points screen's views into its activity, and sends clicks on the back icon and on the
 * right-hand title text to the activity's single onClick(View). The constructor resolves each id
 * in the given view tree, casts it and assigns it to the activity field. For the two clickable
 * views it also keeps the view and attaches a debounced listener. unbind must be called once,
 * after which the fields are null and the two listeners are detached.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.csjrb.quadavex.R;

/**
 * Binds the views of {@link MyIntegralActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Kept only so unbind can remove the listeners it installed; the activity's own ivBack and
   * tvRight fields are nulled first.
   */
  private View ivBackView;
  private View tvRightView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap reaches
    // onClick once. The listener captures the activity, and that reference lasts until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both clickable views call the same onClick(View), so the activity must tell them apart by
    // v.getId().
    view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, com.quadavex.media.R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Sixteen numbered text views are bound one by one, in eight tvInteAllNum and eight tvInteNum
    // pairs; a layout missing any of them fails the whole bind.
    target.tvInteAllNum1 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num1, "field 'tvInteAllNum1'", TextView.class);
    target.tvInteAllNum2 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num2, "field 'tvInteAllNum2'", TextView.class);
    target.tvInteAllNum3 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num3, "field 'tvInteAllNum3'", TextView.class);
    target.tvInteAllNum4 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num4, "field 'tvInteAllNum4'", TextView.class);
    target.tvInteAllNum5 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num5, "field 'tvInteAllNum5'", TextView.class);
    target.tvInteAllNum6 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num6, "field 'tvInteAllNum6'", TextView.class);
    target.tvInteAllNum7 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num7, "field 'tvInteAllNum7'", TextView.class);
    target.tvInteAllNum8 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_all_num8, "field 'tvInteAllNum8'", TextView.class);
    target.tvInteNum1 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num1, "field 'tvInteNum1'", TextView.class);
    target.tvInteNum2 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num2, "field 'tvInteNum2'", TextView.class);
    target.tvInteNum3 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num3, "field 'tvInteNum3'", TextView.class);
    target.tvInteNum4 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num4, "field 'tvInteNum4'", TextView.class);
    target.tvInteNum5 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num5, "field 'tvInteNum5'", TextView.class);
    target.tvInteNum6 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num6, "field 'tvInteNum6'", TextView.class);
    target.tvInteNum7 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num7, "field 'tvInteNum7'", TextView.class);
    target.tvInteNum8 = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_inte_num8, "field 'tvInteNum8'", TextView.class);
    // A missing id or a wrong type throws IllegalStateException from Utils, before later fields
    // are assigned.
    target.tvTotal = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.tvInteAllNum1 = null;
    target.tvInteAllNum2 = null;
    target.tvInteAllNum3 = null;
    target.tvInteAllNum4 = null;
    target.tvInteAllNum5 = null;
    target.tvInteAllNum6 = null;
    target.tvInteAllNum7 = null;
    target.tvInteAllNum8 = null;
    target.tvInteNum1 = null;
    target.tvInteNum2 = null;
    target.tvInteNum3 = null;
    target.tvInteNum4 = null;
    target.tvInteNum5 = null;
    target.tvInteNum6 = null;
    target.tvInteNum7 = null;
    target.tvInteNum8 = null;
    target.tvTotal = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listeners hold.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
