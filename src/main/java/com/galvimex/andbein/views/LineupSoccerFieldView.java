/*
 * A relative layout that paints the soccer-field drawable at its intrinsic size and places one
 * LineupPlayerPositionView per player of a team. setDatas rebuilds the child views. onMeasure
 * sizes the layout to the drawable and each child to a quarter of its width and height. onLayout
 * places each child's top-left corner from the player's fieldPositionX, scaled into the left half,
 * and fieldPositionY. Formation strings are parsed by initField into per-line counts.
 */
package com.galvimex.andbein.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvimex.andbein.bo.opta.f9.MatchPlayer;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class LineupSoccerFieldView extends RelativeLayout {

    private int mWidth;
    private int mHeight;
    private int mItemWidth;
    private int mItemHeight;

    private Drawable mBgDrawable;

    private ArrayList<Point> mItemsPositions;
    private Rect mRect;
    
    private String mFormationA, mFormationB;
    private boolean isInitialized = false;

    private int[] mLinesA;
    private int mColumnsA;
    private int[] mLinesB;
    private int mColumnsB;
    private Context mContext;
    
    private boolean open = true;
    private boolean mIsHome = false;
    private int mFieldLineout = 0;

    public LineupSoccerFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRect = new Rect();
        mContext = context;
        initialize();
    }

    public LineupSoccerFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRect = new Rect();
        mContext = context;
        initialize();
    }

    public LineupSoccerFieldView(Context context) {
        super(context);
        mRect = new Rect();
        mContext = context;
        initialize();
    }

    /**
     * Child views are rebuilt only while isInitialized is false; removeAllViews drops earlier
     * children so repeated calls do not stack duplicate players.
     */
    @SuppressLint ("NewApi")
    public void setDatas (String formationA, String formationB, ArrayList<MatchPlayer> team){
        mFormationA = formationA;
        mFormationB = formationB;
        if ( !isInitialized ) {
            initField();
            removeAllViews();
            if ((team != null) && (team.size() != 0)){
            	int i = 1;
            	for (MatchPlayer player:team){
                    // Every child is created in home style, whichever team is passed.
                    LineupPlayerPositionView v = new LineupPlayerPositionView(mContext, true);
                    addView(v);
                    v.setPlayerDatas(player);
                    i++;
            	}
            }
        }
    }

    private void initialize() {
        // ViewGroups skip onDraw by default, so without this call the field drawable would never
        // be painted.
        setWillNotDraw(false);
        mItemsPositions = new ArrayList<Point>();

        Resources res = getContext().getResources();
        mBgDrawable = res.getDrawable(R.drawable.soccer_field);
        mFieldLineout = res.getDimensionPixelSize(R.dimen.lineup_field_lineout);
    }

    /**
     * Only LineupPlayerPositionView children with a player are positioned; any other child is left
     * without a layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	for (int y=0;y<getChildCount();y++){
    		View v = getChildAt(y);
    		if (v instanceof LineupPlayerPositionView){
    			MatchPlayer player = ((LineupPlayerPositionView)v).getPlayer();
    			if (player != null){
    				// With an 800x600 drawable, fieldPositionX 0.5 and fieldPositionY 0.25, the
    				// child's left is 200 and its top is 150, and it occupies 200x150 px.
    				int left = (int)((mBgDrawable.getIntrinsicWidth() / 2) * player.fieldPositionX);
    				int top = (int)(mBgDrawable.getIntrinsicHeight() * player.fieldPositionY);
    				v.layout(left, top, left + mItemWidth, top + mItemHeight);
    			}
    		}
    	}
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are effectively overridden: the final size always comes from
        // the drawable's intrinsic size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = mBgDrawable.getIntrinsicWidth();
        mHeight = mBgDrawable.getIntrinsicHeight();
        mItemWidth = mBgDrawable.getIntrinsicWidth() / 4;
        mItemHeight = mBgDrawable.getIntrinsicHeight() / 4;

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            
            // Children are forced to an exact quarter of the field in each dimension, matching the
            // size used in onLayout.
            v.measure(MeasureSpec.makeMeasureSpec(mItemWidth,MeasureSpec.EXACTLY),
            		MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(mBgDrawable.getIntrinsicWidth(), mBgDrawable.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        // The field is painted here, before the children are drawn, so the players appear on top
        // of it.
        mRect.set(0, 0, mBgDrawable.getIntrinsicWidth(), mBgDrawable.getIntrinsicHeight());
        mBgDrawable.setBounds(mRect);
        mBgDrawable.draw(canvas);

        super.onDraw(canvas);
    }
    
    /**
     * Each digit of a formation becomes one line count after a fixed leading 1; "442" gives 4
     * columns and the array [1, 4, 4, 2]. A non-digit character throws NumberFormatException, and
     * a null formation leaves the previous arrays unchanged.
     */
    private void initField(){
        if ( mFormationA != null ) {
            mColumnsA = mFormationA.length() + 1;
            mLinesA = new int[mColumnsA];
            mLinesA[0] = 1;
            for ( int i = 1; i < mColumnsA; i++ ) {
                mLinesA[i] = Integer.valueOf(Character.toString(mFormationA.charAt(i - 1)));
            }
        }

        if ( mFormationB != null ) {
            mColumnsB = mFormationB.length() + 1;
            mLinesB = new int[mColumnsB];
            mLinesB[0] = 1;
            for ( int i = 1; i < mColumnsB; i++ ) {
                mLinesB[i] = Integer.valueOf(Character.toString(mFormationB.charAt(i - 1)));
            }
        }
    }
}
