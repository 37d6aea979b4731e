/*
 * Works out the spacing around each cell of a RecyclerView grid, and paints it. getItemOffsets
 * gives the header only a bottom gap. Other items get column spacing and side margins from
 * GridItemDecoration.setColumnOffsets, plus the row gap under every item outside the last row.
 * onDraw passes the painting to GridItemDecoration.drawGaps with the two paints. Instances come
 * only from the Builder, whose values are copied into final fields once.
 */
package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线: verSize/verColor is the divider between columns, horSize/horColor the one between
 * rows, margin the space left and right of the grid. With isExistHead the first adapter item is
 * a header that only gets a divider below it when showHeadDivider is set; showLastDivider keeps
 * the divider under the last row.
 */
public class GridItemDecoration3 extends RecyclerView.ItemDecoration {
    private final int verSize, horSize, leftMargin, rightMargin;
    private final boolean existHead, showHeadDivider, showLastDivider;
    private final Paint verPaint = new Paint();
    private final Paint horPaint = new Paint();

    private GridItemDecoration3(Builder b) {
        verSize = b.verSize;
        horSize = b.horSize;
        leftMargin = b.leftMargin;
        rightMargin = b.rightMargin;
        existHead = b.existHead;
        showHeadDivider = b.showHeadDivider;
        showLastDivider = b.showLastDivider;
        verPaint.setColor(b.verColor);
        horPaint.setColor(b.horColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The header is handled before spanOf, so it never gets column offsets. Its only offset is
        // the bottom, which is the row divider height or nothing.
        if (existHead && position == 0) {
            outRect.bottom = showHeadDivider ? horSize : 0;
            return;
        }
        int[] span = GridItemDecoration.spanOf(view, parent);
        // When the third value from spanOf is 1, the item keeps empty offsets: no column spacing
        // and no row divider.
        if (span[2] == 1) {
            return;
        }
        GridItemDecoration.setColumnOffsets(outRect, span[0], span[1], leftMargin, rightMargin, verSize);
        // The header is taken out of both the count and the index, so the row arithmetic starts at
        // the first grid item.
        int count = state.getItemCount() - (existHead ? 1 : 0);
        int index = position - (existHead ? 1 : 0);
        // Number of items in the last row: a full row when count divides evenly, else the
        // remainder. E.g. count 7 with span[1] 3 gives 1, so indices 0 to 5 get a divider and 6
        // does not. Count 6 gives 3, so only 0 to 2 get one.
        int lastRow = count % span[1] == 0 ? span[1] : count % span[1];
        if (showLastDivider || index < count - lastRow) {
            outRect.bottom = horSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Painting is done by GridItemDecoration.drawGaps with both paints; this class supplies
        // only the colours here.
        GridItemDecoration.drawGaps(c, parent, verPaint, horPaint);
    }

    public static class Builder {
        private final Context mContext;
        private int verColor, horColor, verSize, horSize, leftMargin, rightMargin;
        private boolean existHead, showHeadDivider, showLastDivider;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Takes a colour resource id, not a colour value. It is resolved at once, so the Builder's
         * Context must be usable when this is called.
         */
        public Builder verColor(int colorRes) {
            verColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder horColor(int colorRes) {
            horColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        /**
         * In pixels.
         */
        public Builder verSize(int size) {
            verSize = size;
            return this;
        }

        public Builder horSize(int size) {
            horSize = size;
            return this;
        }

        /**
         * Outer margins around the grid, passed to setColumnOffsets together with the column gap.
         */
        public Builder margin(int left, int right) {
            leftMargin = left;
            rightMargin = right;
            return this;
        }

        public Builder isExistHead(boolean exist) {
            existHead = exist;
            return this;
        }

        public Builder showHeadDivider(boolean show) {
            showHeadDivider = show;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            showLastDivider = show;
            return this;
        }

        /**
         * Values never set stay 0 or false: no dividers, no margins, and colour 0, which is fully
         * transparent.
         */
        public GridItemDecoration3 build() {
            return new GridItemDecoration3(this);
        }
    }
}
