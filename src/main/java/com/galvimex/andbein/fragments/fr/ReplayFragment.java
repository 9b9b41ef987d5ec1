/*
 * Replay screen built directly on VODGridFragment, so it keeps that class's layout and adapter. It
 * overrides the same action bar title, empty spinner check and replay ad unit ids as
 * PhoneReplayFragment, but no analytics section tag.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.galvimex.andbein.fragments.mena.VODGridFragment;
import com.galvimex.andbein.master.R;

public class ReplayFragment extends VODGridFragment {

	public static Fragment newInstance(String catId, int categoryResId) {
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", categoryResId);
		ReplayFragment frag = new ReplayFragment();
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
