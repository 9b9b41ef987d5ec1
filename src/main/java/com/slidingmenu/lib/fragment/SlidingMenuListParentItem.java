/*
 * Group row data with id, text and icon resource. Its child list stays null until addItem first
 * runs, so readers must handle a null mChilds.
 */
package com.slidingmenu.lib.fragment;

import java.util.ArrayList;

public class SlidingMenuListParentItem {

	public int id;
	public String text;
	public int icon;
	
	public ArrayList<SlidingMenuChildItem> mChilds;

	public SlidingMenuListParentItem() {		
	}

	public SlidingMenuListParentItem(int id, String text, int icon) {
		this.id = id;
		this.text = text;
		this.icon = icon;
	}
	
	public void addItem(SlidingMenuChildItem item) {
		if(mChilds == null) {
			mChilds = new ArrayList<SlidingMenuChildItem>();
		}
		mChilds.add(item);
	}

}
