/*
 * Phone variant of VODGridFragment. It supplies newInstance arguments, the phone VOD grid layout
 * and a PhoneNewsGridAdapter. handleResult passes mResult.articles, 18 and the adapter to
 * mNewsList.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.adapters.mena.PhoneNewsGridAdapter;
import com.galvimex.andbein.fragments.mena.VODGridFragment;
import com.galvimex.andbein.master.R;

public class PhoneVODGridFragment extends VODGridFragment {

	public static Fragment newInstance(String catId, int categoryResId) {
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", categoryResId);
		PhoneVODGridFragment frag = new PhoneVODGridFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_vod_grid_phone, container, false);
	}

	@Override
	protected void createAdapter() {
		mAdapter = new PhoneNewsGridAdapter(getActivity(), R.layout.list_loader);
	}

	protected void handleResult() {
		mNewsList.onRequestFinished(mResult.articles,
				18, mAdapter);
	}
	
}
