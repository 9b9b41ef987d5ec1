/*
 * Base list fragment that keeps its adapter across view recreation and saves the adapter's data in
 * the instance state. A list is therefore filled from the old adapter, from saved data, or by a
 * new request through makeRequest. Subclasses supply the view lookups, the request and the
 * adapter. Results come back through setAdapter, which also chooses between the list and the
 * no-results view.
 */
package com.galvimex.andbein.abstracts;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public abstract class NetcoListFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {
	
	protected static final String SAVED_INSTANCE_STATE_LIST = "SAVED_INSTANCE_STATE_LIST";
	
	protected ListAdapter mAdapter;
	
	protected ListView mListView;
	
	public NetcoListFragment() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Only an ArrayListAdapter exposes its data, so other adapters save nothing and the list
		// is requested again after a restore.
		if (mAdapter instanceof ArrayListAdapter<?>) {
			outState.putParcelableArrayList(SAVED_INSTANCE_STATE_LIST, ((ArrayListAdapter<?>) mAdapter).getData());
		}
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        setViewVariables(view);
		mListView = (ListView) view.findViewById(R.id.list);
		if (mListView != null) {
			mListView.setOnItemClickListener(this);
		
			if (mAdapter != null) {
				// We're getting back a fragment from the backstack. The adapter
				// is already there
                addHeader();
				mListView.setAdapter(mAdapter);
				if (mAdapter.getCount() != 0) {
					Util.switchViewSwitcher(getView());
				} else {
					Util.setNoResults(getView());
				}
			} else {
				// Restored data skips the network request; if the saved list is missing a new
				// request is made.
				if (savedInstanceState != null) {
					ArrayList<Parcelable> listData = savedInstanceState.getParcelableArrayList(SAVED_INSTANCE_STATE_LIST);
					if (listData != null) {
						setAdapter(listData);
					} else {
						refresh(false);
					}
				} else {
					refresh(false);
				}
			}
		}
	}
	
	public void setDataInAdapter(ListAdapter adapter, ArrayList<Parcelable> data) {
		if (adapter instanceof ArrayListAdapter<?>) {
			((ArrayListAdapter<Parcelable>) adapter).setData(data);
		}
	}
	
	public void refresh(boolean fromPullToRefresh) {
		// switch to progress view, else it's already on progressview
		if (fromPullToRefresh) {
			// If from refresh switch, else it should already be on progress
			// mode.
			Util.switchViewSwitcher(getView(), 0);
		}
		makeRequest();
	}
	
	public abstract void setViewVariables(View view);
	
	public void addHeader() {
		// Do in implementation
	}

    public abstract void makeRequest();
	
	/**
	 * The first non-null data creates the adapter, and later data is pushed into it. If the view
	 * is already gone, the adapter is kept but not attached, and the next onViewCreated attaches
	 * it through its backstack branch. Null or empty data shows the no-results view.
	 */
	protected void setAdapter(ArrayList data) {
		if (data != null) {
			if (mAdapter == null) {
				mAdapter = createAdapter(data);
				if (getView() == null || isDetached() || isRemoving() || getActivity() == null) {
					return;
				}
                addHeader();
				mListView.setAdapter(mAdapter);
			} else {
				setDataInAdapter(mAdapter, data);
			}
			
			if (data.size() != 0) {
				Util.switchViewSwitcher(getView());
			} else {
				Util.setNoResults(getView());
			}
		} else {
			Util.setNoResults(getView());
		}
	}

    public abstract ListAdapter createAdapter(ArrayList<Parcelable> data);
}
