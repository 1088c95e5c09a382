/*
 * Wires ActivityDetailsActivity's annotated view fields and click handlers to its layout, and
 * clears them again in unbind. Every lookup uses the required form, so a missing id or a view of
 * the wrong class throws at binding time, with a message naming the field. Eleven views send their
 * clicks to the activity's single onClick(View), which must tell them apart by the view passed in.
 * Each of those views is also kept here so unbind can remove its listener. The binding holds the
 * activity until unbind sets target to null.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.youth.banner.Banner;

/**
 * Binds the views of {@link ActivityDetailsActivity} and their clicks, as ButterKnife's
 * annotation processor would generate it.
 */
public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; while it is non-null, the bindings are still live.
   */
  private ActivityDetailsActivity target;

  /**
   * Each of these holds a view that got a click listener, whether or not the activity also keeps a
   * field for it. unbind needs them to detach the listeners.
   */
  private View rlImgShareView;
  private View btPurchaseView;
  private View rlImgBackView;
  private View cdTvCommodityView;
  private View cdTvCommentView;
  private View cdTvDetailsView;
  private View tvSubmitSingUpPopView;
  private View imgCloseSuView;
  private View imgCloseView;
  private View flTopBackView;
  private View tvSendCodeView;

  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsActivity_ViewBinding(final ActivityDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. The quoted string is used
    // only in the error message when the id is missing or the class differs.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    View view;
    // For a view that is both a field and a click source, the view is found once. castView then
    // checks its type for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_img_share, "field 'imgShare' and method 'onClick'");
    // castView throws if the view at rl_img_share is not a FrameLayout, so the field type and the
    // layout must change together.
    target.imgShare = Utils.castView(view, R.id.rl_img_share, "field 'imgShare'", FrameLayout.class);
    rlImgShareView = view;
    // Every listener forwards to the same target.onClick, so a new click view needs the activity
    // to recognise it by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cdSv only gets a field and no click, so no copy of it is kept for unbind.
    target.cdSv = Utils.findRequiredViewAsType(source, R.id.cd_sv, "field 'cdSv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_purchase, "field 'btPurchase' and method 'onClick'");
    target.btPurchase = Utils.castView(view, R.id.bt_purchase, "field 'btPurchase'", Button.class);
    btPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_back, "field 'rlImgBack' and method 'onClick'");
    target.rlImgBack = Utils.castView(view, R.id.rl_img_back, "field 'rlImgBack'", FrameLayout.class);
    rlImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.imgTopBack = Utils.findRequiredViewAsType(source, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    // The banner field is bound from cd_banner, so the field name and the id differ; search by the
    // id when tracing it in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.cd_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.cd_tv_commodity, "field 'cdTvCommodity' and method 'onClick'");
    target.cdTvCommodity = Utils.castView(view, R.id.cd_tv_commodity, "field 'cdTvCommodity'", TextView.class);
    cdTvCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_tv_comment, "field 'cdTvComment' and method 'onClick'");
    target.cdTvComment = Utils.castView(view, R.id.cd_tv_comment, "field 'cdTvComment'", TextView.class);
    cdTvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_tv_details, "field 'cdTvDetails' and method 'onClick'");
    target.cdTvDetails = Utils.castView(view, R.id.cd_tv_details, "field 'cdTvDetails'", TextView.class);
    cdTvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here down to the tip views, the fields are plain lookups with no click. They are not
    // kept in the listener fields and only need nulling in unbind.
    target.cdActivity = Utils.findRequiredViewAsType(source, R.id.cd_activity, "field 'cdActivity'", TextView.class);
    target.tvSingUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_time, "field 'tvSingUpTime'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.llSingeWay = Utils.findRequiredViewAsType(source, R.id.ll_singe_way, "field 'llSingeWay'", LinearLayout.class);
    target.tvSingeWay = Utils.findRequiredViewAsType(source, R.id.tv_singe_way, "field 'tvSingeWay'", TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.llGetWay = Utils.findRequiredViewAsType(source, R.id.ll_get_way, "field 'llGetWay'", LinearLayout.class);
    target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tv_get_way, "field 'tvGetWay'", TextView.class);
    target.tvGetContent = Utils.findRequiredViewAsType(source, R.id.tv_get_content, "field 'tvGetContent'", TextView.class);
    // webView is bound like any other view. unbind only drops the reference and does not destroy
    // the WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvSingeNum = Utils.findRequiredViewAsType(source, R.id.tv_singe_num, "field 'tvSingeNum'", TextView.class);
    target.tvSingeNumMAX = Utils.findRequiredViewAsType(source, R.id.tv_singe_num_max, "field 'tvSingeNumMAX'", TextView.class);
    target.tvSingUpTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_time_tip, "field 'tvSingUpTimeTip'", TextView.class);
    target.tvActivityTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_tip, "field 'tvActivityTimeTip'", TextView.class);
    target.tvActivityAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_tip, "field 'tvActivityAddressTip'", TextView.class);
    target.tvActivityCostTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_cost_tip, "field 'tvActivityCostTip'", TextView.class);
    target.tvActivityWayTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_way_tip, "field 'tvActivityWayTip'", TextView.class);
    target.tvActivitySingeNumTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_singe_num_tip, "field 'tvActivitySingeNumTip'", TextView.class);
    // The next five views have clicks but no field in the activity, so only this binding keeps a
    // reference to them. If one is missing from the layout, binding fails here.
    view = Utils.findRequiredView(source, R.id.tv_submit_sing_up_pop, "method 'onClick'");
    tvSubmitSingUpPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_su, "method 'onClick'");
    imgCloseSuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_top_back, "method 'onClick'");
    flTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    tvSendCodeView = view;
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
    ActivityDetailsActivity target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, and the rest of the method writes through the local copy.
    this.target = null;

    // Nulling these drops the activity's references to its views. Any use after unbind, such as a
    // late callback touching a view, meets null.
    target.rootView = null;
    target.imgShare = null;
    target.cdSv = null;
    target.btPurchase = null;
    target.rlImgBack = null;
    target.llTop = null;
    target.imgTopBack = null;
    target.banner = null;
    target.cdTvCommodity = null;
    target.cdTvComment = null;
    target.cdTvDetails = null;
    target.cdActivity = null;
    target.tvSingUpTime = null;
    target.tvActivityTime = null;
    target.tvAddress = null;
    target.tvCost = null;
    target.tvWay = null;
    target.llSingeWay = null;
    target.tvSingeWay = null;
    target.tvWriteComment = null;
    target.tvCommentMore = null;
    target.llDetails = null;
    target.llGetWay = null;
    target.tvGetWay = null;
    target.tvGetContent = null;
    target.webView = null;
    target.tvSingeNum = null;
    target.tvSingeNumMAX = null;
    target.tvSingUpTimeTip = null;
    target.tvActivityTimeTip = null;
    target.tvActivityAddressTip = null;
    target.tvActivityCostTip = null;
    target.tvActivityWayTip = null;
    target.tvActivitySingeNumTip = null;

    // Listeners are removed from the same instances saved in the constructor. This also drops each
    // listener's captured reference to the activity.
    rlImgShareView.setOnClickListener(null);
    rlImgShareView = null;
    btPurchaseView.setOnClickListener(null);
    btPurchaseView = null;
    rlImgBackView.setOnClickListener(null);
    rlImgBackView = null;
    cdTvCommodityView.setOnClickListener(null);
    cdTvCommodityView = null;
    cdTvCommentView.setOnClickListener(null);
    cdTvCommentView = null;
    cdTvDetailsView.setOnClickListener(null);
    cdTvDetailsView = null;
    tvSubmitSingUpPopView.setOnClickListener(null);
    tvSubmitSingUpPopView = null;
    imgCloseSuView.setOnClickListener(null);
    imgCloseSuView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    flTopBackView.setOnClickListener(null);
    flTopBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
