/*
 * Passes raw scroll changes to an OnHorizontalScrollListener and also detects when horizontal
 * scrolling has ended. A horizontal change starts polling getScrollX every 100 ms; when two
 * samples match, the OnScrollStoppedListener receives the stored edge values and tracking ends.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWithScrollListener extends HorizontalScrollView {

	private static final String TAG = HorizontalScrollViewWithScrollListener.class.getSimpleName();

	private OnHorizontalScrollListener listener;
	private boolean isTracking = false;
	private OnScrollStoppedListener onScrollStoppedListener;
	/**
	 * getScrollX sampled at the previous poll.
	 */
	private int initialPosition;

	/**
	 * Polling interval in milliseconds.
	 */
	private int newCheck = 100;
	private int mLastLeft = 0, mLastRight = 0, mLastTop = 0, mLastBottom = 0;

	public HorizontalScrollViewWithScrollListener(Context context) {
		super(context);
	}

	public HorizontalScrollViewWithScrollListener(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollViewWithScrollListener(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OnHorizontalScrollListener listener) {
		this.listener = listener;
	}

	public interface OnScrollStoppedListener {
		void onScrollStopped(int left, int right, int top, int bottom);
	}

	public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
		onScrollStoppedListener = listener;
	}

	public void startEndScrollTracking() {
		isTracking = true;
		initialPosition = getScrollX();
		postDelayed(scrollerTask, newCheck);
	}

	// Polls the scroll position until it stops changing, then notifies the listener.
	private Runnable scrollerTask = new Runnable() {
		public void run() {
			int newPosition = getScrollX();
			// Equal samples 100 ms apart mean scrolling has stopped; otherwise the new position
			// becomes the reference and another poll is posted.
			if (initialPosition - newPosition == 0) {
				if (onScrollStoppedListener != null) {
					isTracking = false;
					onScrollStoppedListener.onScrollStopped(mLastLeft, mLastRight, mLastTop, mLastBottom);
				}
			} else {
				initialPosition = getScrollX();
				postDelayed(scrollerTask, newCheck);
			}
		}
	};


	@Override
	protected void onScrollChanged(final int l, int t, final int oldl, final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// isTracking keeps a second polling chain from starting while one is still running.
		if (l != oldl && !isTracking) {
			startEndScrollTracking();
		}
		// Only left and top are recorded here for the stop callback.
		mLastLeft = l;
		mLastTop = t;

		if (listener != null) {
			listener.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
