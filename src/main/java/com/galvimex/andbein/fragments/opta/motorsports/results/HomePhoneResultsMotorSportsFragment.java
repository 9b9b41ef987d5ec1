/*
 * Results list for a home category screen. It reuses the parent's request and list setup, adds its
 * own layout and a category header, and fills the ticker, videos and news containers with child
 * fragments. The parent's onViewCreated calls initializeListHeader after the list adapter is set.
 * mCatId and mRibbonId are passed to the videos and news fragments.
 */
package com.galvimex.andbein.fragments.opta.motorsports.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.adapters.motorsports.HomePhoneResultsMotorSportsAdapter;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.PagerVideosFragment;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomePhoneResultsMotorSportsFragment extends PhoneResultsMotorSportsFragment
{
	public static final String VIDEOS = "VIDEOS";
	public static final String NEWS = "News";
	public static final String TICKER = "Ticker";

	protected FragmentManager fragmentManager;
	protected FragmentTransaction ft;

	private String mCatId;

	public static Fragment newInstance(int ribbonId, String catId) {
		final Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", ribbonId);

		final HomePhoneResultsMotorSportsFragment frag = new HomePhoneResultsMotorSportsFragment();
		frag.setArguments(bundle);

		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.mRibbonId = getArguments().getInt("ID");
		// Stays null if newInstance was given no category id.
		this.mCatId = getArguments().getString("categoryId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_home_results_motorsports, container, false);
	}

	@Override
	protected int getHeaderLayoutId() {
		return R.layout.header_home_category_phone;
	}

	@Override
	protected void initializeListHeader() {
		final FragmentActivity activity = getActivity();
		if (activity != null) {
			fragmentManager = getChildFragmentManager();
			// All the child fragments are added in this one transaction.
			ft = fragmentManager.beginTransaction();

			// The ticker is added only when the layout has a ticker container. Each child is
			// skipped if a fragment with its tag already exists, so restored children are not
			// replaced.
			if (findViewById(R.id.containerTicker) != null && fragmentManager.findFragmentByTag(TICKER) == null) {
				ft.replace(R.id.containerTicker, getTickerFragment(), TICKER);
			}
			if (fragmentManager.findFragmentByTag(VIDEOS) == null) {
				ft.replace(R.id.containerVideos, getVideosFragment(), VIDEOS);
			}
			if (fragmentManager.findFragmentByTag(NEWS) == null) {
				ft.replace(R.id.containerNews, getNewsFragment(), NEWS);
			}
			// The transaction is committed even when every child already exists and nothing was
			// queued.
			ft.commit();
		}
	}

	private Fragment getTickerFragment() {
		return NetcoApplication.getTickerFragment(getActivity(), true);
	}

	protected Fragment getVideosFragment() {
		return PagerVideosFragment.newInstance(getString(R.string.latest_videos), mCatId, mRibbonId, R.drawable.picto_title_videos);
	}

	protected Fragment getNewsFragment() {
		return NewsFragment.newInstance(mCatId, mRibbonId);
	}

	@Override
	public ListAdapter createAdapter(ArrayList result) {
		// In the parent's success handler, data is pushed only into a
		// PhoneResultsMotorSportsAdapter or one of its subclasses.
		return new HomePhoneResultsMotorSportsAdapter(getActivity(), result);
	}
}
