/*
 * Adds the same position-to-fragment lookup to FragmentStatePagerAdapter. instantiateItem stores
 * each fragment the base class returns by position, and getFragment reads it back. destroyItem
 * drops the entry before the base class tears the page down, so getFragment returns null for
 * destroyed pages.
 */
package com.galvimex.utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.galvimex.utils.interfaces.FragmentPagerInterface;

public abstract class NetcoFragmentStatePagerAdapter extends FragmentStatePagerAdapter implements FragmentPagerInterface {

	/**
	 * Protected, so subclasses can read or change the position map directly.
	 */
	protected SparseArray<Fragment> mFragments = new SparseArray<Fragment>();
	
	public NetcoFragmentStatePagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Object instantiateItem(android.view.ViewGroup container, 
			int position) {
		
		Object obj = super.instantiateItem(container, position);
		Fragment fragment = null;
		if(obj instanceof Fragment) {
			fragment = (Fragment) obj;
			setFragmentForPosition(fragment, position);
		}
		return fragment;
	}
	
	protected void setFragmentForPosition(Fragment fragment, int position) {
		mFragments.put(position, fragment);
	}

	@Override
	public void destroyItem(android.view.ViewGroup container, int position, Object object) {
		// Removing first keeps the map from holding a fragment the base class is discarding.
		mFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public Fragment getFragment(int position) {
		return mFragments != null ? mFragments.get(position) : null;
	}
}
