/*
 * Shows a paged grid of category videos, three articles per row, with an optional live ticker
 * above it. The ribbon and category ids arrive as arguments: onCreate resolves the league from the
 * ribbon, and onViewCreated binds the VODListView to a NewsGridAdapter, with this fragment as both
 * loader and click listener. loadItems, the ListViewLoader hook handed to the list in
 * initListView, adds the category id and calls loadRequest. FR_GET_VIDEOS results come back to
 * onRequestFinishedSuccess, are packed into ThreeArticles rows and fed back to the list. Taps open
 * article details for a result, and that return clears the paused flag so onResume does not reload
 * the grid.
 */
package com.galvimex.andbein.fragments.mena;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.ArticleClickListener;
import com.galvimex.andbein.abstracts.ListAdapterWithLoader;
import com.galvimex.andbein.abstracts.ListViewLoader;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.mena.NewsGridAdapter;
import com.galvimex.andbein.bo.fr.articles.ArticlesResult;
import com.galvimex.andbein.bo.fr.articles.ThreeArticles;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.VODListView;

import java.util.ArrayList;

public class VODGridFragment extends NetcoDataFragment implements ListViewLoader, AdapterView.OnItemClickListener, ArticleClickListener {
    /**
     * Request code for the details activity; onActivityResult matches it to recognise returns from
     * this grid's own detail screens.
     */
    public final static int REQUEST_CODE = 18;

    /**
     * Tag of the child ticker fragment, looked up before adding so that the ticker is added at
     * most once.
     */
    public static final String TICKER = "Ticker";

    /**
     * Category id taken from the arguments and added to every page request in loadItems.
     */
    protected String mCatId;
    protected int mRibbonId;
    /**
     * League resolved from the ribbon id; null selects the video-home ad units in getAdId and
     * getInterstitialAdId.
     */
    protected AppSettings.LEAGUES mLoadedLeague;

    protected ArticlesResult mResult;
    /**
     * Latest page of videos received, replaced on each successful FR_GET_VIDEOS result.
     */
    protected ArrayList<Article> dataVideos;
    protected VODListView mNewsList;
    protected ListAdapterWithLoader mAdapter;


    /**
     * onCreate reads these arguments back under the same keys, so the keys here and there must
     * stay in step.
     */
    public static Fragment newInstance(String catId, int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribbonId);
        VODGridFragment frag = new VODGridFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected String getEasyTrackerSectionTag() {
        return getString(R.string.ga_section_videos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCatId = getArguments().getString("categoryId");
        mRibbonId = getArguments().getInt("ID");
        mLoadedLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_vod_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNewsList = (VODListView) findViewById(R.id.list);
        // The adapter must exist before initListView binds it to the list.
        createAdapter();
        mNewsList.initListView(mAdapter, this, this);
        View tickerContainer = findViewById(R.id.containerTicker);
        // The ticker is optional: a layout without containerTicker simply gets no ticker.
        if (tickerContainer != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // After recreation the child fragment manager restores the ticker by its tag, so this
            // check avoids adding a second copy.
            if (fragmentManager.findFragmentByTag(TICKER) == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.containerTicker, getTickerFragment(), TICKER);
                transaction.commit();
            }
        }
    }

    private Fragment getTickerFragment() {
        return NetcoApplication.getTickerFragment(getActivity(), false);
    }

    protected void createAdapter() {
        mAdapter = new NewsGridAdapter(getActivity(), R.layout.list_loader, this);
    }

    @Override
    protected int getRibbonId() {
        return mRibbonId;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
        switch (workerType) {
            case FR_GET_VIDEOS:
                dataVideos = resultData.<Article> getParcelableArrayList("result");
                // A null or empty first page shows the no-results state instead of building rows.
                if (dataVideos == null || dataVideos.isEmpty()) {
                    if (mAdapter.hasItems()) {
                        // A later empty page keeps the loaded grid and ends the list view's load.
                        mNewsList.onRequestFinished(null, mAdapter);
                    } else {
                        Util.setNoResults(this);
                    }
                } else {
                    handleResult(dataVideos);
                    Util.switchViewSwitcher(this);
                }
                break;
            // $CASES-OMITTED$
            default:

                break;
        }

    }

    /**
     * Packs articles into rows of three in order. For example, seven articles give the rows
     * [1,2,3], [4,5,6] and [7]: the fourth article finds the item full, so that item is stored and
     * a new one starts with the fourth.
     */
    protected void handleResult(ArrayList<Article> dataVideos) {
        final ArrayList<ThreeArticles> data = new ArrayList<ThreeArticles>();
        ThreeArticles item = new ThreeArticles();
        for (Article article : dataVideos) {
            if (item.articles1 == null) {
                item.articles1 = article;
            } else if (item.articles2 == null) {
                item.articles2 = article;
            } else if (item.articles3 == null) {
                item.articles3 = article;
            } else {
                data.add(item);
                item = new ThreeArticles();
                item.articles1 = article;
            }
        }
        // add the last, possibly incomplete, group
        if (item.articles1 != null) {
            data.add(item);
        }

        // The rows go to the list view together with the adapter, the same call shape used by the
        // empty and error paths.
        mNewsList.onRequestFinished(data, 6, mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh follows only a pause. Returning from details clears mHasBeenPaused in
        // onActivityResult, which Android delivers before onResume, so that return keeps the grid
        // as it was.
        checkSpinner();
        if (mHasBeenPaused) {
            refresh();
        }
    }

    protected void checkSpinner() {
        ActivityHelper.checkSpinner(getActivity(), 2);
    }

    /**
     * Resets both the list view and the adapter so the grid reloads from the start; each is
     * null-checked, so a call made before the view exists skips it.
     */
    protected void refresh() {
        if (mNewsList != null) {
            mNewsList.reset();
        }
        if (mAdapter != null) {
            mAdapter.reset(true);
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {
        switch (workerType) {
            case FR_GET_VIDEOS:
                // A failed page still ends the list view's load, handing over no rows.
                mNewsList.onRequestFinished(null, mAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadItems(final DataService.WORKER_TYPE workerType, final Bundle requestData) {
        // requestData must not be null; the category id is added to whatever paging data the
        // caller has already put there.
        requestData.putString("categoryId", mCatId);
        loadRequest(workerType, requestData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            mHasBeenPaused = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Details get the adapter's whole data list and the tapped position, and are opened for a
        // result with REQUEST_CODE.
        startActivityForResult(IntentActionHelper.getNewsDetailsIntent(getActivity(), (ArrayList<Article>) mAdapter.getData(), position,
                mRibbonId), REQUEST_CODE);
    }

    @Override
    public void startActivityOnClick(View container, ArrayList<Article> articles, int position) {
        // Works like onItemClick but uses the caller's article list and the container's context.
        startActivityForResult(IntentActionHelper.getNewsDetailsIntent(container.getContext(), articles, position, mRibbonId),
                REQUEST_CODE);
    }

    @Override
    protected String getInterstitialAdId() {
        String id;
        // Without a league the video-home splash unit is used; with a league the parent decides.
        if (mLoadedLeague == null) {
            id = getString(R.string.dfp_video_home_splash);
        } else {
            id = super.getInterstitialAdId();
        }
        return id;
    }

    @Override
    protected String getAdId() {
        String id;
        if (mLoadedLeague == null) {
            id = getString(R.string.dfp_video_home_mobile);
        } else {
            final int adId = DfpHelper.getHomeBottomAdId(mLoadedLeague);
            // -1 means no league-specific bottom ad exists, so the parent's ad id is used instead.
            if (adId != -1) {
                id = getString(adId);
            } else {
                id = super.getAdId();
            }
        }
        return id;
    }
}
