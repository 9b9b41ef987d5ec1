/*
 * Shows one tennis round's results in an ExpandableListView whose groups stay open, one category
 * of play at a time. The round and the starting category arrive as fragment arguments.
 * onViewCreated fills the list with the men's days and, when the layout has a spinner, offers only
 * the categories that have days. Picking a spinner entry reloads the list through setData(int),
 * setData(TennisRound) swaps in a new round and rebuilds the spinner, and category changes made in
 * the spinner are passed on through OnSpinnerItemSelected.
 */
package com.galvimex.andbein.fragments.opta.tennis.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.TennisSpinnerAdapter;
import com.galvimex.andbein.adapters.tennis.TennisResultsAdapter;
import com.galvimex.andbein.bo.TennisSpinnerItem;
import com.galvimex.andbein.bo.TennisSpinnerItem.CATEGORY;
import com.galvimex.andbein.bo.opta.tennis.TennisDay;
import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneResultsTennisRoundFragment extends NetcoDataFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Callback that receives the category of the newly chosen spinner entry; onItemSelected
     * decides when it fires.
     */
    public interface OnSpinnerItemSelected {
        void onItemSelected(TennisSpinnerItem.CATEGORY cat);
    }

    private String mMenString;
    private String mWomenString;
    private String mDoubleMenString;
    private String mDoubleWomenString;

    /**
     * The category given at creation or through setCategory; onItemSelected compares against it
     * but never changes it.
     */
    private TennisSpinnerItem.CATEGORY mCategory;

    private OnSpinnerItemSelected mOnItemSelectedListener;

    /**
     * The round may be null, and then only the category is stored. The category is saved by its
     * ordinal and mapped back through CATEGORY.values() in onCreate, so both sides depend on the
     * enum's declaration order.
     */
    public static Fragment newInstance(final TennisRound round, final CATEGORY cat) {
        final Bundle bundle = new Bundle();
        if (round != null) {
            bundle.putParcelable("result", round);
        }
        bundle.putInt("categoryId", cat.ordinal());

        final PhoneResultsTennisRoundFragment frag = new PhoneResultsTennisRoundFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("result")) {
            mTennisRound = getArguments().getParcelable("result");
        }
        mCategory = CATEGORY.values()[getArguments().getInt("categoryId")];
    }

    protected TennisRound mTennisRound;
    protected ExpandableListView mListView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fgt_results_tennis_round_phone, container, false);
        return v;
    }

    private TennisResultsAdapter mAdapter;

    private Spinner mSpinner;
    private TennisSpinnerAdapter mSpinnerAdapter;
    
    /**
     * Linear search returning the index of the first item with the given category, or -1 when none
     * matches. Spinner positions are not enum ordinals, because categories without days are left
     * out: items [MEN, DOUBLE_MEN] give 1 for DOUBLE_MEN whatever its ordinal.
     */
    public int getPositionForCat(CATEGORY cat, ArrayList<TennisSpinnerItem> items) {
    	for (int i = 0; i < items.size(); i++) {
    		TennisSpinnerItem item = items.get(i);
    		if (item.category == cat) {
    			return i;
    		}
    	}
    	return -1;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These labels must be set before getCategories runs below, because it builds the spinner
        // items from them. A doubles label joins the doubles text and the men's or women's text
        // with a space.
        mMenString = getString(R.string.result_simples_men);
        mWomenString = getString(R.string.result_simples_women);
        mDoubleMenString = getString(R.string.result_doubles) + " " + getString(R.string.result_double_men);
        mDoubleWomenString = getString(R.string.result_doubles) + " " + getString(R.string.result_double_women);

        mListView = (ExpandableListView) findViewById(R.id.list);
        // Hook for subclasses to add a list header; setData(TennisRound) later shows or hides a
        // view with id header inside the list.
        addHeader();

        mSpinner = (Spinner) findViewById(R.id.spinner);
        if (mSpinner != null) {
        	ArrayList<TennisSpinnerItem> items = getCategories();
            mSpinnerAdapter = new TennisSpinnerAdapter(items);
            mSpinner.setAdapter(mSpinnerAdapter);

            // With only the men's entry there is nothing to choose, so the spinner is hidden.
            if (mSpinnerAdapter.getCount() == 1) {
                mSpinner.setVisibility(View.GONE);
            } else {
                mSpinner.setVisibility(View.VISIBLE);
            }
        }

        // The list always starts on the men's days, whatever category was passed; without a round
        // the adapter is built with null days.
        if (mTennisRound != null) {
            mAdapter = createAdapter(mTennisRound.tennisDaysMen);
        } else {
            mAdapter = createAdapter(null);
        }

        mListView.setAdapter(mAdapter);
        // Every group is expanded, and the listener below returns true to consume group clicks, so
        // groups can never be collapsed.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
                return true;
            }
        });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
    	super.onViewStateRestored(savedInstanceState);
		if (mSpinner != null) {
			// Selects the stored category when the spinner offers it, otherwise the current
			// selection stays. The listener is attached only after this selection is made.
			int pos = getPositionForCat(mCategory, mSpinnerAdapter.getData());
			if (pos != -1) {
				mSpinner.setSelection(pos);
			}
			mSpinner.setOnItemSelectedListener(this);
		}
    }

    /**
     * Reads both spinner fields, so it needs a created view whose layout has a spinner. mCategory
     * changes only when the category is offered and is not already selected; the new selection
     * then reaches onItemSelected, which reloads the list.
     */
    public void setCategory(CATEGORY cat) {
    	int pos = getPositionForCat(cat, mSpinnerAdapter.getData());
    	if (pos != -1) {
    		if (pos != mSpinner.getSelectedItemPosition()) {
    			mCategory = cat;
    			mSpinner.setSelection(pos);
    		}
    	}
    }
    
    protected void addHeader() {
    }

    /**
     * MEN always comes first. The others follow in a fixed order, each only when its day list is
     * non-null and non-empty: a round with an empty women's list and men's doubles days gives
     * [MEN, DOUBLE_MEN], and a null round gives [MEN].
     */
    protected ArrayList<TennisSpinnerItem> getCategories() {
    	ArrayList<TennisSpinnerItem> items = new ArrayList<TennisSpinnerItem>();
        items.add(new TennisSpinnerItem(mMenString, CATEGORY.MEN));

        if (mTennisRound != null) {
            if ((mTennisRound.tennisDaysWomen != null) && (mTennisRound.tennisDaysWomen.size() != 0)) {
            	items.add(new TennisSpinnerItem(mWomenString, CATEGORY.WOMEN));
            }

            if ((mTennisRound.tennisDaysMenDouble != null) && (mTennisRound.tennisDaysMenDouble.size() != 0)) {
            	items.add(new TennisSpinnerItem(mDoubleMenString, CATEGORY.DOUBLE_MEN));
            }

            if ((mTennisRound.tennisDaysWomenDouble != null) && (mTennisRound.tennisDaysWomenDouble.size() != 0)) {
            	items.add(new TennisSpinnerItem(mDoubleWomenString, CATEGORY.DOUBLE_WOMEN));
            }
        }
        return items;
    }

    public void setOnItemSelectedListener(OnSpinnerItemSelected listener) {
    	mOnItemSelectedListener = listener;
    }

    /**
     * Needs the list view to exist already, since it looks up the header inside it.
     */
    public void setData(final TennisRound round) {
        mTennisRound = round;
        View header = mListView.findViewById(R.id.header);
        if (mTennisRound != null) {
            if (header != null) {
                header.setVisibility(View.VISIBLE);
            }
        } else {
            if (header != null) {
                header.setVisibility(View.GONE);
            }
        }

        // To change the content of spinner if exists in layout
        if (mSpinnerAdapter != null) {
            // The items are rebuilt for the new round, and the list is then reloaded for whatever
            // category now sits at the selected position, so the selection is kept by position,
            // not by category.
            mSpinnerAdapter.setData(getCategories());
            if (mSpinnerAdapter.getCount() == 1) {
                mSpinner.setVisibility(View.GONE);
            } else {
                mSpinner.setVisibility(View.VISIBLE);
            }
            setData(mSpinner.getSelectedItemPosition());
        } else if (mTennisRound != null) {
            setData(mTennisRound.tennisDaysMen);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    	TennisSpinnerItem item = (TennisSpinnerItem)mSpinnerAdapter.getItem(position);
    	// The list is reloaded before the listener is told.
    	setData(position);
    	if (mOnItemSelectedListener != null) {
    		// Notifies only when the chosen category differs from mCategory and mCategory is still
    		// among the spinner items.
    		if (mCategory != item.category) {
    			if (contains(mCategory, mSpinnerAdapter.getData())) {
    				mOnItemSelectedListener.onItemSelected(item.category);
    			}
    		}
    	}
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // nothing
    }

    protected boolean contains(CATEGORY cat, ArrayList<TennisSpinnerItem> items) {
    	for (TennisSpinnerItem item : items) {
    		if (item.category == cat) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Maps a spinner position to that category's days in the current round; does nothing without a
     * round.
     */
    protected void setData(final int position) {
        if (mTennisRound != null) {
            final TennisSpinnerItem item = (TennisSpinnerItem)mSpinnerAdapter.getItem(position);
            switch (item.category) {
                case MEN:
                    setData(mTennisRound.tennisDaysMen);
                    break;
                case WOMEN:
                    setData(mTennisRound.tennisDaysWomen);
                    break;
                case DOUBLE_MEN:
                    setData(mTennisRound.tennisDaysMenDouble);
                    break;
                case DOUBLE_WOMEN:
                    setData(mTennisRound.tennisDaysWomenDouble);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Overridable adapter factory; days may be null when no round was given.
     */
    protected TennisResultsAdapter createAdapter(ArrayList<TennisDay> days) {
        return new TennisResultsAdapter(getActivity(), days);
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
     * Keeps the scroll place across a data swap. The first visible position and the top offset of
     * its row are read first, the adapter takes the new days and every group is expanded again,
     * then the old place is restored. top stays -1 when no row is showing, and then nothing is
     * restored. Does nothing before the list view exists.
     */
    public void setData(final ArrayList<TennisDay> days) {
        if (mListView != null) {
            int position = mListView.getFirstVisiblePosition();
            View v = mListView.getChildAt(0);
            int top = -1;
            if (v != null) {
                top = v.getTop();
            }

            if (mAdapter != null) {
                mAdapter.setData(days);
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    mListView.expandGroup(i);
                }
            }

            if (top != -1) {
                mListView.setSelectionFromTop(position, top);
            }
        }
    }
}
