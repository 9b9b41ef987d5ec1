/*
 * Callback pair for media pause and resume notifications.
 */
package com.galvimex.mediaplayer;

public interface OnPauseListener {

	public void onMediaPause();
	
	public void onMediaResume();
	
}
