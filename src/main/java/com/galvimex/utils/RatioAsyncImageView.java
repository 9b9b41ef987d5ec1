/*
 * Image view that keeps a fixed width-to-height ratio, read from the utils_ratio_width_height
 * attribute. onMeasure takes the width offered by the parent and forces the height to that width
 * divided by ratio, passing both to the superclass as exact sizes.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galvimex.asyncimageview.AsyncImageView;

public class RatioAsyncImageView extends AsyncImageView {

	public float ratio;

	public RatioAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public RatioAsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Skips init, so ratio keeps the field default 0 unless a caller assigns it.
	 */
	public RatioAsyncImageView(Context context) {
		super(context);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray;
		if (attrs != null) {
			typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
			final float newRatio = typedArray.getFloat(R.styleable.FullWidthImageView_utils_ratio_width_height, -1.0f);
			// ratio still holds its field default 0 here, so only an attribute value other than -1
			// is stored.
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
		// Width 1080 with ratio 1.5 gives height 720; the cast truncates any fraction.
		final int calculatedHeight = (int) (originalWidth / ratio);

		super.onMeasure(MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY));
	}
}
