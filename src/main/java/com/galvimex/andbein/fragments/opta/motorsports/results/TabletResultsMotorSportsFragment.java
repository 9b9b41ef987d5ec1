/*
 * Tablet results screen. It behaves exactly like PhoneResultsMotorSportsFragment, and its
 * newInstance only creates this class with the ribbon id stored under "ID".
 */
package com.galvimex.andbein.fragments.opta.motorsports.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabletResultsMotorSportsFragment extends PhoneResultsMotorSportsFragment
{
	public static Fragment newInstance(int ribbonId) {
		final Bundle bundle = new Bundle();
		bundle.putInt("ID", ribbonId);

		final TabletResultsMotorSportsFragment frag = new TabletResultsMotorSportsFragment();
		frag.setArguments(bundle);

		return frag;
	}
}
