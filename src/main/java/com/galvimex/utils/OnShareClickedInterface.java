/*
 * Single-method callback with no arguments and no result value.
 */
package com.galvimex.utils;

public interface OnShareClickedInterface {
	void onShareClicked();
}
