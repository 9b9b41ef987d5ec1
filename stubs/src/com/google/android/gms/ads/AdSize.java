// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever loaded.
package com.google.android.gms.ads;

/**
 * Ad slot size in density-independent pixels.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
