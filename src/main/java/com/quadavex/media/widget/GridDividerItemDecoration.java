/*
 * Spaces and paints dividers between the cells of a RecyclerView grid. getItemOffsets reserves
 * dividerSize pixels below every cell and to the right of every cell not in the last column, and
 * onDraw fills exactly those reserved strips with the divider colour. Both rely on isLastColumn,
 * so they agree on which cells get a right-hand strip. With any layout manager other than
 * GridLayoutManager, the list is treated as a single column.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;

/**
 * 网格列表分割线：每个格子的下方和右侧（最后一列除外）留出分割线的宽度，并在那里画线。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels of both the bottom and the right strips, read once from
     * R.dimen.grid_divider_size.
     */
    private final int dividerSize;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(Context context) {
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.grid_divider_size);
        paint.setColor(ContextCompat.getColor(context, R.color.grid_divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The right inset is zero on the last column, so the cells fill the row's full width. The
        // bottom inset applies to every row, the last one included.
        outRect.set(0, 0, isLastColumn(parent, view) ? 0 : dividerSize, dividerSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added because RecyclerView places the reserved decoration space outside
            // the margin box, so the line must start there.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (isLastColumn(parent, child)) {
                c.drawRect(left, bottom, right, bottom + dividerSize, paint);
            } else {
                // 下方的线连同右下角一起画
                c.drawRect(left, bottom, right + dividerSize, bottom + dividerSize, paint);
                // The right strip spans only the cell's height, because the bottom strip has
                // already painted the corner square.
                c.drawRect(right, top, right + dividerSize, bottom, paint);
            }
        }
    }

    private static boolean isLastColumn(RecyclerView parent, View view) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // Positions are zero-based. With 3 spans, positions 2, 5 and 8 give (p+1) % 3 == 0 and
        // count as the last column. With one span every cell is last, so no right strip is drawn.
        // A child no longer in the adapter reports -1, which gives 0 and is also treated as last.
        return (parent.getChildAdapterPosition(view) + 1) % spanCount == 0;
    }
}
