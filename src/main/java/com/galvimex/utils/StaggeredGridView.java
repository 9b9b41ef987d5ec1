package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.Arrays;

/**
 * Multi-column grid of adapter views with their own heights: each view goes to the column chosen by
 * getNextColumnDown and starts under the lowest view of the columns it spans. Every item is laid
 * out (no recycling and no scrolling of its own), so it is meant for short lists or for use inside a
 * ScrollView. The column count comes from android:numColumns or setColumnCount (2 by default).
 */
public class StaggeredGridView extends ViewGroup {

    private static final int DEFAULT_COLUMN_COUNT = 2;

    protected int mColCount = DEFAULT_COLUMN_COUNT;

    private int mItemMargin;
    private ListAdapter mAdapter;
    /**
     * Bottom edge of every column, filled while measuring.
     */
    protected int[] mColBottoms = new int[DEFAULT_COLUMN_COUNT];

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.numColumns });
            setColumnCount(a.getInt(0, DEFAULT_COLUMN_COUNT));
            a.recycle();
        }
    }

    public void setColumnCount(int colCount) {
        // numColumns may be auto_fit (-1); one column is the least
        mColCount = Math.max(1, colCount);
        mColBottoms = new int[mColCount];
        requestLayout();
    }

    public int getColumnCount() {
        return mColCount;
    }

    /**
     * Space in pixels between columns and between views of a column.
     */
    public void setItemMargin(int marginPixels) {
        mItemMargin = marginPixels;
        requestLayout();
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Rebuilds every child from the adapter.
     */
    private void populate() {
        removeAllViews();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                final View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (!(params instanceof LayoutParams)) {
                    params = params != null ? generateLayoutParams(params) : generateDefaultLayoutParams();
                }
                addView(child, params);
            }
        }
    }

    /**
     * Column for the view following the previous one when laying out downward. By default the
     * column whose bottom is highest.
     *
     * @param position Adapter position we're currently at
     * @param column Column of the previous view
     * @param span the number of columns the previous view spans
     */
    protected int getNextColumnDown(int position, int column, int span) {
        int next = 0;
        for (int i = 1; i < mColCount; i++) {
            if (mColBottoms[i] < mColBottoms[next]) {
                next = i;
            }
        }
        return next;
    }

    /**
     * Column for the view following the previous one when laying out upward. This grid lays out
     * downward only; the hook is kept with the same rule so subclasses can give both directions.
     *
     * @param position Adapter position we're currently at
     * @param column Column of the previous view
     * @param span the number of columns the previous view spans
     */
    protected int getNextColumnUp(int position, int column, int span) {
        return getNextColumnDown(position, column, span);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int contentWidth = width - getPaddingLeft() - getPaddingRight();
        final int colWidth = Math.max(0, (contentWidth - mItemMargin * (mColCount - 1)) / mColCount);

        Arrays.fill(mColBottoms, getPaddingTop());
        int column = 0;
        int span = 1;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE) {
                continue;
            }
            final int childSpan = Math.min(Math.max(1, lp.span), mColCount);
            int childColumn = i == 0 ? 0 : getNextColumnDown(i, column, span);
            // a wide view that would overflow the last column is moved left
            childColumn = Math.max(0, Math.min(childColumn, mColCount - childSpan));

            final int childWidth = colWidth * childSpan + mItemMargin * (childSpan - 1);
            final int childHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), childHeightSpec);

            int top = 0;
            for (int c = childColumn; c < childColumn + childSpan; c++) {
                top = Math.max(top, mColBottoms[c]);
            }
            lp.column = childColumn;
            lp.left = getPaddingLeft() + childColumn * (colWidth + mItemMargin);
            lp.top = top;
            final int bottom = top + child.getMeasuredHeight() + mItemMargin;
            for (int c = childColumn; c < childColumn + childSpan; c++) {
                mColBottoms[c] = bottom;
            }
            column = childColumn;
            span = childSpan;
        }

        int contentBottom = getPaddingTop();
        for (int bottom : mColBottoms) {
            contentBottom = Math.max(contentBottom, bottom);
        }
        // the last views have no margin under them
        if (getChildCount() > 0) {
            contentBottom -= mItemMargin;
        }
        setMeasuredDimension(width, resolveSize(contentBottom + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Item parameters: span is the number of columns the view covers (1 by default); the
     * position fields are set while measuring.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int span = 1;

        int column;
        int left;
        int top;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
