/*
 * Shows one tennis round on a tablet as four lists, one per category of play, each with a header
 * and a view shown when it has no results. The round comes from the fragment arguments and must be
 * present, because onViewCreated reads its lists directly. Each list gets its own adapter with all
 * groups kept open. setData pushes a new round into the existing adapters or creates the missing
 * ones, keeping each list's scroll place.
 */
package com.galvimex.andbein.fragments.opta.tennis.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.tennis.TennisResultsAdapter;
import com.galvimex.andbein.bo.opta.tennis.TennisDay;
import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletResultsTennisRoundFragment extends NetcoDataFragment {
    /**
     * The round is stored even when null; onCreate reads it back without any check.
     */
    public static Fragment newInstance(final TennisRound round) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("result", round);

        final TabletResultsTennisRoundFragment frag = new TabletResultsTennisRoundFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTennisRound = getArguments().getParcelable("result");
    }

    protected TennisRound mTennisRound;

    /**
     * Lists 1 to 4 hold, in that order, men's singles, women's singles, men's doubles and women's
     * doubles; the adapter fields and view ids use the same numbering.
     */
    private ExpandableListView mList1;
    private ExpandableListView mList2;
    private ExpandableListView mList3;
    private ExpandableListView mList4;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fgt_results_tennis_round_tablet, container, false);

        return v;
    }

    private TennisResultsAdapter mAdapter1;
    private TennisResultsAdapter mAdapter2;
    private TennisResultsAdapter mAdapter3;
    private TennisResultsAdapter mAdapter4;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList1 = (ExpandableListView)findViewById(R.id.list1);
        mList2 = (ExpandableListView)findViewById(R.id.list2);
        mList3 = (ExpandableListView)findViewById(R.id.list3);
        mList4 = (ExpandableListView)findViewById(R.id.list4);

        // An AdapterView shows its empty view when it has no adapter or an empty one, so a
        // category that gets no adapter below shows its no-results view.
        mList1.setEmptyView(findViewById(R.id.noResults1));
        mList2.setEmptyView(findViewById(R.id.noResults2));
        mList3.setEmptyView(findViewById(R.id.noResults3));
        mList4.setEmptyView(findViewById(R.id.noResults4));

        // The men's list always gets an adapter, even for null or empty days; the other three get
        // one only when their category has days.
        mAdapter1 = createAdapter(mTennisRound.tennisDaysMen);
        setAdapter(mList1, mAdapter1);

        if ((mTennisRound.tennisDaysWomen != null) && (mTennisRound.tennisDaysWomen.size() != 0)) {
            mAdapter2 = createAdapter(mTennisRound.tennisDaysWomen);
            setAdapter(mList2, mAdapter2);
        }

        if ((mTennisRound.tennisDaysMenDouble != null) && (mTennisRound.tennisDaysMenDouble.size() != 0)) {
            mAdapter3 = createAdapter(mTennisRound.tennisDaysMenDouble);
            setAdapter(mList3, mAdapter3);
        }

        if ((mTennisRound.tennisDaysWomenDouble != null) && (mTennisRound.tennisDaysWomenDouble.size() != 0)) {
            mAdapter4 = createAdapter(mTennisRound.tennisDaysWomenDouble);
            setAdapter(mList4, mAdapter4);
        }

        ((TextView)findViewById(R.id.header1)).setText(getString(R.string.result_simples_men));
        ((TextView)findViewById(R.id.header2)).setText(getString(R.string.result_simples_women));
        ((TextView)findViewById(R.id.header3)).setText(getString(R.string.result_doubles) + " " + getString(R.string.result_double_men));
        ((TextView)findViewById(R.id.header4)).setText(getString(R.string.result_doubles) + " " + getString(R.string.result_double_women));
    }

    /**
     * Installs the adapter and expands every group, and consumes group clicks by returning true,
     * so groups never collapse.
     */
    protected void setAdapter(final ExpandableListView list, final TennisResultsAdapter adapter) {
        list.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            list.expandGroup(i);
        }
        list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
                return true;
            }
        });
    }

    protected TennisResultsAdapter createAdapter(ArrayList<TennisDay> days) {
        return new TennisResultsAdapter(getActivity(), days);
    }

    /**
     * Before the view exists only the round is stored. Afterwards categories lacking an adapter
     * get one once they have days, and categories that become empty have their whole column
     * hidden until they have days again.
     */
    public void setData(final TennisRound round) {
        mTennisRound = round;

        if (getView() != null) {
            // The men's adapter is only updated here, never created, since onViewCreated always
            // creates it, and the men's list is never hidden.
            if (mAdapter1 != null) {
                setDataInAdapter(mList1, mAdapter1, round.tennisDaysMen);
            }

            // Unlike at view creation, where a category without days still shows its no-results
            // view, here such a category hides its whole container.
            if ((mTennisRound.tennisDaysWomen != null) && (mTennisRound.tennisDaysWomen.size() != 0)) {
                findViewById(R.id.linear2).setVisibility(View.VISIBLE);
                if (mAdapter2 != null) {
                    setDataInAdapter(mList2, mAdapter2, round.tennisDaysWomen);
                } else {
                    mAdapter2 = createAdapter(round.tennisDaysWomen);
                    setAdapter(mList2, mAdapter2);
                }
            } else {
                findViewById(R.id.linear2).setVisibility(View.GONE);
            }

            if ((mTennisRound.tennisDaysMenDouble != null) && (mTennisRound.tennisDaysMenDouble.size() != 0)) {
                findViewById(R.id.linear3).setVisibility(View.VISIBLE);
                if (mAdapter3 != null) {
                    setDataInAdapter(mList3, mAdapter3, round.tennisDaysMenDouble);
                } else {
                    mAdapter3 = createAdapter(round.tennisDaysMenDouble);
                    setAdapter(mList3, mAdapter3);
                }
            } else {
                findViewById(R.id.linear3).setVisibility(View.GONE);
            }

            if ((mTennisRound.tennisDaysWomenDouble != null) && (mTennisRound.tennisDaysWomenDouble.size() != 0)) {
                findViewById(R.id.linear4).setVisibility(View.VISIBLE);
                if (mAdapter4 != null) {
                    setDataInAdapter(mList4, mAdapter4, round.tennisDaysWomenDouble);
                } else {
                    mAdapter4 = createAdapter(round.tennisDaysWomenDouble);
                    setAdapter(mList4, mAdapter4);
                }
            } else {
                findViewById(R.id.linear4).setVisibility(View.GONE);
            }
        }
    }

    protected void setDataInAdapter(final ExpandableListView list, final TennisResultsAdapter adapter, final ArrayList<TennisDay> data) {
        // The first visible position and its row are read before the swap, so the list can be
        // brought back to the same place after the new data and re-expanded groups.
        final int position = list.getFirstVisiblePosition();
        final View child = list.getChildAt(0);

        adapter.setData(data);
        expandList(list, adapter);
        // An empty list has no row to keep the scroll offset of
        if (child != null) {
            list.setSelectionFromTop(position, child.getTop());
        }
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        // nothing
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        // nothing

    }

    /**
     * Expands every group the adapter reports, so the groups of newly set data are open too.
     */
    protected void expandList(final ExpandableListView list, final BaseExpandableListAdapter adapter) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            list.expandGroup(i);
        }
    }
}
