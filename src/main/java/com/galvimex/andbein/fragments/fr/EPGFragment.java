/*
 * Builds a TV programme guide: a row of date tabs above a grid with one channel logo column and
 * one schedule row per channel. One FR_GET_EPG request loads the data, and any of the three EPG
 * worker types is handled the same way. Date tabs come from the first channel. Checking one calls
 * selectDate, which reuses or inflates logo and row views by index and trims the rest. The logo
 * column and grid scroll views mirror each other vertically. A handler runnable refreshes the
 * current-time divider every minute while the fragment is resumed.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.CustomOnScrollListener;
import com.galvimex.andbein.views.CustomScrollView;
import com.galvimex.andbein.views.ScheduleDividerView;
import com.galvimex.andbein.views.ScheduleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class EPGFragment extends NetcoDataFragment implements RadioGroup.OnCheckedChangeListener, CustomOnScrollListener {

    private View mParent;

    /**
     * Parsed guide; channelsList gives channel order, and channels maps each channel key to its
     * list of days.
     */
    private ChannelPrograms mResult;

    /**
     * Scrolls the grid horizontally through the day's hours; scrollToNow moves it.
     */
    private HorizontalScrollView mHorizontalScrollView;

    private RadioGroup mDates;

    /**
     * Vertical scroll of the logo column, kept in step with mScrollView.
     */
    private CustomScrollView mChannelsScrollView;

    private CustomScrollView mScrollView;

    /**
     * Holds one logo view per channel shown for the selected date.
     */
    private LinearLayout mListChannels;

    /**
     * Holds one ScheduleView row per shown channel, at the same index as its logo.
     */
    private LinearLayout mLinearChannels;

    private ScheduleDividerView mDivider;

    /**
     * 60 * 1000 ms, so the divider refreshes once a minute.
     */
    public static final int SET_DATE_PERIOD = 60 * 1000;

    public static Fragment newInstance() {
        final EPGFragment frag = new EPGFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_epg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityHelper.startLoaderAnimation(view);
        mParent = findViewById(R.id.parent);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        mDates = (RadioGroup) findViewById(R.id.dates);
        mDates.setOnCheckedChangeListener(this);

        mChannelsScrollView = (CustomScrollView) findViewById(R.id.listChannels);
        // The inequality guard breaks the echo loop: once the grid reaches the same Y, its own
        // listener does not scroll this view back.
        mChannelsScrollView.setOnScrollListener(new CustomOnScrollListener() {
            @Override
            public void onScroll(int scrollX, int scrollY) {
                if (mScrollView.getScrollY() != scrollY) {
                    mScrollView.scrollTo(scrollX, scrollY);
                }
            }
        });
        mListChannels = (LinearLayout) findViewById(R.id.channelsListLinear);
        mLinearChannels = (LinearLayout) findViewById(R.id.channelsLinear);
        mScrollView = (CustomScrollView) findViewById(R.id.scrollView);
        mScrollView.setOnScrollListener(this);
        mDivider = (ScheduleDividerView) findViewById(R.id.scheduleDivider);

        makeRequest();

    }

    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.FR_GET_EPG, null);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case FR_GET_EPG:
            case MENA_GET_EPG:
            case US_GET_EPG:
                mResult = payload.getParcelable("result");
                // A null result or a detached fragment shows the no-results state.
                if (mResult == null || getActivity() == null) {
                    Util.setNoResults(this);
                } else {
                    final LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // The date tabs are built from the first channel only
                    for (final Channel channel : mResult.channelsList) {
                        final ArrayList<ProgramDay> listDays = mResult.channels.get(channel.channel);
                        // The reversal happens in place, so the lists in mResult stay reversed for
                        // selectDate as well.
                        if (mIsArabic) {
                            Collections.reverse(listDays);
                        }
                        for (final ProgramDay programDay : listDays) {
                            final RadioButton button = (RadioButton) inflater.inflate(R.layout.item_epg_day, mDates, false);
                            button.setText(programDay.getDate(getActivity()));
                            button.setTag(programDay.date);
                            mDates.addView(button);
                            if (programDay.isToday()) {
                                // Checking a button in the RadioGroup triggers onCheckedChanged,
                                // which fills the grid for today.
                                button.setChecked(true);
                                scrollToNow();
                            }
                        }
                        break;
                    }
                    Util.switchViewSwitcher(this);
                }
                break;
            default:
                break;
        }
    }

    protected void scrollToNow() {
        // Posted so the scroll views have been measured before their widths are read.
        mParent.post(new Runnable() {
            @Override
            public void run() {
                final Calendar now = Calendar.getInstance();
                final int hour = now.get(Calendar.HOUR_OF_DAY);
                final int minutes = now.get(Calendar.MINUTE);
                final int width = mScrollView.getMeasuredWidth();

                // Fraction of the day gone: at 12:00 it is 720 / 1440 = 0.5, so with a 4800 px
                // grid and a 1000 px viewport, toX = 2400 - 500 = 1900.
                final float percent = (hour * 60 + minutes) / (float) (24 * 60);
                final int toX;
                if (!mIsArabic) {
                    toX = Math.max(0, (int) (width * percent) - mHorizontalScrollView.getMeasuredWidth() / 2);
                } else {
                    // The Arabic grid runs right to left, so the mirrored fraction is used; both
                    // results are clamped at 0.
                    toX = Math.max(0, (int) (width * (1 - percent)) - mHorizontalScrollView.getMeasuredWidth() / 2);
                }
                mHorizontalScrollView.scrollTo(toX, 0);
            }
        });


    }

    /**
     * Each channel contributes at most one row, for its first day matching date; channelNumber
     * counts the rows filled so far.
     */
    public void selectDate(final String date) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        boolean initFirstProgram = false;
        boolean isToday = false;
        int channelNumber = 0;
        for (final Channel channel : mResult.channelsList) {
            final ArrayList<ProgramDay> listDays = mResult.channels.get(channel.channel);
            for (int i = 0; i < listDays.size(); i++) {
                final ProgramDay days = listDays.get(i);
                // Days with no programmes are skipped, so that channel gets no row and later
                // channels move up.
                if (days.date.equals(date) && days.program.size() != 0) {
                    // Views at this index are reused when present, else inflated and appended, so
                    // a new date need not rebuild the grid.
                    View channelView = mListChannels.getChildAt(channelNumber);
                    if (channelView == null) {
                        channelView = inflater.inflate(R.layout.item_epg_channel, mListChannels, false);
                        mListChannels.addView(channelView);
                    }
                    final ImageView image = (ImageView) channelView.findViewById(R.id.image);
                    if (image != null) {
                        image.setImageResource(getChannelImage(channel));
                    }
                    ScheduleView schedule = (ScheduleView) mLinearChannels.getChildAt(channelNumber);
                    if (schedule == null) {
                        schedule = (ScheduleView) inflater.inflate(R.layout.item_epg_channel_row, mLinearChannels, false);
                        mLinearChannels.addView(schedule);
                    }
                    // The first argument is false when ActivityHelper.disableLive reports live as
                    // disabled for this activity.
                    schedule.setPrograms(!ActivityHelper.disableLive(getActivity()), days);

                    // Only the first channel shown decides whether the current-time divider is
                    // visible.
                    if (!initFirstProgram) {
                        if (days.isToday()) {
                            mDivider.setVisibility(View.VISIBLE);
                        } else {
                            mDivider.setVisibility(View.INVISIBLE);
                        }
                        initFirstProgram = true;
                    }
                    if (days.isToday()) {
                        isToday = true;
                    }
                    // Advances to the next row slot and stops searching this channel's days.
                    channelNumber++;
                    break;
                }
            }
        }
        // Grid rows and logos left from an earlier date are removed.
        mLinearChannels.removeViews(channelNumber, mLinearChannels.getChildCount() - channelNumber);
        mListChannels.removeViews(channelNumber, mListChannels.getChildCount() - channelNumber);
        // The view is scrolled to the current time only when the selected date is today.
        if (isToday) {
            scrollToNow();
        }
    }

    protected int getChannelImage(Channel channel) {
        return Program.getChannelImage(channel.order);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the divider and rows are refreshed at once instead of waiting a full
        // minute.
        if (mHasBeenPaused) {
            mLinearChannels.post(mSetCurrentDateRunnable);
        }
        setCurrentDate();
    }

    /**
     * Moves the divider to the current time, forces each row to lay out again, then reschedules
     * itself while not paused.
     */
    public Runnable mSetCurrentDateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDivider != null) {
                mDivider.setCurrentDate();
            }
            if (mLinearChannels != null) {
                for (int i = 0; i < mLinearChannels.getChildCount(); i++) {
                    final View v = mLinearChannels.getChildAt(i);
                    if (v != null) {
                        v.requestLayout();
                    }
                }
            }
            if (!mIsPaused) {
                setCurrentDate();
            }
        }
    };

    protected void setCurrentDate() {
        // Removing first leaves at most one pending run, however often this is called.
        mHandler.removeCallbacks(mSetCurrentDateRunnable);
        mHandler.postDelayed(mSetCurrentDateRunnable, SET_DATE_PERIOD);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the minute timer; onResume restarts it.
        mHandler.removeCallbacks(mSetCurrentDateRunnable);
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case FR_GET_EPG:
            case MENA_GET_EPG:
            case US_GET_EPG:
                Util.setNoResults(this);
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // Any exception, such as a null view when checkedId is -1 after the check is cleared,
            // is ignored and the grid stays as it was.
            final View button = group.findViewById(checkedId);
            final String date = (String) button.getTag();
            selectDate(date);
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public void onScroll(int scrollX, int scrollY) {
        // Mirrors the grid's vertical scroll onto the logo column, with the same echo guard as the
        // listener set up in onViewCreated.
        if (mChannelsScrollView.getScrollY() != scrollY) {
            mChannelsScrollView.scrollTo(scrollX, scrollY);
        }
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_epg;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setTitle(R.string.menu_epg);
    }

    @Override
    protected String getInterstitialAdId() {
        return getString(R.string.dfp_tvschedule_splash);
    }

    @Override
    protected String getAdId() {
        return getString(R.string.dfp_tvschedule_mobile);
    }
}
