/*
 * Plain holder for one child row's text, icon resource and id.
 */
package com.slidingmenu.lib.fragment;

public class SlidingMenuChildItem {
		
		public String text;
		public int icon;
		public int id;
		
		
		public SlidingMenuChildItem() {		
		}


}
