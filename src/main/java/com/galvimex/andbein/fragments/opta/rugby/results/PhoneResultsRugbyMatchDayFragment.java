package com.galvimex.andbein.fragments.opta.rugby.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.fragments.opta.foot.results.PhoneResultsSoccerMatchDayFragment;

/**
 * The phone results tab, one page one match day.
 */
public class PhoneResultsRugbyMatchDayFragment extends PhoneResultsSoccerMatchDayFragment {

    /**
     * Creates a new instance of this fragment.
     *
     * @param object - match day object reference.
     * @return - new fragment.
     */
    public static Fragment newInstance(MatchDay object, int ribId) {
        // The "result" and "ID" keys must match the ones the soccer parent reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", object);
        bundle.putInt("ID", ribId);
        Fragment fragment = new PhoneResultsRugbyMatchDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty on purpose: this switches off the item click handling the soccer parent sets up.
     */
    @Override
    protected void setOnChildItemClick() {
        // Empty.
    }
}
