/*
 * Binds league table rows for handball. Each row shows the rank, club, points, team logo and an
 * arrow comparing current and previous rank, plus the played, won, drawn and lost counts. Views
 * that a layout lacks are skipped through null checks, so subclasses can supply other row layouts.
 */
package com.galvimex.andbein.adapters.handball;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.handball_table.Ranking;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class PhoneStandingsHandBallAdapter extends ArrayListAdapter<Ranking> {

    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    public PhoneStandingsHandBallAdapter(ArrayList<Ranking> data) {
        super(data);
    }

    public class ViewHolder {
        public TextView position;

        public View qualif;

        public ImageView progress;

        public AsyncImageView image;

        public TextView club;

        public TextView played;

        public TextView won;

        public TextView draw;

        public TextView lost;

        public TextView gf;

        public TextView ga;

        public TextView gd;

        public TextView points;
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, Ranking cl) {
        ViewHolder vh = (ViewHolder) inflatedView.getTag();
        // The holder is created only on a view's first bind and stored as its tag. Later binds
        // reuse the cached children.
        if (vh == null) {
            vh = new ViewHolder();
            vh.position = (TextView) inflatedView.findViewById(R.id.pos);
            vh.image = (AsyncImageView) inflatedView.findViewById(R.id.image);
            vh.club = (TextView) inflatedView.findViewById(R.id.club);
            vh.points = (TextView) inflatedView.findViewById(R.id.points);
            vh.played = (TextView) inflatedView.findViewById(R.id.played);
            vh.lost = (TextView) inflatedView.findViewById(R.id.l);
            vh.won = (TextView) inflatedView.findViewById(R.id.w);
            vh.draw = (TextView) inflatedView.findViewById(R.id.d);
            vh.progress = (ImageView) inflatedView.findViewById(R.id.progression);
            inflatedView.setTag(vh);
        }
        vh.club.setText(cl.club_name);
        vh.points.setText(cl.points);
        vh.position.setText(cl.rank);
        // Arrow compares the current rank with the last rank, e.g. rank 3 against last rank 5
        // gives the up icon.
        try {
            // A smaller rank is a better place. So current < old means the team has moved up, and
            // current > old means it has dropped.
            int current = Integer.valueOf(cl.rank);
            int old = Integer.valueOf(cl.last_rank);
            // The if/else chain below sits entirely under this null check. A layout without a
            // progression view skips the arrow altogether.
            if (vh.progress != null)
                if (current == old)
                    vh.progress.setImageResource(R.drawable.picto_standing_still);
                else if (current < old)
                    vh.progress.setImageResource(R.drawable.picto_standing_up);
                else
                    vh.progress.setImageResource(R.drawable.picto_standing_down);
        } catch (Exception e) {
            // rank or last_rank not numeric: the progress icon is left as is
        }

        // findViewById returns null for ids the inflated layout does not contain, so each count is
        // guarded before being set.
        if (vh.played != null)
            vh.played.setText(Utils.toString(cl.matches_total));
        if (vh.draw != null)
            vh.draw.setText(Utils.toString(cl.matches_draw));
        if (vh.lost != null)
            vh.lost.setText(Utils.toString(cl.matches_lost));
        if (vh.won != null)
            vh.won.setText(Utils.toString(cl.matches_won));

        vh.image.setUrl(cl.getTeamLogo());
        CheckableEvenRelativeLayout checkableEvenRelativeLayout = (CheckableEvenRelativeLayout) inflatedView;
        // Even positions (0, 2, 4) get the even styling.
        checkableEvenRelativeLayout.setEven(position % 2 == 0);
        return inflatedView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_standings_table_phone;
    }
}
