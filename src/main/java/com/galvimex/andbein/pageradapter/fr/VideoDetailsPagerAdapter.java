/*
 * A video-details pager that extends the same-named adapter from the parent package. It builds a
 * VideoDetailsFragment per article and lets that fragment handle back presses first.
 */
package com.galvimex.andbein.pageradapter.fr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.fragments.VideoDetailsFragment;

import java.util.ArrayList;

public class VideoDetailsPagerAdapter extends com.galvimex.andbein.pageradapter.VideoDetailsPagerAdapter {

    public VideoDetailsPagerAdapter(FragmentManager fm, ArrayList<Article> data, int ribbonId) {
        super(fm, data, ribbonId);
    }

    @Override
    protected Fragment createFragment(int position, Article item) {
        // The position is not used. Each page depends only on its article and mRibbonId.
        return VideoDetailsFragment.newInstance(item, mRibbonId);
    }

    @Override
    public boolean onBackPressed(int postion) {
        Fragment frag = getFragment(postion);
        // Returns the fragment's own answer. Any other fragment type, or null, yields false.
        if (frag instanceof VideoDetailsFragment) {
            return ((VideoDetailsFragment)frag).onBackPressed();
        }
        return false;
    }
}
