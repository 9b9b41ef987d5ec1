/*
 * Draws a donut chart of ArcValue slices into an offscreen bitmap, then copies that bitmap onto
 * the view canvas on each draw. setData or updateData supply the slices and their absolute total.
 * onDraw then runs drawArc, drawHole, drawValues and drawCenterText in that order, and drawArc
 * fills the sweep list that drawValues reads for label angles. updateData animates each value from
 * its previous one over five seconds, while animateXY drives phaseX and phaseY to scale how many
 * labels and how much of each sweep appear.
 */
package com.galvimex.andbein.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galvimex.andbein.bo.view.ArcValue;

import java.util.ArrayList;

public class MatchCenterPieView extends View implements ValueAnimator.AnimatorUpdateListener{
	private Paint mValuePaint;
	private DisplayMetrics mMetrics; 
	private RectF mContentRect = new RectF();
	private RectF mCircleBox = new RectF();
	private Canvas mDrawCanvas;
	/**
	 * Hole radius as a percentage of the pie radius; 50 removes the inner half.
	 */
	private float mHoleRadiusPercent = 50;
	private Paint mHolePaint = new Paint(Paint.DITHER_FLAG);
	private Paint mCenterTextPaint1 = new Paint(Paint.DITHER_FLAG);
	private Paint.FontMetricsInt mCenterText1FontMetrics = new Paint.FontMetricsInt();
	private Paint mCenterTextPaint2 = new Paint(Paint.DITHER_FLAG);
	private Paint.FontMetricsInt mCenterText2FontMetrics = new Paint.FontMetricsInt();
	private Bitmap mDrawBitmap;
	private boolean mDrawCenterText1 = false;
	private boolean mDrawCenterText2 = false;
	private String mCenterText1 = ""; 
	private String mCenterText2 = ""; 
	/**
	 * Per-slice sweep in degrees, rebuilt on each onDraw by drawArc and read by drawValues at the
	 * same index, so drawArc must run first.
	 */
	private ArrayList<Float> sweep;
	private ArrayList<ArcValue> mArcValues;
	private ObjectAnimator mAnimatorX, mAnimatorY;
	private Paint mRenderPaint;
	private Paint mDrawPaint;
	/**
	 * Animation phases from 0 to 1: phaseY scales each slice's sweep and label angle, and phaseX
	 * scales how many labels drawValues draws.
	 */
	protected float mPhaseY = 1f;
	protected float mPhaseX = 1f;
	/**
	 * Sum of absolute slice values, set by setData and updateData; each sweep is 360 times a value
	 * divided by this.
	 */
	private float total;
	
	public MatchCenterPieView(Context context) {
		super(context);
		mRenderPaint = new Paint(Paint.DITHER_FLAG);
		mValuePaint = new Paint(Paint.DITHER_FLAG);
		init(context);
	}
	
	public MatchCenterPieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRenderPaint = new Paint(Paint.DITHER_FLAG);
		mValuePaint = new Paint(Paint.DITHER_FLAG);
		init(context);
	}
	
	public MatchCenterPieView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mRenderPaint = new Paint(Paint.DITHER_FLAG);
		mValuePaint = new Paint(Paint.DITHER_FLAG);
		init(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		prepareContentRect();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Rebuilt on every size change so the offscreen bitmap matches the view; drawing goes into
		// mDrawCanvas, so the hole's CLEAR mode erases only this bitmap and not the window.
		mDrawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		mDrawCanvas = new Canvas(mDrawBitmap);
		prepareContentRect();
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	protected void prepareContentRect(){
		mContentRect.set(0, 0, getWidth(), getHeight());
		// The half-size is a third of the shorter side, so the pie spans two thirds of it and
		// labels at four thirds of the radius still fit: a 300 by 600 view gives a box from
		// (50,200) to (250,400).
		float boxSize = Math.min(mContentRect.width(), mContentRect.height()) / 3;
		PointF c = new PointF(mContentRect.centerX(), mContentRect.centerY());
		mCircleBox.set(c.x - boxSize, c.y - boxSize, c.x + boxSize, c.y + boxSize);
	}
	
	private void init(Context context) {
		// With no data yet, init returns before setting the software layer and mMetrics.
		if(mArcValues == null || mArcValues.size() == 0) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		mMetrics = context.getResources().getDisplayMetrics();
	}
	
	private float convertDpToPixel(float dp){
		// Without display metrics the value passes through unchanged as pixels; otherwise px = dp
		// * densityDpi / 160, so 26dp at 320 dpi gives 52px.
		if(mMetrics == null) {
			return dp;
	    }
	    float px = dp * (mMetrics.densityDpi / 160f);
	    return px;
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mDrawPaint = new Paint(Paint.DITHER_FLAG);
		mDrawPaint.setAntiAlias(true);
		sweep = new ArrayList<Float>();
		mRenderPaint.setAntiAlias(true);
		mRenderPaint.setStyle(Paint.Style.FILL);
		mValuePaint.setAntiAlias(true);
		mValuePaint.setTextSize(convertDpToPixel(26));
		mValuePaint.setColor(Color.WHITE);
		mValuePaint.setTextAlign(Paint.Align.CENTER);
		mValuePaint.setTypeface(Typeface.create (Typeface.DEFAULT, Typeface.BOLD));
		mHolePaint.setAntiAlias(true);
		mCenterTextPaint1.setAntiAlias(true);
		mCenterTextPaint1.setTextSize(convertDpToPixel(26));
		mCenterTextPaint1.setTextAlign(Paint.Align.CENTER);
		// drawCenterText positions text by the ascent captured here, at this size rather than the
		// sp size set further down.
		mCenterTextPaint1.getFontMetricsInt(mCenterText1FontMetrics);
		mCenterTextPaint2.setAntiAlias(true);
		mCenterTextPaint2.setTextSize(convertDpToPixel(26));
		mCenterTextPaint2.setTextAlign(Paint.Align.CENTER);
		mCenterTextPaint2.getFontMetricsInt(mCenterText2FontMetrics);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// These sp sizes replace the ones set above and are the sizes used for drawing.
		mValuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13 , metrics));
		mCenterTextPaint1.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11 , metrics));
		mCenterTextPaint2.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11 , metrics));
		// With no data, a single translucent slice of value 1 draws as a grey ring with "0" in the
		// centre.
		if(mArcValues == null || mArcValues.size() == 0) {
			ArcValue arcValue = new ArcValue("0", 1, Color.parseColor("#33000000"));
			mArcValues = new ArrayList<ArcValue>();
			mArcValues.add(arcValue);
			isDrawCenterText1(true);
			setCenterText1("0");
			setCenterText1Color(Color.WHITE);
		}
		// The bitmap normally comes from onSizeChanged; this covers a draw before any size change.
		if(mDrawBitmap == null || mDrawCanvas == null) {
			mDrawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			mDrawCanvas = new Canvas(mDrawBitmap);
		}
		// Clears the previous frame to transparent, since the same bitmap is reused on every draw.
		mDrawBitmap.eraseColor(0);
		float boxSize = Math.min(mContentRect.width(), mContentRect.height()) / 3;
		PointF c = new PointF(mContentRect.centerX(), mContentRect.centerY());
		mCircleBox.set(c.x - boxSize, c.y - boxSize, c.x + boxSize, c.y + boxSize);
		// Order matters: the hole must clear the arcs before the labels and centre text are drawn,
		// or the centre text would be erased too.
		drawArc();
		drawHole();
		drawValues();
	    drawCenterText();
		canvas.drawBitmap(mDrawBitmap, 0, 0, mDrawPaint);
	}

	private void drawArc(){
		// Angles run clockwise from 3 o'clock, so 270 starts the first slice at 12 o'clock. With
		// values 3 and 1 (total 4), the sweeps are 270 and 90; at phaseY 0.5 they draw as 135 and
		// 45, each slice starting where the scaled previous one ended.
		float start = 270;
		for (int i = 0; i < mArcValues.size(); i++) {
			ArcValue arcValue = mArcValues.get(i);
			mRenderPaint.setColor(arcValue.color);
			sweep.add(Math.abs((360 * arcValue.value) / total));
			mDrawCanvas.drawArc(mCircleBox, start, (sweep.get(i)*mPhaseY), true, mRenderPaint); 
			start += Math.abs(sweep.get(i)*mPhaseY);
		}
	}
	
	private void drawValues(){
		mRenderPaint.setStyle(Paint.Style.FILL);
		PointF c = new PointF(mCircleBox.centerX(), mCircleBox.centerY());
		float radius = Math.min(mCircleBox.width() / 2.f, mCircleBox.height() / 2.f);
		// Labels sit a third of the radius beyond the rim: a radius of 90 puts them 120 from the
		// centre.
		float offsetRadius = radius/3;
		float labelRadius = radius+offsetRadius;
		int start = 0;
		// With phaseX below 1, only the first fraction of slices is labelled; for example, 0.5 of
		// four slices labels two.
		for (int i = 0; i < mArcValues.size()*mPhaseX; i++) {
			ArcValue arcValue = mArcValues.get(i);
			if(arcValue.value == 0) continue;
			// The label angle is measured clockwise from 12 o'clock to match drawArc: sin gives x,
			// and cos is subtracted from y. A first slice of 270 degrees has its midpoint at 135,
			// down and to the right.
			float radian = (float) Math.toRadians(sweep.get(i)/2 + start);
			float xOffset = (float) (labelRadius * Math.sin(mPhaseY * radian));
			float yOffset = (float) (labelRadius * Math.cos(mPhaseY * radian));
			float x = (float) (c.x + xOffset);
			float y = (float) (c.y - yOffset);
			mDrawCanvas.drawText(arcValue.name, x, y, mValuePaint);
			start += Math.abs(sweep.get(i)*mPhaseY);
		}
	}
	
	private void drawHole(){
		// CLEAR makes the covered pixels transparent in the offscreen bitmap, turning the pie into
		// a ring.
		mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		float radius = Math.min(mCircleBox.width() / 2.f, mCircleBox.height() / 2.f);
		PointF c = new PointF(mCircleBox.centerX(), mCircleBox.centerY());
		// A pie radius of 100 at the default 50 percent gives a hole of radius 50.
		mDrawCanvas.drawCircle(c.x, c.y, radius / 100 * mHoleRadiusPercent, mHolePaint);
	}
	
	private void drawCenterText(){
		PointF c = new PointF(mCircleBox.centerX(), mCircleBox.centerY());
        int text1Height = Math.abs(mCenterText1FontMetrics.ascent);
		// With both texts, the first baseline sits just above the centre and the second an ascent
		// below, stacking them around it; both paints are forced white here, overriding any colour
		// set.
		if(mDrawCenterText1 && !TextUtils.isEmpty(mCenterText1) && mDrawCenterText2 && !TextUtils.isEmpty(mCenterText2)) {
			int text2Height = Math.abs(mCenterText2FontMetrics.ascent);
			mCenterTextPaint1.setColor(Color.WHITE);
			mCenterTextPaint2.setColor(Color.WHITE);
			mDrawCanvas.drawText(mCenterText1, c.x, c.y - text1Height * 0.2f, mCenterTextPaint1);
			mDrawCanvas.drawText(mCenterText2, c.x, c.y + text2Height, mCenterTextPaint2);
		} else if (mDrawCenterText1 && !TextUtils.isEmpty(mCenterText1)) {
			// A single line's baseline drops a quarter ascent below the centre so the text looks
			// vertically centred.
			mDrawCanvas.drawText(mCenterText1, c.x, c.y+text1Height/4, mCenterTextPaint1);
		} else if (mDrawCenterText2 && !TextUtils.isEmpty(mCenterText2)) {
			mDrawCanvas.drawText(mCenterText2, c.x, c.y+text1Height/4, mCenterTextPaint2);
		}
	}
	
	public void isDrawCenterText1(boolean draw) {
		mDrawCenterText1 = draw;
	}
	
	public void setCenterText1(String text) {
		mCenterText1 = text;
	}
	
	/**
	 * The colour holds only when one text is drawn, because the two-text case in drawCenterText
	 * resets both paints to white.
	 */
	public void setCenterText1Color(int color) {
        mCenterTextPaint1.setColor(color);
    }
	
	public void setTypefaceCenterText1(Typeface typeface) {
        mCenterTextPaint1.setTypeface(typeface);
    }
	
	public void isDrawCenterText2(boolean draw) {
		mDrawCenterText2 = draw;
	}
	
	public void setCenterText2(String text) {
		mCenterText2 = text;
	}
	
	public void setCenterText2Color(int color) {
        mCenterTextPaint2.setColor(color);
    }
	
	public void setTypefaceCenterText2(Typeface typeface) {
        mCenterTextPaint2.setTypeface(typeface);
    }
	
	public void setData(ArrayList<ArcValue> list){
		// Null or empty input is ignored and keeps the previous slices. The total sums absolute
		// values, so 2 and -3 give 5.
		if(list == null || list.size() == 0) return;
		// The list is held by reference; updateData later writes into these same objects.
		mArcValues = list;
		total = 0;
		for (int i = 0; i < mArcValues.size(); i++) {
			ArcValue arc = mArcValues.get(i);
			total += Math.abs(arc.value);
		}
	}
	
	public void updateData(final ArrayList<ArcValue> list){
		if(list == null || list.size() == 0) return;
		// The first data goes through setData without animation; later updates reuse the existing
		// slice objects and pair them with the new list by index.
		if(mArcValues == null || mArcValues.size() == 0){
			setData(list);
		} else {
    		total = 0;
			for (int i = 0; i < mArcValues.size(); i++) {
    			ArcValue arc = mArcValues.get(i);
    			arc.name =  list.get(i).name;
    			// oldValue keeps the starting point for the animation, while total is taken from
    			// the new values up front.
    			arc.oldValue = arc.value;
    			arc.value =  list.get(i).value;
    			total += Math.abs(arc.value);
    		}
			ValueAnimator va = ValueAnimator.ofFloat(0, 1);
	        va.setDuration(5000);
	        va.setInterpolator(new LinearInterpolator());
	        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// The fraction is floored at 0.01 so the first frame already moves; each value
					// runs linearly from oldValue to the new value, so 10 to 20 gives 15 at the
					// halfway point.
					final float process = Math.max(animation.getAnimatedFraction(), 0.01f);
					ArcValue newArc, arc; float x;
	    		    for (int i = 0; i < mArcValues.size(); i++) {
	    		    	newArc = list.get(i);
	    		    	arc = mArcValues.get(i);
	    		    	x = newArc.value - arc.oldValue;
	    		    	arc.value = arc.oldValue + x * process; 
	    			}
	    		    // postInvalidate requests the redraw that recomputes sweeps from the
	    		    // interpolated values.
	    		    postInvalidate();
				}
	        });
	        va.start();
		}
	}
	
	@Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public float getPhaseY() {
        return mPhaseY;
    }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setPhaseY(float phase) {
        mPhaseY = phase;
    }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public float getPhaseX() {
        return mPhaseX;
    }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setPhaseX(float phase) {
        mPhaseX = phase;
    }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animateXY(int durationMillisX, int durationMillisY){
		// ObjectAnimator sets phaseY and phaseX through setPhaseY and setPhaseX, moving each from
		// 0 to 1.
		mAnimatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        mAnimatorY.setDuration(durationMillisY);
        mAnimatorX = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        mAnimatorX.setDuration(durationMillisX);
        // Equal durations attach the listener to the Y animator.
        if(durationMillisX>durationMillisY) {
        	mAnimatorX.addUpdateListener(this);
        } else {
        	mAnimatorY.addUpdateListener(this);
        }
        mAnimatorX.start();
        mAnimatorY.start();
    }
}
