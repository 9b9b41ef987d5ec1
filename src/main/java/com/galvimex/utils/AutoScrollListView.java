/*
 * Scrolls the list down by its whole content height, waits, scrolls back up and repeats, driven by
 * one Runnable reposted on a Handler created in the constructor. The cycle starts three seconds
 * after construction, becoming visible, resume, or the end of a touch, and each of these resets
 * mTimeStart. No new pass starts once ten minutes have passed since then, or while the view is
 * hidden; pause, detaching and touching cancel the pending pass. The content height is cached in
 * mDistance and reset to -1 by an observer on the adapter whenever its data changes.
 */
package com.galvimex.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Calendar;

/**
 * ListView that scrolls down and up automatically
 *
 */

public class AutoScrollListView extends ListView {

    /**
     * Scroll speed in pixels per millisecond: duration = distance / VELOCITY, so a 2000 px list
     * takes 200000 ms per pass.
     */
    private static final float VELOCITY = .01f;
    /**
     * Delay in ms before the first pass, and the pause after each scroll finishes before the next
     * starts.
     */
    private static final int INITIAL_TIME_BEFORE_SCROLL = 3000;
    /**
     * Ten minutes in ms; once this much time has passed since mTimeStart, the Runnable stops
     * reposting itself.
     */
    private static final int MAX_PERIOD_SCROLL = 10*60*1000;

    private Handler mHandler;
    /**
     * Flipped before each pass: true scrolls by +mDistance (down), false by -mDistance (up); it
     * starts false, so the first pass goes down.
     */
    private boolean direction;
    private long mTimeStart;
    /**
     * -1 means not measured yet, or the adapter's data changed since the last measurement.
     */
    private int mDistance = -1;
    private ListAdapter mObservedAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            mDistance = -1;
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending post so only one pass is ever queued.
            mHandler.removeCallbacks(mRunnable);
            // A hidden view or an expired window ends the cycle here without reposting; only
            // becoming visible, resume or a finished touch restarts it.
            if (getVisibility() == View.VISIBLE && (getNow() - mTimeStart <= MAX_PERIOD_SCROLL)) {
                if (mDistance == -1)
                    mDistance = getTotalHeightofListView();
                // Still -1 only when there is no adapter, in which case nothing is rescheduled.
                if (mDistance != -1) {
                    direction = !direction;
                    int duration = (int) (mDistance / VELOCITY);

                    if (direction) {
                        smoothScrollBy(mDistance, duration);
                    } else {
                        smoothScrollBy(-mDistance, duration);
                    }
                    // The next pass fires three seconds after this scroll ends, e.g. 2000 px gives
                    // 200000 + 3000 ms.
                    mHandler.postDelayed(mRunnable, duration + INITIAL_TIME_BEFORE_SCROLL);
                }
            }
        }
    };

    public AutoScrollListView(Context context) {
        super(context);
        init();
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Posting from the constructor starts auto-scroll without any outside call.
        mHandler = new Handler();
        mTimeStart = getNow();
        mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
    }

    private long getNow() {
        return Calendar.getInstance().getTimeInMillis();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Becoming visible restarts the ten-minute window; any other visibility cancels the
        // pending pass.
        if (visibility == VISIBLE) {
            mTimeStart = getNow();
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
        } else {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Holds the cycle until resume, a change to VISIBLE or the end of a touch posts it again.
     */
    public void pause() {
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending pass so the Runnable does not run after the view leaves the window.
        mHandler.removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    public void resume() {
        mTimeStart = getNow();
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops auto-scroll; releasing or a cancelled gesture restarts the
                // three-second delay and the ten-minute window.
                mHandler.removeCallbacks(mRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTimeStart = getNow();
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
                break;
        }

        // The event still reaches ListView, so manual scrolling works while auto-scroll is held.
        return super.onTouchEvent(ev);
    }

    /***
     * Method that calculate list total height
     *
     * @return int list total height, -1 without adapter
     */
    private int getTotalHeightofListView() {
        ListAdapter mAdapter = this.getAdapter();
        int i = -1;
        if (mAdapter != null) {

            // One observer is registered per adapter, so any data change
            // forces a re-measure on the next run.
            if (mAdapter != mObservedAdapter) {
                if (mObservedAdapter != null)
                    mObservedAdapter.unregisterDataSetObserver(mObserver);
                mAdapter.registerDataSetObserver(mObserver);
                mObservedAdapter = mAdapter;
            }
            // Sums each item's unconstrained measured height; an empty adapter gives 0, so passes
            // scroll 0 px with zero duration and repeat every three seconds.
            i = 0;
            for (int size = 0; size < mAdapter.getCount(); size++) {
                // A fresh view is built for each position, with no recycled view passed in.
                View mView = mAdapter.getView(size, null, this);
                mView.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                i += mView.getMeasuredHeight();
            }
        }
        return i;
    }
}
