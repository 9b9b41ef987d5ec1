/*
 * Lets an item hold and report an even/odd flag set from outside.
 */
package com.galvimex.utils.interfaces;

public interface Evenable {
    void setEven(boolean even);

    boolean isEven();
}
