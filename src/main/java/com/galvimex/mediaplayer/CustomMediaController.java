/*
 * Wires the inflated controls to a MediaPlayerControl through two runnables posted on this view:
 * mShowProgress refreshes the seek bar, the times and the play icon while playing, and mFadeOut
 * calls hide. show() starts both, while hide() and detaching cancel both. A seek-bar drag sets
 * mDragging, which freezes the refresh until the touch ends. Playback steps return early until
 * setMediaPlayer has given a player, though the fullscreen button still broadcasts.
 */
package com.galvimex.mediaplayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

/**
 * Playback controls placed in the layout (driven through MediaControllerWrapper): play/pause,
 * elapsed and total time, a seek bar and a fullscreen button. The controls come from the
 * custom_layout attribute, R.layout.media_control by default, and may hold any of the ids play,
 * currentTime, seekBar, endTime and fullScreenButton.
 *
 * Hidden until show(); it hides itself after a timeout. The fullscreen button broadcasts
 * FULLSCREEN_CLICKED_ACTION, which PlayerHelper listens to.
 */
public class CustomMediaController extends FrameLayout {

    public static final String FULLSCREEN_CLICKED_ACTION = "FULLSCREEN_CLICKED_ACTION";

    /**
     * Milliseconds the controls stay visible after show() or a tap before mFadeOut hides them.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * Base refresh period in ms; each tick is aligned to the next whole second of playback.
     */
    private static final long PROGRESS_PERIOD = 1000L;

    private MediaController.MediaPlayerControl mPlayer;
    private OnPauseListener mOnPauseListener;
    /**
     * Tracks visibility itself, so only the first show refreshes and reveals the view, and hide
     * does nothing when already hidden.
     */
    private boolean mShowing;
    /**
     * True while the user drags the seek bar; setProgress then leaves the bar alone so the player
     * position does not fight the finger.
     */
    private boolean mDragging;

    private ImageButton mPlayButton;
    private ImageButton mFullscreenButton;
    private SeekBar mSeekBar;
    private TextView mCurrentTime;
    private TextView mEndTime;

    /**
     * Reused by stringForTime, which clears it on each call, so one formatter serves every time
     * string.
     */
    private final StringBuilder mFormatBuilder = new StringBuilder();
    private final Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    public CustomMediaController(Context context) {
        super(context);
        init(context, null);
    }

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomMediaController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes, as in the code-only constructor, the default layout is used.
        int layout = R.layout.media_control;
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomLayout);
            layout = a.getResourceId(R.styleable.CustomLayout_custom_layout, layout);
            a.recycle();
        }
        // Inflated into this view, so the lookups below find the controls; a missing id leaves its
        // field null, and each use checks for that.
        LayoutInflater.from(context).inflate(layout, this, true);

        mPlayButton = (ImageButton) findViewById(R.id.play);
        if (mPlayButton != null) {
            mPlayButton.setOnClickListener(mPlayListener);
        }
        mFullscreenButton = (ImageButton) findViewById(R.id.fullScreenButton);
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(mFullscreenListener);
        }
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(mSeekListener);
            // The bar runs from 0 to 1000, tenths of a percent: at 30 s of a 120 s video,
            // 1000*30000/120000 = 250.
            mSeekBar.setMax(1000);
        }
        mCurrentTime = (TextView) findViewById(R.id.currentTime);
        mEndTime = (TextView) findViewById(R.id.endTime);

        // Starts gone until show(); layout previews keep it visible.
        if (!isInEditMode()) {
            setVisibility(View.GONE);
        }
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * Told when the user pauses or resumes with the play button.
     */
    public void setOnPauseListener(OnPauseListener listener) {
        mOnPauseListener = listener;
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the controls for timeout ms, or until hide() with 0.
     */
    public void show(int timeout) {
        // Later calls while shown only refresh the icon and restart the timers.
        if (!mShowing) {
            setProgress();
            setVisibility(View.VISIBLE);
            mShowing = true;
        }
        updatePausePlay();
        // keeps the progress moving while shown
        removeCallbacks(mShowProgress);
        post(mShowProgress);

        // Each show restarts the countdown; with 0 none is set and the controls stay until hide().
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    public void hide() {
        if (mShowing) {
            // Both runnables are cancelled, so neither ticks nor hides after hiding.
            removeCallbacks(mShowProgress);
            removeCallbacks(mFadeOut);
            setVisibility(View.GONE);
            mShowing = false;
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPlayButton != null) {
            mPlayButton.setEnabled(enabled);
        }
        if (mSeekBar != null) {
            mSeekBar.setEnabled(enabled);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending runnables would otherwise run against a detached view.
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            final int position = setProgress();
            updatePausePlay();
            // The chain stops when paused, hidden, dragging or without a player; show() or the end
            // of a drag starts it again.
            if (!mDragging && mShowing && mPlayer != null && mPlayer.isPlaying()) {
                // next tick on the next whole second of the video
                postDelayed(mShowProgress, PROGRESS_PERIOD - (position % PROGRESS_PERIOD));
            }
        }
    };

    /**
     * Updates the seek bar and both times.
     *
     * @return the current position in ms
     */
    private int setProgress() {
        // Returning 0 here makes the next tick, if any, a full period away.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        final int position = mPlayer.getCurrentPosition();
        final int duration = mPlayer.getDuration();
        if (mSeekBar != null) {
            if (duration > 0) {
                // Left unchanged when the duration is unknown or zero, which avoids dividing by
                // zero; 1000L keeps the product in long, since 3 hours is 10,800,000 ms and times
                // 1000 exceeds the int range.
                mSeekBar.setProgress((int) (1000L * position / duration));
            }
            // Buffer percentage from 0 to 100 scaled to the bar's 0 to 1000.
            mSeekBar.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        }
        if (mEndTime != null) {
            mEndTime.setText(stringForTime(duration));
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(stringForTime(position));
        }
        return position;
    }

    /**
     * 65000 gives "1:05", 3725000 gives "1:02:05"; negative durations (unknown) give "0:00".
     */
    private String stringForTime(int timeMs) {
        final int totalSeconds = Math.max(0, timeMs) / 1000;
        final int seconds = totalSeconds % 60;
        final int minutes = (totalSeconds / 60) % 60;
        final int hours = totalSeconds / 3600;
        // Cleared first, or the formatter would append to the previous string.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return mFormatter.format("%d:%02d", minutes, seconds).toString();
    }

    private void updatePausePlay() {
        if (mPlayButton == null || mPlayer == null) {
            return;
        }
        // The icon shows what a tap would do: pause while playing, play otherwise.
        mPlayButton.setImageResource(mPlayer.isPlaying() ? R.drawable.mpc_ic_media_pause
                : R.drawable.mpc_ic_media_play);
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mOnPauseListener != null) {
                mOnPauseListener.onMediaPause();
            }
        } else {
            mPlayer.start();
            if (mOnPauseListener != null) {
                mOnPauseListener.onMediaResume();
            }
        }
        // Refreshed after the call, so the icon matches the new player state.
        updatePausePlay();
    }

    private final View.OnClickListener mPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doPauseResume();
            // A tap also restarts the hide countdown.
            show(DEFAULT_TIMEOUT);
        }
    };

    private final View.OnClickListener mFullscreenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The controller does not resize anything itself; receivers of this broadcast handle
            // fullscreen.
            getContext().sendBroadcast(new Intent(FULLSCREEN_CLICKED_ACTION));
            show(DEFAULT_TIMEOUT);
        }
    };

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // stays visible while dragging
            show(0);
            mDragging = true;
            // Cancels the tick that show(0) just posted, so during the drag the bar moves only
            // with the finger.
            removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Skips changes made by setProgress itself.
            if (!fromUser || mPlayer == null) {
                return;
            }
            // The inverse of the bar scale: progress 250 of a 120000 ms video seeks to 30000 ms;
            // it seeks on every move, not only on release.
            final long newPosition = (long) mPlayer.getDuration() * progress / 1000L;
            mPlayer.seekTo((int) newPosition);
            if (mCurrentTime != null) {
                mCurrentTime.setText(stringForTime((int) newPosition));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Cleared before setProgress, which would otherwise return without updating.
            mDragging = false;
            setProgress();
            updatePausePlay();
            // Restarts the refresh chain and the hide countdown that began the drag cancelled.
            show(DEFAULT_TIMEOUT);
        }
    };
}
