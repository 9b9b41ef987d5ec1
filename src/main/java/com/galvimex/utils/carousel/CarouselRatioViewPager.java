/*
 * Auto-advancing pager built on RatioViewPager. A Handler-posted Runnable steps one page every
 * mFrequency milliseconds, forward or backward depending on isReverse, and wraps at either end.
 * The constructors register pageChangeListener, which stamps each selection time so that the next
 * automatic step is timed from the last change. Touch, setPaused and window attach or detach add
 * or remove the pending post.
 */
package com.galvimex.utils.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvimex.utils.R;
import com.galvimex.utils.RatioViewPager;
import com.galvimex.utils.TimeAgoHelper;

/**
 * Carousel compatible with the ViewPager
 * Use a Runnable to switch to the next item every configured number of seconds.
 * On touch, the Runnable is paused
 * 
 *
 */
public class CarouselRatioViewPager extends RatioViewPager{
    
    /**
     * The default refresh frequency in milliseconds
     */
    public static final int CARROUSEL_FREQUENCY = 7000;
    
    /**
     * A value of -1 means no page has been selected yet. While it holds, run() steps on a fixed
     * cadence instead of timing from the last change.
     */
    private long lastPageChanged = -1l;
    private boolean isDynamic = true;
    private boolean isPaused = false;
    private boolean isReverse = false;
    /**
     * Delay between automatic changes in milliseconds, as passed to postDelayed.
     */
    private int mFrequency = CARROUSEL_FREQUENCY;
    private boolean isStoppedByTouch = false; 
    private Handler mHandler;
    
    private ViewPager.OnPageChangeListener mExternalListener;
    
    public CarouselRatioViewPager(Context context) {
          super(context);
          init();
    }
    
    public CarouselRatioViewPager(Context context, AttributeSet attrs) {
          super(context, attrs);
          
          if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CarouselViewPager, 0,
                            0);
                // The attribute is in whole seconds and is scaled to milliseconds. For example,
                // frequencySeconds of 5 gives 5000, and a missing attribute gives 7000.
                mFrequency = a.getInteger(R.styleable.CarouselViewPager_frequencySeconds, CARROUSEL_FREQUENCY / 1000) * 1000;
                a.recycle();
          }
          
          init();
    }

    public void setDynamic(boolean isDynamic) {
          this.isDynamic = isDynamic;
    }

    private void init() {
          setOnPageChangeListener(pageChangeListener);
          
          mHandler = new Handler();
          // isDynamic still has its initial true here, so construction always schedules the first
          // change.
          if(isDynamic) {
                mHandler.postDelayed(viewPagerChanger, mFrequency);
          }
    }
    
    /**
     * Replaces the Handler and, if dynamic, schedules a first change.
     */
    public void initWithoutOnPageChangeListener() {
        mHandler = new Handler();
        if(isDynamic) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
    }
    
    public void initWithPageIndicatorAndPageListener(OnPageChangeListener listener) {
        // pageChangeListener forwards every callback to this listener when it is not null.
        mExternalListener = listener;
        mHandler = new Handler();
        if(isDynamic) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A press pauses cycling and sets isStoppedByTouch. A lift or cancel resumes cycling only
        // once that flag is set.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isStoppedByTouch = true;
            setPaused(true);
        } else if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if(isStoppedByTouch) {
                setPaused(false);
            }
        }
        return super.onTouchEvent(ev);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing before posting leaves at most one pending change after re-attachment.
        mHandler.removeCallbacks(viewPagerChanger);
        if(isDynamic&&!isPaused) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending change so it does not fire on a detached view.
        mHandler.removeCallbacks(viewPagerChanger);
        super.onDetachedFromWindow();
    }
    
    /**
     * Pausing removes the pending post. A new post happens only on a paused-to-running transition
     * while dynamic, so repeated setPaused(false) calls do not queue duplicate changes.
     */
    public void setPaused(boolean isPaused) {
        if(isPaused) {
            mHandler.removeCallbacks(viewPagerChanger);
        }
        if(isDynamic&&this.isPaused&&!isPaused) {
            mHandler.postDelayed(viewPagerChanger, mFrequency);
        }
        this.isPaused = isPaused;
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }

    /**
     * Listener on page change. Updates the last page changed value.
     * The time between the two last page changes is used to calculate how long the auto change of page needs to wait.
     */
    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
          
          @Override
          public void onPageSelected(int position) {
                // Every selection, manual or made by viewPagerChanger, restamps this time, and
                // run() times the next step from it.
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
                
                // A step happens only if at least mFrequency minus one second has passed since the
                // last selection. With 7000 ms, a swipe 6500 ms ago triggers a step, but one 3000
                // ms ago does not.
                if(timeBetweenLastUpdate >= mFrequency - 1000) {
                    if(isReverse) {
                        // Backward step that wraps from the first item to the last. With four
                        // pages, item 0 goes to 3.
                        if(getAdapter()!=null&&getCurrentItem()>0) {
                            setCurrentItem(getCurrentItem()-1, true);
                        } else {
                            setCurrentItem(getAdapter().getCount()-1, true);
                        }
                    } else {
                        // Forward step that wraps from the last item to the first. With four
                        // pages, item 3 goes to 0.
                        if(getAdapter()!=null&&getCurrentItem()<getAdapter().getCount()-1) {
                            setCurrentItem(getCurrentItem()+1, true);
                        } else {
                            setCurrentItem(0, true);
                        }
                    }
                }
                
                if(isDynamic&&!isPaused) {
                    // The next run is timed from the last selection. With a 7000 ms frequency, a
                    // swipe 2000 ms ago gives a 5000 ms wait. Gaps of 500 ms or less wait the full
                    // frequency.
                    if (timeBetweenLastUpdate > 500)
                        mHandler.postDelayed(viewPagerChanger, mFrequency - timeBetweenLastUpdate);
                    else
                        mHandler.postDelayed(viewPagerChanger, mFrequency);
                }
            } else {
                // This branch runs before any selection has been stamped: it steps the same way
                // and reposts with the full frequency, regardless of isDynamic or isPaused.
                if(isReverse) {
                    if(getAdapter()!=null&&getCurrentItem()>0) {
                        setCurrentItem(getCurrentItem()-1, true);
                    } else if(getAdapter()!=null) {
                        setCurrentItem(getAdapter().getCount()-1, true);
                    }
                } else {
                    if(getAdapter()!=null&&getCurrentItem()<getAdapter().getCount()-1) {
                        setCurrentItem(getCurrentItem()+1, true);
                    } else {
                        setCurrentItem(0, true);
                    }
                }
                mHandler.postDelayed(viewPagerChanger, mFrequency);
            }
        }
    };
}
