/*
 * Pager adapter over Articles that inflates item_video_viewpager for each item and fills it
 * through VideoHelper. Each view carries its page index as a tag for a shared click listener.
 */
package com.galvimex.andbein.pageradapter;

import android.view.View;

import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.helpers.VideoHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.ArrayListPagerAdapter;

public class VideosPagerAdapter extends ArrayListPagerAdapter<Articles> {

    private View.OnClickListener mOnClickListener;

    public VideosPagerAdapter(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_video_viewpager;
    }

    @Override
    protected void setView(View inflatedView, Articles object, int position) {
        // The headline flag is read from setShortHeadline, so subclasses change it without
        // rewriting this binding.
        VideoHelper.setView(inflatedView, object, setShortHeadline(), null);
        inflatedView.setTag(position);
        inflatedView.setOnClickListener(mOnClickListener);
    }

    /**
     * Hook for subclasses; the default false is passed to VideoHelper as the short-headline flag.
     */
    protected boolean setShortHeadline() {
        return false;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
