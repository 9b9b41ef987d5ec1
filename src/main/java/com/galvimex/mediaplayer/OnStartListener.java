package com.galvimex.mediaplayer;

/** 
 * Interface for initial video start listener 
 */
public interface OnStartListener {

    public void onVideoStart();
    
}
