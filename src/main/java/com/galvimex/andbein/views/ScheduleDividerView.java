/*
 * Draws one vertical divider at the current time of day across a 24-hour timeline that is 48
 * half-hour slots wide, mirrored for Arabic. setCurrentDate reads the clock once and requests a
 * layout, so the divider moves only when a caller calls it again.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.Calendar;

public class ScheduleDividerView extends ViewGroup {

	private View mChild;
	private int mDividerWidth;
	private int mHour;
	private int mMinute;
	private float mWidthThirtyMinutes;
	private boolean mIsArabic;

	public ScheduleDividerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ScheduleDividerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScheduleDividerView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mIsArabic = ActivityHelper.isArabic(context);
		Resources res = context.getResources();
		// Kept as a float; one slot's width multiplied by 48 gives the full day's width.
		mWidthThirtyMinutes = res.getDimension(R.dimen.epg_thirty_min_width);
		mDividerWidth = res.getDimensionPixelSize(R.dimen.epg_divider_width);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		mChild = inflater.inflate(R.layout.item_epg_divider, this, false);
		addView(mChild);

		setCurrentDate();
	}

	public void setCurrentDate() {
		Calendar c = Calendar.getInstance();
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		int w = r - l;
		// The fraction of the day that has passed. For example, at 18:00 the ratio is 1080 / 1440
		// = 0.75, which with w = 2400 gives x = 1800, or 2400 - 1800 = 600 in Arabic.
		float ratio = (mHour * 60 + mMinute) / 1440f;

		int x;
		if (!mIsArabic) {
			x = (int) (w * ratio);
		} else {
			x = w - (int) (w * ratio);
		}

		// The divider is centred on x; an odd divider width loses one pixel to integer division,
		// and it fills the full height of this view.
		mChild.layout(x - mDividerWidth / 2, 0, x + mDividerWidth / 2, b - t);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The width is fixed at 48 slots, whatever width the parent offered.
		int maxWidth = MeasureSpec.makeMeasureSpec((int) mWidthThirtyMinutes
				* 48, MeasureSpec.EXACTLY);

		mChild.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				getMeasuredHeight(), MeasureSpec.EXACTLY));

		setMeasuredDimension(maxWidth, heightMeasureSpec);
	}
}
