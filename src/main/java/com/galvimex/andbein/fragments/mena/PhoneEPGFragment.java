/*
 * Phone EPG screen from the fr package, switched to the MENA EPG request, which carries no
 * parameters.
 */
package com.galvimex.andbein.fragments.mena;

import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService;

public class PhoneEPGFragment extends com.galvimex.andbein.fragments.fr.PhoneEPGFragment {

	public static Fragment newInstance() {
		PhoneEPGFragment frag = new PhoneEPGFragment();
		return frag;
	}

	@Override
	protected void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.MENA_GET_EPG, null);
	}

}
