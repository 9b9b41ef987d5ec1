/*
 * Binds one goal to a phone-sized highlight row. The superclass, built with false as its third
 * argument, supplies the row inflated from getLayoutId and hands it to doGetView with the goal.
 * doGetView caches the three text views in a ViewHolder stored as the row's tag, writes the
 * minute, and shows the scorer in one of two description views chosen by the goal's teamA flag.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.f9.Goal;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class PhoneHighLightAdapter extends HighLightAdapter {

    private static class ViewHolder {
        private TextView time;
        private TextView description1;
        private TextView description2;
    }

    public PhoneHighLightAdapter(Context context, ArrayList<Goal> data) {
        super(context, data, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_soccer_highlight_phone;
    }

    @Override
    public View doGetView(int position, View v, ViewGroup parent, Goal object) {
        // A null tag means the row is new; later calls reuse the cached views instead of searching
        // the row again.
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.time = (TextView) v.findViewById(R.id.time);
            // The fields are crossed with the ids: description2 holds R.id.description1 and
            // description1 holds R.id.description2, so a goal whose teamA is false appears in the
            // R.id.description2 view.
            viewHolder.description2 = (TextView) v.findViewById(R.id.description1);
            viewHolder.description1 = (TextView) v.findViewById(R.id.description2);
            v.setTag(viewHolder);
        }
        if (object != null) {
            viewHolder.time.setText(Utils.toString(object.time) + "\'");
            if (!TextUtils.isEmpty(object.PlayerName)) {
                // An own goal shows the player name followed by the inherited mCsc text in
                // brackets.
                final String goalName = object.csc ? object.PlayerName + " (" + mCsc + ")" : object.PlayerName;
                // Each branch sets both visibilities so that a recycled row does not keep the
                // other side's label.
                if (!object.teamA) {
                    viewHolder.description1.setText(goalName);
                    viewHolder.description1.setVisibility(View.VISIBLE);
                    viewHolder.description2.setVisibility(View.GONE);
                } else {
                    viewHolder.description2.setText(goalName);
                    viewHolder.description2.setVisibility(View.VISIBLE);
                    viewHolder.description1.setVisibility(View.GONE);
                }
            } else {
                // With no player name, neither side shows a label; only the minute remains.
                viewHolder.description1.setVisibility(View.GONE);
                viewHolder.description2.setVisibility(View.GONE);
            }
        }
        return v;
    }
}
