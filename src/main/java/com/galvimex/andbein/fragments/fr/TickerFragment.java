/*
 * Shows live programmes as a horizontally auto-scrolling ticker of item views inside mLinear.
 * onViewCreated requests FR_GET_LIVE_PROGRAMS and registers an auto refresh. Each successful
 * response reuses child views by index, inflates any that are missing and removes the surplus.
 * Each view's tag carries its Program, which the click listener turns into a live-channel jump.
 * Scrolling pauses in onPause and resumes in onResume only while mAutoScroll is true. In Arabic
 * mode the order is reversed and the view scrolls to its right end.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataActivity;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.HomeActivity;
import com.galvimex.utils.HorizontalScrollViewAutoScrolling;

import java.util.ArrayList;
import java.util.Collections;

public class TickerFragment extends NetcoDataFragment implements View.OnClickListener {
	
	private HorizontalScrollViewAutoScrolling mHorizontalScrollView;
	protected LinearLayout mLinear;
	/**
	 * Defaults to true. A value set before the view exists is applied in onViewCreated, which
	 * pauses the scroller when it is false.
	 */
	private boolean mAutoScroll = true;

	public static Fragment newInstance() {
		TickerFragment frag = new TickerFragment();
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_ticker, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mHorizontalScrollView = (HorizontalScrollViewAutoScrolling) findViewById(R.id.header);
		ActivityHelper.startLoaderAnimation(view);
		makeRequest();
		// The refresh worker type comes from getAutoRefreshWorkerType, separately from
		// makeRequest, so a subclass changes both to switch feeds.
		addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()), getAutoRefreshWorkerType());
		View tickerButton = findViewById(R.id.tickerButton);
		if (tickerButton != null) {
			tickerButton.setOnClickListener(this);
		}
		mLinear = ((LinearLayout) findViewById(R.id.liveLinear));
		if (!mAutoScroll) {
			mHorizontalScrollView.pause();
		}
	}

	protected DataService.WORKER_TYPE getAutoRefreshWorkerType() {
		return DataService.WORKER_TYPE.FR_GET_LIVE_PROGRAMS;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAutoScroll && mHorizontalScrollView != null) {
			mHorizontalScrollView.resume();
		}
		// Reloads only when coming back from a pause; the first load comes from onViewCreated.
		if (mHasBeenPaused) {
			makeRequest();
		}
	}
	
	/**
	 * Before the view exists this only records the flag; onViewCreated and onResume read it later.
	 */
	public void setAutoScroll(boolean autoScroll) {
		mAutoScroll = autoScroll;
		if (!autoScroll) {
			if (mHorizontalScrollView != null) {
				mHorizontalScrollView.pause();
			}
		} else {
			if (mHorizontalScrollView != null) {
				mHorizontalScrollView.resume();
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (mHorizontalScrollView != null) {
			mHorizontalScrollView.pause();
		}
	}
	
	protected void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.FR_GET_LIVE_PROGRAMS, null);
	}
	
	/**
	 * Subclasses can return a different handler for the ticker items.
	 */
	protected View.OnClickListener getOnClickListener() {
		return mProgramClickListener;
	}
	
	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		case FR_GET_LIVE_PROGRAMS:
		case MENA_GET_LIVE_PROGRAMS:
		case US_GET_LIVE_PROGRAMS:
			ArrayList<Program> progs = payload
					.getParcelableArrayList("result");
			if (progs != null) {
				LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
				int count = 0;
				// The list is cloned before reversing, so the list held in the payload keeps its
				// order.
				if (mIsArabic) {
					progs = (ArrayList) progs.clone();
					Collections.reverse(progs);
				}
				for (Program prg : progs) {
					// Views are reused by position. Example: a first response with 3 programmes
					// inflates 3 views; a next response with 2 refills the first 2, and the loop
					// below removes the third.
					View v = mLinear.getChildAt(count);
					if (v == null) {
						v = getItemView(layoutInflater);
						mLinear.addView(v);
						// The listener is attached only when a view is first created, so
						// disableLive is checked once per view and not on every refresh.
						if (!ActivityHelper.disableLive(getActivity())) {
							v.setOnClickListener(getOnClickListener());
						} 
					}
					// mProgramClickListener reads this tag back as the Program on click.
					v.setTag(prg);
					((ImageView) v.findViewById(R.id.programChannel)).setImageResource(prg.getChannelImage());
					((TextView) v.findViewById(R.id.programTitle)).setText(prg.getTitle());
					((TextView) v.findViewById(R.id.programSubtitle)).setText(prg.getDescription());
					((TextView) v.findViewById(R.id.programTime)).setText(prg.getStartTime() + " - " + prg.getEndTime());
					count++;
				}
				// Every child past the programme count is stale and is removed. For example, with
				// 5 children and 2 programmes, indices 4 down to 2 are removed.
				if (count < mLinear.getChildCount()) {
					// remove from the end so indices of remaining stale views don't shift
					for (int i = mLinear.getChildCount() - 1; i >= count; i--) {
						mLinear.removeViewAt(i);
					}
				}
				// In reversed order the start of the list sits at the right end. Posting the
				// scroll runs it after the current message, when mLinear can have a measured
				// width.
				if (mIsArabic && mHorizontalScrollView != null) {
					mHorizontalScrollView.post(new Runnable() {
						
						@Override
						public void run() {
							mHorizontalScrollView.scrollTo(mLinear.getMeasuredWidth(), 0);
						}
					});
				}
				// Swaps the loader for the filled ticker.
				Util.switchViewSwitcher(this);
			} else {
				Util.setNoResults(this);
			}
			break;
		default:
			break;
		}
	}
	
	protected View getItemView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.item_ticker_channel, mLinear, false);
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		case FR_GET_LIVE_PROGRAMS:
		case MENA_GET_LIVE_PROGRAMS:
		case US_GET_LIVE_PROGRAMS:
			Util.setNoResults(this);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Relies on every ticker view having a Program tag, which the success handler sets before the
	 * view is shown.
	 */
	private View.OnClickListener mProgramClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Program prog = (Program) v.getTag();
			HomeActivity.goToLive(getActivity(), prog.channelId);
		}
	};

	@Override
	public void onClick(View v) {
		// Opens the EPG menu entry through the host activity; a host that is not a
		// NetcoDataActivity ignores the tap.
		if (v.getId() == R.id.tickerButton) {
			if (getActivity() instanceof NetcoDataActivity) {
				((NetcoDataActivity) getActivity()).SlidingMenuItemClick(R.id.ribbon_menu_epg);
			}
		}
	}	
	
}
