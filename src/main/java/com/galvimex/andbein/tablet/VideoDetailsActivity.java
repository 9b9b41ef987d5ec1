/*
 * Shows one article or video, chosen from a list passed in the intent, inside a ViewPager and
 * records a tracking event for it. onCreate reads the list, position and ribbon id from the
 * extras, then setContentView builds a one-item list from the chosen article and hands it to the
 * pager adapter. Back presses go to the adapter first so a page can consume them. The data request
 * callbacks do nothing.
 */
package com.galvimex.andbein.tablet;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.VideoDetailsPagerAdapter;

import java.util.ArrayList;

public class VideoDetailsActivity extends NetcoDataUpActivity {

    public static final String TAG = "VideoDetailsActivity";
    protected ViewPager mPager;
    protected PagerAdapter mAdapter;
    /**
     * mPosition is the index of the chosen article in mArticles, and mRibbonId is passed to
     * tracking and to the adapter. Both default to 0 when their extras are absent.
     */
    protected int mPosition, mRibbonId;
    private ArrayList<Article> mArticles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // These extras must be read before setContentView, which uses all three.
        mArticles = getIntent().getParcelableArrayListExtra("result");
        mPosition = getIntent().getIntExtra("position", 0);
        mRibbonId = getIntent().getIntExtra("ID", 0);

        setContentView();

        View parent = findViewById(R.id.parent_container);
        if (parent != null) {
            parent.setBackgroundResource(R.drawable.background_phone);
        }
    }

    @Override
    protected
    @LayoutRes
    int getToolbarLayout() {
        return R.layout.toolbar_base_without_logo;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle data) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle data) {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_news_details_tablet);
        mPager = (ViewPager) findViewById(R.id.viewPager);
        // Only the chosen article is paged, not the whole list.
        ArrayList<Article> articles = new ArrayList<>();

        if (mArticles != null) {
            Article article = mArticles.get(mPosition);
            articles.add(article);
            // A tracking failure is printed and swallowed so the screen still opens.
            try {
                trackNewsEvent(article);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAdapter = createPagerAdapter(articles);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(mPosition);

        View parent = findViewById(R.id.parent_container);
        if (parent != null) {
            parent.setBackgroundResource(R.drawable.background_phone);
        }
    }

    private void trackNewsEvent(Article article) {
        String param = ActivityHelper.getTrackNewsParam(this, article, mRibbonId);
        // Video articles are tracked under the VOD action, category and parameter strings and all
        // others under the news strings; both format the same param.
        if (article.isVideo) {
            ActivityHelper.trackEvent(this, getString(R.string.ga_event_vod_action), getString(R.string.ga_event_vod_category),
                    getString(R.string.ga_event_vod_param, param));
        } else {
            ActivityHelper.trackEvent(this, getString(R.string.ga_event_news_action), getString(R.string.ga_event_news_category),
                    getString(R.string.ga_event_news_param, param));
        }
    }

    /**
     * Protected so a subclass can supply another adapter, but onBackPressed still casts the result
     * to VideoDetailsPagerAdapter.
     */
    protected PagerAdapter createPagerAdapter(ArrayList<Article> articles) {
        return new VideoDetailsPagerAdapter(getSupportFragmentManager(), articles, mRibbonId);
    }

    @Override
    public void onBackPressed() {
        // The adapter returns true when it handled the press for the current page, and only on
        // false does the activity handle it as usual.
        if (!((VideoDetailsPagerAdapter) mAdapter).onBackPressed(mPager.getCurrentItem())) {
            super.onBackPressed();
        }
    }
}
