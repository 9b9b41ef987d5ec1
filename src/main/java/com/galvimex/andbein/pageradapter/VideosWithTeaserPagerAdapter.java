/*
 * Variant of VideosPagerAdapter that inflates the layout with a subtitle and passes true as the
 * short-headline flag to VideoHelper; binding, tagging and clicks stay in the parent.
 */
package com.galvimex.andbein.pageradapter;

import android.view.View;

import com.galvimex.andbein.master.R;

public class VideosWithTeaserPagerAdapter extends VideosPagerAdapter {

    public VideosWithTeaserPagerAdapter(View.OnClickListener onClickListener) {
        super(onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_video_viewpager_with_subtitle;
    }

    @Override
    protected boolean setShortHeadline() {
        return true;
    }
}
