package com.galvimex.andbein.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

/**
 * Shape filled with a colour and a short text drawn centred on it in white, e.g. a jersey number
 * in a round badge. Built with builder().buildRound(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;

    private TextDrawable(Shape shape, String text, int color) {
        super(shape);
        // Null becomes "", since drawText throws on a null string.
        mText = text != null ? text : "";
        getPaint().setColor(color);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Size and position are taken from the bounds at each draw, so the text follows any
        // resize.
        final Rect bounds = getBounds();
        // half the height, so two digits fit in a circle
        mTextPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // Example for the baseline below: ascent -30 and descent 8 put it 11 px under the centre.
        final float x = bounds.exactCenterX();
        // baseline placed so the glyphs are centred vertically
        final float y = bounds.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mText, x, y, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // The text paint is separate from the shape's paint, so it needs the same alpha to fade
        // with it.
        mTextPaint.setAlpha(alpha);
    }

    public static class Builder {

        private Builder() {
        }

        /**
         * Circle of the given colour (a colour value, not a resource id) with the text on it.
         */
        public TextDrawable buildRound(String text, int color) {
            // Each build makes a new OvalShape, so drawables never share a shape.
            return new TextDrawable(new OvalShape(), text, color);
        }
    }
}
