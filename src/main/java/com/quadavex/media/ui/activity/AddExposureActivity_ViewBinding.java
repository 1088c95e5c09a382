/*
 * Binds the views of AddExposureActivity's layout into the activity's fields and routes taps on
 * nine of them to its single onClick(View) method, using ButterKnife's Utils lookups. The
 * constructor does all the work in one pass: each id is looked up under the root view, checked
 * against the declared type and stored on the target. The nine clicked views are also kept in
 * private fields here, because unbind() needs them to detach the listeners after it has nulled the
 * activity's fields. The binding works once: after unbind() the instance throws on a second call.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.RingProgressBar;

public class AddExposureActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind(), which is how a repeated
     * unbind() is detected.
     */
    private AddExposureActivity target;

    /**
     * Kept only so unbind() can remove the listener set on this view; the eight view fields below
     * serve the same purpose.
     */
    private View viewTvType;

    private View viewLlColumn;

    private View viewClose;

    private View viewLlAddress;

    private View viewIvBack;

    private View viewTvSubmit;

    private View viewLlAddImage;

    private View viewLlAddRecord;

    private View viewLlAddVideo;

    @UiThread
    public AddExposureActivity_ViewBinding(AddExposureActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddExposureActivity_ViewBinding(final AddExposureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class, and the quoted string names the field in that message, so a
        // layout mismatch fails here at construction instead of later as a null field.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.ivColumn = Utils.findRequiredViewAsType(source, R.id.iv_column, "field 'ivColumn'", ImageView.class);
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // For a view that is both a field and a click target, the view is fetched once untyped and
        // then type-checked by castView, so the same instance gets both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        // The debouncing listener ignores rapid repeat taps and forwards the rest to the
        // activity's shared onClick, which receives the tapped view and must tell the sources
        // apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_column, "field 'llColumn' and method 'onClick'");
        target.llColumn = Utils.castView(view, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
        viewLlColumn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
        target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'videoRecyclerView'", RecyclerView.class);
        target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", NestedScrollView.class);
        target.ivRecordItem = Utils.findRequiredViewAsType(source, R.id.iv_record_item, "field 'ivRecordItem'", ImageView.class);
        target.tvRecordProgress = Utils.findRequiredViewAsType(source, R.id.tv_record_progress, "field 'tvRecordProgress'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.tvRecordSize = Utils.findRequiredViewAsType(source, R.id.tv_record_size, "field 'tvRecordSize'", TextView.class);
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        // vBg is stored as a plain View, so the only check is that the view exists.
        target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RingProgressBar.class);
        // These views are click targets only; the activity has no field for them, so this binding
        // holds the only reference.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.csjrb.quadavex.R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_image, "method 'onClick'");
        viewLlAddImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_record, "method 'onClick'");
        viewLlAddRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_video, "method 'onClick'");
        viewLlAddVideo = view;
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
        AddExposureActivity target = this.target;
        // Throws on a second call because target was cleared by the first; this also means the
        // view fields below are still non-null whenever they are dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree once the binding
        // is released.
        target.etTitle = null;
        target.tvColumn = null;
        target.ivColumn = null;
        target.etValue = null;
        target.tvAddress = null;
        target.tvType = null;
        target.llColumn = null;
        target.imageRecyclerView = null;
        target.videoRecyclerView = null;
        target.svLayout = null;
        target.ivRecordItem = null;
        target.tvRecordProgress = null;
        target.seekBar = null;
        target.tvRecordSize = null;
        target.rlRecord = null;
        target.vBg = null;
        target.progressBar = null;

        // Each anonymous listener holds the activity, so it is detached before the reference is
        // dropped; left attached, the view would keep the activity reachable.
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewLlColumn.setOnClickListener(null);
        viewLlColumn = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewLlAddImage.setOnClickListener(null);
        viewLlAddImage = null;
        viewLlAddRecord.setOnClickListener(null);
        viewLlAddRecord = null;
        viewLlAddVideo.setOnClickListener(null);
        viewLlAddVideo = null;
    }
}
