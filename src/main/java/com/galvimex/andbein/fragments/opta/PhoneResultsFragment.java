/*
 * Turns the phone standings screen into a results-and-fixtures screen by overriding its hooks: the
 * analytics section, spinner index 3, a fixed results ribbon id, isStandings returning false and a
 * no-op hideLeaguesFilter. For each league passed in, setFragment logs it and places the matching
 * phone results fragment for its sport in containerStanding, falling back to soccer for any other
 * sport.
 */
package com.galvimex.andbein.fragments.opta;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.AdapterView;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.fragments.opta.basket.results.PhoneResultsBasketFragment;
import com.galvimex.andbein.fragments.opta.foot.results.PhoneResultsSoccerFragment;
import com.galvimex.andbein.fragments.opta.handball.results.PhoneResultsHandBallFragment;
import com.galvimex.andbein.fragments.opta.motorsports.results.PhoneResultsMotorSportsFragment;
import com.galvimex.andbein.fragments.opta.rugby.results.PhoneResultsRugbyFragment;
import com.galvimex.andbein.fragments.opta.tennis.results.PhoneResultsTennisFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

public class PhoneResultsFragment extends PhoneStandingsFragment {

	public static Fragment newInstance(int ribbonId) {
		Bundle bundle = new Bundle();
    	bundle.putInt("ID",ribbonId);
        PhoneResultsFragment frag = new PhoneResultsFragment();
        frag.setArguments(bundle);
        return frag;
	}
    
    @Override
    protected String getEasyTrackerSectionTag() {
    	return getString(R.string.ga_section_results_fixtures);
    }
	
	@Override
	protected void checkSpinner() {
		ActivityHelper.checkSpinner(getActivity(), 3);
	}

	@Override
    protected int  getRibbonId() {
        // A fixed id, independent of the ID argument given to newInstance.
        return R.id.ribbon_menu_results;
    	
    }

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected boolean isStandings() {
		return false;
	}
	

	@Override
	protected void hideLeaguesFilter() {
	}
	
	@Override
	protected void setFragment(AppSettings.LEAGUES item) {
    	easyTracker(item);
		// Set before any create method runs, because each of them passes it to the child.
		mCurrentRibbonId = item.getRibbonId();
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		if (item.getSport() == AppSettings.SPORTS.RUGBY) {
			transaction.replace(R.id.containerStanding, createResultsRugbyFragment());
		} else if (item.getSport() == AppSettings.SPORTS.TENNIS) {
			transaction.replace(R.id.containerStanding, createResultsTennisFragment());
		} else if (item.getSport() == AppSettings.SPORTS.MOTORSPORTS) {
            transaction.replace(R.id.containerStanding, createResultsMotorSportsFragment());
        } else if (item.getSport() == AppSettings.SPORTS.BASKETBALL) {
			transaction.replace(R.id.containerStanding, createResultsBasketFragment());
		} else if (item.getSport() == AppSettings.SPORTS.HANDBALL) {
			// Unlike the tablet home panel, handball here gets a results fragment built with the
			// ribbon id.
			transaction.replace(R.id.containerStanding, createResultsHandballFragment());
		} else {
	       	transaction.replace(R.id.containerStanding, createResultsSoccerFragment());
		}
		transaction.commit();
	}

	 /**
	  * Protected factories let subclasses supply other phone result fragments without changing
	  * setFragment.
	  */
	 protected Fragment createResultsRugbyFragment() {
	    	return PhoneResultsRugbyFragment.newInstance(mCurrentRibbonId);
	    }
	    
	protected Fragment createResultsTennisFragment() {
		return PhoneResultsTennisFragment.newInstance(mCurrentRibbonId);
	}

	protected Fragment createResultsMotorSportsFragment() {
		return PhoneResultsMotorSportsFragment.newInstance(mCurrentRibbonId);
	}

	protected Fragment createResultsBasketFragment() {
		return PhoneResultsBasketFragment.newInstance(mCurrentRibbonId);
	}

	protected Fragment createResultsHandballFragment() {
		return PhoneResultsHandBallFragment.newInstance(mCurrentRibbonId);
	}

	protected Fragment createResultsSoccerFragment() {
		return PhoneResultsSoccerFragment.newInstance(mCurrentRibbonId);
	}

}
