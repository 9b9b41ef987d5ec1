/*
 * Binds each Team of a rugby standings list to one table row. The first time a row view is bound,
 * every cell is looked up once and cached in a ViewHolder kept as the view's tag, so recycled rows
 * skip the lookups. The statistic columns are each null-checked, so layouts that leave some of
 * them out still work. Club, points, position and logo are written without checks, so every layout
 * used here must contain those four views. Rows alternate their background by position parity and
 * cannot be selected.
 */
package com.galvimex.andbein.adapters.rugby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.ru2.Team;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class PhoneStandingsRugbyAdapter extends ArrayListAdapter<Team> {

    /**
     * Keeps the list as the adapter's backing data; each element becomes one row in list order.
     */
    public PhoneStandingsRugbyAdapter(ArrayList<Team> data) {
	super(data);
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, Team data) {

	// A missing tag means this view has not been bound before, so its cells still have to be
	// looked up.
	ViewHolder holder = (ViewHolder) inflatedView.getTag();

	if (holder == null) {
	    holder = new ViewHolder();
	    holder.club = (TextView) inflatedView.findViewById(R.id.club);
	    holder.points = (TextView) inflatedView.findViewById(R.id.points);
	    holder.position = (TextView) inflatedView.findViewById(R.id.pos);
	    holder.played = (TextView) inflatedView.findViewById(R.id.played);
	    holder.pointsFor = (TextView) inflatedView.findViewById(R.id.pointsFor);
	    holder.pointsAgainst = (TextView) inflatedView.findViewById(R.id.pointsAgainst);
	    holder.pointsDiff = (TextView) inflatedView.findViewById(R.id.pointsDiff);
	    holder.bonus = (TextView) inflatedView.findViewById(R.id.bonus);
	    holder.losingBonus = (TextView) inflatedView.findViewById(R.id.losingBonus);
	    holder.triesBonus = (TextView) inflatedView.findViewById(R.id.triesBonus);
	    holder.triesFor = (TextView) inflatedView.findViewById(R.id.triesFor);
	    holder.triesAgainst = (TextView) inflatedView.findViewById(R.id.triesAgainst);
	    holder.lost = (TextView) inflatedView.findViewById(R.id.l);
	    holder.won = (TextView) inflatedView.findViewById(R.id.w);
	    holder.draw = (TextView) inflatedView.findViewById(R.id.d);
	    holder.image = (AsyncImageView) inflatedView.findViewById(R.id.image);
	    // Storing the holder on the view lets the next reuse of this view skip every findViewById
	    // call above.
	    inflatedView.setTag(holder);
	}
	// findViewById gives null when the layout lacks a column, so each optional cell is written
	// only if the current layout has it.
	if (holder.played != null) {
	    holder.played.setText(Utils.toString(data.played));
	}
	if (holder.draw != null) {
	    holder.draw.setText(Utils.toString(data.drawn));
	}
	if (holder.lost != null) {
	    holder.lost.setText(Utils.toString(data.lost));
	}
	if (holder.won != null) {
	    holder.won.setText(Utils.toString(data.won));
	}
	if (holder.pointsAgainst != null) {
	    holder.pointsAgainst.setText(Utils.toString(data.against));
	}
	if (holder.pointsFor != null) {
	    holder.pointsFor.setText(Utils.toString(data.pointsFor));
	}
	if (holder.pointsDiff != null) {
	    // Unlike the other columns, the difference is passed to setText directly and not through
	    // Utils.toString.
	    holder.pointsDiff.setText(data.pointsdiff);
	}
	if (holder.triesFor != null) {
	    holder.triesFor.setText(Utils.toString(data.triesfor));
	}
	if (holder.triesAgainst != null) {
	    holder.triesAgainst.setText(Utils.toString(data.triesagainst));
	}
	if (holder.triesBonus != null) {
	    holder.triesBonus.setText(Utils.toString(data.triesbonus));
	}
	if (holder.triesBonus != null) {
	    holder.triesBonus.setText(Utils.toString(data.triesbonus));
	}
	if (holder.bonus != null) {
	    holder.bonus.setText(Utils.toString(data.bonus));
	}
	if (holder.losingBonus != null) {
	    holder.losingBonus.setText(Utils.toString(data.losingbonus));
	}
	// These four cells have no null check, so a layout without any of them fails here with a
	// NullPointerException.
	holder.club.setText(data.name);
	holder.points.setText(Utils.toString(data.points));
	// A rank of -1 falls back to the 1-based list position, so the first row (position 0) shows 1
	// and the fifth shows 5.
	if (data.rank == -1) {
	    holder.position.setText(Utils.toString(position + 1));
	} else {
	    holder.position.setText(Utils.toString(data.rank));
	}
	holder.image.setUrl(data.getTeamLogo());

	// The cast requires the row layout's root to be a CheckableEvenRelativeLayout; positions 0, 2,
	// 4 are marked even, 1, 3, 5 odd.
	CheckableEvenRelativeLayout layout = (CheckableEvenRelativeLayout) inflatedView;
	layout.setEven(position % 2 == 0);
	return inflatedView;
    }

    /**
     * Every row is reported disabled, so the list treats none of them as clickable.
     */
    @Override
    public boolean isEnabled(int position) {
	return false;
    }

    /**
     * Row layout handed to the base adapter; a subclass swaps the table just by overriding this.
     */
    @Override
    public int getLayoutId() {
	return R.layout.item_standings_table_phone;
    }

    /**
     * Cached cell views of one row; fields stay null for columns the inflated layout does not
     * have.
     */
    public class ViewHolder {
	public TextView club;
	public TextView points;
	public TextView position;
	public AsyncImageView image;
	public TextView played;
	public TextView won;
	public TextView lost;
	public TextView draw;
	public TextView pointsFor;
	public TextView pointsAgainst;
	public TextView pointsDiff;
	public TextView bonus;
	public TextView losingBonus;
	public TextView triesBonus;
	public TextView triesFor;
	public TextView triesAgainst;
    }

}
