/*
 * Shows one page of basketball standings as an expandable list of groups. It sends no request of
 * its own: a caller passes the standings bundle to setData, which reads its "result" list of
 * Group. For the NBA, setData keeps only the groups of the conference chosen by mType; for other
 * leagues it keeps every group. It then either builds the adapter on the first data or refreshes
 * the existing one. Subclasses replace onCreateView and getAdapter to use other layouts and
 * adapters with the same logic.
 */
package com.galvimex.andbein.fragments.opta.basket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.basket.PhoneStandingsBasketAdapter;
import com.galvimex.andbein.bo.opta.basket_table.Group;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.HeaderSectionListView;

import java.util.ArrayList;

public class PhoneStandingsBasketListFragment extends NetcoDataFragment{
	protected RequestManagerHelper.STANDINGS_TYPES mType;
	protected HeaderSectionListView mListView;
	protected ArrayList<Group> mGroups;
	protected PhoneStandingsBasketAdapter mPhoneStandingsBasketAdapter;
	protected AppSettings.LEAGUES mLeague;
	protected int mRibbonId;
	
	/**
	 * The standings type is stored as its ordinal and decoded with values() in onCreate, so the
	 * enum order must stay the same between writing and reading.
	 */
	public static Fragment newInstance(int ribbonid, RequestManagerHelper.STANDINGS_TYPES type){
		Bundle args = new Bundle();
		args.putInt("ID", ribbonid);
		args.putInt("STANDINGS_TYPE", type.ordinal());
        Fragment result = new PhoneStandingsBasketListFragment();
        result.setArguments(args);
        return result;
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    mType = RequestManagerHelper.STANDINGS_TYPES.values()[getArguments().getInt("STANDINGS_TYPE")];
	    mRibbonId = getArguments().getInt("ID");
		mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	return inflater.inflate(R.layout.fgt_standings_basket_table_phone, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	
    	mListView = (HeaderSectionListView) findViewById(R.id.list);
    	// The adapter is cleared on each new view, so the first setData afterwards builds a new
    	// adapter for the new list instead of updating one tied to an old view.
    	mPhoneStandingsBasketAdapter = null;
    	
        ActivityHelper.startLoaderAnimation(getView());
    }
    
    /**
     * Only the id changes here; mLeague keeps the league resolved in onCreate.
     */
    public void setRibbonId(int id) {
		mRibbonId = id;
	}
    
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle data) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle data) {
    }
    
    /**
     * Does nothing while detached. A null bundle keeps the groups received earlier. If no groups
     * have ever arrived, or the league could not be resolved, the no-results state is shown.
     */
    public void setData(Bundle data){
    	if(getActivity()!=null) {
	    	if(data != null) {
		    	mGroups = data.getParcelableArrayList("result");
	    	}
	    	
	    	if(mGroups != null && mLeague != null) {

	            Util.switchViewSwitcher(this);
	            
	            if(mGroups != null){
	            	ArrayList<Group> groups = null;
	            	// NBA standings are split by conference
	            	if(mLeague.equals(AppSettings.LEAGUES.BASKETBALL_NBA)) {
	            		groups = new ArrayList<Group>();
	            		// A group is kept only when its group_id is in the league's conference
	            		// ids; WEST uses "West" and every other type uses "East". For example,
	            		// groups 1, 2 and 3 with West ids {1, 3} give a WEST page with groups 1
	            		// and 3.
	            		for(int i = 0; i < mGroups.size(); i++){
	            			final int group_id = mGroups.get(i).group_id;
	            			if(mType.equals(RequestManagerHelper.STANDINGS_TYPES.WEST)) {
	            				if(ActivityHelper.contains(group_id, mLeague.getConferenceIds(getActivity(), "West"))){
		            				groups.add(mGroups.get(i));
		            			}
	            			}
	            			else {
	            				if(ActivityHelper.contains(group_id, mLeague.getConferenceIds(getActivity(), "East"))){
		            				groups.add(mGroups.get(i));
		            			}
	            			}
	            		}
	            	}
	            	else {
	            		// Leagues other than the NBA show every group, using the same list object
	            		// as mGroups.
	            		groups = mGroups;
	            	}
	            	
	            	// The first data creates the adapter and expands every group; later data only
	            	// updates the adapter, so the expansion and the click listener stay in place.
	            	if(mPhoneStandingsBasketAdapter == null) {
	            		mPhoneStandingsBasketAdapter = getAdapter(getActivity(), groups);
	            		mListView.setAdapter(mPhoneStandingsBasketAdapter);
	            		
	            		// Groups are expanded here, and the listener below then stops taps from
	            		// collapsing them.
	            		for(int i = 0; i < mPhoneStandingsBasketAdapter.getGroupCount(); i++)
	                    {
	                        mListView.expandGroup(i); 
	                    } 
	            		
	            		// groups stay expanded: swallow clicks on group headers
	            		mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
	            			@Override
	            			public boolean onGroupClick(ExpandableListView parent, View v,
	            					int groupPosition, long id) {
	            				return true;
	            			}
	            		});
	            		
	            	} else {
	            		mPhoneStandingsBasketAdapter.setData(groups);
	            	}
	            }
	    	} else {
	            Util.setNoResults(this);
	    	}
    	}
    }
    
    /**
     * This is the hook the tablet subclass overrides to supply its own adapter.
     */
    protected PhoneStandingsBasketAdapter getAdapter(Context context, ArrayList<Group> groups){
    	return new PhoneStandingsBasketAdapter(context, groups);
    }
}
