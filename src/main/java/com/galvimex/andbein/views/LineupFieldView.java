/*
 * Draws each team's starting players as filled circles with white shirt numbers over a
 * soccer-field background, and reports a tap on a player to a listener. setPlayers stores the two
 * lists and asks for a redraw; onDraw draws list A in the left half of the view and list B in the
 * right half. While drawing, each player's on-screen center is written into player.x and player.y,
 * and onTouch hit-tests against those stored centers, so taps only find players after a draw.
 * onDraw also registers the view as its own touch listener.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galvimex.andbein.abstracts.MatchCenterOnPlayerClickListener;
import com.galvimex.andbein.bo.opta.f9.MatchPlayer;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class LineupFieldView extends ImageView implements View.OnTouchListener {

    /**
     * Shared by circles and numbers; drawPlayer sets the team colour before each circle because
     * drawText leaves the paint white.
     */
    protected Paint mPaint = new Paint(Paint.DITHER_FLAG);
    private ArrayList<MatchPlayer> mPlayersA = new ArrayList<MatchPlayer>();
    private ArrayList<MatchPlayer> mPlayersB = new ArrayList<MatchPlayer>();
    private int mRingSize;
    private Paint.FontMetricsInt mTextFontMetrics = new Paint.FontMetricsInt();
    private MatchCenterOnPlayerClickListener mOnPlayerClickListener;

    public LineupFieldView(Context context) {
        super(context);
        init();
    }

    public LineupFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LineupFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.soccer_field);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));

        setScaleType(ScaleType.FIT_CENTER);

        // Circle radius of 13.5 dp in pixels, which is also half the side of the square hit area
        // in onTouch; at a density of 2 it is 27 px.
        mRingSize = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 27 / 2f, getResources().getDisplayMetrics());
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnPlayerClickListener ( MatchCenterOnPlayerClickListener listener){
    	mOnPlayerClickListener = listener;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both lists must be non-null and non-empty, or only the field is drawn and the touch
        // listener is never attached.
        if ((mPlayersA == null) || (mPlayersA.size() == 0) || (mPlayersB == null) || mPlayersB.size() == 0)
        	return;
        for (MatchPlayer player : mPlayersA) {
            drawPlayer(canvas, player, true);
        }
        for (MatchPlayer player : mPlayersB) {
            drawPlayer(canvas, player, false);
        }
        // The listener is attached here rather than in the constructors, so taps are ignored until
        // a draw with players has happened.
        setOnTouchListener(this);
    }
    
    private void drawPlayer(Canvas canvas, MatchPlayer player, boolean firstTeam) {
        // Substitutes get no circle and no number, and their x and y are not updated here.
        if ( !player.isSubstitute() ){
            if (firstTeam) {
                mPaint.setColor(getResources().getColor(R.color.match_center_soccer_team1_color));
            }
            else {
                mPaint.setColor(getResources().getColor(R.color.match_center_soccer_team2_color));
            }

            drawCircle(canvas, player, firstTeam);
            
            drawText(canvas, player, firstTeam);
        }
    }

    /**
     * fieldPositionX is scaled into half the width and team B is shifted by half the width; with
     * width 1000 and fieldPositionX 0.5, team A's center is at x 250 and team B's at 750.
     */
    private void drawCircle(Canvas canvas, MatchPlayer player, boolean firstTeam) {
        if (firstTeam) {
            canvas.drawCircle((player.fieldPositionX * getWidth()) / 2, player.fieldPositionY * getHeight(), mRingSize, mPaint);
            // The stored center must match the drawn one, because onTouch compares taps against
            // it.
            player.x = (player.fieldPositionX * getWidth()) / 2.f;
            player.y = (player.fieldPositionY * getHeight());
        }
        else {
            canvas.drawCircle((player.fieldPositionX * getWidth()) / 2 + getWidth() / 2, player.fieldPositionY * getHeight(), mRingSize, mPaint);
            player.x = (player.fieldPositionX * getWidth()) / 2 + getWidth() / 2;
            player.y = (player.fieldPositionY * getHeight());
        }
    }
    
    /**
     * The number is centered on the circle: half its measured width is subtracted from x, and half
     * of |ascent + descent| is added to y so the baseline sits below the center.
     */
    private void drawText(Canvas canvas, MatchPlayer player, boolean firstTeam) {
        mPaint.setColor(Color.WHITE);
        mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Metrics are read after the bold typeface is set so that halfText matches the drawn
        // glyphs.
        mPaint.getFontMetricsInt(mTextFontMetrics);

        int xPos;
        if (firstTeam) {
            xPos = (int) ((player.fieldPositionX * getWidth()) /2.f - mPaint.measureText(player.ShirtNumber) / 2);
        }
        else {
            xPos = (int) ((player.fieldPositionX * getWidth()) /2.f + getWidth() / 2 - mPaint.measureText(player.ShirtNumber) / 2);
        }
        // With ascent -30 and descent 8, halfText is 11, so the baseline is drawn 11 px below the
        // circle's center.
        int halfText = Math.abs((mTextFontMetrics.ascent + mTextFontMetrics.descent) /2);

        int yPos = (int) ((player.fieldPositionY *getHeight()) + halfText);
        canvas.drawText(player.ShirtNumber, xPos, yPos, mPaint);
    }

    /**
     * The lists are kept by reference; a null or empty list for either team means no players are
     * drawn.
     */
    public void setPlayers(ArrayList<MatchPlayer> playersA, ArrayList<MatchPlayer> playersB){
        mPlayersA = playersA;
        mPlayersB = playersB;
        invalidate();
    }

    /**
     * Only ACTION_DOWN is handled: the tap's x picks the team half, then that team's list is
     * scanned for the first player whose stored center is within mRingSize on both axes, a square
     * rather than a circle.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
                case MotionEvent.ACTION_DOWN:
                        float mX = event.getX();
                        float mY = event.getY();
                        MatchPlayer p = null;
                        if (mPlayersA == null || mPlayersB == null)
                        	break;
                        // With width 1000, a tap at x 400 searches team A and a tap at x 600
                        // searches team B.
                        if (mX < getWidth()/2){
                        	for (MatchPlayer player:mPlayersA){
                        		if ((mX >= player.x - mRingSize && mX <= player.x + mRingSize) && (mY >= player.y - mRingSize && mY <= player.y + mRingSize)){
                        			p = player;
                        			break;
                        		}
                        	}
                        }
                        else {
                        	for (MatchPlayer player:mPlayersB){
                        		if ((mX >= player.x - mRingSize && mX <= player.x + mRingSize) && (mY >= player.y - mRingSize && mY <= player.y + mRingSize)){
                        			p = player;
                        			break;
                        		}
                        	}
                        }
                        // The listener is called only when a player was hit and a listener has
                        // been set.
                        if ( p != null && mOnPlayerClickListener != null )
                        	mOnPlayerClickListener.OnPlayerClickListener(p);
                        break;
        }
        // The result of the view's own onTouchEvent is returned, so normal click handling still
        // runs after the player lookup.
        return super.onTouchEvent(event);
    }
}
