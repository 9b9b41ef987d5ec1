/*
 * Receives the current and previous scroll offsets whenever HorizontalScrollViewWithScrollListener
 * scrolls.
 */
package com.galvimex.utils;

public interface OnHorizontalScrollListener {
	void onScrollChanged(int l, int t, int oldl, int oldt);
}
