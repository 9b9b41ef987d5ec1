/*
 * Three-tab fragment pager over a list of ContentBody, with results, lives and fixtures pages.
 * Each page is a TabletLiveScoreListFragment that gets its tab index and the full list. setData
 * replaces the list and refreshes the pager.
 */
package com.galvimex.andbein.pageradapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.fragments.opta.foot.livescore.TabletLiveScoreListFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

import java.util.ArrayList;

public class TabletLiveScorePagerAdapter extends NetcoFragmentPagerAdapter {
    protected ArrayList<ContentBody> mData;
    protected Context mContext;

    public TabletLiveScorePagerAdapter(Context context, FragmentManager fm, ArrayList<ContentBody> data) {
        super(fm);
        mData = data;
        mContext = context;
    }

    public void setData(ArrayList<ContentBody> data) {
        mData = data;
        notifyDataSetChanged();
    }

	@Override
    public Fragment getItem(int i) {
        // Returns null for a null or empty list; getCount is 0 in exactly that case, so no item is
        // requested then.
        return mData != null && mData.size() != 0 ? TabletLiveScoreListFragment.newInstance(i, mData) : null;
    }

    @Override
    public int getCount() {
        // Three tabs whenever the list holds at least one body, whatever its length; zero
        // otherwise.
        return mData != null && mData.size() != 0 ? 3 : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index 0 gives the results label, 1 the lives label, and any other index, such as 2, the
        // fixtures label, each upper-cased with the default locale.
        return position == 0 ? mContext.getString(R.string.lsm_results).toUpperCase() : position == 1 ? mContext.getString(R.string.lsm_lives)
                .toUpperCase() : mContext.getString(R.string.lsm_fixtures).toUpperCase();
    }
}
