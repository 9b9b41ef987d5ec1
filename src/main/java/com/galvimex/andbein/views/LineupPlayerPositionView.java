/*
 * Wraps one player in a relative layout that holds a single TextView showing the shirt number. The
 * background is picked once, at construction: one drawable for home and another for away. The
 * layout-inflation constructors default to home. setPlayerDatas stores the player so that a parent
 * layout can read it back through getPlayer.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.f9.MatchPlayer;
import com.galvimex.andbein.master.R;

public class LineupPlayerPositionView extends RelativeLayout {
    
    private TextView mPosition;
    private MatchPlayer mPlayer;
    private boolean mIsHome = true;

    public LineupPlayerPositionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize (context);
    }

    public LineupPlayerPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize (context);
    }

    public LineupPlayerPositionView(Context context) {
        super(context);
        initialize (context);
    }

    
    /**
     * mIsHome must be assigned before initialize, because the background is chosen there.
     */
    public LineupPlayerPositionView(Context context, boolean isHome) {
    	super(context);
    	mIsHome = isHome;
    	initialize (context);
    }

    private void initialize (Context context){
    	mPosition = new TextView(context);
    	if (mIsHome)
    		mPosition.setBackgroundResource(R.drawable.bg_match_center_soccer_stat_drawable);
    	else
    		mPosition.setBackgroundResource(R.drawable.bg_match_center_soccer_stat_drawable_green);
    	addView(mPosition);
    }

    /**
     * A null player is ignored and the previous one is kept; an empty shirt number leaves the
     * previous text in place.
     */
    public void setPlayerDatas (MatchPlayer p){
    	if (p == null)
    		return;
    	mPlayer = p;
        if ((null != mPosition) && !TextUtils.isEmpty (p.ShirtNumber)){
            mPosition.setText (p.ShirtNumber);
        }
    }
    
    public MatchPlayer getPlayer(){
    	return mPlayer;
    }
}
