/*
 * Tablet login screen with the activity title bar removed and the layout_login layout.
 */
package com.galvimex.andbein.tablet;

import android.os.Bundle;
import android.view.Window;

import com.galvimex.andbein.master.R;

public class LoginActivity extends com.galvimex.andbein.phone.LoginActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Requested before super.onCreate because window features must be set before content is
	    // added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState, false);
	}

	@Override
    protected int getLayoutId() {
	    return R.layout.layout_login;
	}
}
