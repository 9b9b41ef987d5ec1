/*
 * Supplies normal, bold and thin typefaces for callers to apply to text.
 */
package com.galvimex.andbein.abstracts;

import android.graphics.Typeface;

public interface FontInterface {
    public Typeface getTypeFaceNormal();
    public Typeface getTypeFaceBold();
    public Typeface getTypeFaceThin();
}
