/*
 * Plain holder for a menu row's id, text and icon resource, with no children.
 */
package com.slidingmenu.lib.fragment;

public class SlidingMenuListItem {
	
	public int id;
	public String text;
	public int icon;
	
	public SlidingMenuListItem() {
		
	}
	
	
	
	
	

}
