/*
 * Shows one tennis ranking table, men's or women's, chosen by the isMen argument. The flag set in
 * newInstance is read back in onCreate. It then selects the request bundle for both loading and
 * auto refresh, and the header layout. Results for the standings worker type arrive as a
 * parcelable list under "result" and go to setAdapter; an error for that type passes null instead.
 */
package com.galvimex.andbein.fragments.opta.tennis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.galvimex.andbein.abstracts.NetcoListFragment;
import com.galvimex.andbein.adapters.tennis.TennisStandingsAdapter;
import com.galvimex.andbein.bo.opta.tab15.Ranking;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

/**
 * Phone standings tennis list fragment.
 */
public class PhoneStandingsTennisListFragment extends NetcoListFragment {

    /**
     * True if we need to display men otherwise women.
     */
    protected boolean isMen;

    /**
     * @param isMen - true if we need to display men otherwise women.
     * @return - new instance of this object.
     */
    public static Fragment newInstance(boolean isMen) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMen", isMen);
        Fragment frg = new PhoneStandingsTennisListFragment();
        frg.setArguments(bundle);

        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Bundle.getBoolean returns false when the key is absent, so a fragment made without this
        // argument shows the women's table. The arguments themselves must still be set.
        isMen = bundle.getBoolean("isMen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_standings_table_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so auto refresh is registered each time the view is
        // created.
        addAutoRefresh();
    }

    /**
     * Adds phone standings auto refresh.
     */
    protected void addAutoRefresh() {
        // Uses the same bundle and worker type as makeRequest, so both ask for the same gender's
        // standings.
        addAutoRefresh(RequestManagerHelper.getTennisStandingsBundle(isMen), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.OPTA_GET_STANDINGS_TENNIS);
    }

    @Override
    public ListAdapter createAdapter(ArrayList data) {
        return new TennisStandingsAdapter(data);
    }
    
    @Override
    public void addHeader() {
        int headerLayoutId = getHeaderLayout();
        // Zero means no header. Here getHeaderLayout always returns a layout resource, so a header
        // is always added unless a subclass returns 0.
        if (headerLayoutId > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // Inflated against mListView to get its layout params but not attached; addHeaderView
            // does the attaching.
            View v = layoutInflater.inflate(headerLayoutId, mListView, false);
            mListView.addHeaderView(v);
        }
    }
    
    /**
     * Returns header view layout id or 0 for no header.
     */
    protected int getHeaderLayout() {
        return isMen ? R.layout.header_standings_tennis_phone : R.layout.header_standings_tennis_phone_women;
    }

    @Override
    public void setViewVariables(View view) {
        // Empty.
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only on resumes that follow a pause, as tracked by the inherited
        // mHasBeenPaused flag; a first resume does not refresh here.
        if (mHasBeenPaused) {
            refresh(false);
        }
    }

    @Override
    public void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_TENNIS, RequestManagerHelper.getTennisStandingsBundle(isMen));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Empty.
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle extras) {
        switch (type) {
            case OPTA_GET_STANDINGS_TENNIS:
                // The list is null if the extras lack the key, and it is passed on as is.
                ArrayList<Ranking> ranks = extras.getParcelableArrayList("result");
                setAdapter(ranks);
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle extras) {
        // Other worker types are ignored on error, just as on success.
        switch (type) {
            case OPTA_GET_STANDINGS_TENNIS:
                setAdapter(null);
                break;
        }
    }
}
