/*
 * Phone replay screen. It reuses PhoneVODGridFragment's grid, layout and adapter, and replaces
 * only the analytics section tag, the action bar title, the spinner check and both ad unit ids
 * with replay resources.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.galvimex.andbein.master.R;

public class PhoneReplayFragment extends PhoneVODGridFragment {

	@Override
	protected String getEasyTrackerSectionTag() {
		return getString(R.string.ga_section_replay);
	}

	public static Fragment newInstance(String catId, int categoryResId) {
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", categoryResId);
		PhoneReplayFragment frag = new PhoneReplayFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	protected void setActionBar(ActionBar bar) {
		// Shows a plain text title and hides any custom action bar view.
		bar.setDisplayShowTitleEnabled(true);
		bar.setDisplayShowCustomEnabled(false);
		bar.setTitle(R.string.replay_title);
	}

	@Override
	protected void checkSpinner() {
	}

	@Override
	protected String getAdId() {
		return getString(R.string.dfp_replay_home_mobile);
	}

	@Override
	protected String getInterstitialAdId() {
		return getString(R.string.dfp_replay_home_splash);
	}

}
