/*
 * Callback receiving activity results that NetcoDataUpActivity forwards.
 */
package com.galvimex.andbein.abstracts;

import android.content.Intent;

public interface OnActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
