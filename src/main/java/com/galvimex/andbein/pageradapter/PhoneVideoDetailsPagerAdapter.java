/*
 * Fragment pager over an Article list that creates one PhoneVideoDetailsFragment per article, each
 * given the same ribbon id. The host can also route a back press to the page at a given position.
 */
package com.galvimex.andbein.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.fragments.PhoneVideoDetailsFragment;
import com.galvimex.andbein.fragments.VideoDetailsFragment;
import com.galvimex.utils.adapter.ArrayListNetcoPagerAdapter;

import java.util.ArrayList;

public class PhoneVideoDetailsPagerAdapter extends ArrayListNetcoPagerAdapter<Article> {
    protected int mRibbonId;

    public PhoneVideoDetailsPagerAdapter(FragmentManager fm, ArrayList<Article> article, int ribbonId) {
        super(fm, article);
        mRibbonId = ribbonId;
    }

    @Override
    protected Fragment createFragment(int position, Article data) {
        return PhoneVideoDetailsFragment.newInstance(data, mRibbonId);
    }

    /**
     * Returns the page's own onBackPressed result only when that page is a VideoDetailsFragment. A
     * missing fragment or a page of another type gives false.
     */
    public boolean onBackPressed(int position) {
        Fragment fragment = getFragment(position);
        if (fragment instanceof VideoDetailsFragment) {
            return ((VideoDetailsFragment) fragment).onBackPressed();
        } else {
            return false;
        }
    }
}
