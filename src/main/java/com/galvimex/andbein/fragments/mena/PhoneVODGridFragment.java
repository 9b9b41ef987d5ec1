/*
 * Phone version of the VOD grid with its own layout and a PhoneNewsGridAdapter, handing results to
 * the list without grouping.
 */
package com.galvimex.andbein.fragments.mena;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.adapters.mena.PhoneNewsGridAdapter;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneVODGridFragment extends VODGridFragment {

	public static Fragment newInstance(String catId, int ribbonId) {
		final Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", ribbonId);
		final PhoneVODGridFragment frag = new PhoneVODGridFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_vod_grid_phone, container, false);
	}

	@Override
	protected void createAdapter() {
		// This base's createAdapter returns nothing, so the adapter has to be stored in mAdapter,
		// which handleResult passes on.
		mAdapter = new PhoneNewsGridAdapter(getActivity(), R.layout.list_loader);
	}

	@Override
	protected void handleResult(ArrayList<Article> vod) {
		// Videos are passed to the list as a flat list with 18.
		mNewsList.onRequestFinished(vod, 18, mAdapter);
	}
}
