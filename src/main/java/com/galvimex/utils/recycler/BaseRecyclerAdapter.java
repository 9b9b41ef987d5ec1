/*
 * Generic RecyclerView adapter base that leaves layout choice, holder creation and binding to
 * subclasses. onCreateViewHolder inflates getLayoutId(viewType), asks getViewHolderInstance for
 * the holder and wires its click listeners. onBindViewHolder sets the holder's enabled state, then
 * passes the item at that position to the abstract four-argument bind. The data list is held by
 * reference and may be null, in which case the adapter reports no items.
 */
package com.galvimex.utils.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<D, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH>
        implements BaseViewHolder.OnItemClickListener {

    protected List<D> mDataSet;
    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, List<D> dataset) {
        mContext = context;
        mDataSet = dataset;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(getLayoutId(i), viewGroup, false);
        VH vh = getViewHolderInstance(v, i);
        vh.setOnClickListener();
        // Only holders created after setOnItemClickListener get the listener; holders already
        // built keep whatever they had.
        if (mOnItemClickListener != null)
            vh.setOnItemClickListener(mOnItemClickListener);
        return vh;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract VH getViewHolderInstance(View v, int viewType);


    public boolean areAllItemsEnabled() {
        return true;
    }

    public boolean isEnabled(int position) {
        return true;
    }


    @Override
    public void onBindViewHolder(VH viewHolder, int i) {
        // Since areAllItemsEnabled returns true by default, isEnabled is not consulted; a subclass
        // must override the former for per-position isEnabled to matter.
        viewHolder.setEnabled(areAllItemsEnabled() || isEnabled(i));
        onBindViewHolder(viewHolder, getItemAt(i), i, getItemViewType(i));
    }

    protected abstract void onBindViewHolder(VH viewHolder, D item, int position, int viewType);

    @Override
    public int getItemCount() {
        return mDataSet != null ? mDataSet.size() : 0;
    }

    public D getItemAt(int position) {
        // Out-of-range positions and a null list give null rather than throwing.
        return (mDataSet != null && position >= 0 && position < mDataSet.size()) ? mDataSet.get(position) : null;
    }

    public List<D> getItems() {
        return mDataSet;
    }


    public void setData(ArrayList<D> dataset) {
        mDataSet = dataset;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
