package com.galvimex.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager paging vertically: touch events are handed to the horizontal pager with x and y
 * swapped, and a page transformer moves each page from the horizontal track to the vertical one.
 * Listeners, adapter and current item are the ViewPager ones.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The transformer runs for every page on each scroll step, which is what turns the
        // horizontal track into a vertical one.
        setPageTransformer(true, new VerticalPageTransformer());
        // The horizontal overscroll glow would show on the wrong edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Cancels the horizontal offset the pager gives each page and puts it on the y axis instead.
     */
    private static class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Pages a full page or more away; hidden so they do not show through once moved onto
            // the y axis.
            if (position < -1 || position > 1) {
                // Off screen
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // The pager has slid the page by position widths; this cancels it, and the y
                // translation puts the page a height above (-1) or below (1).
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }

    /**
     * Maps a vertical gesture onto the horizontal axis the pager reads, scaled to its size.
     */
    private MotionEvent swapXY(MotionEvent event) {
        final float width = getWidth();
        final float height = getHeight();
        // Before the first layout the size is 0; the event then passes unchanged instead of
        // dividing by zero.
        if (width > 0 && height > 0) {
            // Swapped in proportion: on a 1000 x 2000 view, (100, 500) becomes (250, 200), and a
            // second swap gives (100, 500) back.
            final float newX = (event.getY() / height) * width;
            final float newY = (event.getX() / width) * height;
            event.setLocation(newX, newY);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Children get the event back with its original coordinates.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is changed in place, so anything reading it after this call sees swapped
        // coordinates.
        return super.onTouchEvent(swapXY(event));
    }
}
