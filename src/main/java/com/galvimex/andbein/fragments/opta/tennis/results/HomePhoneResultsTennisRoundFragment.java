/*
 * Round list for the home-category phone screen, built on PhoneResultsTennisRoundFragment with its
 * own layout. newInstance packs the round, category id and ribbon id into arguments, and onCreate
 * reads back the ids. addHeader inflates a header row into the list and fills its ticker, videos
 * and news containers with child fragments. Each child is looked up by its tag first, so calling
 * addHeader again or restoring state does not add a second copy.
 */
package com.galvimex.andbein.fragments.opta.tennis.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.PagerVideosFragment;
import com.galvimex.andbein.master.R;

public class HomePhoneResultsTennisRoundFragment extends PhoneResultsTennisRoundFragment {

    /**
     * Fragment tags used to find existing header children in the child fragment manager.
     */
    public final static String VIDEOS = "VIDEOS";
    public final static String NEWS = "News";
    public final static String TICKER = "Ticker";
    public final static String LOGIN = "Login";
    /**
     * Ribbon id from the "ID" argument, forwarded to the videos and news children.
     */
    private int mRibbonId;
    private String mCatId;

    public static Fragment newInstance(final TennisRound matchDay, String catId, int ribbonId) {
        Bundle bundle = new Bundle();
        // Put your arguments
        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribbonId);
        // The round is stored as a Parcelable under "result" and may be null when the parent had
        // no results.
        bundle.putParcelable("result", matchDay);
        HomePhoneResultsTennisRoundFragment frag = new HomePhoneResultsTennisRoundFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRibbonId = getArguments().getInt("ID");
        mCatId = getArguments().getString("categoryId");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_results_tennis_round_phone_home_cat, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void addHeader() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The header is inflated with mListView as the parent so it gets list layout params, but
        // it is not attached; addHeaderView attaches it.
        View v = inflater.inflate(R.layout.header_home_category_tennis_phone, mListView, false);
        mListView.addHeaderView(v);
        FragmentManager fm = getChildFragmentManager();
        // The tag lookup keeps a single ticker when the header is rebuilt. The same pattern is
        // used for videos and news below.
        if (fm.findFragmentByTag(TICKER) == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.containerTicker, getTickerFragment(), TICKER);
            // Each child goes in its own transaction, so one missing container or failed add does
            // not change the other checks.
            transaction.commit();
        }
        if (fm.findFragmentByTag(VIDEOS) == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.containerVideos, getVideosFragment(), VIDEOS);
            transaction.commit();
        }
        if (fm.findFragmentByTag(NEWS) == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.containerNews, getNewsFragment(), NEWS);
            transaction.commit();
        }
    }

    /**
     * Gets the ticker fragment.
     * 
     * @return the ticker fragment
     */
    private Fragment getTickerFragment() {
        // The true flag is passed to the application-level ticker factory.
        return NetcoApplication.getTickerFragment(getActivity(), true);
    }

    protected Fragment getVideosFragment() {
        // Passes the localized latest-videos title, the category and ribbon ids, and the videos
        // title icon.
        return PagerVideosFragment.newInstance(getString(R.string.latest_videos), mCatId, mRibbonId, R.drawable.picto_title_videos);
    }

    protected Fragment getNewsFragment() {
        return NewsFragment.newInstance(mCatId, mRibbonId);
    }
}
