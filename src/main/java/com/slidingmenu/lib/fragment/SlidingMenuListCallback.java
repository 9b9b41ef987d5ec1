/*
 * Single-method callback that receives a clicked menu item's id and returns nothing.
 */
package com.slidingmenu.lib.fragment;

public interface SlidingMenuListCallback {
	
	public void RibbonMenuItemClick(int menuId);

}
