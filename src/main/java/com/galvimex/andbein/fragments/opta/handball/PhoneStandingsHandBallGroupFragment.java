/*
 * Shows one handball group's ranking table in a list under a header row. The Group arrives as a
 * parcelable argument from newInstance. onViewCreated adds the header, reads that group and builds
 * the list adapter from the ranking of its first results table. The fragment sends no requests of
 * its own, so both request callbacks are empty, and setData lets a caller swap in a newer group's
 * ranking. Subclasses change the header layout and the adapter type through getHeaderLayoutId and
 * createAdapter.
 */
package com.galvimex.andbein.fragments.opta.handball;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.handball.PhoneStandingsHandBallAdapter;
import com.galvimex.andbein.bo.opta.handball_table.Group;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

public class PhoneStandingsHandBallGroupFragment extends NetcoDataFragment {

    /**
     * Stays null when the group has no ranking, because createAdapter returns null in that case.
     */
    protected ArrayListAdapter mAdapter;
    private ListView mListView;

    public static Fragment newInstance(final Group standing) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("result", standing);

        final PhoneStandingsHandBallGroupFragment frag = new PhoneStandingsHandBallGroupFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_standings;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fgt_standings_group_table_phone, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) findViewById(R.id.list);

        // The header is added before setAdapter, since older ListView versions reject
        // addHeaderView once an adapter is set.
        addHeader();
        final Bundle bundle = getArguments();
        // newInstance stores the group under "result"; a null value here gives a null adapter
        // through createAdapter.
        final Group group = (Group) bundle.getParcelable("result");

        mAdapter = createAdapter(group);
        mListView.setAdapter(mAdapter);
    }

    protected ArrayListAdapter createAdapter(final Group group) {
        // The group and its resultstable list are checked before the get(0) call. If there is no
        // ranking, the list gets a null adapter.
        return (group != null && group.resultstable != null && !group.resultstable.isEmpty()
                && group.resultstable.get(0) != null && group.resultstable.get(0).ranking != null ?
                new PhoneStandingsHandBallAdapter(group.resultstable.get(0).ranking) : null);
    }

    /**
     * Replaces the adapter's rows with the ranking of the group's first results table; a null
     * group, a null first entry or a null ranking leaves the list unchanged.
     */
    public void setData(final Group group) {
        if (group != null && group.resultstable.get(0) != null && group.resultstable.get(0).ranking != null) {
            mAdapter.setData(group.resultstable.get(0).ranking);
        }
    }

    public void addHeader() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating against the list with attachToRoot false gives the header the list's layout
        // params, and addHeaderView then attaches it.
        final View v = inflater.inflate(getHeaderLayoutId(), mListView, false);
        mListView.addHeaderView(v);
    }

    protected int getHeaderLayoutId() {
        return R.layout.header_standings_table_handball_phone;
    }

    /**
     * Nothing to handle here, because the table is built only from the Group argument.
     */
    @Override
    public void onRequestFinishedSuccess(final DataService.WORKER_TYPE workerType, final Bundle payload) {

    }

    @Override
    public void onRequestFinishedError(final DataService.WORKER_TYPE workerType, final Bundle payload) {

    }

}
