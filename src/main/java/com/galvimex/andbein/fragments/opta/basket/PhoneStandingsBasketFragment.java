/*
 * Shows basketball standings for one ribbon as tabbed pages in a ViewPager with a
 * TabPageIndicator. onCreate turns the ribbon id from the arguments into a league, onViewCreated
 * binds the pager adapter to the pager and indicator, and onResume asks the data service for the
 * standings. A successful result goes to the pager adapter, and an error or an empty payload shows
 * a connection toast. setRibbonId lets the host move an existing view to another ribbon, so the
 * adapter, indicator and league must all be updated together.
 */
package com.galvimex.andbein.fragments.opta.basket;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.basket.PhoneStandingsBasketPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class PhoneStandingsBasketFragment extends NetcoDataFragment{
	protected AppSettings.LEAGUES mLeague;
	protected TabPageIndicator mTabPageIndicator;
	protected ViewPager mViewPager;
	protected PagerAdapter mPagerAdapter;
	protected int mRibbonId;
	
	/**
	 * The ribbon id goes into the arguments under "ID" so that onCreate can read it back,
	 * including when the system recreates the fragment.
	 */
	public static Fragment newInstance(int ribbonId){
		Bundle args = new Bundle();
        args.putInt("ID", ribbonId);
        PhoneStandingsBasketFragment result = new PhoneStandingsBasketFragment();
        result.setArguments(args);
        return result;
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    mRibbonId = getArguments().getInt("ID");
	    // onResume sends no request while this lookup gives null.
	    mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	return inflater.inflate(R.layout.fgt_standings_basket_phone, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	
    	mViewPager = (ViewPager) findViewById(R.id.viewPager);
    	mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);

    	// This is the hook that subclasses override to use another adapter, and it must run before
    	// setAdapter below.
    	mPagerAdapter = getPhoneStandingsAdapter();
    	
    	mViewPager.setAdapter(mPagerAdapter);
        // The indicator is bound after the pager has its adapter, so its tabs come from that
        // adapter's count.
        mTabPageIndicator.setViewPager(mViewPager);
 
        // A single page needs no tabs, so the indicator is hidden; in Arabic mode the last tab is
        // selected instead, for example index 1 when there are 2 pages.
        if(mPagerAdapter.getCount() == 1){
        	mTabPageIndicator.setVisibility(View.GONE);
        }
        else if(mIsArabic){
        	mTabPageIndicator.setCurrentItem(mPagerAdapter.getCount()-1);
        }
        
        // The loader stays visible until a successful response calls Util.switchViewSwitcher.
        ActivityHelper.startLoaderAnimation(getView());
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	
    	// The request is sent again on every resume, so coming back reloads the standings; the
    	// activity is needed as the Context for the Opta id lookup.
    	if(mLeague != null && getActivity() != null){
    		Bundle bundle    = RequestManagerHelper.getRoundsBundle(mRibbonId, mLeague.getOptaId(getActivity()));
    		loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_BASKET, bundle);
    	}
    }
    
    protected PagerAdapter getPhoneStandingsAdapter(){
        return new PhoneStandingsBasketPagerAdapter(getChildFragmentManager(), getActivity(), mRibbonId);    	
    }
    
    /**
     * Must be called after onViewCreated, because it relies on mPagerAdapter and
     * mTabPageIndicator; notifyDataSetChanged rebuilds the tabs from the adapter's new page count.
     */
    public void setRibbonId(int ribbonId) {
    	mRibbonId = ribbonId;
    	mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
    	((PhoneStandingsBasketPagerAdapter) mPagerAdapter).setLeagueId(mRibbonId);
    	
    	mTabPageIndicator.notifyDataSetChanged();
    	if(mPagerAdapter != null && mPagerAdapter.getCount() == 1){
        	mTabPageIndicator.setVisibility(View.GONE);
        }
    	else {
    		mTabPageIndicator.setVisibility(View.VISIBLE);
    	}
    	
    	if(mIsArabic){
        	mTabPageIndicator.setCurrentItem(mPagerAdapter.getCount()-1);
        }
    	
    	if(mPagerAdapter.getCount() == 1){
        	mTabPageIndicator.setVisibility(View.GONE);
        }
    	else {
    		mTabPageIndicator.setVisibility(View.VISIBLE);
    	}
	}
    
    @Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle data) {
		// A null payload is handled as an error, so the user gets the same toast as for a failed
		// request.
		if (data == null) {
			onRequestFinishedError(type, null);
        } else {
	        switch (type) {
		        case OPTA_GET_STANDINGS_BASKET : 
		        	// Before onViewCreated there is no adapter yet, so a response that arrives
		        	// then is ignored.
		        	if(mPagerAdapter != null) {
		        		Util.switchViewSwitcher(this);
		        		((PhoneStandingsBasketPagerAdapter) mPagerAdapter).setData(data);
		        	}
		        	break;
		        default :
		        	break;
	        }		
		}
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle data) {
		// Every worker type uses the default branch; the toast needs a Context, and that is null
		// once the fragment is detached.
		switch (type) {
	        default :
	    		if(getActivity()!=null){
	    			Toast.makeText(getActivity(), R.string.connexion_error, Toast.LENGTH_SHORT).show(); 
	    		}
	            break;
	    }
	}
}
