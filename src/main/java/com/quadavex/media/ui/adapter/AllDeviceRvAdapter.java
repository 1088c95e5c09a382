/*
 * Hands its layout and list straight to BaseQuickAdapter and binds nothing itself. A concrete
 * subclass must supply convert before any rows can be shown.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 全部设备适配器. LiveDetailsActivity only declares a field of this type and never creates one, so
 * it is left abstract: a subclass binds its items.
 */
public abstract class AllDeviceRvAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public AllDeviceRvAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
