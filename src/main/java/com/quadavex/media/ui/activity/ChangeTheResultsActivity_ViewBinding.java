/*
 * Binds four views of ChangeTheResultsActivity and sends taps on the back icon and the tip text to
 * its onClick. Both clicked views are also fields, so each one is fetched once, type-checked with
 * castView and then given a debouncing listener, while the title and phone views are plain fields.
 * unbind() nulls all four fields, detaches both listeners and throws if it is called again.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.csjrb.quadavex.R;

public class ChangeTheResultsActivity_ViewBinding implements Unbinder {
    private ChangeTheResultsActivity target;

    /**
     * Kept so unbind() can still remove the listener after target.ivBack has been nulled;
     * viewTvTip serves the same purpose.
     */
    private View viewIvBack;

    private View viewTvTip;

    @UiThread
    public ChangeTheResultsActivity_ViewBinding(ChangeTheResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeTheResultsActivity_ViewBinding(final ChangeTheResultsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, and it appears in the exception
        // thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_tip, "field 'tvTip' and method 'onClick'");
        target.tvTip = Utils.castView(view, com.quadavex.media.R.id.tv_tip, "field 'tvTip'", TextView.class);
        viewTvTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound with no listener; findRequiredViewAsType still throws if the layout lacks this
        // view or it is not a TextView.
        target.tvMobileNum = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_mobile_num, "field 'tvMobileNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeTheResultsActivity target = this.target;
        // Fails on a second call because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvTip = null;
        target.tvMobileNum = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTip.setOnClickListener(null);
        viewTvTip = null;
    }
}
