/*
 * Three-tab fragment pager over one ContentBody, with results, lives and fixtures pages. Each page
 * is a TabletLeagueLiveScoreListFragment built with the ribbon id, its tab index and the whole
 * body. setData swaps the body and refreshes the pager.
 */
package com.galvimex.andbein.pageradapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.fragments.opta.foot.livescore.TabletLeagueLiveScoreListFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class TabletLeagueLiveScorePagerAdapter extends NetcoFragmentPagerAdapter {
    protected ContentBody mContentBody;
    protected Context mContext;
    protected int mRibbonId;

    public TabletLeagueLiveScorePagerAdapter(Context context, FragmentManager fm, int ribbonId, ContentBody data) {
        super(fm);
        mContentBody = data;
        mContext = context;
        mRibbonId = ribbonId;
    }

    public void setData(ContentBody data) {
        mContentBody = data;
        notifyDataSetChanged();
    }

	@Override
    public Fragment getItem(int i) {
        // Returns null for a missing or empty body; getCount is 0 in exactly that case, so the
        // pager requests no items then.
        return mContentBody != null && mContentBody.results != null && mContentBody.results.size() != 0 ? TabletLeagueLiveScoreListFragment.newInstance(
                mRibbonId, i, mContentBody) : null;
    }

    @Override
    public int getCount() {
        // Fixed at three tabs whenever results is non-empty, however many results it holds.
        return mContentBody != null && mContentBody.results != null && mContentBody.results.size() != 0 ? 3 : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index 0 gives the results label, 1 the lives label, and any other index, such as 2, the
        // fixtures label, each upper-cased with the default locale.
        return position == 0 ? mContext.getString(R.string.lsm_results).toUpperCase() : position == 1 ? mContext.getString(R.string.lsm_lives)
                .toUpperCase() : mContext.getString(R.string.lsm_fixtures).toUpperCase();
    }
}
