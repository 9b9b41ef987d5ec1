/*
 * Draws a filled triangle inside its padded area, rebuilding the path on each size change. Its
 * color comes from the utils_color attribute. A color state list is re-read against the current
 * drawable state on each refreshDrawableState; otherwise a fixed color is used, with white as the
 * default. Without attributes the paint keeps its default color.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleRectangleView extends View {

	protected Paint mPaint;
	private Path mPath;
	private ColorStateList mColorStateList;

	public TriangleRectangleView(Context context) {
		super(context);
		init(null);
	}

	public TriangleRectangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public TriangleRectangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		if (mColorStateList != null) {
			// Falls back to the current color when the list has no entry for this state, then
			// redraws with the new color.
			mPaint.setColor(mColorStateList.getColorForState(getDrawableState(), mPaint.getColor()));
			invalidate();
		}
	}

	private void init(AttributeSet attrs) {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
		if (attrs != null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TriangleView);
			mColorStateList = ta.getColorStateList(R.styleable.TriangleView_utils_color);
			if (mColorStateList == null) {
				// Used when the attribute is a plain color or missing; a missing attribute gives
				// white.
				int color = ta.getColor(R.styleable.TriangleView_utils_color, Color.WHITE);
				mPaint.setColor(color);
			} else {
				mPaint.setColor(mColorStateList.getColorForState(getDrawableState(), mPaint.getColor()));
			}
			// Recycling returns the TypedArray to the system, and its values are not read after
			// this.
			ta.recycle();
		}
		mPath = new Path();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		mPath.reset();

		// Vertices are the top-left and top-right padded corners, then a point on the bottom
		// padding line at x = w minus both side paddings; with no padding on a 100 by 50 view this
		// is (0,0), (100,0), (100,50).
		mPath.moveTo(getPaddingLeft(), getPaddingTop());
		mPath.lineTo(w - getPaddingRight(), getPaddingTop());
		mPath.lineTo(w - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingBottom());
		// Closing joins the last vertex back to the first so the fill covers the whole triangle.
		mPath.close();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawPath(mPath, mPaint);
	}

}
