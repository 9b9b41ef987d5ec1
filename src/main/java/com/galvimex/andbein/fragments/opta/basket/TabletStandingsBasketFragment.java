/*
 * A tablet version of the standings host that inherits the lifecycle, request and result handling,
 * and changes only the pager adapter it builds.
 */
package com.galvimex.andbein.fragments.opta.basket;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.pageradapter.basket.TabletStandingsBasketPagerAdapter;

public class TabletStandingsBasketFragment extends PhoneStandingsBasketFragment{
	
	/**
	 * Uses the same "ID" key as the parent, so the inherited onCreate can read the ribbon id.
	 */
	public static Fragment newInstance(int ribbonId){
		Bundle args = new Bundle();
        args.putInt("ID", ribbonId);
        TabletStandingsBasketFragment result = new TabletStandingsBasketFragment();
        result.setArguments(args);
        return result;
	}
    
    @Override
    protected PagerAdapter getPhoneStandingsAdapter(){
        return new TabletStandingsBasketPagerAdapter(getChildFragmentManager(), getActivity(), mRibbonId);    	
    }
}
