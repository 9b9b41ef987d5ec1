package com.galvimex.utils.adapter;

/**
 * Lets a list adapter report which positions are section rows and how many sections exist.
 */
public interface FooterSectionListAdapter {
	
	/**
	 * Return if a position is a section in your list
	 * @return true if position is a section, false otherwise
	 */
	public boolean isSection(int position);
	
	/**
	 * @return the number of sections
	 */
	public int getSectionsCount();
	
}
