/*
 * Lays out up to nine images in a fixed three-column grid of equal square cells with a 4 dp gap.
 * setUrlList brings the child count in line with the list, reusing existing SimpleDraweeView
 * cells, loads each URL through FrescoUtil, then asks for layout. onMeasure sizes every child to
 * the cell and the view height to the row count. onLayout places child i at column i % 3, row i /
 * 3. The width comes straight from the parent's measure spec.
 */
package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 九宫格图片: shows up to nine image URLs as square cells, three to a row.
 */
public class NineGridLayoutView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    private final int gap;

    public NineGridLayoutView(Context context) {
        this(context, null);
    }

    public NineGridLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between cells, converted once from 4 dp to pixels.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setUrlList(List<String> urlList) {
        // A null list counts as empty and removes every cell. More than nine URLs are cut to the
        // first nine.
        int count = urlList == null ? 0 : Math.min(urlList.size(), MAX_COUNT);
        // Cells are reused between binds of a recycled row; extra ones are dropped.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            SimpleDraweeView image;
            if (i < getChildCount()) {
                image = (SimpleDraweeView) getChildAt(i);
            } else {
                // New cells use centre-crop scaling, so each image fills its square.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .build();
                image = new SimpleDraweeView(getContext(), hierarchy);
                addView(image);
            }
            FrescoUtil.display(image, urlList.get(i));
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // Cell side is the inner width minus two gaps, split in three. E.g. width 300 px, no
        // padding, gap 12 px: (300 - 24) / 3 = 92 px. Integer division may leave up to 2 px unused
        // on the right.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rows are rounded up: 4 images give (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Gaps go only between rows: 2 rows of 92 px with gap 12 give 196 px, plus padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cell size is recomputed from the laid-out width rather than kept from onMeasure.
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // E.g. child 4 sits at column 1, row 1: left = paddingLeft + cell + gap, and top
            // likewise.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
