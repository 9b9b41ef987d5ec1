package com.galvimex.andbein.fragments.opta.rugby.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.fragments.opta.foot.results.HomePhoneResultsSoccerMatchDayFragment;

/**
 * The phone results tab, one page one match day.
 */
public class HomePhoneResultsRugbyMatchDayFragment extends HomePhoneResultsSoccerMatchDayFragment {

    /**
     * Creates a new instance of this fragment.
     *
     * @param object - match day object reference.
     * @return - new fragment.
     */
    public static Fragment newInstance(MatchDay object, String catId, int ribId) {
        // The "ID" and "result" keys are the ones the soccer parent reads, so they must not be
        // renamed here alone.
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribId);
        bundle.putParcelable("result", object);
        Fragment fragment = new HomePhoneResultsRugbyMatchDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty so rugby match rows do not react to taps.
     */
    @Override
    protected void setOnChildItemClick() {
        // Empty.
    }
}
