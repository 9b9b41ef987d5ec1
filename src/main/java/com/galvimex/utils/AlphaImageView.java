package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose image becomes translucent while pressed. Unlike AlphaImageButton the background
 * is kept, so callers may give it a background colour.
 */
public class AlphaImageView extends ImageView {

    /**
     * 60 of 255, about 24% opacity while pressed.
     */
    private static final int PRESSED_ALPHA = 60;
    private static final int NORMAL_ALPHA = 255;

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void refreshDrawableState() {
        // Called on every press change, so the image alpha follows isPressed.
        super.refreshDrawableState();
        // Only the image fades, with the same 0-255 values as AlphaImageButton.
        setImageAlpha(isPressed() ? PRESSED_ALPHA : NORMAL_ALPHA);
    }
}
