/*
 * Backs a fragment pager with an ArrayList: the page count is the list size, and the subclass
 * builds each page's fragment from the element at that position.
 */
package com.galvimex.utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public abstract class ArrayListNetcoPagerAdapter<T> extends NetcoFragmentPagerAdapter{
	
	private ArrayList<T> mData;
	
	public ArrayListNetcoPagerAdapter(FragmentManager fm, ArrayList<T> data) {
		super(fm);
		mData = data;
	}

	@Override
	public Fragment getItem(int position) {
		T item = mData.get(position);
		return createFragment(position, item);
	}	

	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

    public void setData(ArrayList<T> data) {
		mData = data;
		// Makes the pager re-read getCount and its pages after the list is swapped.
		notifyDataSetChanged();
	}
	
	protected abstract Fragment createFragment(int position, T item);
}
