/*
 * Scrolls its content back and forth by itself, one pixel every 32 ms, pausing 3 s at each end
 * before reversing. A Handler reposts a single Runnable that moves the view and detects an edge
 * when the scroll position stops changing; the motion halts once 10 minutes have passed since
 * mTimeStart. Becoming visible, resume, attaching while not paused and lifting a finger each
 * restart the 3 s wait. Any other visibility, pause, detaching and touching down cancel the
 * pending run.
 */
package com.galvimex.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.Calendar;

public class HorizontalScrollViewAutoScrolling extends HorizontalScrollView {

	private static final int INITIAL_TIME_BEFORE_SCROLL = 3000;
	private static final int PERIOD_SCROLL = 32;
	/**
	 * Milliseconds after mTimeStart past which the runnable stops rescheduling itself.
	 */
	private static final int MAX_PERIOD_SCROLL = 600000;
	private static final int LAYOUT_DIRECTION_LEFT_TO_RIGHT = 1;
	private static final int LAYOUT_DIRECTION_RIGHT_TO_LEFT = -1;
	/**
	 * Scroll offset seen on the previous tick; -1 makes the first tick after a reversal always
	 * scroll.
	 */
	private int mOldScrollX = -1;
	private Handler mHandler;
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// Drops any pending copy first so at most one post stays queued.
			mHandler.removeCallbacks(mRunnable);
			if(getVisibility() == View.VISIBLE && getNow() - mTimeStart <= MAX_PERIOD_SCROLL) {
				if(direction == LAYOUT_DIRECTION_LEFT_TO_RIGHT) {
					// If the last scrollBy did not move the view, the end has been reached: at the
					// right edge scrollX stays 400 after scrollBy(1, 0), so the next tick finds it
					// equal to mOldScrollX and turns around.
					if(mOldScrollX != getScrollX()) {
						mOldScrollX = getScrollX();
						scrollBy(1, 0);
						mHandler.postDelayed(mRunnable, PERIOD_SCROLL);
					} else {
						mOldScrollX = -1;
						direction = LAYOUT_DIRECTION_RIGHT_TO_LEFT;
						mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
					}
				} else {
					if(mOldScrollX != getScrollX()) {
						mOldScrollX = getScrollX();
						scrollBy(-1, 0);
						mHandler.postDelayed(mRunnable, PERIOD_SCROLL);
					} else {
						mOldScrollX = -1;
						direction = LAYOUT_DIRECTION_LEFT_TO_RIGHT;
						mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
					}
				}
			}
		}
	};

	private boolean isTouched = false;
	private boolean isPaused = false;
	private int direction = LAYOUT_DIRECTION_LEFT_TO_RIGHT;
	/**
	 * Wall-clock time in milliseconds when the current 10-minute scrolling window began.
	 */
	private long mTimeStart;
	
	public HorizontalScrollViewAutoScrolling(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public HorizontalScrollViewAutoScrolling(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HorizontalScrollViewAutoScrolling(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		mHandler = new Handler();
		mTimeStart = getNow();
		mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
	}
	
	private long getNow() {
		return Calendar.getInstance().getTimeInMillis();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching removes the pending post, so attaching reschedules the 3 s wait unless pause
		// was called.
		if(!isPaused) {
			mHandler.removeCallbacks(mRunnable);
			mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if(visibility == View.VISIBLE) {
			mTimeStart = getNow();
			mHandler.removeCallbacks(mRunnable);
			mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
		} else {
			mHandler.removeCallbacks(mRunnable);
		}
	}
	
	public void pause() {
		isPaused = true;
		mHandler.removeCallbacks(mRunnable);
	}
	
	public void resume() {
		isPaused = false;
		mTimeStart = getNow();
		mHandler.removeCallbacks(mRunnable);
		mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
	    switch (action & MotionEvent.ACTION_MASK) {
	    case MotionEvent.ACTION_DOWN:
	    	// Auto-scrolling stops while the finger is down. ACTION_UP or ACTION_CANCEL restarts
	    	// the 3s delay and the 10-minute window.
	    	mHandler.removeCallbacks(mRunnable);
	    	isTouched = true;
	    	break;
	    case MotionEvent.ACTION_UP:
	    case MotionEvent.ACTION_CANCEL:
	    	isTouched = false;
	    	mTimeStart = getNow();
			mHandler.removeCallbacks(mRunnable);
			mHandler.postDelayed(mRunnable, INITIAL_TIME_BEFORE_SCROLL);
			break;
	    }
		
		return super.onTouchEvent(ev);
	}
}
