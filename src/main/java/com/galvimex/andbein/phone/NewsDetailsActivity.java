/*
 * Shows a swipeable set of articles passed in the intent, starting at a given position, and
 * records an analytics event for each article that becomes current. Page-change callbacks are
 * forwarded to the pager adapter, which must therefore implement ViewPager.OnPageChangeListener.
 * The first page gets its event from onPostCreate and later pages get theirs from onPageSelected.
 * The share menu item shares the article the pager currently shows.
 */
package com.galvimex.andbein.phone;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.NewsDetailsFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.PhoneNewsDetailsPagerAdapter;

import java.util.ArrayList;

public class NewsDetailsActivity extends NetcoDataUpActivity implements ViewPager.OnPageChangeListener {
    private ViewPager mPager;
    private int mPosition;
    private PagerAdapter mPagerAdapter;
    private int mRibbonId;
    protected ArrayList<Article> mArticles;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The extras are read before super.onCreate. setContentView calls initPager, which needs
        // mArticles and mPosition to build the adapter and pick the first page. A missing
        // "position" or "ID" defaults to 0.
        mArticles = getIntent().getParcelableArrayListExtra("result");
        mPosition = getIntent().getIntExtra("position", 0);
        mRibbonId = getIntent().getIntExtra("ID", 0);

        super.onCreate(savedInstanceState);

        setTitle(null);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // The current pager index picks the article, so mArticles and the adapter's pages must
            // keep the same order. A null entry shares nothing.
            int position = mPager.getCurrentItem();
            Article articles = mArticles.get(position);
            if (articles != null) {
                shareArticle(articles);
            }
        }
        // Every item, share included, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    protected void shareArticle(final Article articles) {
        NewsDetailsFragment.shareArticle(articles, this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_news_details_phone);

        // Runs after the layout is set just above, because it looks up R.id.viewPager in that
        // layout.
        initPager();

        // loading the background
        View parent = findViewById(R.id.parent_container);
        if (parent != null) {
            parent.setBackgroundResource(R.drawable.background_phone);
        }
    }

    protected void initPager() {
        mPager = (ViewPager) findViewById(R.id.viewPager);
        mPagerAdapter = getPagerAdapter();
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(mPosition);
        // Registered only after setCurrentItem, so the jump to mPosition reaches neither
        // onPageSelected nor the adapter.
        mPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // the initial page gets no onPageSelected() callback, so handle it here.
        displayBannerForPosition(mPosition);
    }

    protected PagerAdapter getPagerAdapter() {
        return new PhoneNewsDetailsPagerAdapter(getSupportFragmentManager(), mArticles);
    }

    @Override
    public void onRequestFinishedSuccess(final DataService.WORKER_TYPE worker_type,
                                         final Bundle result) {
    }

    @Override
    public void onRequestFinishedError(final DataService.WORKER_TYPE worker_type,
                                       final Bundle result) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // The cast requires the adapter returned by getPagerAdapter to implement
        // ViewPager.OnPageChangeListener; an override returning another adapter would throw
        // ClassCastException here.
        if (mPagerAdapter != null) {
            ((ViewPager.OnPageChangeListener)mPagerAdapter).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        if (mPagerAdapter != null) {
            ((ViewPager.OnPageChangeListener)mPagerAdapter).onPageSelected(position);
        }

        displayBannerForPosition(position);
    }

    /**
     * Sends only the tracking event for the article at position. Any exception from tracking is
     * printed and swallowed, so paging goes on.
     */
    private void displayBannerForPosition(final int position) {
        final Article article = mArticles.get(position);
        try {
            trackNewsEvent(article);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the video or the news event strings by article.isVideo. It formats the shared
     * parameter, built from the article and mRibbonId, into the chosen param string.
     */
    private void trackNewsEvent(final Article article) {
        String param = ActivityHelper.getTrackNewsParam(this, article, mRibbonId);
        if (article.isVideo) {
            ActivityHelper.trackEvent(this, getString(R.string.ga_event_vod_action),
                    getString(R.string.ga_event_vod_category),
                    getString(R.string.ga_event_vod_param, param));
        } else {
            ActivityHelper.trackEvent(this, getString(R.string.ga_event_news_action),
                    getString(R.string.ga_event_news_category),
                    getString(R.string.ga_event_news_param, param));
        }
    }

    /**
     * A -1 from DfpHelper yields null; any other value is read as a string resource id.
     */
    protected String getBannerAdId(final AppSettings.LEAGUES league) {
        int adForLeague = DfpHelper.getNewsBottomAdId(league);
        return adForLeague != -1 ? getString(adForLeague) : null;
    }

    /**
     * Prefers the league found in the article's categories and falls back to the one mapped from
     * the ribbon id given in the intent.
     */
    protected AppSettings.LEAGUES getLeague(final Articles item) {
        AppSettings.LEAGUES league = AppSettings.getLeagueFromCategories(this, item.categories);
        if (league == null) {
            league = AppSettings.getLeagueFromRibbonid(mRibbonId);
        }
        return league;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        if (mPagerAdapter != null) {
            ((ViewPager.OnPageChangeListener)mPagerAdapter).onPageScrollStateChanged(state);
        }
    }
}
