/*
 * Builds a row of TextView tabs from a ViewPager's adapter inside a horizontally scrolling
 * container, and draws the indicator and dots itself in onDraw. setViewPager must come before
 * notifyDataSetChanged, because both read the pager's adapter. The inner PageListener records the
 * page and swipe fraction the pager reports, redraws, and scrolls the selected tab toward the
 * centre. It passes every callback on to the listener set with setOnPageChangeListener. Each style
 * setter stores its value and reapplies the styles of all tabs at once.
 */
package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

/**
 * 滑动标签栏: one tab per page of the ViewPager (its page titles), an indicator line under the
 * current page that follows the swipe, and a red dot on the tabs set with setMsgToast. With
 * shouldExpand (the default) the tabs share the width equally, otherwise they scroll.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Positions that show a dot. Being a set, showing the same dot twice keeps one entry.
     */
    private final Set<Integer> msgTabs = new HashSet<>();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Page the indicator starts from, and the fraction from 0 to 1 of the way to the next page;
     * both are fed by PageListener.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    private boolean shouldExpand = true;
    private int tabTextSize = 14;
    private int tabTextColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#A92D2D");
    /**
     * Tab that gets the selected colour and bold. Only setTextColor changes it, so it does not
     * follow page changes.
     */
    private int selectedIndex = 0;
    private boolean selectedBold = false;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.NORMAL;
    private final int indicatorHeight;
    private final int tabPadding;
    private final int dotRadius;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's width, so weighted tabs can share it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; the indicator and dots are drawn there, so drawing
        // is switched on.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(14);
        dotRadius = dp(3);
        indicatorPaint.setColor(selectedTextColor);
        dotPaint.setColor(Color.parseColor("#E02E24"));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * position is the page shown first.
     */
    public void setViewPager(ViewPager pager, int position) {
        this.pager = pager;
        // The listener is added to the pager rather than set, so other listeners on the pager keep
        // working.
        pager.addOnPageChangeListener(new PageListener());
        currentPosition = position;
        notifyDataSetChanged();
        // Jumps without animation. The tabs are built just before, so the pager's page and the
        // tabs line up from the start.
        pager.setCurrentItem(position, false);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from scratch; call it again after the adapter's count or titles
        // change. The pager must have an adapter.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Animated page change. The strip then follows through PageListener rather
                    // than updating here.
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // When expanding, width 0 with weight 1 shares the row equally. Otherwise each tab is
            // as wide as its text plus padding.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            boolean selected = i == selectedIndex;
            // Only the selected tab can switch to bold. The others keep tabTypefaceStyle, and with
            // selectedBold false so does the selected one.
            tab.setTypeface(tabTypeface, selected && selectedBold ? Typeface.BOLD : tabTypefaceStyle);
            tab.setTextColor(selected ? selectedTextColor : tabTextColor);
        }
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    /**
     * Size in sp.
     */
    public void setTextSize(int textSizeSp) {
        tabTextSize = textSizeSp;
        updateTabStyles();
    }

    /**
     * Colours the tab at selectedIndex with selectedColor (also the indicator colour) and the
     * others with textColor; selectedBold makes the selected tab bold.
     */
    public void setTextColor(int textColor, int selectedIndex, int selectedColor, boolean selectedBold) {
        tabTextColor = textColor;
        this.selectedIndex = selectedIndex;
        selectedTextColor = selectedColor;
        this.selectedBold = selectedBold;
        // The indicator takes the selected colour as well.
        indicatorPaint.setColor(selectedColor);
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        tabTypeface = typeface;
        tabTypefaceStyle = style;
        updateTabStyles();
    }

    /**
     * Shows or hides the red dot on the tab at position.
     */
    public void setMsgToast(int position, boolean show) {
        if (show) {
            msgTabs.add(position);
        } else {
            msgTabs.remove(position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        // currentPosition is clamped, so a page index past the last tab still draws under the last
        // tab.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Mid-swipe the indicator slides from the current tab toward the next one. E.g. offset
        // 0.5, current tab spanning 0 to 100, next tab 100 to 250: left 50, right 175.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + currentPositionOffset * (next.getLeft() - left);
            right = right + currentPositionOffset * (next.getRight() - right);
        }
        // Inset by the tab padding on both sides and drawn along the bottom of the strip.
        canvas.drawRect(left + tabPadding, height - indicatorHeight, right - tabPadding, height, indicatorPaint);
        for (int position : msgTabs) {
            // Dots for positions past the last tab are kept but not drawn, so they appear if
            // enough tabs are built later.
            if (position < count) {
                View tab = tabsContainer.getChildAt(position);
                // Placed half a padding in from the tab's right edge, and a quarter of the strip's
                // height down from its top.
                canvas.drawCircle(tab.getRight() - tabPadding / 2f, tab.getTop() + height / 4f, dotRadius, dotPaint);
            }
        }
    }

    private void scrollToChild(int position) {
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Centres the tab: scroll x is its left edge minus half the leftover width. E.g. strip
            // 400 wide, tab at 500 and 100 wide: scroll to 500 - 150 = 350.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Each scroll callback moves the indicator; the strip itself scrolls only in
            // onPageSelected.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // The offset is reset, so the indicator snaps to the selected tab instead of resting
            // between two.
            currentPositionOffset = 0f;
            scrollToChild(position);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
