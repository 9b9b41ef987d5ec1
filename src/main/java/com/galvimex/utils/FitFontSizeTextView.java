/*
 * Lowers a text view's pixel text size in one-pixel steps until its whole text, measured as a
 * single run, is narrower than the space inside the left and right padding, and restores the size
 * captured at construction when the text fits at that size. A private Paint copy is used for the
 * trial sizes. Fitting is triggered by measuring, by text changes and by width changes, unless the
 * fitFontEnabled attribute is false.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FitFontSizeTextView extends TextView {

	private boolean mFitFontEnabled = true;
	private float mInitialTextSize;
	private Paint mPaint;

	public FitFontSizeTextView(Context context) {
		super(context);
		initializeFontSize(context, null);
	}

	public FitFontSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeFontSize(context, attrs);
	}

	public FitFontSizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeFontSize(context, attrs);
	}

	private void initializeFontSize(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FitFontSizeTextView, 0, 0);
			mFitFontEnabled = a.getBoolean(R.styleable.FitFontSizeTextView_fitFontEnabled, true);
			a.recycle();
		}

		// In pixels, so it can be passed back with COMPLEX_UNIT_PX without conversion.
		mInitialTextSize = getTextSize();

		mPaint = new Paint();
		mPaint.set(getPaint());
	}

	private void adjustFontSize(String txt, int width) {
		if (!TextUtils.isEmpty(txt) && width > 0) {
			float size = mInitialTextSize;
			int realwidth = width - getPaddingLeft() - getPaddingRight();

			mPaint.set(this.getPaint());
			mPaint.setTextSize(mInitialTextSize);

			if (mPaint.measureText(txt) < realwidth) {
				// The size is reset only when it differs, which avoids a needless setTextSize and
				// the relayout it requests.
				if (getTextSize() != mInitialTextSize)
					setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitialTextSize);
			} else {
				boolean it = true;
				// Example: 24px start, 150px available, text 180px wide at 24px and 148px at 21px:
				// 23, 22 and 21 are tried and 21 is applied. The loop never goes below 1px.
				while (it && size > 1.0f) {
					size -= 1.0f;
					mPaint.setTextSize(size);
					if (mPaint.measureText(txt) < realwidth)
						break;
				}
				setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (mFitFontEnabled) {
			int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
			int height = this.getMeasuredHeight();
			adjustFontSize(getText().toString(), parentWidth);
			// super.onMeasure has to run first so getMeasuredHeight is valid; the width is then
			// set to the spec's size whatever its mode.
			this.setMeasuredDimension(parentWidth, height);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		if (mFitFontEnabled) {
			adjustFontSize(text.toString(), getWidth());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (mFitFontEnabled && w != oldw) {
			adjustFontSize(getText().toString(), w);
		}
	}

}
