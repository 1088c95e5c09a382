/*
 * Binds ChangeNickActivity's title, hint and edit box and routes taps on back, clean and submit to
 * its onClick. A missing or wrongly typed view throws at construction, and unbind() clears the
 * three fields and detaches the three listeners once, throwing if it is called again.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.csjrb.quadavex.R;

public class ChangeNickActivity_ViewBinding implements Unbinder {
    private ChangeNickActivity target;

    /**
     * Held only so unbind() can detach this view's listener; the two fields below serve the same
     * purpose.
     */
    private View viewIvBack;

    private View viewTvSubmit;

    private View viewIvClean;

    @UiThread
    public ChangeNickActivity_ViewBinding(ChangeNickActivity target) {
        // Searches the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNickActivity_ViewBinding(final ChangeNickActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.etNick = Utils.findRequiredViewAsType(source, com.quadavex.media.R.id.et_nick, "field 'etNick'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // The debouncing listener forwards each accepted tap to the activity's single onClick,
        // which tells back, submit and clean apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.tv_submit, "method 'onClick'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quadavex.media.R.id.iv_clean, "method 'onClick'");
        viewIvClean = view;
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
        ChangeNickActivity target = this.target;
        // target doubles as the bound flag: null means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvHint = null;
        target.etNick = null;

        // The listeners hold the activity, so they are removed before the view references are
        // dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvClean.setOnClickListener(null);
        viewIvClean = null;
    }
}
