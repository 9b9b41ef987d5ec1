/*
 * Callback given the MatchPlayer whose entry was clicked.
 */
package com.galvimex.andbein.abstracts;

import com.galvimex.andbein.bo.opta.f9.MatchPlayer;

public interface MatchCenterOnPlayerClickListener {
    void OnPlayerClickListener(MatchPlayer player);
}
