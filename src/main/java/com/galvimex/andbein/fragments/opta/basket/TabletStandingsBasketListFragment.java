/*
 * A tablet version of a standings table page that inherits the data handling, the NBA conference
 * filtering and the adapter lifecycle, and changes only the layout and the adapter.
 */
package com.galvimex.andbein.fragments.opta.basket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.adapters.basket.PhoneStandingsBasketAdapter;
import com.galvimex.andbein.adapters.basket.TabletStandingsBasketAdapter;
import com.galvimex.andbein.bo.opta.basket_table.Group;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsBasketListFragment extends PhoneStandingsBasketListFragment{
    /**
     * Uses the same "ID" and "STANDINGS_TYPE" keys that the inherited onCreate reads.
     */
    public static Fragment newInstance(int ribbonid, RequestManagerHelper.STANDINGS_TYPES type){
		Bundle args = new Bundle();
		args.putInt("ID", ribbonid);
		args.putInt("STANDINGS_TYPE", type.ordinal());
        Fragment result = new TabletStandingsBasketListFragment();
        result.setArguments(args);
        return result;
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	// The tablet layout must still contain a HeaderSectionListView with id list, because the
    	// parent's onViewCreated looks it up.
    	return inflater.inflate(R.layout.fgt_standings_basket_table_tablet, container, false);
    }
    
    @Override
    protected PhoneStandingsBasketAdapter getAdapter(Context context, ArrayList<Group> groups){
    	// The return type stays PhoneStandingsBasketAdapter, so the parent's setData drives the
    	// tablet adapter through that type.
    	return new TabletStandingsBasketAdapter(context, groups);
    }
}
