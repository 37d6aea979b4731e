/*
 * Turns on the edge gap in GridItemDecoration and narrows its builder's setter return types, so
 * chained calls stay on this subclass and build returns this decoration.
 */
package com.dratato.stampbusiness.widget;

import android.content.Context;

/**
 * GridItemDecoration that also leaves the column gap outside the first and last column, so the
 * cards keep off the screen edges.
 */
public class GridItemDecoration2 extends GridItemDecoration {

    protected GridItemDecoration2(Builder builder) {
        super(builder);
        // Set after super so it overrides the base default; offsets read it later, at layout time.
        // With 3 columns, a gap of 30 and edges of 30, each column gets 40 of offset: left/right
        // 30/10, 20/20 and 10/30.
        includeEdge = true;
    }

    public static class Builder extends GridItemDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setHorizontalSpan(int dimenRes) {
            super.setHorizontalSpan(dimenRes);
            return this;
        }

        @Override
        public Builder setVerticalSpan(int dimenRes) {
            super.setVerticalSpan(dimenRes);
            return this;
        }

        @Override
        public Builder setColorResource(int colorRes) {
            super.setColorResource(colorRes);
            return this;
        }

        @Override
        public Builder setShowLastLine(boolean show) {
            super.setShowLastLine(show);
            return this;
        }

        @Override
        public GridItemDecoration2 build() {
            return new GridItemDecoration2(this);
        }
    }
}
