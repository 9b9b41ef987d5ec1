/*
 * Shows the TV schedule: a pager with one child page per channel, tab indicators, and a date
 * spinner in the action bar. onViewCreated wires an empty adapter and sends FR_GET_EPG. On success
 * the dates of one channel fill the spinner, and the day flagged as today sets the adapter's data
 * and the initial selection. The spinner only exists after onCreateOptionsMenu, so whichever of
 * the result and the menu comes second applies the adapter. Picking a date calls setDate on the
 * adapter, and scrollTo relays scroll offsets from child pages to the adapter for the current
 * page.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.DateSpinnerAdapter;
import com.galvimex.andbein.bo.SpinnerDate;
import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.data.DataService.WORKER_TYPE;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.EPGPhonePagerAdapter;
import com.galvimex.andbein.views.TabPageIndicatorWithIcons;

import java.util.ArrayList;
import java.util.Collections;

public class PhoneEPGFragment extends NetcoDataFragment implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, ViewPager.OnPageChangeListener {

	private ViewPager mPager;

	private EPGPhonePagerAdapter mPagerAdapter;

	private TabPageIndicatorWithIcons mIndicator;

	private Spinner mSpinner;

	/**
	 * Built from the dates of one channel; it stays null until a successful result arrives, and
	 * onCreateOptionsMenu checks for that.
	 */
	private ArrayList<SpinnerDate> mSpinnerItems;

	/**
	 * Remembered so that a menu created after the result, or created again later, restores the
	 * selected date.
	 */
	private int mSpinnerPosition;

	private View mViewSwitcher;

	private ChannelPrograms mResult;

	public static Fragment newInstance() {
		PhoneEPGFragment frag = new PhoneEPGFragment();
		return frag;
	}

	@Override
	protected String getEasyTrackerSectionTag() {
		return getString(R.string.ga_section_tv_schedule);
	}

	public void scrollTo(int y) {
		if (mPagerAdapter != null) {
			// Forwards the offset together with the current page index; child pages call this from
			// their own scroll callbacks.
			mPagerAdapter.scrollTo(mPager.getCurrentItem(), y);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_epg_phone, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ActivityHelper.startLoaderAnimation(view);

		mViewSwitcher = findViewById(R.id.viewSwitcher);
		mPager = (ViewPager) findViewById(R.id.viewPager);
		// The adapter starts without data; onRequestFinishedSuccess supplies it for today's date.
		mPagerAdapter = new EPGPhonePagerAdapter(getChildFragmentManager(), null, null, true);
		mPager.setAdapter(mPagerAdapter);
		mIndicator = (TabPageIndicatorWithIcons) findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(this);
		makeRequest();
	}

	protected void makeRequest() {
		loadRequest(WORKER_TYPE.FR_GET_EPG, null);
	}

	@Override
	public void onRequestFinishedSuccess(WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_EPG:
			// The MENA and US EPG types are handled the same way, although this fragment only
			// requests the FR type.
			case MENA_GET_EPG:
			case US_GET_EPG:
				mResult = payload.getParcelable("result");
				if (mResult != null && getActivity() != null) {
					int position = 0;

					if (mIsArabic) {
						// Reversing the list in place also changes which channel the loop below
						// takes its dates from.
						Collections.reverse(mResult.channelsList);
					}

					// The dates are taken from the first channel only
					for (Channel channel : mResult.channelsList) {
						final ArrayList<ProgramDay> programDays = mResult.channels.get(channel.channel);
						mSpinnerItems = new ArrayList<SpinnerDate>();
						int i = 0;
						for (ProgramDay programDay : programDays) {
							mSpinnerItems.add(new SpinnerDate(programDay.getDate(getActivity()), programDay.date));
							if (programDay.isToday()) {
								// Only the day flagged as today supplies the adapter's data; if no
								// day matches, the position stays 0.
								mPagerAdapter.setData(programDay.date, mResult);
								mIndicator.notifyDataSetChanged();

								if (mIsArabic) {
									// Posted so that the jump runs after the indicator has rebuilt
									// its tabs; with 4 channels it selects page 3, the first
									// channel before the reversal.
									mViewSwitcher.post(new Runnable() {
										public void run() {
											mIndicator.setCurrentItem(mPagerAdapter.getCount() - 1);
										}
									});
								}
								position = i;
							}
							i++;
						}
						break;
					}
					// Passes the index of today's date in the spinner list, so the spinner opens
					// on today.
					setSpinnerAdapter(position);
					Util.switchViewSwitcher(this);
				} else {
					Util.setNoResults(this);
				}
				break;
			default:
				break;
		}
	}

	public void setSpinnerAdapter(int position) {
		// The spinner exists only after the options menu is created; if the result comes first,
		// the adapter is set when the menu is created.
		mSpinnerPosition = position;
		if (mSpinner != null) {
			mSpinner.setAdapter(new DateSpinnerAdapter(mSpinnerItems));
			mSpinner.setSelection(position);
			mSpinner.setOnItemSelectedListener(this);
			mSpinner.setVisibility(View.VISIBLE);
		}
	}

	public void selectDate(String date) {
		// Changes the date shown by the adapter's pages without reloading the data.
		mPagerAdapter.setDate(date);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected String getInterstitialAdId() {
		return getString(R.string.dfp_tvschedule_splash);
	}

	@Override
	protected String getAdId() {
		return getString(R.string.dfp_tvschedule_mobile);
	}

	@Override
	public void onRequestFinishedError(WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_EPG:
			case MENA_GET_EPG:
			case US_GET_EPG:
				Util.setNoResults(this);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		try {
			// The checked button's tag must hold the date string; any failure, such as no child
			// with that id, is caught and leaves the date unchanged.
			String date = (String) group.findViewById(checkedId).getTag();
			selectDate(date);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.spinner_item, menu);

		final MenuItem item = menu.findItem(R.id.menu_spinner);
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.action_bar_date_spinner, null, false);
		item.setActionView(v);
		mSpinner = (Spinner) v.findViewById(R.id.spinner);
		// Hidden until setSpinnerAdapter has data to show.
		mSpinner.setVisibility(View.INVISIBLE);
		if (mSpinnerItems != null) {
			setSpinnerAdapter(mSpinnerPosition);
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
		// Needed so the framework calls onCreateOptionsMenu, which creates the date spinner.
		setHasOptionsMenu(true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (mPagerAdapter != null) {
			// Lets the adapter react to the newly selected channel page.
			mPagerAdapter.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			SpinnerDate tag = mSpinnerItems.get(position);
			selectDate(tag.date);
			// The position is stored only after selectDate succeeds, so a failed lookup keeps the
			// previous choice.
			mSpinnerPosition = position;
		} catch (Exception e) {
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
