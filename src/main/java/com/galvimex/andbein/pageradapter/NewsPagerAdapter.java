/*
 * Pager adapter over Articles items, a different model from the Handball adapters' Article. Each
 * page is filled through VideoHelper with the flag false and a null last argument, and is wired to
 * a shared click listener that reads the page index from the view tag.
 */
package com.galvimex.andbein.pageradapter;

import android.view.View;

import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.helpers.VideoHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.ArrayListPagerAdapter;

public class NewsPagerAdapter extends ArrayListPagerAdapter<Articles> {

    private View.OnClickListener mOnClickListener;

    public NewsPagerAdapter(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_video_viewpager;
    }

    @Override
    protected void setView(View inflatedView, Articles object, int position) {
        VideoHelper.setView(inflatedView, object, false, null);
        inflatedView.setTag(position);
        inflatedView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged,
        // so a changed list is always redrawn.
        return POSITION_NONE;
    }
}
