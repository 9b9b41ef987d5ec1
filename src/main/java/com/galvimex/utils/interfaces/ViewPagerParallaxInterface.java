/*
 * Callback receiving a pager's scroll offset in pixels, for parallax effects.
 */
package com.galvimex.utils.interfaces;

public interface ViewPagerParallaxInterface {
    public void onPageScrolled(int positionOffsetPixels);
}
