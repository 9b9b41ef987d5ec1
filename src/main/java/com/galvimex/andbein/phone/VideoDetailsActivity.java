/*
 * Shows one article chosen from a list passed in the launching intent, inside a view pager, and
 * lets the user share it from the options menu. Intent extras are read into fields before the base
 * activity is created, and setContentView() then builds a single-item adapter from the selected
 * article and records a tracking event. Back presses go to the pager adapter first, and fullscreen
 * toggles from the video player remove or restore the pager's top padding.
 */
package com.galvimex.andbein.phone;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.NewsDetailsFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.PhoneVideoDetailsPagerAdapter;
import com.galvimex.videoplayer.PlayerHelper;

import java.util.ArrayList;

public class VideoDetailsActivity extends NetcoDataUpActivity implements PlayerHelper.ToggleFullscreenListener {
    /**
     * Created by createPagerAdapter(); onBackPressed() casts it to PhoneVideoDetailsPagerAdapter,
     * so an override returning another adapter type would throw ClassCastException on back.
     */
    protected PagerAdapter                     mAdapter;

    protected ViewPager                        mPager;

    private ArrayList<Article>                 mArticles;

    /**
     * Index of the selected article in mArticles, taken from the "position" extra with 0 as
     * default.
     */
    private int                                mPosition;

    /**
     * Pager top padding saved on the first switch to fullscreen; 0 means not yet saved.
     */
    private int mPaddingTop = 0;

    protected int                              mRibbonId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set when any base-class
        // setup runs; setContentView() indexes mArticles with mPosition and fails on a missing
        // list or an out-of-range position.
        mArticles = getIntent().getParcelableArrayListExtra("result");
        mPosition = getIntent().getIntExtra("position", 0);
        mRibbonId = getIntent().getIntExtra("ID", 0);

        super.onCreate(savedInstanceState);
        setTitle(null);

        // Runs after super.onCreate returns, so if the layout is already in place this phone
        // background replaces the tablet one applied in setContentView().
        View parent = findViewById(R.id.parent_container);
        if (parent != null) {
            parent.setBackgroundResource(R.drawable.background_phone);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Shares only when the position is within the list and the entry is non-null; the item
            // is still passed to super in every case.
            if (mPosition < mArticles.size()) {
                Article article = mArticles.get(mPosition);
                if (article != null) {
                    shareArticle(article);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Share the given article
     */
    protected void shareArticle(Article article) {
        NewsDetailsFragment.shareArticle(article, this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_news_details_phone);

        mPager = (ViewPager) findViewById(R.id.viewPager);

        // the adapter only receives the selected article
        ArrayList<Article> articles = new ArrayList<Article>();
        // Throws if mPosition is outside mArticles, unlike the guarded lookup in
        // onOptionsItemSelected().
        Article article = mArticles.get(mPosition);
        articles.add(article);
        mAdapter = createPagerAdapter(articles);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(mPosition);
        // Tracking failures are caught and logged so they cannot stop the screen from being built.
        try {
            trackNewsEvent(article);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View parent = findViewById(R.id.parent_container);
        if (parent != null) {
            parent.setBackgroundResource(R.drawable.background_tablet);
        }
    }

    /**
     * Define the league to use - by default the league of the current ribbon id
     */
    protected AppSettings.LEAGUES getLeague(final Article article) {
        return AppSettings.getLeagueFromRibbonid(mRibbonId);
    }

    private void trackNewsEvent(Article article) {
        String trackingData = ActivityHelper.getTrackNewsParam(this, article, mRibbonId);
        // Video articles are reported with the VOD action, category and parameter strings, all
        // others with the news ones; both embed the same tracking data.
        if (article.isVideo) {
            ActivityHelper.trackEvent(this, getString(R.string.ga_event_vod_action),
                    getString(R.string.ga_event_vod_category), getString(R.string.ga_event_vod_param, trackingData));
        } else {
            ActivityHelper.trackEvent(this, getString(R.string.ga_event_news_action),
                    getString(R.string.ga_event_news_category), getString(R.string.ga_event_news_param, trackingData));
        }
    }

    protected PagerAdapter createPagerAdapter(final ArrayList<Article> articles) {
        return new PhoneVideoDetailsPagerAdapter(getSupportFragmentManager(), articles, mRibbonId);
    }

    @Override
    public void onBackPressed() {
        // check if the back button was not already consumed by the fragments
        if (!((PhoneVideoDetailsPagerAdapter) mAdapter).onBackPressed(mPager.getCurrentItem())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {
    }

    @Override
    public void toggleFullscreen(final boolean isFullscreen) {
        if (isFullscreen) {
            // Saving only while the field is 0 keeps the first real padding: with a top padding of
            // 48, entering fullscreen stores 48 and sets 0, and leaving restores 48 even after
            // repeated toggles.
            if (mPaddingTop == 0) {
                mPaddingTop = mPager.getPaddingTop();
            }
            mPager.setPadding(0, 0, 0, 0);
        } else {
            // Left, right and bottom padding are set to 0 on restore as well.
            mPager.setPadding(0, mPaddingTop, 0, 0);
        }
    }
}
