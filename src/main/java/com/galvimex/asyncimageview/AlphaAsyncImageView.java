package com.galvimex.asyncimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * AsyncImageView that applies its alpha value to the displayed drawable
 */
public class AlphaAsyncImageView extends AsyncImageView {

    private int mAlpha = 255;

    private int mViewAlphaScale = 256;

    private boolean mColorMod = false;

    public AlphaAsyncImageView(Context context) {
        super(context);
    }

    public AlphaAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlphaAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAlpha(int alpha) {
        // Keeps only the low 8 bits, so 256 becomes 0 and -1 becomes 255.
        alpha &= 0xFF;
        if (mAlpha != alpha) {
            this.mAlpha = alpha;
            mColorMod = true;
            applyColorMod();
            invalidate();
        }
    }

    private void applyColorMod() {
        // Only mutate and apply when modifications have occurred. This should
        // not reset the mColorMod flag, since these filters need to be
        // re-applied if the Drawable is changed.
        Drawable drawable = getDrawable();
        if (drawable != null && mColorMod) {
            drawable = drawable.mutate();
            // With the scale at 256, (alpha * 256) >> 8 equals alpha, e.g. 128 * 256 = 32768,
            // shifted right by 8 gives 128.
            drawable.setAlpha((mAlpha * mViewAlphaScale) >> 8);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        applyColorMod();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyColorMod();
    }
}
