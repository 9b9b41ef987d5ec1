/*
 * Reuses the phone round-and-match expandable adapter unchanged, only pointing getChildLayoutId at
 * the tablet match row layout that getChildView inflates for new rows.
 */
package com.galvimex.andbein.adapters.basket;

import android.content.Context;

import com.galvimex.andbein.bo.opta.basket_matches.Round;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletResultListBasketAdapter extends PhoneResultListBasketAdapter {

	public TabletResultListBasketAdapter(Context context, ArrayList<Round> array) {
		super(context, array);
	}

	@Override
	protected int getChildLayoutId() {
		return R.layout.item_results_basket_tablet;
	}

}
