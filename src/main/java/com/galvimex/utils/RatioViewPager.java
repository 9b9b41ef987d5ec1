/*
 * ViewPager sized to a width-to-height ratio from the utils_ratio_width_height attribute: the
 * width comes from the parent's spec, and the height is that width divided by ratio, both measured
 * as exact.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class RatioViewPager extends ViewPager {

	public float ratio;

	public RatioViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Without init, ratio stays 0 until a caller sets the public field.
	 */
	public RatioViewPager(Context context) {
		super(context);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray;
		if (attrs != null) {
			typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
			final float newRatio = typedArray.getFloat(R.styleable.FullWidthImageView_utils_ratio_width_height, -1.0f);
			// Because ratio starts at 0, this stores the attribute only when it differs from the
			// -1 fallback.
			if (ratio == -1 || newRatio != -1.0f) {
				ratio = newRatio;
			}
			typedArray.recycle();
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int originalWidth = MeasureSpec.getSize(widthMeasureSpec);

		final int calculatedWidth = originalWidth;
		// A 720 px width and ratio 2.0 give a 360 px height.
		final int calculatedHeight = (int) (originalWidth / ratio);

		super.onMeasure(MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY));
	}
}
