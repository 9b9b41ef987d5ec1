/*
 * Puts a HomePhoneLiveScoreFragment into the layout's container with a pop-in and pop-out
 * animation; this activity's own request callbacks do nothing.
 */
package com.galvimex.andbein.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.opta.handball.livescore.HomePhoneLiveScoreFragment;
import com.galvimex.andbein.master.R;

public class LiveScoreHandBallActivity extends NetcoDataUpActivity {
	protected Fragment mLiveScoreFrag;
	protected FragmentTransaction ft;
	
	@Override
	protected void onCreate(Bundle savedInstanceState, boolean createActionBar) {
		super.onCreate(savedInstanceState, createActionBar);
		ft = getSupportFragmentManager().beginTransaction();
		// The animations are set before replace so they apply to that operation.
		ft.setCustomAnimations(R.anim.ad_pop_in, R.anim.ad_pop_out);
		// The field starts null on a new instance and is set only by getLiveScoreFrag, so a fresh
		// activity adds the fragment here.
		if(mLiveScoreFrag == null)
		{
			ft.replace(R.id.container, getLiveScoreFrag());
		}
		ft.commit();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_live_score_handball);
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {
	}
	
	/**
	 * Subclasses can override this to supply another fragment; whichever is returned is kept in
	 * mLiveScoreFrag.
	 */
	protected Fragment getLiveScoreFrag() {
		mLiveScoreFrag =  HomePhoneLiveScoreFragment.newInstance();
		return mLiveScoreFrag;
	}
	
}
