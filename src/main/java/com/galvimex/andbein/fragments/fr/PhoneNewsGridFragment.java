/*
 * Phone variant of NewsGridFragment. It supplies its own newInstance arguments, the phone grid
 * layout, and a PhoneNewsGridAdapter built with the list_loader layout. handleResult passes
 * mResult.articles, the number 18 and the adapter to mNewsList.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.abstracts.ListAdapterWithLoader;
import com.galvimex.andbein.adapters.mena.PhoneNewsGridAdapter;
import com.galvimex.andbein.fragments.mena.NewsGridFragment;
import com.galvimex.andbein.master.R;

public class PhoneNewsGridFragment extends NewsGridFragment {

	/**
	 * The "categoryId" and "ID" keys are the argument names this fragment's parent classes are
	 * handed.
	 */
	public static Fragment newInstance(String catId, int categoryResId) {
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", categoryResId);
		PhoneNewsGridFragment frag = new PhoneNewsGridFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_news_grid_phone, container, false);
	}

	@Override
	protected ListAdapterWithLoader createAdapter() {
		return new PhoneNewsGridAdapter(getActivity(), R.layout.list_loader);
	}

	protected void handleResult() {
		mNewsList.onRequestFinished(mResult.articles,
				18, mAdapter);
	}
	
}
