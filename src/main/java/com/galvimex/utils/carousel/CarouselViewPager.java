/*
 * Auto-advancing ViewPager: a Handler-posted Runnable moves forward one page every mFrequency
 * milliseconds and wraps from the last page to the first. The constructors register
 * pageChangeListener, which stamps each selection time and pauses cycling while a scroll is in
 * progress. The Runnable uses that stamp to delay the next automatic change after a manual one.
 * Pending posts are removed on detach and posted again on attach, and setPaused posts again only
 * when it resumes.
 */
package com.galvimex.utils.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.galvimex.utils.R;
import com.galvimex.utils.TimeAgoHelper;

/**
 * Carousel compatible with the ViewPager
 * Use a Runnable to switch to the next item every 7 seconds by default.
 * While the user scrolls the pager, the Runnable is paused
 */
public class CarouselViewPager extends ViewPager{

    /**
     * The default refresh frequency in milliseconds
     */
    public static final int CARROUSEL_FREQUENCY = 7000;

    /**
     * A value of -1 means no page has been selected yet, and run() then steps on a fixed cadence.
     */
    private long lastPageChanged = -1l;
    private boolean isDynamic = true;
    private boolean isPaused = false;
    /**
     * Delay between automatic changes in milliseconds, as passed to postDelayed.
     */
    private int mFrequency = CARROUSEL_FREQUENCY;
    private Handler mHandler;
    private ViewPager.OnPageChangeListener mExternalListener;

    public CarouselViewPager(Context context) {
        super(context);
        init();
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CarouselViewPager, 0,
                0);
            // Whole seconds scaled to milliseconds: frequencySeconds of 3 gives 3000, and a
            // missing attribute gives 7000.
            mFrequency = a.getInteger(R.styleable.CarouselViewPager_frequencySeconds, CARROUSEL_FREQUENCY / 1000) * 1000;
            a.recycle();
        }

        init();
    }

    public void setDynamic(boolean isDynamic){
        this.isDynamic = isDynamic;
    }

    private void init(){
        setOnPageChangeListener(pageChangeListener);

        mHandler = new Handler();
        // isDynamic is still true during construction, so a first change is always scheduled.
        if(isDynamic) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
    }

    public void initWithoutOnPageChangeListener(){
        mHandler = new Handler();
        if(isDynamic) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
    }
    
    public void initWithPageListener(OnPageChangeListener listener){
        // pageChangeListener forwards each callback to this listener when it is not null.
        mExternalListener = listener;
        mHandler = new Handler();
        if(isDynamic) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
    }

    public void setPaused(boolean isPaused){
        if(isPaused){
            mHandler.removeCallbacks(viewPagerChanger);
        }
        // A new post happens only on a paused-to-running transition, so duplicate resumes do not
        // queue extra changes.
        if(isDynamic && this.isPaused && !isPaused){
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
        this.isPaused = isPaused;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first leaves at most one pending change after re-attachment.
        mHandler.removeCallbacks(viewPagerChanger);
        if(isDynamic && !isPaused) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(viewPagerChanger);
        super.onDetachedFromWindow();
    }

    /**
     * Listener on page change. Updates the last page changed value.
     * The time between the two last page changes is used to calculate how long the auto change of page needs to wait.
     */
    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Both manual swipes and automatic steps restamp this, and run() times its next step
            // from it.
            lastPageChanged = TimeAgoHelper.getCurrentTimestamp();
            if(mExternalListener!=null) {
                mExternalListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
            if(mExternalListener!=null) {
                mExternalListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging or settling pauses cycling, and idle resumes it. A drag, then settle, then
            // idle sequence therefore posts one change.
            if(state == SCROLL_STATE_IDLE){
                setPaused(false);
            } else {
                setPaused(true);
            }
            if(mExternalListener!=null) {
                mExternalListener.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Runnable to change the page of the ViewPager
     */
    private Runnable viewPagerChanger = new Runnable() {

        @Override
        public void run() {

            if(lastPageChanged != -1) {
                long timeBetweenLastUpdate = TimeAgoHelper.getCurrentTimestamp() - lastPageChanged;

                // A step happens only if at least mFrequency minus one second has passed. With
                // 7000 ms, 6500 ms qualifies but 3000 ms does not.
                if(timeBetweenLastUpdate >= mFrequency - 1000) {
                    // With four pages, item 3 wraps to 0. With no adapter, the pager also goes to
                    // 0.
                    if(getAdapter()!=null&&getCurrentItem()<getAdapter().getCount()-1) {
                        setCurrentItem(getCurrentItem()+1, true);
                    } else {
                        setCurrentItem(0, true);
                    }
                }

                if(isDynamic&&!isPaused) {
                    // With a 7000 ms frequency, a swipe 2000 ms ago gives a 5000 ms wait. Gaps of
                    // 500 ms or less wait the full frequency.
                    if (timeBetweenLastUpdate > 500)
                        mHandler.postDelayed(viewPagerChanger, mFrequency - timeBetweenLastUpdate);
                    else
                        mHandler.postDelayed(viewPagerChanger, mFrequency);
                }
            } else {
                // This branch runs before any selection has been stamped: it steps and reposts
                // with the full frequency, regardless of isDynamic or isPaused.
                if(getAdapter()!=null&&getCurrentItem()<getAdapter().getCount()-1) {
                    setCurrentItem(getCurrentItem()+1, true);
                } else {
                    setCurrentItem(0, true);
                }
                mHandler.postDelayed(viewPagerChanger, mFrequency);
            }
        }
    };
}
