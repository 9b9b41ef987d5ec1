/*
 * A horizontally scrolling row of TopMenuTextView items in which one item is selected and kept
 * centered on screen. addMenuItem inflates items into an inner horizontal LinearLayout and pads it
 * so the first and last items can reach the screen center. Scrolling starts a poll through
 * onScrollChanged, and the runnable repeats every DELAY_MILLIS until the finger is up and the
 * offset stops changing. Then onScrollFinished selects the item under the screen center and
 * smooth-scrolls it to the middle. A tap without scrolling selects the touched item through
 * selectItem, and both paths report to the OnItemSelectedListener with a null parent and id 0.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TopScrollingMenu extends HorizontalScrollView {

	public static final int DELAY_MILLIS = 100;
	
	protected LinearLayout mLinear;
	/**
	 * One Point per item in add order, holding its start in x and its end in y, both in pixels
	 * along the row including margins.
	 */
	protected ArrayList<Point> mScrollPositions;
	protected int mScreenWidth = 0;
	protected int mSelectedPosition = 0;
	/**
	 * Running end of the last added item, used as the start of the next one.
	 */
	protected int mCurrentWidth = 0;
	private Handler mHandler;
	public boolean isTouched = false;
	private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
	/**
	 * Scroll offset seen by the previous poll; equality with the current offset means scrolling
	 * has stopped.
	 */
	private int lastPosition = -1;
	public boolean isScrolling = false;
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// Keeps polling while a finger is down or the offset moved since the last tick; for
			// example a fling still moving at 100 ms is checked again 100 ms later.
			if (isTouched || getScrollX() != lastPosition) {
				Log.d("TopMenu lastPosition", "scrollX " + getScrollX());
				lastPosition = getScrollX();
				mHandler.postDelayed(mRunnable, DELAY_MILLIS);
			} else {
				Log.d("TopMenu mRunnable", "onScrollFinished");
				onScrollFinished();
				mHandler.removeCallbacks(mRunnable);
			}
		}
	};
	/**
	 * Set when the view starts its own centering scroll, so the scroll end it causes only clears
	 * flags instead of choosing an item again.
	 */
	public boolean isSmoothScrolling = false;

	public TopScrollingMenu(Context context) {
		super(context);
		init(context);
	}

	public TopScrollingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TopScrollingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
	}

	private void init(Context context) {
		mHandler = new Handler();
		mScrollPositions = new ArrayList<Point>();
		mLinear = new LinearLayout(getContext());
		mLinear.setOrientation(LinearLayout.HORIZONTAL);
		mLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(mLinear);
	}

	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Refreshes the width used for centering, which later selection and snapping read.
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		mScreenWidth = size.x;
	}

	public void addMenuItem(int textId, int smallIconDrawable) {
		addMenuItem(getContext().getString(textId), smallIconDrawable);
	}

	public void addMenuItem(String textString, int smallIconDrawable) {
		// Inflating with the row as parent but without attaching yields LinearLayout params, which
		// the margin casts below rely on.
		TopMenuTextView textView = (TopMenuTextView) LayoutInflater.from(getContext()).inflate(R.layout.utils_top_menu_item, mLinear, false);
		textView.setText(textString);
		textView.setCompoundDrawablesWithIntrinsicBounds(smallIconDrawable, 0, 0, 0);
		// Before adding, the child count equals the new item's index, so the item starts selected
		// when it sits at mSelectedPosition.
		textView.setMenuSelected(mLinear.getChildCount() == mSelectedPosition);
		int mTextLeft = getTextViewSize(textString, textView);
		// Item end is the running start plus the measured width plus both margins; for example
		// start 0, width 200 and margins of 10 each give the Point (0, 220).
		int mTextRight = mCurrentWidth + mTextLeft + ((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin + ((LinearLayout.LayoutParams) textView.getLayoutParams()).rightMargin;
		mScrollPositions.add(new Point(mCurrentWidth, mTextRight));
		mCurrentWidth = mTextRight;
		mLinear.addView(textView);
		if (mLinear.getChildCount() == 1) {
			if (mScreenWidth == 0) {
				WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				mScreenWidth = size.x;
			}
			// Left padding lets the first item be centered: on a 1080-pixel screen with a
			// 200-pixel item it is (1080 - 200) / 2 = 440.
			mLinear.setPadding((mScreenWidth - mTextLeft) / 2, 0, 0, 0);
		}
		// Right padding is recomputed from each newly added item, so after all adds it fits the
		// last item.
		mLinear.setPadding(mLinear.getPaddingLeft(), 0, (mScreenWidth - mTextLeft) / 2, 0);
	}

	protected int getTextViewSize(String textString, TopMenuTextView textView) {
		// Width is the text width plus twice the drawable padding and twice the left icon width;
		// it reads the left compound drawable set in addMenuItem.
		return (int) textView.getPaint().measureText(textString) + textView.getCompoundDrawablePadding() * 2 + textView.getCompoundDrawables()[0]
				.getIntrinsicWidth() * 2;
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean result = super.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch clears isSmoothScrolling so a drag that follows is snapped by
			// onScrollFinished instead of being ignored; isTouched keeps the poll running while
			// the finger is down.
			isSmoothScrolling = false;
			isTouched = true;
			result = true;
			break;

		case MotionEvent.ACTION_UP:
			isTouched = false;

			// isScrolling is still false only when no scroll began during this touch, so the
			// release counts as a tap.
			if (!isScrolling) {
				// if click
				for (int i = 0; i < mLinear.getChildCount(); i++) {
					TopMenuTextView menuItem = (TopMenuTextView) mLinear.getChildAt(i);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuItem.getLayoutParams();
					int right = menuItem.getRight() + params.rightMargin;
					int left = menuItem.getLeft() - params.leftMargin;
					// Adding the scroll offset turns the screen x into a position along the row,
					// comparable with the child bounds.
					float eventX = event.getX() + getScrollX();
					if (eventX >= left && eventX <= right) {
						selectItem(i);
					}
				}
				result = true;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
			isTouched = false;
			result = true;
			break;
		}
		return result;
	}

	private void selectItem(int pos) {
		// Reselecting the current item does nothing, so the listener is not called again.
		if (pos != mSelectedPosition) {
			mSelectedPosition = pos;
			for (int i = 0; i < mLinear.getChildCount(); i++) {
				TopMenuTextView menuItem = (TopMenuTextView) mLinear.getChildAt(i);
				if (mSelectedPosition == i) {
					menuItem.setMenuSelected(true);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuItem.getLayoutParams();
					int right = menuItem.getRight() + params.rightMargin;
					int left = menuItem.getLeft() - params.leftMargin;
					// Scroll target that puts the item's middle at screen center; for example left
					// 500 and right 700 on a 1080 screen give 600 - 540 = 60.
					int newScrollX = left + (right - left) / 2 - mScreenWidth / 2;
					if (right != -1 && left != -1 && getScrollX() != newScrollX) {
						smoothScrollTo(newScrollX, getScrollY());
						isSmoothScrolling = true;
					}
				} else {
					menuItem.setMenuSelected(false);
				}
			}
			if (mOnItemSelectedListener != null) {
				mOnItemSelectedListener.onItemSelected(null, mLinear.getChildAt(pos), pos, 0);
			}
		}
	}

	private void onScrollFinished() {
		int currentLeft = -1;
		int currentRight = -1;
		// This finish was caused by the view's own smoothScrollTo, so the item is already chosen
		// and only the flags are reset.
		if (isSmoothScrolling) {
			Log.d("TopMenu onScrollFinished", "isSmoothScrolling");
			isSmoothScrolling = false;
			isScrolling = false;
		} else {
			for (int i = 0; i < mLinear.getChildCount(); i++) {
				TopMenuTextView menuItem = (TopMenuTextView) mLinear.getChildAt(i);
				// Content x under the middle of the screen; the item whose bounds contain it
				// becomes selected and all others are deselected.
				int scrollX = getScrollX() + mScreenWidth / 2 /* half of screen */;
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuItem.getLayoutParams();
				int right = menuItem.getRight() + params.rightMargin;
				int left = menuItem.getLeft() - params.leftMargin;
				if (scrollX >= left && scrollX <= right) {
					currentLeft = left;
					currentRight = right;
					if (mSelectedPosition != i) {
						Log.d("TopMenu mSelectedPosition", "mSelectedPosition " + i);
						mSelectedPosition = i;
						menuItem.setMenuSelected(true);
						if (mOnItemSelectedListener != null) {
							mOnItemSelectedListener.onItemSelected(null, mLinear.getChildAt(i), i, 0);
						}
					} else {
						Log.d("TopMenu already selected", "mSelectedPosition " + mSelectedPosition);
					}
				} else {
					menuItem.setMenuSelected(false);
				}
			}
			int newScrollX = (currentLeft + (currentRight - currentLeft) / 2 - mScreenWidth / 2/* half of screen */
			);
			// If no item lies under the center, both bounds stay -1 and no snap happens.
			if (currentRight != -1 && currentLeft != -1 && getScrollX() != newScrollX) {
				Log.d("TopMenu smoothScrollTo", "newScrollX " + newScrollX);
				smoothScrollTo(newScrollX, getScrollY());
				isSmoothScrolling = true;
			}
			isScrolling = false;
		}
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Posting only once per scroll keeps a single poll running instead of one per pixel
		// change.
		if (!isScrolling) {
			mHandler.postDelayed(mRunnable, DELAY_MILLIS);
			isScrolling = true;
		}
	}

}
