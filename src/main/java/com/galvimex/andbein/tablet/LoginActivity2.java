/*
 * Same phone login flow, using the tablet login layout.
 */
package com.galvimex.andbein.tablet;

import com.galvimex.andbein.master.R;

public class LoginActivity2 extends com.galvimex.andbein.phone.LoginActivity {
	@Override
    protected int getLayoutId() {
	    return R.layout.layout_login_tablet;
	}
}
