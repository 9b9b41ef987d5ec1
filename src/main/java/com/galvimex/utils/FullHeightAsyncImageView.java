/*
 * Sizes an image that loads from a URL so that it fills its given height and takes its width from
 * a width-to-height ratio, where -1 means the ratio is not yet known. The ratio comes from the XML
 * attribute when one is given. Otherwise it comes from the intrinsic size of the first drawable
 * set while the ratio is unknown. setUrl passes the current ratio along with the URL, and
 * onMeasure turns height and ratio into exact sizes for the superclass.
 */
package com.galvimex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.galvimex.asyncimageview.AsyncImageView;

public class FullHeightAsyncImageView extends AsyncImageView {
    /**
     * -1 means unknown; any other value is width divided by height, e.g. 1.5 makes a
     * 300-pixel-tall view 450 wide.
     */
    public float ratio = -1;

    public FullHeightAsyncImageView(Context context) {
        super(context);
    }

    public FullHeightAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(value = Build.VERSION_CODES.HONEYCOMB)
    public FullHeightAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
            // A missing attribute reads as -1, which leaves the ratio to be taken from the first
            // drawable.
            ratio = typedArray.getFloat(R.styleable.FullWidthImageView_utils_ratio_width_height, -1f);
            typedArray.recycle();
        }
    }

    @Override
    public boolean setUrl(String url) {
        return super.setUrl(url, ratio);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Runs only while the ratio is unknown, so once XML or a drawable has set it, later
        // drawables never change it.
        if (ratio == -1f) {
            if (drawable != null)
                ratio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            int height = getMeasuredHeight();
            // Applies the width at once using the last measured height, e.g. height 200 and an
            // 800x400 drawable give width 400.
            setMeasuredDimension((int) (height * ratio), height);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height in the layout params wins over the spec; for MATCH_PARENT or
        // WRAP_CONTENT the spec's size is used.
        int height = getLayoutParams().height;
        if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        int width;
        if (ratio != -1)
            width = (int) (height * ratio);
        else
            width = MeasureSpec.getSize(widthMeasureSpec);
        // Both sizes are forced EXACTLY so the superclass keeps the derived width and height.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
