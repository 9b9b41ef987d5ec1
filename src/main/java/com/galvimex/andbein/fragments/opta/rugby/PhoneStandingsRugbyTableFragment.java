/*
 * Loads one rugby standings table, of the type chosen at creation, for a ribbon, and lists its
 * teams with the rugby row adapter. makeRequest and addAutoRefresh build the same bundle from
 * mType and mRibbonId for the rugby standings worker, so both paths reach the same callbacks. A
 * success passes the team list to setAdapter, while a missing list or an error passes null
 * instead.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.galvimex.andbein.adapters.rugby.PhoneStandingsRugbyAdapter;
import com.galvimex.andbein.bo.opta.ru2.Team;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerTableFragment;
import com.galvimex.andbein.helpers.ActivityHelper;

import java.util.ArrayList;

public class PhoneStandingsRugbyTableFragment extends PhoneStandingsSoccerTableFragment {

    /**
     * The type is stored as its enum ordinal, an int position, under "STANDINGS_TYPE", next to the
     * ribbon id under "ID".
     */
    public static Fragment newInstance(int mRibbonId, RequestManagerHelper.STANDINGS_TYPES type) {
        final Bundle b = new Bundle();
        b.putInt("ID", mRibbonId);
        b.putInt("STANDINGS_TYPE", type.ordinal());
        final PhoneStandingsRugbyTableFragment frag = new PhoneStandingsRugbyTableFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    public ListAdapter createAdapter(ArrayList list) {
        return new PhoneStandingsRugbyAdapter(list);
    }

    @Override
    public void makeRequest() {
        // Unlike the cup fragment, which always asks for GENERAL, this request takes its type from
        // mType.
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_RUGBY, RequestManagerHelper.getStandingsBundle(mType, mRibbonId));
    }

    @Override
    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getStandingsBundle(mType, mRibbonId), ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_STANDINGS_RUGBY);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_STANDINGS_RUGBY:
                ArrayList<Team> result = resultData.getParcelableArrayList("result");
                // A bundle without a "result" key yields null here, and that null goes to
                // setAdapter just as an error does.
                if (result != null) {
                    setAdapter(result);
                } else {
                    setAdapter(null);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_STANDINGS_RUGBY:
                // Errors take the same null path as a missing result.
                setAdapter(null);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Standings rows are not clickable
    }
}
