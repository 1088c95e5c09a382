/*
 * Passes its layout and list to BaseQuickAdapter and binds nothing itself. A concrete subclass
 * must supply convert before any rows appear.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 详细内容适配器. LiveDetailsActivity only declares a field of this type and never creates one (its
 * content list goes through LiveContentAdapter), so it is left abstract: a subclass binds its items.
 */
public abstract class LiveDetailsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LiveDetailsAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
