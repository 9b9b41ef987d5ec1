/*
 * Supplies pager pages: the fragment, page count and relative width per position.
 */
package com.galvimex.utils.interfaces;

import android.support.v4.app.Fragment;

public interface FragmentPagerInterface {
	public Fragment getFragment (int position);
	public int getCount();
	public float getPageWidth(int position);
}
