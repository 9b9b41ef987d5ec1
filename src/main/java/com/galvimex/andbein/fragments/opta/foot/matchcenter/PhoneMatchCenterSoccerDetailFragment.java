/*
 * Phone variant of the soccer match center detail screen: it keeps the tablet fragment's behavior
 * and only swaps in a phone pager adapter built for the match id.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;

import com.galvimex.andbein.pageradapter.soccer.matchcenter.PhoneMatchCenterSoccerDetailPagerAdapter;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class PhoneMatchCenterSoccerDetailFragment extends TabletMatchCenterSoccerDetailFragment {

    /**
     * Stores the id under "ID"; the inherited code is expected to read it into mMatchId before the
     * pager adapter is requested.
     */
    public static TabletMatchCenterSoccerDetailFragment newInstance(final long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("ID", id);
        PhoneMatchCenterSoccerDetailFragment pf = new PhoneMatchCenterSoccerDetailFragment();
        pf.setArguments(bundle);
        return pf;
    }

    @Override
    protected NetcoFragmentPagerAdapter getPagerAdapter() {
        // The adapter is created lazily once and reused on later calls, so the pager keeps the
        // same adapter instance.
        if (mAdapter == null) {
            mAdapter = new PhoneMatchCenterSoccerDetailPagerAdapter(getChildFragmentManager(), mMatchId);
        }
        return mAdapter;
    }

}
