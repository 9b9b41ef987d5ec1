/*
 * Binds one standings table row per TeamRecord for phones. The base adapter supplies a row
 * inflated from getLayoutId and calls doGetView, which caches the row's views in a ViewHolder tag.
 * It then writes name, points, position, logo and shading, plus the result and goal columns and a
 * movement arrow where the layout has them. The attack, defense and with-progress subclasses
 * change only the layout, which is why the optional columns are null-checked, and isEnabled makes
 * rows unclickable.
 */
package com.galvimex.andbein.adapters.soccer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class PhoneStandingsSoccerAdapter extends ArrayListAdapter<TeamRecord> {
    public class ViewHolder {
        public TextView club;
        public TextView points;
        public TextView position;
        public TextView played;
        public TextView gf;
        public TextView ga;
        public TextView gd;
        public TextView lost;
        public TextView won;
        public TextView draw;
        public AsyncImageView image;
        public View qualif;
        public ImageView progress;
    }

    public PhoneStandingsSoccerAdapter(ArrayList<TeamRecord> data) {
        super(data);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_standings_table_phone;
    }

    @Override
    public View doGetView(int position, View v, ViewGroup parent, TeamRecord object) {
        // The tag is read straight from v, so the row passed in must not be null; a null tag means
        // first use.
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.club = (TextView) v.findViewById(R.id.club);
            viewHolder.points = (TextView) v.findViewById(R.id.points);
            viewHolder.position = (TextView) v.findViewById(R.id.pos);
            viewHolder.played = (TextView) v.findViewById(R.id.played);
            viewHolder.gf = (TextView) v.findViewById(R.id.gf);
            viewHolder.ga = (TextView) v.findViewById(R.id.ga);
            viewHolder.gd = (TextView) v.findViewById(R.id.gd);
            viewHolder.lost = (TextView) v.findViewById(R.id.l);
            viewHolder.won = (TextView) v.findViewById(R.id.w);
            viewHolder.draw = (TextView) v.findViewById(R.id.d);
            viewHolder.image = (AsyncImageView) v.findViewById(R.id.image);
            viewHolder.qualif = v.findViewById(R.id.qualif);
            viewHolder.progress = (ImageView) v.findViewById(R.id.progression);
            v.setTag(viewHolder);
        }

        viewHolder.club.setText(object.getTeamName());
        viewHolder.points.setText(Utils.toString(object.getPoints()));

        final int teamPosition = object.getPosition();

        // The arrow compares the position at the start of the day with the current one: start 5
        // and now 3 means the team rose, so the up picto shows; a larger current number shows
        // down, an equal one still.
        if (viewHolder.progress != null) {
            if (object.standing.StartDayPosition == object.standing.Position) {
                viewHolder.progress.setImageResource(R.drawable.picto_standing_still);
            } else if (object.standing.StartDayPosition < object.standing.Position) {
                viewHolder.progress.setImageResource(R.drawable.picto_standing_down);
            } else {
                viewHolder.progress.setImageResource(R.drawable.picto_standing_up);
            }
        }

        // A position of -1 means none was given, so the row index is used: row 0 shows "1".
        if (teamPosition == -1) {
            viewHolder.position.setText(Utils.toString(position + 1));
        } else {
            viewHolder.position.setText(Utils.toString(teamPosition));
        }
        // These columns exist only in some layouts; a view missing from the current layout is
        // skipped.
        if (viewHolder.played != null) {
            viewHolder.played.setText(Utils.toString(object.getPlayed()));
        }
        if (viewHolder.draw != null) {
            viewHolder.draw.setText(Utils.toString(object.getDraw()));
        }
        if (viewHolder.lost != null) {
            viewHolder.lost.setText(Utils.toString(object.getLost()));
        }
        if (viewHolder.won != null) {
            viewHolder.won.setText(Utils.toString(object.getWon()));
        }
        if (viewHolder.ga != null) {
            viewHolder.ga.setText(Utils.toString(object.getGoalsAgainst()));
        }
        if (viewHolder.gf != null) {
            viewHolder.gf.setText(Utils.toString(object.getGoalsFor()));
        }
        if (viewHolder.gd != null) {
            viewHolder.gd.setText(String.valueOf(object.getGoalsDifference()));
        }
        viewHolder.image.setUrl(object.getTeamLogo());
        // The row root must be a CheckableEvenRelativeLayout; its context also resolves the
        // qualification colour.
        final CheckableEvenRelativeLayout even = (CheckableEvenRelativeLayout) v;
        // Only general standings colour the qualification strip; other types leave its background
        // unchanged.
        if (object.getType() == RequestManagerHelper.STANDINGS_TYPES.GENERAL) {
            int color = object.getQualificationColor(even.getContext());
            viewHolder.qualif.setBackgroundColor(color);
        }
        // Rows alternate shading by index: positions 0, 2, 4 and so on get the even style.
        even.setEven(position % 2 == 0 ? true : false);
        return v;
    }
}
