/*
 * Paints a TextView's text with a vertical linear gradient whose colors come from XML. A gradient
 * is applied only when both a start and an end color are given, and an optional center color makes
 * it a three-stop gradient. The shader spans the measured height, so onSizeChanged rebuilds it on
 * every size change. Every construction on API 11 and above also puts the view on a software
 * layer.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class GradientTextView extends TextView {

    protected int mColorStart = Color.WHITE;
    protected int mColorEnd = Color.WHITE;
    protected int mColorCenter = Color.WHITE;

    /**
     * The color fields are used only once this is true, which needs both start and end from XML;
     * until then the white defaults are never painted.
     */
    protected boolean mColorSet = false;
    protected boolean mColorCenterSet = false;

    public GradientTextView(Context context) {
        super(context);
        init(null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientTextView);
            // A center color alone, or only one of start and end, leaves the text without a
            // gradient.
            if (typedArray.hasValue(R.styleable.GradientTextView_colorStart) && typedArray.hasValue(R.styleable.GradientTextView_colorEnd)) {
                mColorStart = typedArray.getColor(R.styleable.GradientTextView_colorStart, Color.WHITE);
                mColorEnd = typedArray.getColor(R.styleable.GradientTextView_colorEnd, Color.WHITE);
                mColorSet = true;
                if (typedArray.hasValue(R.styleable.GradientTextView_colorCenter)) {
                    mColorCenter = typedArray.getColor(R.styleable.GradientTextView_colorCenter, Color.WHITE);
                    mColorCenterSet = true;
                }
            }
            typedArray.recycle();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Runs whether or not a gradient was configured.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first size change no shader is set, and each later change rebuilds it for the
        // new height.
        if (mColorSet) {
            if (!mColorCenterSet)
                setGradient(new int[]{mColorStart, mColorEnd}, new float[]{0, 1});
            else
                setGradient(new int[]{mColorStart, mColorCenter, mColorEnd}, new float[]{0, 0.5f, 1});
        }
    }

    protected void setGradient(int[] color, float[] position) {
        Shader.TileMode tile_mode = Shader.TileMode.REPEAT;
        // x stays 0 at both ends, so the gradient is vertical from the top to the measured height;
        // the positions pair one to one with the colors, and REPEAT tiles the gradient past that
        // height.
        LinearGradient lin_grad = new LinearGradient(0, 0, 0, getMeasuredHeight(), color, position, tile_mode);
        Shader shader_gradient = lin_grad;
        getPaint().setShader(shader_gradient);
    }
}
