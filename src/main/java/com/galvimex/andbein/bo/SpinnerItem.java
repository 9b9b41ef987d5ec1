/*
 * Pairs a display name with an int resId for one spinner entry.
 */
package com.galvimex.andbein.bo;

public class SpinnerItem {
	
	public String name;
	public int resId;

	public SpinnerItem(String s, int r) {
		name = s;
		resId = r;
	}

}
