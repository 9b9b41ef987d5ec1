/*
 * Fills its whole area with a linear gradient described in XML. init reads the color array, the
 * stop positions and the direction from attributes. onSizeChanged builds the shader from the
 * measured size once both arrays exist, and onDraw paints the entire canvas with it.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class LinearGradientView extends View {
	protected Paint mPaint;
	
	protected int[] mColors = null;

	protected float[] mPositions = null;
	
	protected boolean mGradientVertical = true;
	
	public LinearGradientView(Context context) {
		super(context);
		init(null);
	}

	public LinearGradientView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public LinearGradientView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	protected void init(AttributeSet attrs) {
		mPaint = new Paint();
		
		Resources resources = getResources();
		if(attrs != null)
		{
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LinearGradientView);
			if(typedArray != null)
			{
				// -1 marks a missing attribute, so the later checks for an id above 0 skip absent
				// arrays.
				final int resId = typedArray.getResourceId(R.styleable.LinearGradientView_gradientColors, -1);
				final int resIdPos = typedArray.getResourceId(R.styleable.LinearGradientView_gradientPositions, -1);
				if(resId > 0)
				{
					final TypedArray clr = resources.obtainTypedArray(resId);
					if(clr != null && clr.length() > 0)
					{
						mColors = new int[clr.length()];
						for(int i =0;i< clr.length();++i)
						{
							mColors[i] = clr.getColor(i, 0);
						}
						clr.recycle();
					}
				}
				mGradientVertical = typedArray.getBoolean(R.styleable.LinearGradientView_gradientVertical, true);
				if(resIdPos > 0)
				{
					final TypedArray pos = resources.obtainTypedArray(resIdPos);
					if(pos != null && pos.length() > 0)
					{
						mPositions = new float[pos.length()];
						for(int i =0;i< pos.length();++i)
						{
							// Positions are stored as whole percentages: entries 0, 50 and 100
							// become stops 0.0, 0.5 and 1.0.
							mPositions[i] = pos.getInteger(i, 0)/100.f;
						}
						pos.recycle();
					}
				}
			}
			typedArray.recycle();
		}
		if(Build.VERSION.SDK_INT >= 11)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The shader depends on the size, so it is rebuilt on each size change; without both
        // arrays the paint keeps no shader and onDraw fills with the paint's plain color.
        if(mColors != null && mPositions != null) {
        	setGradient(mColors, mPositions);
        }
    }

	protected Paint getPaint() {
		return mPaint;
	}

	protected void setGradient(int[] color,  float[] position)
	{
		Shader.TileMode tile_mode = Shader.TileMode.REPEAT;
		// The gradient runs from the top-left corner to the bottom edge when vertical, or to the
		// right edge otherwise, and repeats beyond; the platform requires the color and position
		// arrays to have equal length.
		LinearGradient lin_grad = new LinearGradient(0, 0, !mGradientVertical ? getMeasuredWidth() : 0, mGradientVertical ? getMeasuredHeight() : 0, color, position, tile_mode);
		Shader shader_gradient = lin_grad;
		getPaint().setShader(shader_gradient);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (mPaint != null) {
			canvas.drawPaint(mPaint);
		}
	}
}
