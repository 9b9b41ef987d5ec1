/*
 * Supplies a ticker fragment, built knowing whether the main menu is open.
 */
package com.galvimex.andbein.abstracts;

import android.support.v4.app.Fragment;

public interface FragmentsInterface {
    public Fragment getTickerFragment(boolean isMainMenuOpen);
}
