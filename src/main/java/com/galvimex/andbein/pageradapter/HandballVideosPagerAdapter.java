/*
 * Builds one inflated item_video_viewpager view per Article, filled by HandballVideoHelper and
 * tagged with its page index for a shared click listener.
 */
package com.galvimex.andbein.pageradapter;

import android.view.View;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.helpers.HandballVideoHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.ArrayListPagerAdapter;

public class HandballVideosPagerAdapter extends ArrayListPagerAdapter<Article> {

    private View.OnClickListener mOnClickListener;

    public HandballVideosPagerAdapter(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_video_viewpager;
    }

    @Override
    protected void setView(View inflatedView, Article object, int position) {
        // The headline flag comes from setShortHeadline, so a subclass can change it without
        // overriding setView.
        HandballVideoHelper.setView(inflatedView, object, setShortHeadline());
        inflatedView.setTag(position);
        inflatedView.setOnClickListener(mOnClickListener);
    }

    /**
     * Hook for subclasses; the default false is passed to the helper as the short-headline flag.
     */
    protected boolean setShortHeadline() {
        return false;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged, so edits to the
        // list always show.
        return POSITION_NONE;
    }
}
