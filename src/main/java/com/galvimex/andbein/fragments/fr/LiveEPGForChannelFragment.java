/*
 * Shows the programme schedule for one channel as a row with the channel image and a ScheduleView
 * timeline. onViewCreated finds the views and requests today's EPG. The success handler picks
 * today's date and fills the row through selectDate, switches the view switcher, then scrolls the
 * timeline to the current time. While the fragment is resumed, a handler runnable re-lays out
 * every row each minute and reschedules itself. onPause removes the pending run. mResult must be
 * set before selectDate runs, because selectDate reads it directly.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.ScheduleView;

import java.util.ArrayList;
import java.util.Calendar;

public class LiveEPGForChannelFragment extends NetcoDataFragment {
	
	/**
	 * Delay in milliseconds between re-layouts of the schedule rows: 60000 ms is one minute.
	 */
	public static final int SET_DATE_PERIOD = 60000;

	/**
	 * Compared with Channel.channelId in isSelectedChannel; it arrives under the bundle key
	 * "channelId".
	 */
	protected String mChannelName;
	
	private HorizontalScrollView mHorizontalScrollView;
	private LinearLayout mLinearChannels;
	private LinearLayout mListChannels;
	
	private View mParent;

	private ChannelPrograms mResult;
	
    public static Fragment newInstance(String channelName) {
    	Bundle bundle = new Bundle();
        bundle.putString("channelId", channelName);
        LiveEPGForChannelFragment liveFragment = new LiveEPGForChannelFragment();
        liveFragment.setArguments(bundle);
        return liveFragment;
    }
    
    /**
     * Shows the loading state and fetches again; the result fills mListChannels and
     * mLinearChannels, so this needs the views found in onViewCreated.
     */
    public void setChannelName(String channelName) {
    	mChannelName = channelName;
		Util.setLoadingViewSwitcher(this);
    	makeRequest();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mChannelName = getArguments().getString("channelId");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_epg_for_channel, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ActivityHelper.startLoaderAnimation(view);
		mParent = findViewById(R.id.viewSwitcher);
		
		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		mListChannels = (LinearLayout) findViewById(R.id.channelsListLinear);
		mLinearChannels = (LinearLayout) findViewById(R.id.channelsLinear);
		
		makeRequest();
	}
	
	/**
	 * Only FR_GET_TODAY_EPG is sent here, though the result handlers also accept the other EPG
	 * worker types.
	 */
	protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.FR_GET_TODAY_EPG, RequestManagerHelper.getTodayEpgForChannel(mChannelName));
    }
	
	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
            case FR_GET_EPG:
            case FR_GET_TODAY_EPG:
            case MENA_GET_EPG:
            case US_GET_TODAY_EPG:
                mResult = payload.getParcelable("result");
                // A null result or a detached fragment (no activity to inflate from) leads to the
                // no-results state.
                if (mResult != null && getActivity() != null) {
                	// selecting today by default
                	boolean scrollToNow = false;
                	// The break at the end of the loop body means only the first channel in
                	// channelsList is checked, and its days flagged as today are passed to
                	// selectDate, which then looks that date up for the selected channel.
                	for (Channel s: mResult.channelsList) {
                		ArrayList<ProgramDay> days = mResult.channels.get(s.channel);
                		for (ProgramDay day: days) {
                			if (day.isToday()) {
                				scrollToNow = true;
                				selectDate(day.date);
                			}
                		}
                		break;
                	}
                	Util.switchViewSwitcher(this);
                	// Scrolls only when a day flagged as today was found.
                	if (scrollToNow) {
                		scrollToNow();
                	}
                } else {
                	Util.setNoResults(this);
                }
                break;

            default:
                break;
        }
	}

	protected void scrollToNow() {
		// Posted so that it runs after layout, when the measured widths used below are available.
		mParent.post(new Runnable() {
			
			@Override
			public void run() {
				Calendar calendar = Calendar.getInstance();
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minutes = calendar.get(Calendar.MINUTE);
				
				int width = mLinearChannels.getMeasuredWidth();
				float x;
				// Fraction of the day elapsed; at 18:30 it is 1110 / 1440 ≈ 0.771, so with a 4800
				// px timeline and a 1080 px viewport, scrollX = 3700 − 540 = 3160, which centres
				// the current time.
				x = (hour * 60 + minutes) / (24 * 60f);
				int scrollX;
				if (!mIsArabic) {
					scrollX = (int) (width * x) - (mHorizontalScrollView.getMeasuredWidth() / 2);
				} else {
					// For Arabic the timeline runs from the right, so the position is mirrored:
					// 4800 − 3700 − 540 = 560.
					scrollX = width - (int) (width * x) - (mHorizontalScrollView.getMeasuredWidth() / 2);
				}
				
				// Near the start of the day scrollX is negative, so it is clamped to 0.
				mHorizontalScrollView.scrollTo(Math.max(0, scrollX), 0);
			}
		});
		
	}

	/**
	 * Fills at most one row: it takes the first selected channel, then the first of its days whose
	 * date matches and that has programmes, and both breaks stop after that row; i counts the rows
	 * filled.
	 */
	public void selectDate(String date) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		int i = 0;
		boolean isToday = false;
		for (Channel s: mResult.channelsList) {
			if (!isSelectedChannel(s)) {
				continue;
			}
			ArrayList<ProgramDay> days = mResult.channels.get(s.channel);
			for (int j = 0; j < days.size(); j++) {
				ProgramDay day = days.get(j);
				if (!day.date.equals(date) || day.program.size() == 0) {
					continue;
				}
				// Adding row text
				View rowView = mListChannels.getChildAt(i);
				if (rowView == null) {
					rowView = inflater.inflate(R.layout.item_live_epg_channel, mListChannels, false);
					mListChannels.addView(rowView);
				}
				ImageView imageView = (ImageView) rowView.findViewById(R.id.image);
				// The row layout may lack an image view, in which case only the schedule is set.
				if (imageView != null) {
					imageView.setImageResource(getChannelImage(s));
				}
				
				// Adding row ScheduleView
				ScheduleView scheduleView = (ScheduleView) mLinearChannels.getChildAt(i);
				if (scheduleView == null) {
					scheduleView = (ScheduleView) inflater.inflate(R.layout.item_live_epg_channel_row, mLinearChannels, false);
					mLinearChannels.addView(scheduleView);
				}
				scheduleView.setPrograms(false, day);
				if (day.isToday()) {
					isToday = true;
				}
				i++;
				break;
			}
			break;
		}
		if (i < mLinearChannels.getChildCount() - 1) {
			for (int k = i; k < mLinearChannels.getChildCount() - 1; k++) {
				mLinearChannels.removeViewAt(k);
			}
		}
		// The timeline is scrolled to the current time only when the day shown is today.
		if (isToday) {
			scrollToNow();
		}
	}
		
	/**
	 * Compares the channel received in parameter with the one currently selected
	 * @param s: the channel compared
	 * @return true if it is the same
	 */
	protected boolean isSelectedChannel(Channel s) {
		return s.channelId.equals(mChannelName);
	}
	
	/**
	 * Get the image resid associated with the channel order
	 * @param s: the Channel
	 */
	protected int getChannelImage(Channel s) {
		return Program.getChannelImage(s.order);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// After a pause the rows are re-laid out at once rather than waiting a full period.
		if (mHasBeenPaused) {
			mLinearChannels.post(mSetCurrentDateRunnable);
		}
		// Then the one-minute loop is scheduled again.
		setCurrentDate();
	}
	
	protected void setCurrentDate() {
		// Removing first means repeated calls never leave more than one pending run of the
		// runnable.
		mHandler.removeCallbacks(mSetCurrentDateRunnable);
		mHandler.postDelayed(mSetCurrentDateRunnable, SET_DATE_PERIOD);
	}
		
	/**
	 * Requests a new layout of each schedule row, then reschedules itself through setCurrentDate
	 * only while the fragment is not paused, forming a one-minute loop.
	 */
	public Runnable mSetCurrentDateRunnable = new Runnable() {
		@Override
		public void run() {
			if (mLinearChannels != null) {
				for (int i = 0; i < mLinearChannels.getChildCount(); i++) {
					View view = mLinearChannels.getChildAt(i);
					if (view != null) {
						view.requestLayout();
					}
				}
			}
			if (!mIsPaused) {
				setCurrentDate();
			}
		}
	};
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops the re-layout loop while the fragment is paused.
		mHandler.removeCallbacks(mSetCurrentDateRunnable);
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
            case FR_GET_EPG:
            case FR_GET_TODAY_EPG:
            case MENA_GET_EPG:
            case US_GET_TODAY_EPG:
            	// Any EPG failure switches the screen to no results.
            	Util.setNoResults(this);
            	break;
            default:
            	break;
		}
	}
}
