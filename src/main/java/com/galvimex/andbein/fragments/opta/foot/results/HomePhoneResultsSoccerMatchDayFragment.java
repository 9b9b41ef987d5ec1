/*
 * Phone home-page match-day list that shows one match day's results below a header holding three
 * child fragments: a ticker, the latest videos and news. newInstance packs the match day, category
 * id and ribbon id into the arguments, and onCreate reads the two ids back. When addHeader runs,
 * the video and news fragments are built from those ids. Each child is registered under a tag, so
 * it is added only once per child fragment manager.
 */
package com.galvimex.andbein.fragments.opta.foot.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.PagerVideosFragment;
import com.galvimex.andbein.master.R;

public class HomePhoneResultsSoccerMatchDayFragment extends PhoneResultsSoccerMatchDayFragment {

    /**
     * Tags under which addHeader registers its child fragments and later looks them up.
     */
    public static final String TICKER = "Ticker";
    public static final String VIDEOS = "VIDEOS";
    public static final String NEWS = "News";
    public static final String LOGIN = "Login";
    private int mRibbonId;
    private String mCatId;

    public static Fragment newInstance(MatchDay matchDay, String catId, int id) {
        Bundle args = new Bundle();
        args.putString("categoryId", catId);
        args.putInt("ID", id);
        args.putParcelable("result", matchDay);
        Fragment fragment = new HomePhoneResultsSoccerMatchDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRibbonId = getArguments().getInt("ID");
        mCatId = getArguments().getString("categoryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_results_matchday_home_phone, container, false);
    }

    @Override
    protected void addHeader() {
        // The header is inflated with the list as parent so it gets matching layout params, but it
        // is attached only through addHeaderView.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View header = inflater.inflate(R.layout.header_home_category_phone, mListView, false);
        mListView.addHeaderView(header);
        FragmentManager fm = getChildFragmentManager();
        // After recreation the child fragment manager restores earlier children, so this tag check
        // keeps a second copy from being added. Each missing child gets its own transaction and
        // commit.
        if (fm.findFragmentByTag(TICKER) == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.containerTicker, getTickerFragment(), TICKER);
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

    private Fragment getTickerFragment() {
        return NetcoApplication.getTickerFragment(getActivity(), true);
    }

    /**
     * @return the videos fragment
     */
    protected Fragment getVideosFragment() {
        // Title text and icon come from resources. The category and ribbon ids read in onCreate
        // choose which videos are shown, so this must run after onCreate.
        return PagerVideosFragment.newInstance(getString(R.string.latest_videos), mCatId, mRibbonId, R.drawable.picto_title_videos);
    }

    /**
     * @return the news fragment
     */
    protected Fragment getNewsFragment() {
        // Protected like getVideosFragment, so a subclass can supply a different news child for
        // the same container.
        Fragment fragment = NewsFragment.newInstance(mCatId, mRibbonId);
        return fragment;
    }
}
