package com.foxykeep.datadroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over an ArrayList. Rows inflate {@link #getLayoutId()} and are filled by
 * {@link #doGetView(int, View, ViewGroup, Object)}.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected ArrayList<T> mData;

    public ArrayListAdapter(ArrayList<T> data) {
        mData = data;
    }

    /** Raw type so callers can hand it on as a list of any element type. */
    @SuppressWarnings("rawtypes")
    public ArrayList getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public abstract int getLayoutId();

    /** Fills the row; inflatedView is a recycled or newly inflated getLayoutId() view. */
    public abstract View doGetView(int position, View inflatedView, ViewGroup parent, T item);

    @Override
    public int getCount() {
        // A null list reads as empty. getItem and getView index the list directly, so they need a
        // non-null one.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Not attached here, since the list view adds the row itself. Passing parent keeps the
            // layout params of the root view.
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        return doGetView(position, view, parent, mData.get(position));
    }
}
