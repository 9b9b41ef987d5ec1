/*
 * Tablet variant of the phone news details screen: it drops the title bar, loads the tablet layout
 * in a window of fixed width, and pages over the inherited mArticles with NewsDetailsPagerAdapter.
 */
package com.galvimex.andbein.tablet;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Window;

import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.NewsDetailsPagerAdapter;

public class NewsDetailsActivity extends com.galvimex.andbein.phone.NewsDetailsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_news_details_tablet);

        // The width comes from a dimension resource, and the window keeps its current height.
        getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.news_details_activity_dialog_width),
                getWindow().getAttributes().height);

        initPager();
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        return new NewsDetailsPagerAdapter(getSupportFragmentManager(), mArticles);
    }

}
