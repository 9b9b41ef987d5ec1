/*
 * Turns each list element into one ViewPager page: instantiateItem inflates the subclass's layout,
 * lets setView bind the element and adds the view to the container, and destroyItem removes that
 * view again.
 */
package com.galvimex.utils.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * View pager adapter backed by a list; subclasses give the page layout and bind each element to
 * its inflated page. The view-based twin of ArrayListNetcoPagerAdapter.
 */
public abstract class ArrayListPagerAdapter<T> extends PagerAdapter {

    private ArrayList<T> mData;

    public ArrayListPagerAdapter() {
    }

    /**
     * Replaces the list reference and refreshes the pager; null is allowed and shows no pages.
     */
    public void setData(ArrayList<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page after notifyDataSetChanged,
        // so pages show new data even when the list size is unchanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added by hand below, after setView has bound
        // it.
        final View view = LayoutInflater.from(container.getContext()).inflate(getLayout(), container, false);
        // getCount is 0 while mData is null, so the pager asks for no position then.
        setView(view, mData.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page object, so identity is the test.
        return view == object;
    }

    /**
     * @return layout inflated for every page
     */
    protected abstract int getLayout();

    /**
     * Binds one element to its freshly inflated page.
     */
    protected abstract void setView(View inflatedView, T object, int position);
}
