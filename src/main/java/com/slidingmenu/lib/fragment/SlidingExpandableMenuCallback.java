/*
 * Receives a clicked group or child id; returning true consumes the click.
 */
package com.slidingmenu.lib.fragment;

public interface SlidingExpandableMenuCallback {

	public boolean SlidingMenuItemClick(int menuId);
	
}
