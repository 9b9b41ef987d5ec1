/*
 * Phone variant of the home rugby results view. It reuses the tablet home fragment's rugby request
 * and refresh, but inflates a phone day layout and builds HomePhoneResultsRugbyMatchDayFragment
 * children that also carry a category id. The category id goes into the arguments in newInstance,
 * is read back in onCreate, and is passed to each child.
 */
package com.galvimex.andbein.fragments.opta.rugby.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.master.R;

public class HomePhoneResultsRugbyFragment extends HomeTabletResultsRugbyFragment {

    protected String mCatId;

    /**
     * @param ribbonId - the ribbon id we need results for.
     * @return - new instance of this fragment.
     */
    public static Fragment newInstance(int ribbonId, String catId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        bundle.putString("categoryId", catId);
        Fragment frg = new HomePhoneResultsRugbyFragment();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Needs the arguments set, as newInstance does; if the key is missing, mCatId stays null.
        mCatId = bundle.getString("categoryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_category_phone_day, container, false);
    }

    @Override
    protected Fragment getChildFragment(Object object) {
        return HomePhoneResultsRugbyMatchDayFragment.newInstance((MatchDay) object, mCatId, mRibbonId);
    }

    /**
     * The cast relies on mFragment holding the type that getChildFragment creates, so these two
     * overrides must change together.
     */
    @Override
    protected void setData(MatchDay object) {
        ((HomePhoneResultsRugbyMatchDayFragment) mFragment).setData(object);
    }
}
