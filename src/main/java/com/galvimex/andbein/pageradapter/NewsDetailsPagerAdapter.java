/*
 * Fragment pager over an Article list that creates one NewsDetailsFragment per article. It also
 * reacts to scroll events to drive a parallax effect, which only happens when the adapter is
 * registered as the ViewPager's page-change listener.
 */
package com.galvimex.andbein.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.fragments.NewsDetailsFragment;
import com.galvimex.utils.Utils;
import com.galvimex.utils.adapter.ArrayListNetcoPagerAdapter;

import java.util.ArrayList;

public class NewsDetailsPagerAdapter extends ArrayListNetcoPagerAdapter<Article> implements ViewPager.OnPageChangeListener {

    public NewsDetailsPagerAdapter(FragmentManager fm, ArrayList<Article> data) {
        super(fm, data);
    }

    @Override
    protected Fragment createFragment(int position, Article data) {
        return NewsDetailsFragment.newInstance(data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each scroll callback forwards this adapter with the page index, fraction and pixel
        // offset to Utils.applyParallaxEffect.
        Utils.applyParallaxEffect(this, position, positionOffset, positionOffsetPixels);
    }

    /**
     * Selection and scroll-state changes need no handling here.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
