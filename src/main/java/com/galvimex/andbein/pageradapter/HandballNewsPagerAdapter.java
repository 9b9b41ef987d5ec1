/*
 * Pager adapter that shows a list of Article items as inflated item_video_viewpager views, each
 * filled by HandballVideoHelper with the flag false and wired to one shared click listener.
 */
package com.galvimex.andbein.pageradapter;

import android.view.View;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.helpers.HandballVideoHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.ArrayListPagerAdapter;

public class HandballNewsPagerAdapter extends ArrayListPagerAdapter<Article> {

    private View.OnClickListener mOnClickListener;

    public HandballNewsPagerAdapter(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_video_viewpager;
    }

    @Override
    protected void setView(View inflatedView, Article object, int position) {
        HandballVideoHelper.setView(inflatedView, object, false);
        // The tag holds the page index, so the single shared listener can read which article was
        // tapped from the clicked view.
        inflatedView.setTag(position);
        inflatedView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so
        // all pages are rebuilt from the current list.
        return POSITION_NONE;
    }
}
