/*
 * Phone variant of the soccer match center: it keeps the tablet activity's flow and swaps in phone
 * header, timeline and detail fragments and a phone layout. The timeline container sits behind a
 * sliding pane and is shifted horizontally so its right edge follows the pane's left edge. Opening
 * the pane turns the timeline's view pager on, and closing it turns the pager off.
 */
package com.galvimex.andbein.phone;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerDetailFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerHeaderFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerTimelineFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.SlidingPaneLayout;

public class MatchCenterSoccerActivity extends com.galvimex.andbein.tablet.MatchCenterSoccerActivity {
    public RelativeLayout mContainerTimeline;
    public RelativeLayout mContainerDetail;
    public SlidingPaneLayout mSlidingPaneLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState, final boolean displayHome) {
        super.onCreate(savedInstanceState, displayHome);

        mSlidingPaneLayout = (SlidingPaneLayout) findViewById(R.id.slidingpanelayout);
        mContainerTimeline = (RelativeLayout) findViewById(R.id.ctnTimeline);
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // Sets the offset used before any slide callback: the container moves left by the screen
        // width minus 96 dp. Example: a 1080 px wide screen at density 3 gives 1080 - 288 = 792 px
        // to the left.
        mContainerTimeline.setTranslationX(-(outSize.x - pxFromDp(96)));
        mContainerDetail = (RelativeLayout) findViewById(R.id.ctnDetail);

        mSlidingPaneLayout.setSliderFadeColor(Color.TRANSPARENT);
        mSlidingPaneLayout.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Keeps the container's right edge at the panel's left edge. Example: a 1080 px
                // wide container with the panel at left 300 gets a translation of -780.
                mContainerTimeline.setTranslationX(-mContainerTimeline.getWidth() + panel.getLeft());
                // The arrow turns in proportion to slideOffset, so 0.5 gives 90 degrees. The
                // isAdded and type checks keep this from touching a timeline that is detached or
                // is not the phone fragment.
                if (mTimelineFragment != null && mTimelineFragment.isAdded()
                        && mTimelineFragment instanceof PhoneMatchCenterSoccerTimelineFragment) {
                    ((PhoneMatchCenterSoccerTimelineFragment) mTimelineFragment).mArrow.setRotation(180 * slideOffset);
                }
            }

            @Override
            public void onPanelOpened(View panel) {
                // The timeline's pager can be used only while the pane is open; onPanelClosed
                // turns it off again.
                if (mTimelineFragment != null) {
                    mTimelineFragment.setEnableViewPager(true);
                }
            }

            @Override
            public void onPanelClosed(View panel) {
                if (mTimelineFragment != null) {
                    mTimelineFragment.setEnableViewPager(false);
                }
            }
        });
    }

    /**
     * Converts dp to pixels with the display density, e.g. 96 dp at density 2 is 192 px.
     */
    private float pxFromDp(final float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public void togglePane() {
        if (mSlidingPaneLayout.isOpen()) {
            mSlidingPaneLayout.closePane();
        } else {
            mSlidingPaneLayout.openPane();
        }
    }

    /**
     * Each getter builds its phone fragment once and reuses it. The header is built from the
     * inherited soccer feed; the timeline and detail are built from the match id.
     */
    @Override
    protected Fragment getHeaderFragment() {
        if (mHeaderFragment == null) {
            mHeaderFragment = PhoneMatchCenterSoccerHeaderFragment.newInstance(mSoccerFeed);
        }
        return mHeaderFragment;
    }

    @Override
    protected Fragment getTimelineFragment() {
        if (mTimelineFragment == null) {
            mTimelineFragment = PhoneMatchCenterSoccerTimelineFragment.newInstance(mMatchId);
        }
        return mTimelineFragment;
    }

    @Override
    protected Fragment getDetailFragment() {
        if (mDetailFragment == null) {
            mDetailFragment = PhoneMatchCenterSoccerDetailFragment.newInstance(mMatchId);
        }
        return mDetailFragment;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_match_center_soccer_phone);
    }
}
