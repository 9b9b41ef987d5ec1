/*
 * Hosts the tablet stats screen. A spinner lists four sections, and each selection swaps a freshly
 * built section fragment into the child container. The SoccerFeed reaches this fragment only
 * through setSoccerFeed, called after newInstance. Each section fragment is created from whatever
 * feed is set at the moment of selection, and until a feed is set every getter returns null
 * instead of a fragment.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galvimex.andbein.abstracts.NetcoDataChildFragment;
import com.galvimex.andbein.adapters.soccer.MatchCenterStatsSpinnerAdapter;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletMatchCenterSoccerStatsFragment extends NetcoDataChildFragment implements
    AdapterView.OnItemSelectedListener {

    protected Spinner mSpinner;
    protected SoccerFeed mSoccerFeed;

    /**
     * Holds the most recent transaction; a new one is started on each selection.
     */
    protected FragmentTransaction ft;

    public static TabletMatchCenterSoccerStatsFragment newInstance() {
        return new TabletMatchCenterSoccerStatsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSpinner = (Spinner) findViewById(R.id.spinner);
        // The order of these labels must match the position checks in onItemSelected: 0 overview,
        // 1 attack, 2 distribution, 3 defense.
        ArrayList<String> list = new ArrayList<String>();
        list.add(getString(R.string.fmc_overview));
        list.add(getString(R.string.fmc_attack));
        list.add(getString(R.string.fmc_distribution));
        list.add(getString(R.string.fmc_defense));
        MatchCenterStatsSpinnerAdapter spinnerAdapter = new MatchCenterStatsSpinnerAdapter(list);
        mSpinner.setAdapter(spinnerAdapter);
        mSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The child fragment manager keeps the section fragments inside this one. The animations
        // are set before replace because a transaction applies them only to operations added after
        // that call.
        ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.ad_pop_in, R.anim.ad_pop_out);

        if (position == 0) {
            ft.replace(R.id.container, getOverallFragment());
        } else if (position == 1) {
            ft.replace(R.id.container, getAttackFragment());
        } else if (position == 2) {
            ft.replace(R.id.container, getDistributionFragment());
        } else {
            ft.replace(R.id.container, getDefenseFragment());
        }

        ft.commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Each call builds a new instance, so switching back to a section recreates it rather than
     * reusing the earlier one.
     */
    protected Fragment getOverallFragment() {
        return mSoccerFeed != null ? TabletMatchCenterSoccerStatsOverviewFragment.newInstance(mSoccerFeed) : null;
    }

    protected Fragment getAttackFragment() {
        return mSoccerFeed != null ? TabletMatchCenterSoccerStatsAttackFragment.newInstance(mSoccerFeed) : null;
    }

    protected Fragment getDistributionFragment() {
        return mSoccerFeed != null ? TabletMatchCenterSoccerStatsDistributionFragment.newInstance(mSoccerFeed) : null;
    }

    protected Fragment getDefenseFragment() {
        return mSoccerFeed != null ? TabletMatchCenterSoccerStatsDefenseFragment.newInstance(mSoccerFeed) : null;
    }

    /**
     * This affects only later selections; a section already on screen keeps the feed it was built
     * with.
     */
    public void setSoccerFeed(SoccerFeed soccerFeed) {
        mSoccerFeed = soccerFeed;
    }
}
