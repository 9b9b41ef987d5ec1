/*
 * Callback that receives one string value through goToLive, for implementers to act on.
 */
package com.galvimex.andbein.abstracts;

public interface GoToLiveInterface {
    public void goToLive (String value);
}
