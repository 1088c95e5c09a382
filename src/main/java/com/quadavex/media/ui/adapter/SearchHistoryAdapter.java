/*
 * Binds saved search keywords to rows of adapter_search_history, one row per SearchHisEntity, and
 * makes each row's delete icon a child-click target.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.SearchHisEntity;

import java.util.List;

/**
 * 搜索历史: each keyword with its delete button (child view iv_delete).
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHisEntity, BaseViewHolder> {

    public SearchHistoryAdapter(List<SearchHisEntity> data) {
        super(R.layout.adapter_search_history, data);
        // Taps on iv_delete go to the adapter's child-click listener, not its item-click listener.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchHisEntity item) {
        holder.setText(R.id.tv_keyword, item.getKeyword());
    }
}
