package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;

public class CustomStaggeredGridView extends StaggeredGridView {

    public CustomStaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStaggeredGridView(Context context) {
        super(context);
    }

    /**
     * Column for the next view laid out upward, derived from the previous view's column and span.
     *
     * @param position Adapter position we're currently at
     * @param column Column of the previous view
     * @param span the number of columns the previous view spans
     * @return the column following the previous view, or 0 to wrap to the first column
     */
    @Override
    protected int getNextColumnUp(int position, int column, int span) {
        // If the previous view plus one more column fits, the next column is column + span;
        // otherwise it wraps to 0, except when column + span overshoots the column count while
        // span + 1 is still below it, where the previous span is returned unchanged.
        if (column + span + 1 <= mColCount) {
            span += column;
        } else if (column + span > mColCount) {
            if (span + 1 >= mColCount) {
                span = 0;
            }
        } else {
            span = 0;
        }
        return span;
    }

    /**
     * Column for the next view laid out downward, derived from the previous view's column and span.
     *
     * @param position Adapter position we're currently at
     * @param column Column of the previous view
     * @param span the number of columns the previous view spans
     * @return the column following the previous view, or 0 to wrap to the first column
     */
    @Override
    protected int getNextColumnDown(int position, int column, int span) {
        // Same column rule as the upward layout.
        if (column + span + 1 <= mColCount) {
            span += column;
        } else if (column + span > mColCount) {
            if (span + 1 >= mColCount) {
                span = 0;
            }
        } else {
            span = 0;
        }
        return span;
    }

}
