package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.soccer.PhoneStandingsSoccerAdapter;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

/**
 * One page of a cup standings pager: the table of one group, built from the records passed in
 * (no request of its own).
 */
public class PhoneStandingsSoccerGroupTableFragment extends NetcoDataFragment {

    protected ArrayListAdapter mAdapter;
    protected ListView mListView;

    /**
     * The records go under "result"; the list type is raw because the rugby subclasses pass their
     * own row type through the same page.
     */
    public static Fragment newInstance(ArrayList records) {
        Bundle args = new Bundle();
        // The raw list goes in unchecked. Every record must be Parcelable, or saving the Bundle
        // fails.
        args.putParcelableArrayList("result", records);
        Fragment frg = new PhoneStandingsSoccerGroupTableFragment();
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_standings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_standings_group_table_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) findViewById(R.id.list);

        // The header goes in before setAdapter, which older ListViews require.
        addHeader();

        // Either value may be null: arguments when the fragment is built without newInstance, and
        // records when none were given.
        ArrayList records = getArguments() != null ? getArguments().getParcelableArrayList("result") : null;
        // A round without records gets an empty table, so a later setData still has an adapter.
        mAdapter = createAdapter(records != null ? records : new ArrayList());
        mListView.setAdapter(mAdapter);
    }

    /**
     * Subclasses override this to show other row types. The list it receives is never null.
     */
    protected ArrayListAdapter createAdapter(ArrayList records) {
        return new PhoneStandingsSoccerAdapter(records);
    }

    protected int getHeaderLayoutId() {
        return R.layout.header_standings_table_phone;
    }

    /**
     * Needs mListView to be set. Subclasses change the header only through getHeaderLayoutId.
     */
    public void addHeader() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated against the list for its layout params but not attached; addHeaderView attaches
        // it.
        View v = inflater.inflate(getHeaderLayoutId(), mListView, false);
        mListView.addHeaderView(v);
    }

    /**
     * Called by the pager on pages it already built. The records are also kept in the arguments,
     * so a view created later (or re-created) shows them too.
     */
    public void setData(ArrayList records) {
        // A null list becomes empty, so neither the arguments nor the adapter ever hold null.
        if (records == null) {
            records = new ArrayList();
        }
        if (getArguments() != null) {
            getArguments().putParcelableArrayList("result", records);
        }
        // mAdapter stays null until onViewCreated; the arguments written above supply the records
        // then.
        if (mAdapter != null) {
            mAdapter.setData(records);
        }
    }

    /**
     * Nothing to handle, because this page makes no request.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

    }
}
