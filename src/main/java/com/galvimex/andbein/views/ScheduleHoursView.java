/*
 * Builds a row of 48 labelled half-hour cells covering one day, with alternating cells marked
 * even. Each cell stores its slot index as its tag, and onLayout places it purely from that index,
 * so the order of the children does not matter. The labels count forward from midnight, or
 * backward in Arabic.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.EvenRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ScheduleHoursView extends ViewGroup {

	private float mWidthThirtyMinutes;
	private boolean mIsArabic;

	public ScheduleHoursView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ScheduleHoursView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScheduleHoursView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mIsArabic = ActivityHelper.isArabic(context);
		Resources res = context.getResources();
		mWidthThirtyMinutes = res.getDimension(R.dimen.epg_thirty_min_width);

		LayoutInflater inflater = LayoutInflater.from(getContext());

		SimpleDateFormat formatter = new SimpleDateFormat(getContext()
				.getString(R.string.results_hour_format));

		Calendar cal = Calendar.getInstance();
		// Only the hour and minute are zeroed; seconds and milliseconds keep their current values.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);

		long time = cal.getTimeInMillis();

		for (int i = 0; i < 48; i++) {
			EvenRelativeLayout v = (EvenRelativeLayout) inflater.inflate(
					R.layout.item_epg_thirty_minute, this, false);
			TextView mTvHour = (TextView) v.findViewById(R.id.hour);

			if (!mIsArabic) {
				// Cell i is labelled midnight plus i half-hours; for example, i = 3 gives 01:30 in
				// the format from results_hour_format.
				mTvHour.setText(formatter.format(time + i * 30 * 60 * 1000)
						.toUpperCase());
			} else {
				// In Arabic the labels count backward, so i = 1 shows 23:30 of the day before.
				mTvHour.setText(formatter.format(time - i * 30 * 60 * 1000)
						.toUpperCase());
			}
			// This slot index is the only input onLayout uses to place the cell.
			v.setTag(i);
			v.setEven(i % 2 == 0);
			addView(v);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v != null) {
				int tag = (Integer) v.getTag();
				// Cell i spans from i to i + 1 slot widths; for example, with a 100 px slot, cell
				// 3 covers 300 to 400 at full height.
				v.layout((int) (tag * mWidthThirtyMinutes), 0,
						(int) ((tag + 1) * mWidthThirtyMinutes), b - t);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int maxWidth = MeasureSpec.makeMeasureSpec((int) mWidthThirtyMinutes
				* 48, MeasureSpec.EXACTLY);

		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			// A cell is measured only while its measured height is still 0, so later passes keep
			// its first size.
			if (v.getMeasuredHeight() == 0 || v.getMeasuredHeight() == 0) {
				v.measure(
						MeasureSpec.makeMeasureSpec(
								(int) mWidthThirtyMinutes, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
								MeasureSpec.EXACTLY));
			}
		}
		// As in the divider view, the width is always 48 slots.
		setMeasuredDimension(maxWidth, heightMeasureSpec);
	}
}
