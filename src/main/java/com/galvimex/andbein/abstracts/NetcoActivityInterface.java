/*
 * Lets an activity report the id of its ribbon menu.
 */
package com.galvimex.andbein.abstracts;

public interface NetcoActivityInterface {
    public int getRibbonMenuId();
}
