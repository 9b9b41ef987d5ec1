package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Base of CustomStaggeredGridView, holding only what it uses: the column count and the two hooks
 * that pick the column of the next view. It places no views of its own.
 */
public class StaggeredGridView extends ViewGroup {

    /**
     * Two columns unless a subclass changes it.
     */
    protected int mColCount = 2;

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Column for the view following the previous one when laying out downward; the first column
     * unless a subclass says otherwise.
     *
     * @param position Adapter position we're currently at
     * @param column Column of the previous view
     * @param span the number of columns the previous view spans
     */
    protected int getNextColumnDown(int position, int column, int span) {
        // Column 0, the first one; position, column and span are ignored here.
        return 0;
    }

    /**
     * Column for the view following the previous one when laying out upward, as getNextColumnDown.
     */
    protected int getNextColumnUp(int position, int column, int span) {
        return 0;
    }

    /**
     * Empty: this base positions no children, so nothing shows unless a subclass lays them out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
