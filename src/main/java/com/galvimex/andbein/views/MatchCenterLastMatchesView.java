/*
 * Shows up to five recent results in five fixed TextViews, each as a localized label on a coloured
 * background: 'D' for a draw, 'L' for a loss, and any other value for a victory. setData keeps the
 * list by reference and fills the first min(size, 5) views in order. Views beyond the list's
 * length are not touched.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class MatchCenterLastMatchesView extends LinearLayout {

    private static final Character DRAW = 'D';
    private static final Character LOST = 'L';
    private ArrayList<Character> mResultsLastMatches;

    private TextView mTitle0;
    private TextView mTitle1;
    private TextView mTitle2;
    private TextView mTitle3;
    private TextView mTitle4;

    public MatchCenterLastMatchesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MatchCenterLastMatchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterLastMatchesView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_match_center_last_match, this);

        mTitle0 = (TextView) findViewById(R.id.title0);
        mTitle1 = (TextView) findViewById(R.id.title1);
        mTitle2 = (TextView) findViewById(R.id.title2);
        mTitle3 = (TextView) findViewById(R.id.title3);
        mTitle4 = (TextView) findViewById(R.id.title4);
    }

    /**
     * A null list throws; with seven results only the first five are shown, and with three results
     * title0 to title2 are filled while title3 and title4 keep their earlier state.
     */
    public void setData(ArrayList<Character> data) {
        mResultsLastMatches = data;
        if (mResultsLastMatches.size() <= 5) {
            for (int i = 0; i < mResultsLastMatches.size(); i++) {
                assignValueToView(i);
            }
        }
        else {
            for (int i = 0; i < 5; i++) {
                assignValueToView(i);
            }
        }
    }

    /**
     * The index selects the view, from 0 for title0 to 4 for title4; any other index leaves view
     * null and draws nothing.
     */
    private void assignValueToView(int i) {
        Character item = mResultsLastMatches.get(i);
        TextView view = null;

        switch (i) {
            case 0:
                view = mTitle0;
                drawView(view, item);
                break;
            case 1:
                view = mTitle1;
                drawView(view, item);
                break;
            case 2:
                view = mTitle2;
                drawView(view, item);
                break;
            case 3:
                view = mTitle3;
                drawView(view, item);
                break;
            case 4:
                view = mTitle4;
                drawView(view, item);
                break;
        }

    }

    private void drawView(TextView textView, Character item) {
        // Each filled view is made visible here, so unfilled views keep whatever visibility the
        // inflated layout or an earlier call gave them.
        textView.setVisibility(View.VISIBLE);
        if (item == DRAW) {
            textView.setText(getResources().getString(R.string.fmc_nul));
            textView.setBackgroundResource(R.drawable.bg_match_center_soccer_stat_drawable_blue_dark);
        } else if (item == LOST) {
            textView.setText(getResources().getString(R.string.fmc_lost));
            textView.setBackgroundResource(R.drawable.bg_match_center_soccer_stat_drawable_red);
        } else {
            textView.setText(getResources().getString(R.string.fmc_victory));
            textView.setBackgroundResource(R.drawable.bg_match_center_soccer_stat_drawable_green_bright);
        }
    }
}
