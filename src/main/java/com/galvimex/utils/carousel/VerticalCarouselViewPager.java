/*
 * Vertical pager that moves on by one page every CARROUSEL_FREQUENCY on its own, wrapping from the
 * last page to the first. One Runnable on mHandler does each advance and then reposts itself, and
 * init, setPaused and the attach and detach callbacks post or cancel it. Page selections stamp
 * lastPageChanged through the internal listener. The Runnable uses that stamp to skip an advance
 * and to shorten its next delay.
 */
package com.galvimex.utils.carousel;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.galvimex.utils.TimeAgoHelper;
import com.galvimex.utils.VerticalViewPager;

public class VerticalCarouselViewPager extends VerticalViewPager {

    public static final int CARROUSEL_FREQUENCY = 7000;
    /**
     * Holds -1 until a page is selected, so before any selection the gap the Runnable computes is
     * the current timestamp plus one.
     */
    private long lastPageChanged = -1;
    private boolean isDynamic = true;
    private boolean isPaused = false;

    public VerticalCarouselViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalCarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setDynamic(boolean isDynamic) {
        this.isDynamic = isDynamic;
    }

    private void init() {
        setOnPageChangeListener(pageChangeListener);
        mHandler = new Handler();
        if (isDynamic) {
            mHandler.postDelayed(viewPagerChanger, CARROUSEL_FREQUENCY);
        }
    }

    /**
     * Pausing cancels the pending post. Only a switch from paused to unpaused on a dynamic pager
     * posts again, after a full period, so passing the current state again posts nothing.
     */
    public void setPaused(boolean isPaused) {
        // remove previous request
        if (isPaused){
            mHandler.removeCallbacks(viewPagerChanger);
        }
        // add new request
        if (isDynamic && this.isPaused && !isPaused) { // if was paused but not paused
                                                       // anymore, resume runnable
            mHandler.postDelayed(viewPagerChanger, CARROUSEL_FREQUENCY);
        }
        this.isPaused = isPaused;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling first keeps a single pending Runnable, since init already posted one, and two
        // would advance twice per period.
        mHandler.removeCallbacks(viewPagerChanger);
        if (isDynamic && !isPaused) {
            mHandler.postDelayed(viewPagerChanger, CARROUSEL_FREQUENCY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detached pagers stop cycling, and onAttachedToWindow posts again when the view returns.
        mHandler.removeCallbacks(viewPagerChanger);
        super.onDetachedFromWindow();
    }

    VerticalViewPager.OnPageChangeListener mListener;

    public void setOnVerticalCarouselPageListener(VerticalViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    // OnPageChangeListener called by the pager to update lastPageChanged when swiping
    public VerticalViewPager.OnPageChangeListener pageChangeListener = new VerticalViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            lastPageChanged = TimeAgoHelper.getCurrentTimestamp();
            if (mListener!=null){
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener!=null){
                mListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener!=null){
                mListener.onPageScrollStateChanged(state);
            }
        }
    };

    private Handler mHandler;
    private Runnable viewPagerChanger = new Runnable() {

        @Override
        public void run() {
            // Example: a selection 3000 before makes the gap 3000, below 6000, so there is no
            // advance, and the check is reposted 4000 later, 7000 after the selection.
            long timeBetweenLastUpdate = TimeAgoHelper.getCurrentTimestamp() - lastPageChanged;
            if (timeBetweenLastUpdate >= (CARROUSEL_FREQUENCY - 1000)) { // last change has to be
                                                                         // at least 1000 ms before
                if (getAdapter() != null
                        && getCurrentItem() < getAdapter().getCount() - 1) {
                    setCurrentItem(getCurrentItem() + 1, true);
                } else {
                    // A null adapter or the last item both land here, going back to the first
                    // page.
                    setCurrentItem(0, true);
                }
            }
            if (isDynamic && !isPaused) {
                // Gaps of 500 or less, or of a full period or more, get a full period instead.
                if (timeBetweenLastUpdate > 500 && timeBetweenLastUpdate < CARROUSEL_FREQUENCY) {
                    mHandler.postDelayed(viewPagerChanger, CARROUSEL_FREQUENCY
                            - timeBetweenLastUpdate);
                } else {
                    mHandler.postDelayed(viewPagerChanger, CARROUSEL_FREQUENCY);
                }
            }
        }
    };
}
