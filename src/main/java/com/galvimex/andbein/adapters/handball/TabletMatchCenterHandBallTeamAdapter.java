/*
 * Binds a team's player list for the match centre. Each row shows a round text badge holding the
 * player's jersey number, next to the player's name. The order passed in picks the layout side, so
 * the two teams can be drawn facing each other.
 */
package com.galvimex.andbein.adapters.handball;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.TextDrawable;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.util.ArrayList;

public class TabletMatchCenterHandBallTeamAdapter extends ArrayListAdapter<Player> {

    public class ViewHolder {

        public ImageView mImageView;

        public TextView mTextView;

        /**
         * Looks up the two child views and registers itself as the view's tag, so the next bind of
         * the same view finds it through getTag.
         */
        public ViewHolder(View view) {
            this.mImageView = (ImageView) view.findViewById(R.id.imageView);
            this.mTextView = (TextView) view.findViewById(R.id.textView);
            view.setTag(this);
        }
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    /**
     * Order 1 selects the left layout; any other value selects the right layout.
     */
    private int mOrder;

    public TabletMatchCenterHandBallTeamAdapter(ArrayList<Player> data, int order) {
        super(data);
        mOrder = order;
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, Player player) {
        ViewHolder vh = (ViewHolder) inflatedView.getTag();
        if (vh == null) {
            vh = new ViewHolder(inflatedView);
        }
        // The jersey number is turned to a string and drawn inside a round shape, using the colour
        // resource given here.
        TextDrawable drawable = TextDrawable.builder().buildRound(
                TextUtils.isEmpty(String.valueOf(player.JerseyNum)) ? "" : String.valueOf(player.JerseyNum),
                R.color.header_live_score_module_bg);
        vh.mImageView.setImageDrawable(drawable);
        vh.mTextView.setText(player.Name);

        // The instanceof check lets layouts whose root is not a CheckableEvenRelativeLayout skip
        // the even/odd styling instead of failing a cast.
        if (inflatedView instanceof CheckableEvenRelativeLayout) {
            CheckableEvenRelativeLayout checkableEvenRelativeLayout = (CheckableEvenRelativeLayout) inflatedView;
            checkableEvenRelativeLayout.setEven(position % 2 == 0);
        }
        return inflatedView;
    }

    @Override
    public int getLayoutId() {
        if (mOrder == 1)
            return R.layout.item_match_center_handball_team_left;
        else
            return R.layout.item_match_center_handball_team_right;
    }

}
