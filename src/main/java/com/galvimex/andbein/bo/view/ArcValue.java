package com.galvimex.andbein.bo.view;

/**
 * One slice of MatchCenterPieView: its label, its value and colour. oldValue is where the slice
 * starts from when updateData animates it to a new value.
 */
public class ArcValue {

    public String name;
    public float value;
    public float oldValue;
    public int color;

    /**
     * A new slice starts at rest; copy value to oldValue before changing value, so the animation
     * starts from there.
     */
    public ArcValue(String name, float value, int color) {
        this.name = name;
        this.value = value;
        // Nothing to animate from yet.
        this.oldValue = value;
        this.color = color;
    }
}
