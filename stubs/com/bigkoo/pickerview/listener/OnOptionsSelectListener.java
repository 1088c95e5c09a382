package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView's OnOptionsSelectListener: told the chosen index of each wheel on confirm. */
public interface OnOptionsSelectListener {

    /**
     * @param options1 index in the first list
     * @param options2 index in the second list of that entry
     * @param options3 index in the third list of those entries
     * @param v        the picker's content view
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
