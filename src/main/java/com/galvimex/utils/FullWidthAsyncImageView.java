/*
 * Shows an image loaded from a URL at its full width, with a height of width divided by a
 * width-to-height ratio, where -1 means unknown. A ratio given in XML is fixed for good. Otherwise
 * setUrl clears the ratio for a new URL, and setImageDrawable takes it again from the next
 * drawable's intrinsic size. Once the ratio is known, onMeasure forces the height from the width
 * of the previous pass, or from the parent's inner width when no width is known yet.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.galvimex.asyncimageview.AsyncImageView;

public class FullWidthAsyncImageView extends AsyncImageView {
    public float ratio = -1;
    /**
     * True only when XML supplied a ratio, and such a ratio is never cleared by setUrl.
     */
    public boolean mRatioSetInXML = false;

    public FullWidthAsyncImageView(Context context) {
        super(context);
    }

    public FullWidthAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FullWidthAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
            ratio = typedArray.getFloat(R.styleable.FullWidthImageView_utils_ratio_width_height, -1f);
            if (ratio != -1) {
                mRatioSetInXML = true;
            }
            typedArray.recycle();
        }
    }

    @Override
    public boolean setUrl(final String url) {
        // Clears the ratio for a non-null URL unless it came from XML or that same URL is already
        // shown with a drawable, in which case the derived ratio is kept.
        if (url != null && !mRatioSetInXML && !(getDrawable() != null && !TextUtils.isEmpty(getUrl()) && url.equals(getUrl()))) {
            ratio = -1;
        }

        return super.setUrl(url, ratio);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only an unknown ratio is replaced, so the first drawable after a reset decides it.
        if (ratio == -1) {
            if (drawable != null)
                ratio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            // The new ratio takes effect at the next measure pass, which reads the field.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != -1) {
            // Uses the width from the previous pass, not the size in this pass's spec.
            int width = getMeasuredWidth();
            if (width == 0 && getParent() instanceof ViewGroup) {
                final ViewGroup parent = (ViewGroup) getParent();
                // On a first pass the measured width is still 0, so the width is estimated from
                // the parent, e.g. 720 - 16 - 16 - 0 - 0 = 688.
                width = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - getPaddingLeft() - getPaddingRight();
            }
            // E.g. width 688 with ratio 2 gives height 344.
            int height = (int) (width / ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
