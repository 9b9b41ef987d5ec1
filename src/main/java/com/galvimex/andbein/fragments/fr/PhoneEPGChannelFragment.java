/*
 * Shows one channel's programmes for one day in a vertical scroll view. For today it shows a
 * current-time divider, scrolls so that the current time sits mid-screen, and moves the divider
 * once a minute through a self-rescheduling runnable on mHandler. For other days it restores a
 * shared scroll offset. Its user scrolls are reported to the parent PhoneEPGFragment, which passes
 * them on to other pages. onPause cancels the minute tick, and onResume restarts it.
 */
package com.galvimex.andbein.fragments.fr;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.data.DataService.WORKER_TYPE;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.CustomOnScrollListener;
import com.galvimex.andbein.views.CustomScrollView;
import com.galvimex.andbein.views.VerticalScheduleDividerView;
import com.galvimex.andbein.views.VerticalScheduleView;

import java.util.Calendar;

public class PhoneEPGChannelFragment extends NetcoDataFragment implements CustomOnScrollListener {

	/**
	 * Delay in milliseconds between divider updates, which is one minute.
	 */
	public static final int SET_DATE_MILLIS = 60000;

	private VerticalScheduleView mScheduleView;

	private VerticalScheduleDividerView mVerticalDivider;

	private ProgramDay mProgramDay;
	
	private CustomScrollView mScrollView;
	
	private boolean mIsClickable;
	
	private int mStartScroll;
	
	private boolean mOnLayoutListenerSet = false;
	
	/**
	 * Moves the divider, re-lays out the schedule, and re-posts itself through setCurrentDate
	 * unless paused, so it ticks every minute while the screen is visible.
	 */
	public Runnable mSetCurrentDateRunnable = new Runnable() {
		@Override
		public void run() {
			if (mVerticalDivider != null) {
				mVerticalDivider.setCurrentDate();
			}
			if (mScheduleView != null) {
				mScheduleView.requestLayout();
			}
			if (!mIsPaused) {
				setCurrentDate();
			}
		}
	};

	public static Fragment newInstance(ProgramDay programDay, boolean isClickable, int scrollScheduleFix) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("programDay", programDay);
		bundle.putBoolean("clickable", isClickable);
		bundle.putInt("scroll", scrollScheduleFix);
		PhoneEPGChannelFragment frag = new PhoneEPGChannelFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams();
	}

	protected void initParams() {
		// getArguments() must be non-null, so the fragment has to be built through newInstance.
		mProgramDay = getArguments().getParcelable("programDay");
		mIsClickable = getArguments().getBoolean("clickable");
		mStartScroll = getArguments().getInt("scroll");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_epg_for_channel_phone, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mScheduleView = (VerticalScheduleView) findViewById(R.id.scheduleView);
		mVerticalDivider = (VerticalScheduleDividerView) findViewById(R.id.divider);
		mScrollView = (CustomScrollView) findViewById(R.id.scrollView);
		mScrollView.setOnScrollListener(this);

		if (mProgramDay != null) {
			setProgramDay(mProgramDay);
			// A negative start offset means no shared position exists yet, so even a non-today day
			// opens at the current time.
			if (mProgramDay.isToday() || mStartScroll < 0) {
				scrollToNow();
			}
		}
	}

	protected void setCurrentDate() {
		// Any pending tick is removed first, so repeated calls still leave exactly one pending on
		// mHandler.
		mHandler.removeCallbacks(mSetCurrentDateRunnable);
		mHandler.postDelayed(mSetCurrentDateRunnable, SET_DATE_MILLIS);
	}

	@Override
	public void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mSetCurrentDateRunnable);
	}

	public void setProgramDay(ProgramDay programDay) {
		mProgramDay = programDay;
		if (mScheduleView != null) {
			// Programmes are clickable only when the argument allows it and live playback is not
			// disabled for the activity.
			mScheduleView.setPrograms(mIsClickable && !ActivityHelper.disableLive(getActivity()), mProgramDay);
		}
		if (mVerticalDivider != null) {
			if (mProgramDay != null && mProgramDay.isToday()) {
				mVerticalDivider.setVisibility(View.VISIBLE);
				scrollToNow();
			} else {
				mVerticalDivider.setVisibility(View.INVISIBLE);
				// A negative offset means no shared position, so the view is left where it is.
				if (mStartScroll >= 0) {
					scrollToOnPost(mStartScroll);
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// The listener is added only once, on the first switch to portrait; from then on every
		// layout change re-scrolls to the current time.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !mOnLayoutListenerSet) {
			mScrollView.addOnLayoutChangeListener(onLayoutChangeListener);
			mOnLayoutListenerSet = true;
		}
	}

	public void scrollTo(int y) {
		// Stored so that a later setProgramDay for a non-today day scrolls back to the same
		// offset.
		mStartScroll = y;
		if (mScrollView != null) {
			mScrollView.scrollTo(0, y);
		}
	}

	protected void scrollToOnPost(final int y) {
		// Posting defers the scroll until after the pending layout pass, when the content height
		// is known.
		mScheduleView.post(new Runnable() {
			@Override
			public void run() {
				scrollTo(y);
			}
		});
	}

	public void scrollToNow() {
		mScheduleView.post(new Runnable() {
			@Override
			public void run() {
				final Calendar calendar = Calendar.getInstance();
				final int hour = calendar.get(Calendar.HOUR_OF_DAY);
				final int minute = calendar.get(Calendar.MINUTE);
				final int measuredHeight = mScheduleView.getMeasuredHeight();
				// The minutes since midnight are a fraction of the 1440 minutes in a day; at 18:30
				// the ratio is 1110/1440 ≈ 0.771, so with a content height of 2880 and a view
				// height of 800 the scroll is 2220 - 400 = 1820, and early hours are clamped to 0.
				final float ratio = (hour * 60 + minute) / 1440.0f;
				mScrollView.scrollTo(0, Math.max(0, (int) (measuredHeight * ratio) - mScrollView.getMeasuredHeight() / 2));
			}
		});
	}

	@Override
	public void onRequestFinishedSuccess(WORKER_TYPE workerType, Bundle payload) {
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mHasBeenPaused) {
			// On return from a pause the divider is updated at once; the posted runnable then
			// reschedules itself, and setCurrentDate below leaves only one tick pending.
			mScrollView.post(mSetCurrentDateRunnable);
		}
		setCurrentDate();
	}

	@Override
	public void onRequestFinishedError(WORKER_TYPE workerType, Bundle payload) {
	}

	@Override
	public void onScroll(int l, int t) {
		// Only non-today pages share their offset, because today's page positions itself at the
		// current time.
		if (mProgramDay == null || !mProgramDay.isToday()) {
			if (getParentFragment() instanceof PhoneEPGFragment) {
				((PhoneEPGFragment) getParentFragment()).scrollTo(t);
			}
		}
	}
	
	private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
		
		@Override
		public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
			// Runs scrollToNow after every layout of the scroll view, whichever day is shown.
			scrollToNow();
		}
	};
}
