/*
 * Binds articles into two row layouts that are picked per item. getDefItemViewType marks content
 * models 4 and 8 as TYPE_LARGE_COVER, and onCreateDefViewHolder inflates adapter_news_large_item
 * for them. Every other type falls back to the base adapter's default layout, adapter_news_item.
 * convert runs for both kinds, so both layouts must contain tv_title, tv_info and iv_cover.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import app.core.common.util.ImageLoader;

import java.util.List;

/**
 * 新闻列表. Videos (content model 4) and special topics (8) show a large cover under the title;
 * every other article shows its title beside a small cover (none when it has no cover).
 */
public class NewsAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {

    /**
     * Must differ from the type the base adapter returns for ordinary rows, or large-cover items
     * would reuse small-cover holders.
     */
    private static final int TYPE_LARGE_COVER = 1;

    public NewsAdapter(List<NewsItemEntity> data, Context context) {
        super(R.layout.adapter_news_item, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Read from the data list at this position, so a model change only takes effect when the
        // adapter is notified.
        int model = getItem(position).getContentModelId();
        return model == 4 || model == 8 ? TYPE_LARGE_COVER : super.getDefItemViewType(position);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LARGE_COVER) {
            return createBaseViewHolder(parent, R.layout.adapter_news_large_item);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemEntity item) {
        holder.setText(R.id.tv_title, item.getArticleTitle());
        // Source and relative time are joined by two spaces and trimmed: "A" and "B" give "A  B",
        // only "A" gives "A", and neither gives "".
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(item.getArticleSource())) {
            info.append(item.getArticleSource()).append("  ");
        }
        if (!TextUtils.isEmpty(item.getDiffDateTime())) {
            info.append(item.getDiffDateTime());
        }
        holder.setText(R.id.tv_info, info.toString().trim());
        // Null or empty covers hide the image in either layout; visibility is reset on every bind
        // because rows are recycled.
        boolean noCover = TextUtils.isEmpty(item.getArticleCoverPicture());
        holder.setGone(R.id.iv_cover, noCover);
        if (!noCover) {
            ImageLoader.load(holder.getView(R.id.iv_cover), item.getArticleCoverPicture());
        }
    }
}
