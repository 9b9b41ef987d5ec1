/*
 * Holds a group position and a chlidPosition as public mutable ints.
 */
package com.galvimex.utils.bo;

public class GroupChildPosition {
	public int groupPosition, chlidPosition;

	public GroupChildPosition(int groupPosition, int chlidPosition) {
		this.groupPosition = groupPosition;
		this.chlidPosition = chlidPosition;
	}
}
