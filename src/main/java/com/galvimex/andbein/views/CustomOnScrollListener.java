/*
 * Callback that receives the previous and the new vertical scroll positions.
 */
package com.galvimex.andbein.views;

public interface CustomOnScrollListener {

    public void onScroll(int oldY, int newY);
}
