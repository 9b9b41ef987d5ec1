/*
 * Shows one day of EPG programmes in a ViewPager driven by a tab indicator, and moves to the tab
 * of a chosen channel. onViewCreated builds the pager around an adapter with no data and fires the
 * today-EPG request. onRequestFinishedSuccess hands the parsed ChannelPrograms to the adapter and
 * selects the tab whose channel matches mChannelName. Later page changes report the channel at
 * that index to mListener. onPageSelected reads mResult, which stays null until the first
 * successful response.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.EPGPhonePagerAdapter;
import com.galvimex.andbein.views.TabPageIndicatorWithIcons;

import java.util.ArrayList;

public class PhoneLiveEPGChannelFragment extends NetcoDataFragment implements
		ViewPager.OnPageChangeListener {

	private ViewPager mPager;
	private EPGPhonePagerAdapter mPagerAdapter;
	private TabPageIndicatorWithIcons mIndicator;
	private ChannelPrograms mResult;
	protected String mChannelName;

	/**
	 * The "channelId" key is only written for a non-empty id, so onCreate finds no key and leaves
	 * mChannelName null.
	 */
	public static Fragment newInstance(String channelId) {
		Bundle bundle = new Bundle();
		if (!TextUtils.isEmpty(channelId)) {
			bundle.putString("channelId", channelId);
		}
		PhoneLiveEPGChannelFragment frag = new PhoneLiveEPGChannelFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The string stored under "channelId" is what isSelectedChannel compares with each
		// Channel.channel.
		if (getArguments() != null && getArguments().containsKey("channelId")) {
			mChannelName = getArguments().getString("channelId");
		} else {
			mChannelName = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_live_epg_for_channel_phone,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ActivityHelper.startLoaderAnimation(view);
		mPager = (ViewPager) findViewById(R.id.viewPager);
		mIndicator = (TabPageIndicatorWithIcons) findViewById(R.id.indicator);
		// The adapter starts with null data; it gets content only through setData once a response
		// arrives.
		mPagerAdapter = new EPGPhonePagerAdapter(getChildFragmentManager(),
				null, null, false);
		mPager.setAdapter(mPagerAdapter);
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(this);
		makeRequest();
	}

	/**
	 * Shows the loading state again and reloads the whole EPG. The new channel is selected only
	 * when that response reaches onRequestFinishedSuccess.
	 */
	public void setChannelName(String channelName) {
		mChannelName = channelName;
		Util.setLoadingViewSwitcher(this);
		makeRequest();
	}

	protected void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.FR_GET_TODAY_EPG, null);
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		case FR_GET_TODAY_EPG:
		case US_GET_TODAY_EPG:
		case MENA_GET_TODAY_EPG:
			mResult = payload.getParcelable("result");
			int pos = 0;
			int selection = 0;
			// Walks the channels in list order, so pos equals the tab index. For each channel it
			// sets the adapter to today's date with the full result, and it stops at the matching
			// channel. Example: [A, B, C] with mChannelName "C" gives pos 0, 1, then 2, so
			// setCurrentItem(2) runs. With no match the loop runs to the end and selection stays
			// 0.
			if (mResult != null && getActivity() != null) {
				for (Channel chans : mResult.channelsList) {
					ArrayList<ProgramDay> progDay = mResult.channels
							.get(chans.channel);
					for (ProgramDay pd : progDay) {
						if (pd.isToday()) {
							mPagerAdapter.setData(pd.date, mResult);
							mIndicator.notifyDataSetChanged();
							break;
						}
					}
					if (isSelectedChannel(chans)) {
						mIndicator.setCurrentItem(pos);
						selection = pos;
						break;
					}
					pos++;
				}
				Util.switchViewSwitcher(this);
				// A selection of 0 is either no match or the first tab, so nothing is re-applied.
				// Otherwise the same index is set again from the indicator's message queue.
				if (selection != 0) {
					final int sel = selection;
					mIndicator.post(new Runnable() {

						@Override
						public void run() {
							if (mIndicator != null) {
								mIndicator.setCurrentItem(sel);
							}
						}
					});
				}
			} else {
				Util.setNoResults(this);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false for a null or empty mChannelName; otherwise it needs exact string equality.
	 */
	protected boolean isSelectedChannel(Channel pt) {
		return !TextUtils.isEmpty(mChannelName) ? pt.channel
				.equals(mChannelName) : false;
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		case FR_GET_TODAY_EPG:
		case US_GET_TODAY_EPG:
		case MENA_GET_TODAY_EPG:
			Util.setNoResults(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// position indexes channelsList in the same order that the success handler counted tabs.
		if (mListener != null) {
			Channel channel = mResult.channelsList.get(position);
			if (channel != null) {
				mListener.onChannelSelected(channel);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	public interface OnChannelSelectedListener {
		public void onChannelSelected(Channel channel);
	}

	/**
	 * Null until setOnChannelSelectedListener is called; while null, page changes notify nobody.
	 */
	public OnChannelSelectedListener mListener;

	public void setOnChannelSelectedListener(OnChannelSelectedListener listener) {
		mListener = listener;
	}

}
