/*
 * Lists Baidu location Poi results by writing each place's name into tv_address.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

/**
 * 地址列表: the name of each place near the user.
 */
public class SelectAddressAdapter extends BaseQuickAdapter<Poi, BaseViewHolder> {

    /**
     * The caller picks the layout, which must contain tv_address. No data list is passed, so rows
     * appear only once data is set on the adapter later.
     */
    public SelectAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Poi item) {
        holder.setText(R.id.tv_address, item.getName());
    }
}
