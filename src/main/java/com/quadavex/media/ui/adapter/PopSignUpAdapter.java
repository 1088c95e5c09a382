/*
 * Renders each sign-up field as a numbered row that shows either checkboxes or a text box. Option
 * ticks are written back into the field's options, while typed text is only passed to the
 * listener. Rows are recycled, so convert rebuilds the checkboxes and swaps the text watcher on
 * every bind. onOptionClick relies on checkbox i matching option i, which holds because convert
 * adds the boxes in option order.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.SingUpPopShowEntity;

import java.util.List;

/**
 * 动态报名表单: one row per sign-up field. Field type 1 is a single choice and 2 a multiple choice
 * (the ticks are kept in the field's options), 3 and 4 are text inputs. Changes are reported to the
 * screen, which is the Context when it implements {@link PopSignUpListener}.
 */
public class PopSignUpAdapter extends BaseQuickAdapter<SingUpPopShowEntity, BaseViewHolder> {

    /**
     * Told of each option ticked and each text typed.
     */
    public interface PopSignUpListener {
        /**
         * Called after the ticks are updated, with the field's position, the tapped option index
         * and the whole field.
         */
        void onOptionChanged(int parentPos, int childPos, SingUpPopShowEntity popEntity);

        /**
         * Called after every edit with the full current text; the adapter keeps no copy.
         */
        void onInputChanged(EditText editText, int pos, String resultValue);
    }

    /**
     * Null when the Context does not implement the interface; ticks are then still stored, but
     * typed text goes nowhere.
     */
    private final PopSignUpListener listener;

    public PopSignUpAdapter(List<SingUpPopShowEntity> data, Context context) {
        super(R.layout.item_pop_sign_up, data);
        listener = context instanceof PopSignUpListener ? (PopSignUpListener) context : null;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SingUpPopShowEntity item) {
        // Fields are numbered from 1: the second field "Name" is shown as "2、Name".
        holder.setText(R.id.tv_field_name, (getItemPosition(item) + 1) + "、" + item.getFieldName());
        // Types 1 and 2 show options; every other type, including 3 and 4, shows the text box.
        boolean choice = item.getFieldType() == 1 || item.getFieldType() == 2;
        holder.setGone(R.id.ll_options, !choice);
        holder.setGone(R.id.edt_input, choice);

        LinearLayout options = holder.getView(R.id.ll_options);
        // The old boxes are cleared so a recycled row never keeps another field's options, and so
        // box indexes start at 0 again.
        options.removeAllViews();
        if (choice && item.getFieldOptions() != null) {
            for (int i = 0; i < item.getFieldOptions().size(); i++) {
                CheckBox box = new CheckBox(getContext());
                box.setText(item.getFieldOptions().get(i).getOption());
                box.setChecked(item.getFieldOptions().get(i).isChecked());
                // The loop index is copied into a local that the click lambda can capture.
                int childPos = i;
                // A click listener is used instead of a checked-change listener, so setChecked
                // calls made while syncing the boxes do not fire it again.
                box.setOnClickListener(v -> onOptionClick(options, item, childPos));
                options.addView(box);
            }
        }

        EditText input = holder.getView(R.id.edt_input);
        // A recycled row still holds the watcher of the field it showed before.
        if (input.getTag() instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) input.getTag());
        }
        // The text is set after the old watcher is removed and before the new one is added, so
        // filling the box does not report an input change.
        input.setText(item.getInputContnet());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // The position is looked up when the text changes, not when the row was bound.
                    listener.onInputChanged(input, getItemPosition(item), s.toString());
                }
            }
        };
        // The watcher is kept in the tag so the next bind of this row can remove it.
        input.setTag(watcher);
        input.addTextChangedListener(watcher);
    }

    /**
     * A single choice keeps only the tapped option ticked; a multiple choice toggles it.
     */
    private void onOptionClick(LinearLayout options, SingUpPopShowEntity item, int childPos) {
        // Trace: for a single choice with [A ticked, B], tapping B ticks B and unticks A, and
        // tapping A ticks it again. For a multiple choice, tapping a ticked A unticks it and
        // leaves the others alone. The loop then copies each tick onto its box, which undoes the
        // box's own toggle where it differs, such as a single-choice tap on an already ticked
        // option.
        List<SingUpPopShowEntity.FieldOptionsBean> beans = item.getFieldOptions();
        for (int i = 0; i < beans.size(); i++) {
            if (i == childPos) {
                beans.get(i).setChecked(item.getFieldType() == 1 || !beans.get(i).isChecked());
            } else if (item.getFieldType() == 1) {
                beans.get(i).setChecked(false);
            }
            ((CheckBox) options.getChildAt(i)).setChecked(beans.get(i).isChecked());
        }
        if (listener != null) {
            listener.onOptionChanged(getItemPosition(item), childPos, item);
        }
    }
}
