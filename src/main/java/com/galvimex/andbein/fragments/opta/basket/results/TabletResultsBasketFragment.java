/*
 * Reuses the whole phone rounds pager and only supplies a tablet pager adapter, with its own
 * newInstance so the arguments go on a tablet instance.
 */
package com.galvimex.andbein.fragments.opta.basket.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.pageradapter.basket.TabletResultsBasketAdapter;

public class TabletResultsBasketFragment extends PhoneResultsBasketFragment {

	public static Fragment newInstance(final int ribbonId) {
		Bundle b = new Bundle();
		// The "ID" key must match the one the parent's onCreate reads.
		b.putInt("ID", ribbonId);
		TabletResultsBasketFragment r = new TabletResultsBasketFragment();
		r.setArguments(b);
		return r;
	}

	@Override
	protected PagerAdapter getResultsAdapter(Bundle rounds) {
		return new TabletResultsBasketAdapter(getChildFragmentManager(), getActivity(), mRibbonId, rounds);
	}
}
