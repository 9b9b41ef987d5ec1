package com.galvimex.utils.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder whose item view reports clicks, with the adapter position, to an item click listener.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The package's OnItemClickListener, under the holder's name.
     */
    public interface OnItemClickListener extends com.galvimex.utils.recycler.OnItemClickListener {
    }

    /**
     * Null until setOnItemClickListener is called; clicks before then are dropped.
     */
    protected com.galvimex.utils.recycler.OnItemClickListener mOnItemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Makes the whole item view clickable; clicks reach the listener set with
     * setOnItemClickListener.
     */
    public void setOnClickListener() {
        // The position is read at click time, not bind time, so it follows moves of the item.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final int position = getAdapterPosition();
                // NO_POSITION while the item is being removed or re-bound.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Can be set before or after setOnClickListener; each click reads the field again.
     */
    public void setOnItemClickListener(com.galvimex.utils.recycler.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A disabled item view gets no clicks.
     */
    public void setEnabled(boolean enabled) {
        itemView.setEnabled(enabled);
    }
}
