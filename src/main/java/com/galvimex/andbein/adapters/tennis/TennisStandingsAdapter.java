/*
 * Binds tennis player rankings to list rows through the datadroid ArrayListAdapter, which hands
 * doGetView a view inflated from getLayoutId. Each row shows the points, rank, player display name
 * and nationality, and alternate rows are flagged even for shading.
 */
package com.galvimex.andbein.adapters.tennis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.tab15.Ranking;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class TennisStandingsAdapter extends ArrayListAdapter<Ranking> {

    public class ViewHolder {
        public TextView country;

        public TextView points;

        public TextView position;

        public TextView name;
    }

    public TennisStandingsAdapter( ArrayList<Ranking> data ) {
        super( data );
    }

    @Override
    public View doGetView( int position, View inflatedView, ViewGroup parent, Ranking item ) {
        ViewHolder holder;
        // A view without a tag is new, so its lookups are cached in a holder; a tagged view reuses
        // that holder.
        if ( inflatedView.getTag() == null ) {
            holder = new ViewHolder();
            holder.country = (TextView) inflatedView.findViewById( R.id.country );
            holder.points = (TextView) inflatedView.findViewById( R.id.points );
            holder.position = (TextView) inflatedView.findViewById( R.id.pos );
            holder.name = (TextView) inflatedView.findViewById( R.id.name );
            inflatedView.setTag( holder );
        } else {
            holder = (ViewHolder) inflatedView.getTag();
        }

        // Name and country are read through item.player, so every Ranking bound here needs a
        // player. The cast that follows requires the layout root to be a
        // CheckableEvenRelativeLayout, with position 0 treated as even.
        holder.points.setText( Utils.toString( item.points ) );
        holder.position.setText( Utils.toString( item.rank ) );
        holder.name.setText( item.player.display_name );
        holder.country.setText( item.player.nationality );

        ( (CheckableEvenRelativeLayout) inflatedView ).setEven( position % 2 == 0 );

        return inflatedView;
    }

    /**
     * This layout must contain the country, points, pos and name ids looked up in doGetView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_standings_tennis_phone;
    }

}
