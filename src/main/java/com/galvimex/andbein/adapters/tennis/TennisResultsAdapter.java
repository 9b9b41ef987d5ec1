/*
 * Feeds an expandable list in which each group is a TennisDay, shown by its name, and each child
 * is a Match from that day's matchs list. getChildView inflates the row from getChildLayoutId once
 * per new view. It caches both sides' ten set-score and ten tie-break TextViews in a ViewHolder
 * stored as the view's tag. It then fills in the names, bolds the winner, fills the five set
 * columns through setScoreForSet, and sets the upcoming-time line and the live marker. Colours and
 * strings read in the constructor are shared by every row, and setData swaps the list and
 * invalidates it so the rows are rebuilt.
 */
package com.galvimex.andbein.adapters.tennis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.tennis.Match;
import com.galvimex.andbein.bo.opta.tennis.Set;
import com.galvimex.andbein.bo.opta.tennis.TennisDay;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.util.ArrayList;

public class TennisResultsAdapter extends BaseExpandableListAdapter {

    /**
     * Cached lookups for one match row, kept as the row view's tag so recycled rows skip
     * findViewById. P1 fields belong to the first side (scoreLinear1) and P2 fields to the second
     * (scoreLinear2), and the digit is the set number from 1 to 5.
     */
    public class ViewHolder {
        public TextView name1;

        public TextView name2;

        public TextView scoreSet1P1;

        public TextView scoreSet1P2;

        public TextView scoreSet2P1;

        public TextView scoreSet2P2;

        public TextView scoreSet3P1;

        public TextView scoreSet3P2;

        public TextView scoreSet4P1;

        public TextView scoreSet4P2;

        public TextView scoreSet5P1;

        public TextView scoreSet5P2;

        public TextView scoreTB1P1;

        public TextView scoreTB1P2;

        public TextView scoreTB2P1;

        public TextView scoreTB2P2;

        public TextView scoreTB3P1;

        public TextView scoreTB3P2;

        public TextView scoreTB4P1;

        public TextView scoreTB4P2;

        public TextView scoreTB5P1;

        public TextView scoreTB5P2;

        public TextView live;

        public TextView hour;

    }

    /**
     * May be null, in which case getGroupCount reports zero groups.
     */
    protected ArrayList<TennisDay> mTennisDays;

    /**
     * Text colour for every score cell of a live match; all other matches use white.
     */
    protected int colorLive;

    /**
     * Prefix put before the match time on fixture rows, joined by a single space.
     */
    protected String mHourString;

    /**
     * Shown in place of a side's name when neither its doubles names nor its singles name is set.
     */
    private final String mPlayerUnknown;

    /**
     * Resources are read once here, so these colour and string values stay as they were at
     * construction for the adapter's whole life.
     */
    public TennisResultsAdapter( Context applicationContext, ArrayList<TennisDay> tennisDays ) {
        mTennisDays = tennisDays;
        Resources res = applicationContext.getResources();
        colorLive = res.getColor( R.color.results_score_live );
        mHourString = res.getString( R.string.tennis_match_to_come );
        mPlayerUnknown = res.getString( R.string.tennis_player_unknown );
    }

    @Override
    public int getGroupCount() {
        return mTennisDays != null ? mTennisDays.size() : 0;
    }

    @Override
    public int getChildrenCount( int groupPosition ) {
        // A null list, an out-of-range groupPosition or a null matchs list all throw here; the
        // stack trace is printed and the group is reported as having no children.
        try {
            return mTennisDays.get( groupPosition ).matchs.size();
        } catch ( Exception e ) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object getGroup( int groupPosition ) {
        // With no list, the boxed integer 0 is returned instead of a TennisDay; in that case
        // getGroupCount is 0, so the list asks for no groups.
        return mTennisDays != null ? mTennisDays.get( groupPosition ) : 0;
    }

    @Override
    public Object getChild( int groupPosition, int childPosition ) {
        // Any failure, such as a null list or a bad index, prints the stack trace and yields null.
        try {
            return mTennisDays.get( groupPosition ).matchs.get( childPosition );
        } catch ( Exception e ) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every group and child id is 0 and hasStableIds is false, so the list cannot match rows by id
     * across data changes.
     */
    @Override
    public long getGroupId( int groupPosition ) {
        return 0;
    }

    @Override
    public long getChildId( int groupPosition, int childPosition ) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView( int groupPosition, boolean isExpanded, View convertView, ViewGroup parent ) {
        // Group rows are recycled and only inflated when none is supplied; there is no holder, so
        // the date TextView is looked up on every bind.
        if ( convertView == null ) {
            LayoutInflater layoutInflater = LayoutInflater.from( parent.getContext() );
            convertView = layoutInflater.inflate( R.layout.item_results_date_phone, parent, false );
        }

        TennisDay date = (TennisDay) getGroup( groupPosition );

        TextView name = (TextView) convertView.findViewById( R.id.date );
        name.setText( date.name );

        return convertView;
    }

    @Override
    public View getChildView( int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent ) {
        ViewHolder holder;
        // The first use of a row inflates it, resolves its views and stores the holder in the tag.
        // A recycled row takes the holder from its tag, which assumes this method produced that
        // view.
        if ( convertView == null ) {
            LayoutInflater layoutInflater = LayoutInflater.from( parent.getContext() );
            convertView = layoutInflater.inflate( getChildLayoutId(), parent, false );
            holder = new ViewHolder();
            holder.name1 = (TextView) convertView.findViewById( R.id.namePlayer1 );
            holder.name2 = (TextView) convertView.findViewById( R.id.namePlayer2 );
            holder.hour = (TextView) convertView.findViewById( R.id.hour );
            holder.live = (TextView) convertView.findViewById( R.id.live );

            // Both score rows use the same child ids (firstSet to fifthSet, each holding setScore
            // and tieBreakScore). The lookups are therefore scoped to scoreLinear1 first and
            // scoreLinear2 next; a search of the whole row would find the first side's views
            // twice.
            View linear = convertView.findViewById( R.id.scoreLinear1 );
            View view1 = linear.findViewById( R.id.firstSet );
            holder.scoreSet1P1 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB1P1 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.secondSet );
            holder.scoreSet2P1 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB2P1 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.thirdSet );
            holder.scoreSet3P1 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB3P1 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.fourthSet );
            holder.scoreSet4P1 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB4P1 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.fifthSet );
            holder.scoreSet5P1 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB5P1 = (TextView) view1.findViewById( R.id.tieBreakScore );

            linear = convertView.findViewById( R.id.scoreLinear2 );
            view1 = linear.findViewById( R.id.firstSet );
            holder.scoreSet1P2 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB1P2 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.secondSet );
            holder.scoreSet2P2 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB2P2 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.thirdSet );
            holder.scoreSet3P2 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB3P2 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.fourthSet );
            holder.scoreSet4P2 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB4P2 = (TextView) view1.findViewById( R.id.tieBreakScore );
            view1 = linear.findViewById( R.id.fifthSet );
            holder.scoreSet5P2 = (TextView) view1.findViewById( R.id.setScore );
            holder.scoreTB5P2 = (TextView) view1.findViewById( R.id.tieBreakScore );

            convertView.setTag( holder );
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Match match = (Match) getChild( groupPosition, childPosition );

        // Doubles take priority: if the second A name is set, the A1 and A2 names are shown on two
        // lines. Otherwise the singles name is shown, and otherwise the unknown-player text. Side
        // B below follows the same order.
        if ( !TextUtils.isEmpty( match.person_A2_name ) ) {
            holder.name1.setText( match.person_A1_name + "\n" + match.person_A2_name );
        } else if ( !TextUtils.isEmpty( match.person_A_name ) ) {
            holder.name1.setText( match.person_A_name );
        } else {
            holder.name1.setText( mPlayerUnknown );
        }

        if ( !TextUtils.isEmpty( match.person_B2_name ) ) {
            holder.name2.setText( match.person_B1_name + "\n" + match.person_B2_name );
        } else if ( !TextUtils.isEmpty( match.person_B_name ) ) {
            holder.name2.setText( match.person_B_name );
        } else {
            holder.name2.setText( mPlayerUnknown );
        }

        // A getWinner value of 0 bolds side A and 1 bolds side B; any other value leaves both
        // regular. Each branch sets both typefaces because a recycled row may still be bold from
        // an earlier match.
        if ( match.getWinner() == 0 ) {
            holder.name1.setTypeface( Typeface.DEFAULT_BOLD );
            holder.name2.setTypeface( Typeface.DEFAULT );
        } else if ( match.getWinner() == 1 ) {
            holder.name1.setTypeface( Typeface.DEFAULT );
            holder.name2.setTypeface( Typeface.DEFAULT_BOLD );
        } else {
            holder.name1.setTypeface( Typeface.DEFAULT );
            holder.name2.setTypeface( Typeface.DEFAULT );
        }

        // Computed once and passed to all five set columns so they agree on colour.
        boolean isLive = match.isLive();

        // All five columns are filled on every bind. Sets the match lacks are cleared inside
        // setScoreForSet, so a recycled row shows no leftover scores.
        setScoreForSet( holder.scoreSet1P1, holder.scoreSet1P2, holder.scoreTB1P1, holder.scoreTB1P2, match, 0, isLive );
        setScoreForSet( holder.scoreSet2P1, holder.scoreSet2P2, holder.scoreTB2P1, holder.scoreTB2P2, match, 1, isLive );
        setScoreForSet( holder.scoreSet3P1, holder.scoreSet3P2, holder.scoreTB3P1, holder.scoreTB3P2, match, 2, isLive );
        setScoreForSet( holder.scoreSet4P1, holder.scoreSet4P2, holder.scoreTB4P1, holder.scoreTB4P2, match, 3, isLive );
        setScoreForSet( holder.scoreSet5P1, holder.scoreSet5P2, holder.scoreTB5P1, holder.scoreTB5P2, match, 4, isLive );

        // For a fixture, the line reads the prefix, a space and the hour. If getHour returns
        // empty, the date from getDateToCome is shown alone, without the prefix. Non-fixture rows
        // hide the line.
        if ( match.isFixture() ) {
            String hour = match.getHour( convertView.getContext() );
            if ( TextUtils.isEmpty( hour ) ) {
                holder.hour.setText( match.getDateToCome( convertView.getContext() ) );
            } else {
                holder.hour.setText( mHourString + " " + hour );
            }
            holder.hour.setVisibility( View.VISIBLE );
        } else {
            holder.hour.setVisibility( View.GONE );
        }

        // The live badge is switched both ways because rows are recycled. The even flag then set
        // from childPosition parity (0 counts as even) requires the child layout root to be a
        // CheckableEvenRelativeLayout.
        if ( isLive ) {
            holder.live.setVisibility( View.VISIBLE );
        } else {
            holder.live.setVisibility( View.GONE );
        }

        ( (CheckableEvenRelativeLayout) convertView ).setEven( childPosition % 2 == 0 );

        return convertView;
    }

    /**
     * Despite the set-1 parameter names, this serves any set: setIndex 0 to 4 picks the set
     * through match.getSet. Each side's tie-break cell is shown only when its string is non-empty,
     * independently per side; for example, tiebreakscore_A "7" and tiebreakscore_B "" shows only
     * the first side's. If getSet returns null, the scores are cleared and both tie-breaks are
     * hidden, but text colour is left unchanged.
     */
    protected void setScoreForSet( TextView scoreSet1P1, TextView scoreSet1P2, TextView scoreTB1P1, TextView scoreTB1P2,
            Match match, int setIndex, boolean isLive ) {
        Set aSet = match.getSet( setIndex );
        if ( aSet != null ) {
            scoreSet1P1.setText( aSet.score_A );
            scoreSet1P2.setText( aSet.score_B );
            if ( !TextUtils.isEmpty( aSet.tiebreakscore_A ) ) {
                scoreTB1P1.setText( aSet.tiebreakscore_A );
                scoreTB1P1.setVisibility( View.VISIBLE );
            } else {
                scoreTB1P1.setVisibility( View.GONE );
            }
            if ( !TextUtils.isEmpty( aSet.tiebreakscore_B ) ) {
                scoreTB1P2.setText( aSet.tiebreakscore_B );
                scoreTB1P2.setVisibility( View.VISIBLE );
            } else {
                scoreTB1P2.setVisibility( View.GONE );
            }
            // The colour is set in both branches so recycled cells do not keep the live colour.
            if ( isLive ) {
                scoreSet1P1.setTextColor( colorLive );
                scoreSet1P2.setTextColor( colorLive );
                scoreTB1P1.setTextColor( colorLive );
                scoreTB1P2.setTextColor( colorLive );
            } else {
                scoreSet1P1.setTextColor( Color.WHITE );
                scoreSet1P2.setTextColor( Color.WHITE );
                scoreTB1P1.setTextColor( Color.WHITE );
                scoreTB1P2.setTextColor( Color.WHITE );
            }
        } else {
            // A null text leaves the cell empty.
            scoreSet1P1.setText( null );
            scoreSet1P2.setText( null );
            scoreTB1P1.setVisibility( View.GONE );
            scoreTB1P2.setVisibility( View.GONE );
        }
        // The winner's typeface rule mirrors the one for the names and applies even to cleared set
        // cells.
        if ( match.getWinner() == 0 ) {
            scoreSet1P1.setTypeface( Typeface.DEFAULT_BOLD );
            scoreSet1P2.setTypeface( Typeface.DEFAULT );
            scoreTB1P1.setTypeface( Typeface.DEFAULT_BOLD );
            scoreTB1P2.setTypeface( Typeface.DEFAULT );
        } else if ( match.getWinner() == 1 ) {
            scoreSet1P1.setTypeface( Typeface.DEFAULT );
            scoreSet1P2.setTypeface( Typeface.DEFAULT_BOLD );
            scoreTB1P1.setTypeface( Typeface.DEFAULT );
            scoreTB1P2.setTypeface( Typeface.DEFAULT_BOLD );
        } else {
            scoreSet1P1.setTypeface( Typeface.DEFAULT );
            scoreSet1P2.setTypeface( Typeface.DEFAULT );
            scoreTB1P1.setTypeface( Typeface.DEFAULT );
            scoreTB1P2.setTypeface( Typeface.DEFAULT );
        }

    }

    /**
     * Match rows cannot be selected as list children.
     */
    @Override
    public boolean isChildSelectable( int groupPosition, int childPosition ) {
        return false;
    }

    /**
     * Overridable to use another child layout. It must still contain every id looked up in
     * getChildView and have a CheckableEvenRelativeLayout root.
     */
    protected int getChildLayoutId() {
        return R.layout.item_results_tennis_match;
    }

    /**
     * Stores the given list reference as is. notifyDataSetInvalidated makes the list drop its
     * current rows and rebuild them from the new data.
     */
    public void setData( ArrayList<TennisDay> tennisDays ) {
        mTennisDays = tennisDays;
        notifyDataSetInvalidated();
    }

}
