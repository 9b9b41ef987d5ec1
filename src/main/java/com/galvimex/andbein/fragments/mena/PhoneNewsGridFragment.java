/*
 * Phone version of the MENA news grid, with its own layout and a PhoneNewsGridAdapter created
 * without a click listener argument. It keeps the parent's paging, ticker and ad logic.
 */
package com.galvimex.andbein.fragments.mena;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.abstracts.ListAdapterWithLoader;
import com.galvimex.andbein.adapters.mena.PhoneNewsGridAdapter;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneNewsGridFragment extends NewsGridFragment {

	public static Fragment newInstance(String catId, int ribbonId) {
		final Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", ribbonId);
		final PhoneNewsGridFragment frag = new PhoneNewsGridFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_news_grid_phone, container, false);
	}

	@Override
	protected ListAdapterWithLoader createAdapter() {
		return new PhoneNewsGridAdapter(getActivity(), R.layout.list_loader);
	}

	@Override
	protected void handleResult(ArrayList<Article> news) {
		// Unlike the parent, articles are not grouped into rows of three; the flat list goes to
		// the list with 18 in place of 6.
		mNewsList.onRequestFinished(news, 18, mAdapter);
	}
}
