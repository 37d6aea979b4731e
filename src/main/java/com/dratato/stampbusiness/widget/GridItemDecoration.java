package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间隔: horizontalSpan is the height of the gap between rows, verticalSpan the width of the
 * gap between columns, both drawn in one colour. showLastLine keeps the gap under the last row.
 * Works with GridLayoutManager and StaggeredGridLayoutManager; full-width rows (headers,
 * footers) get no column gap.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    protected final int horizontalSpan;
    protected final int verticalSpan;
    protected final boolean showLastLine;
    protected final Paint paint = new Paint();
    /**
     * Whether the column gap is also left outside the first and last column.
     */
    protected boolean includeEdge = false;

    protected GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int[] span = spanOf(view, parent);
        if (span[2] == 0) {
            int edge = includeEdge ? verticalSpan : 0;
            setColumnOffsets(outRect, span[0], span[1], edge, edge, verticalSpan);
        }
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        boolean inLastRow;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) manager).getSpanSizeLookup();
            inLastRow = lookup.getSpanGroupIndex(position, span[1]) == lookup.getSpanGroupIndex(count - 1, span[1]);
        } else {
            int lastRow = count % span[1] == 0 ? span[1] : count % span[1];
            inLastRow = position >= count - lastRow;
        }
        if (showLastLine || !inLastRow) {
            outRect.bottom = horizontalSpan;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawGaps(c, parent, paint, paint);
    }

    /**
     * {span index, span count, 1 if the view takes the full width else 0}.
     */
    static int[] spanOf(View view, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            return new int[]{lp.getSpanIndex(), spanCount, lp.getSpanSize() == spanCount ? 1 : 0};
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            return new int[]{lp.getSpanIndex(), ((StaggeredGridLayoutManager) manager).getSpanCount(), lp.isFullSpan() ? 1 : 0};
        }
        return new int[]{0, 1, 1};
    }

    /**
     * Shares left + right + (n-1) gaps among n columns so that every column is equally wide.
     */
    static void setColumnOffsets(Rect outRect, int column, int spanCount, int left, int right, int gap) {
        int each = (left + right + (spanCount - 1) * gap) / spanCount;
        outRect.left = left + column * (gap - each);
        outRect.right = each - outRect.left;
    }

    /**
     * Fills the space between each child and its decorated bounds: the sides with ver, top and
     * bottom with hor.
     */
    static void drawGaps(Canvas c, RecyclerView parent, Paint ver, Paint hor) {
        Rect outer = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, outer);
            c.drawRect(outer.left, child.getTop(), child.getLeft(), child.getBottom(), ver);
            c.drawRect(child.getRight(), child.getTop(), outer.right, child.getBottom(), ver);
            c.drawRect(outer.left, outer.top, outer.right, child.getTop(), hor);
            c.drawRect(outer.left, child.getBottom(), outer.right, outer.bottom, hor);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Row gap, as a dimension resource id.
         */
        public Builder setHorizontalSpan(int dimenRes) {
            horizontalSpan = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Column gap, as a dimension resource id.
         */
        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
