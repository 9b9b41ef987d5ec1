/*
 * Loads soccer results for one ribbon id and shows a single match day in a child fragment, inside
 * a view animator that switches between loader and content. onViewCreated adds the child with no
 * data, starts the loader, issues the first request and schedules auto-refresh. Each successful
 * response picks the match day at the returned position and hands it to the child. Errors or an
 * out-of-range position show the no-results view instead. Subclasses change the layout and the
 * child type through onCreateView and getChildFragment.
 */
package com.galvimex.andbein.fragments.opta.foot.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomeTabletResultsSoccerFragment extends NetcoDataFragment {
    protected ViewAnimator mViewSwitcher;
    protected int mRibbonId;
    /**
     * Holds the child made by getChildFragment. The casts in setData and onRequestFinishedSuccess
     * require it to be a PhoneResultsSoccerMatchDayFragment.
     */
    protected Fragment mFragment;

    public static Fragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("ID", id);
        Fragment fragment = new HomeTabletResultsSoccerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRibbonId = getArguments().getInt("ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_category_tablet_day, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewSwitcher = (ViewAnimator) findViewById(R.id.viewSwitcher2);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The child is created with a null match day so it exists before any data arrives. Later
        // responses reach it through setData instead of replacing it.
        mFragment = this.getChildFragment(null);
        transaction.replace(R.id.containerSub, mFragment);
        transaction.commit();
        // The loader is started before the request so the success handler can flip the animator to
        // its content child.
        ActivityHelper.startLoaderAnimation(mViewSwitcher);
        makeRequest();
        addAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load is made in onViewCreated, so resume reloads only when coming back from a
        // pause.
        if (mHasBeenPaused) {
            makeRequest();
        }
    }

    /**
     * Left empty, so this fragment makes no action bar changes of its own.
     */
    @Override
    protected void setActionBar(ActionBar supportActionBar) {
    }

    /**
     * Changing the ribbon triggers a new load and shows the loader again; the auto-refresh takes
     * the new id too.
     */
    public void setRibbonId(int ribbonId) {
        // The field is set first because makeRequest and addAutoRefresh both build their bundles
        // from it.
        mRibbonId = ribbonId;
        makeRequest();
        addAutoRefresh();
        Util.setLoadingViewSwitcher(mViewSwitcher);
    }

    protected void makeRequest() {
        // Both this method and addAutoRefresh key the worker on the ribbon id bundle. They are
        // protected so subclasses can change the worker or the bundle.
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_SOCCER,
                RequestManagerHelper.getRibbonIdBundle(mRibbonId));
    }

    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getRibbonIdBundle(mRibbonId),
                ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_RESULTS_SOCCER);
    }

    /**
     * set data on the sub fragment when the request is done
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle data) {
        switch (type) {
            case OPTA_GET_RESULTS_SOCCER:
            // Rugby results take the same path as soccer.
            case OPTA_GET_RESULTS_RUGBY:
                ArrayList<MatchDay> result = data.getParcelableArrayList("result");
                // A missing "position" reads as 0, and the index must fall inside the list. With 3
                // match days, positions 0 to 2 show a match day, while 3 or -1 show no results.
                int position = data.getInt("position");
                if (result != null && result.size() > position && position >= 0) {
                    MatchDay matchDay = result.get(position);
                    // This creates a child only if none exists yet; otherwise the existing child
                    // is updated in place.
                    if (mFragment == null) {
                        FragmentManager fragmentManager = getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        mFragment = getChildFragment(matchDay);
                        transaction.replace(R.id.containerSub, mFragment);
                        transaction.commit();
                    } else {
                        ((PhoneResultsSoccerMatchDayFragment) mFragment).setData(matchDay);
                    }
                    // Child 1 is the animator's content page, replacing the loader.
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    Util.setNoResults(mViewSwitcher);
                }
                break;
        }
    }

    protected void setData(MatchDay matchDay) {
        ((PhoneResultsSoccerMatchDayFragment) mFragment).setData(matchDay);
    }

    /**
     * The Object parameter lets subclasses pass the same value through and cast it themselves;
     * null yields an empty child.
     */
    protected Fragment getChildFragment(Object o) {
        return PhoneResultsSoccerMatchDayFragment.newInstance((MatchDay) o, mRibbonId);
    }

    /**
     * show the "no results" view on error
     */
    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle data) {
        switch (type) {
            case OPTA_GET_RESULTS_SOCCER:
            case OPTA_GET_RESULTS_RUGBY:
                Util.setNoResults(mViewSwitcher);
        }
    }

}
