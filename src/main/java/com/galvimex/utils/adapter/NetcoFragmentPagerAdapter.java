/*
 * Extends FragmentPagerAdapter so callers can look up the fragment shown at a pager position.
 * instantiateItem records each fragment the base class returns in a position-keyed SparseArray,
 * and getFragment reads from it. This class never removes entries, so a position keeps the last
 * fragment recorded for it.
 */
package com.galvimex.utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.galvimex.utils.interfaces.FragmentPagerInterface;

public abstract class NetcoFragmentPagerAdapter extends FragmentPagerAdapter implements FragmentPagerInterface{
	
	private SparseArray<Fragment> mFragments = new SparseArray<Fragment>();
	
	public NetcoFragmentPagerAdapter(FragmentManager fm) {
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
		// Null is returned when the base result is not a Fragment.
		return fragment;
	}
	
	protected void setFragmentForPosition(Fragment fragment, int position) {
		mFragments.put(position, fragment);
	}
	
	@Override
	public Fragment getFragment(int position) {
		return mFragments != null ? mFragments.get(position) : null;
	}
}
