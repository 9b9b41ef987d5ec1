/*
 * Draws a pie chart: callers add value and colour pairs, each Value turns its share of mTotal into
 * a start and end angle, and onDraw fills one wedge per Value. Angles are laid out cumulatively
 * through the shared mCurrentAngle, so computeValues must walk the list from index 0 after it is
 * reset to 0, which addValue and onSizeChanged both do. A Value spanning startAngle to endAngle is
 * drawn from 360 - endAngle sweeping clockwise, so slices follow each other counterclockwise.
 * Rotation uses setRotation from Honeycomb onward and a rotated canvas matrix before it.
 */
package com.galvimex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/*
* CamembertView
* This class draw a pie chart
*/
public class CamembertView extends ImageView{

	// Inner class for the values of the graph
	public class Value{
		/**
		 * Angles are in degrees on a 0 to 360 scale; value is the raw amount passed to addValue.
		 */
		public int startAngle;
        public int endAngle;
        public int color;
        private int mHighlight;
        public int value;
        public Shader mShader;

        /**
         * Used when all values sum to zero: each gets an equal slice, e.g. 3 values give 0 to 120,
         * 120 to 240 and 240 to 360.
         */
        public void computeValuesTotalZero(int valuesSize, boolean isLastItem){
        	startAngle = mCurrentAngle; // Start drawing after the last arc
        	// Forcing the last slice to end at 360 absorbs the truncation from the int casts, so
        	// the circle closes.
        	if (isLastItem) {
        		endAngle = 360; // Close the circle
        	} else {
        		endAngle = (int)(mCurrentAngle + (360f / valuesSize)); // Equal share for each value
        	}
			mCurrentAngle = endAngle; // Draw this arc next time the method will be called 
			
			mShader = new SweepGradient(mBounds.width() / 2f, mBounds.height() / 2f, new int[]{mHighlight, mHighlight, color, color}, new float[]{0f, (360 - endAngle)/360f, (360 - startAngle)/360f, 1f});
        }
        
        public void computeValues(boolean isLastItem){
        	startAngle = mCurrentAngle; // Start drawing after the last arc
        	if (isLastItem) {
        		endAngle = 360; // Close the circle
        	} else {
        		// e.g. values 1 and 2 with total 3 give 0 to 120, then 120 to 360 as the last
        		// item.
        		endAngle = (int)(mCurrentAngle + (value * 360f / mTotal)); // Project the angle based on the proportion of value/total
        	}
			mCurrentAngle = endAngle; // Draw this arc next time the method will be called 
			
			mShader = new SweepGradient(mBounds.width() / 2f, mBounds.height() / 2f, new int[]{mHighlight, mHighlight, color, color}, new float[]{0f, (360 - endAngle)/360f, (360 - startAngle)/360f, 1f});
        }
        
        public Value(int pelement, int pcolor){
        	color = pcolor;
            value = pelement;
        	// Each RGB channel is scaled by HIGHLIGHTSTRENGTH and capped at 255, e.g. red 200
        	// becomes 230 and red 240 becomes 255.
        	mHighlight = Color.argb(255, Math.min((int)(Color.red(pcolor) * HIGHLIGHTSTRENGTH), 255), Math.min((int)(Color.green(pcolor) * HIGHLIGHTSTRENGTH), 255), Math.min((int)(Color.blue(pcolor) * HIGHLIGHTSTRENGTH), 255));
        }
    }

	private final static float HIGHLIGHTSTRENGTH = 1.15f;
	protected ArrayList<Value> mValues;
	protected RectF mBounds;
	/**
	 * Sum of all added values; zero makes computeValues fall back to equal slices.
	 */
	protected int mTotal = 0;
	/**
	 * Running end angle shared by every Value; it must be 0 before a compute pass begins.
	 */
	protected int mCurrentAngle = 0;
    /**
     * Degrees; read only by the pre-Honeycomb drawing path in onDraw.
     */
    protected float mRotation = 0;
	protected Paint mPaint;
	protected Matrix mTransform = new Matrix();
	
	public CamembertView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CamembertView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public CamembertView(Context context) {
		super(context);
		init();
	}

	private void init() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.paint_stroke_width));
		mValues = new ArrayList<Value>();
		setLayerToSW();
	}

	public void reset(){
		mValues.clear();
		mTotal = 0;
		mCurrentAngle = 0;
	}
	
	public void addValue(int pValue, int pColor){
		mValues.add(new Value(pValue, pColor)); // Adding one element
		mTotal += pValue;
		// Every share changes when a value is added, so all angles are recomputed from 0; before
		// the first size change mBounds is null and computation waits for onSizeChanged.
		mCurrentAngle = 0;
	    if (mBounds != null) {
	    	computeValues();
	    }
	}
	
	/**
	 * Both compute methods read mCurrentAngle and mBounds, so the angle must be reset first and
	 * mBounds must already be set.
	 */
	protected void computeValues() {
		for (int i = 0; i < mValues.size(); i++) {
			Value valueItem = mValues.get(i);
			if (mTotal == 0) {
				valueItem.computeValuesTotalZero(mValues.size(), i == (mValues.size() - 1));
			} else {
				valueItem.computeValues(i == (mValues.size() - 1));				
			}
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Bounds are the largest centred square, e.g. 200 by 300 gives (0,50) to (200,250), and
		// 300 by 200 gives (50,0) to (250,200).
		if (h > w) {
			mBounds = new RectF(0, (h - w) / 2, w, (w + h) / 2);
		} else if (h == w) {
			mBounds = new RectF(0, 0, w, h);
		} else {
			mBounds = new RectF((w - h) / 2, 0, (w + h) / 2, h);
		}
		mCurrentAngle = 0;
		computeValues();
        invalidate();

	}

	@SuppressLint("NewApi")
	private void setLayerToSW() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

    /**
     * From Honeycomb the framework rotates the whole view; earlier versions redraw so onDraw
     * applies mRotation to the canvas instead.
     */
    public void setViewRotation(int rotation) {
        mRotation = rotation;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			setRotation(rotation);
		} else {
            invalidate();
		}
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// Rotates about the centre of mBounds, which is also the view's centre because the square
		// is centred.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			mTransform.set(canvas.getMatrix());
			mTransform.preRotate(mRotation, (mBounds.left + mBounds.right)/2f, (mBounds.bottom + mBounds.top)/2f);
			canvas.setMatrix(mTransform);
		}
		for (Value value : mValues) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(value.color);
			// e.g. a slice from 0 to 120 draws with start 240 and sweep 120; useCenter true fills
			// it as a pie wedge.
			canvas.drawArc(mBounds, 360 - value.endAngle, value.endAngle - value.startAngle, true, mPaint);
		}
		canvas.restore();
	}
}
