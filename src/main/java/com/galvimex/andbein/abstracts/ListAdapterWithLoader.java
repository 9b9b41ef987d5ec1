/*
 * Adapter base that shows a list of T followed by one extra row: a loader row while more data may
 * come, or a no-results row once paging ends with no data. getItemViewType treats the position
 * equal to the data size as that extra row, and getView sends each row to the loader view, the
 * no-results view or the subclass's doGetView. setNoMoreResults and reset switch the extra row
 * through mIsExtensible and mNoResults. The paging list views drive it through addAll, clear and
 * setNoMoreResults.
 */
package com.galvimex.andbein.abstracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapterWithLoader<T> extends BaseAdapter {
    public static final int OBJECT_TYPE = 0;
    public static final int LOADER_TYPE = 1;
    public static final int NO_RESULTS_TYPE = 2;
    /**
     * Must cover every value getItemViewType returns, so that each row type gets its own pool of
     * recycled views.
     */
    public static final int NUMBER_OF_TYPES = 3;
    protected int mLoaderResource;
    protected List<T> mData = new ArrayList<T>();
    protected LayoutInflater mInflater;
    /**
     * True while the trailing loader row is shown.
     */
    private boolean mIsExtensible;
    protected int noResultsResource;
    /**
     * True when paging ended with no data, which shows the no-results row.
     */
    protected boolean mNoResults;
    protected int backgroundOffset;

    /**
     * Uses the default no-results layout; the other constructor takes a custom one.
     */
    public ListAdapterWithLoader(final Context context, int loaderResource) {
        mInflater = LayoutInflater.from(context);
        mLoaderResource = loaderResource;
        mIsExtensible = true;
        noResultsResource = R.layout.list_item_no_results;

        mNoResults = false;
    }

    public ListAdapterWithLoader(final Context context, int loaderResource, int noResults) {
        mInflater = LayoutInflater.from(context);
        mLoaderResource = loaderResource;
        mIsExtensible = true;
        noResultsResource = noResults;

        mNoResults = false;
    }

    @Override
    public int getItemViewType(int position) {
        // The first position past the data is the extra row, e.g. with 10 items, positions 0 to 9
        // are data and 10 is the loader or no-results row.
        if (position == mData.size()) {
            return mNoResults ? NO_RESULTS_TYPE : LOADER_TYPE;
        }
        return OBJECT_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return NUMBER_OF_TYPES;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mData != null)
            count += mData.size();
        // Adds the extra row: 10 items while extensible give 11, after setNoMoreResults give 10,
        // and no items after setNoMoreResults give 1.
        if (mIsExtensible || mNoResults)
            ++count;
        return count;
    }

    @Override
    public boolean isEmpty() {
        // True only when there is no data and no extra row.
        return getCount() == 0 && !mIsExtensible;
    }

    public int getItemCount() {
        return (mData != null ? mData.size() : 0);
    }

    public boolean hasItems() {
        return getItemCount() != 0;
    }

    @Override
    public T getItem(int position) {
        // Returns null for the extra row or any position past the data.
        if (mData != null && (mData.size() - 1 >= position))
            return mData.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        int type = getItemViewType(position);
        switch (type) {
            case LOADER_TYPE:
            case NO_RESULTS_TYPE:
                return false;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row.
        return false;
    }

    /**
     * The no-results row appears only if no data was ever added; the loader row is removed in
     * every case.
     */
    public void setNoMoreResults() {
        if (mData == null || mData.size() == 0) {
            mNoResults = true;
        }
        mIsExtensible = false;
        notifyDataSetChanged();
    }

    public void setbackgroundOffset(int backgroundOffset) {
       this.backgroundOffset = backgroundOffset;
    }

    /**
     * Brings the loader row back and drops the no-results state, optionally clearing the data.
     */
    public void reset(boolean deleteData) {
        mNoResults = false;
        mIsExtensible = true;
        if (deleteData)
            mData.clear();
        notifyDataSetChanged();
    }

    public boolean isLoadingData() {
        // Reports whether the loader row is still shown, meaning more data is expected.
        return mIsExtensible;
    }

    protected abstract View doGetView(int type, int position, View convertView, ViewGroup parent);

    protected View getLoaderView(int position, View convertView, ViewGroup parent) {
        // Inflates a new loader view on every call, ignoring convertView.
        convertView = mInflater.inflate(mLoaderResource, parent, false);
        return convertView;
    }


    protected View getNoResultsView(int position, View convertView, ViewGroup parent) {
        // Recycled views are handed out per view type, so a non-null convertView here is already a
        // no-results view.
        if (convertView == null) {
            convertView = mInflater.inflate(noResultsResource, parent, false);
        }
        return convertView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case LOADER_TYPE:
                convertView = getLoaderView(position, convertView, parent);
                break;
            case NO_RESULTS_TYPE:
                convertView = getNoResultsView(position, convertView, parent);
                break;
            default:
                convertView = doGetView(type, position, convertView, parent);
                break;
        }
        return convertView;
    }

    public List<T> getData() {
        return mData;
    }

    public void addAll(final List<T> data) {
        // Null elements are skipped, e.g. a list of 3 with one null adds 2 rows.
        for (T o : data) {
            if (o != null) {
                mData.add(o);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(final int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
    }
}
