package com.galvimex.utils.recycler;

import android.view.View;

/**
 * Click on a RecyclerView item, with its adapter position. BaseRecyclerAdapter names it
 * unqualified, BaseViewHolder.OnItemClickListener is the same contract.
 */
public interface OnItemClickListener {
    /**
     * From BaseViewHolder, position is never RecyclerView.NO_POSITION.
     */
    void onItemClick(View view, int position);
}
