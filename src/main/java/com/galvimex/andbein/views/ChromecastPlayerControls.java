/*
 * Draws the controls for remote playback in a cast session: a seek bar with elapsed and total
 * times, a status label, a loading spinner and a play/pause button, all using the shared
 * VideoCastManager instance. The hosting player sends remote state in through setProgress and the
 * onVideo methods, while taps and seek bar drags are sent back to the cast manager. mIsLive
 * changes both the time format and how the seek bar is handled, and mIsDragged stops remote
 * progress from moving the thumb while the user drags it.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.galvimex.andbein.master.R;

import java.util.Locale;

public class ChromecastPlayerControls extends RelativeLayout implements SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnPreparedListener {

    private SeekBar mSeekBar;
    private TextView mStartTime;
    private TextView mEndTime;
    private TextView mStatusLabel;
    private ProgressBar mProgressBar;
    private View mPlayPause;
    private VideoCastManager mCastManager;

    /**
     * True from the start to the end of a drag by the user; during that time setProgress ignores
     * remote updates.
     */
    private boolean mIsDragged = false;
    private boolean mIsLive = false;

    public ChromecastPlayerControls(Context context) {
        super(context);
        init();
    }

    public ChromecastPlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /*
     * Initialize the UI
     */
    private void init() {
        // Being clickable lets the overlay take touches, so they do not reach the views behind it.
        setClickable(true);
        mCastManager = VideoCastManager.getInstance();
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chromecast_player_controls, this, true);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mStartTime = (TextView) findViewById(R.id.startTime);
        mEndTime = (TextView) findViewById(R.id.endTime);
        mStatusLabel = (TextView) findViewById(R.id.statusLabel);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mProgressBar.getIndeterminateDrawable()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        mPlayPause = findViewById(R.id.play_pause);
        mSeekBar.setOnSeekBarChangeListener(this);

        ((View)mPlayPause.getParent()).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mPlayPause.isSelected()) {
                    try {
                        mCastManager.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mCastManager.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * Set player in "live" mode
     */
    public void setIsLive(boolean isLive) {
        mIsLive = isLive;
        // The end label and the seek bar are set the same way for either argument; only mIsLive
        // follows the argument.
        mEndTime.setText(R.string.ccl_live);
        mSeekBar.setVisibility(View.VISIBLE);
        // two hours, in milliseconds
        mSeekBar.setMax(7200000);
        mSeekBar.setProgress(mSeekBar.getMax());
        // When isLive is true the time is formatted as h:mm:ss, so 7200000 ms shows as -2:00:00.
        mStartTime.setText("-" + getTimeText(mSeekBar.getMax()));
    }

    /*
     * Receives event from the video player about the change of progress, to update the seek bar
     * accordingly
     */
    public void setProgress(int progress, int duration) {

        if (!mIsDragged) {
            try {
                mSeekBar.setProgress(progress);
                if (!mIsLive) {
                    // A duration of zero or less hides the seek bar but keeps its space; in live
                    // mode, max and the end label keep the values from setIsLive.
                    if (duration <= 0) {
                        mSeekBar.setVisibility(View.INVISIBLE);
                    } else {
                        mSeekBar.setVisibility(View.VISIBLE);
                        mSeekBar.setMax(duration);
                        mEndTime.setText(getTimeText(duration));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void onVideoPaused() {
        // The selected state means playing, and the click handler in init reads it to choose
        // between pause and play.
        mPlayPause.setSelected(false);
    }

    public void onVideoPlay() {
        setProgressVisibility(false);
        mPlayPause.setSelected(true);
        String text = String.format(Locale.ENGLISH, getContext().getString(R.string.chromecast_casting_to_android), mCastManager.getDeviceName());
        showState(text);
    }

    public void onVideoFinished() {
        mSeekBar.setProgress(0);
        mEndTime.setText(getTimeText(0));
        mProgressBar.setVisibility(View.GONE);
        mPlayPause.setSelected(false);
        // The play/pause button stays hidden after a finish until setProgressVisibility(false) or
        // onVideoPlay shows it again.
        mPlayPause.setVisibility(View.GONE);
    }

    public void setProgressVisibility(boolean isVisible) {
        // In live mode the spinner is never shown; asking for it shows the play/pause button and
        // the casting label instead.
        if (isVisible && !mIsLive) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPlayPause.setVisibility(View.GONE);
            showState(getContext().getString(R.string.ccl_loading));
        } else {
            mProgressBar.setVisibility(View.GONE);
            mPlayPause.setVisibility(View.VISIBLE);
            String text = String.format(Locale.ENGLISH, getContext().getString(R.string.chromecast_casting_to_android), mCastManager.getDeviceName());
            showState(text);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // In live mode the start label keeps the negative offset set in setIsLive instead of
        // showing the elapsed time.
        if (!mIsLive) {
            mStartTime.setText(getTimeText(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragged = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragged = false;
        try {
            // Seeks to the thumb position, which uses the same millisecond units as the remote
            // progress that setProgress writes.
            mCastManager.seek(seekBar.getProgress());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("boxing")
    private String getTimeText(int ms) {
        int hours, minutes, seconds;
        String text = "";
        // Non-live times are clamped at zero and shown as mm:ss with no cap on minutes: 125000 ms
        // gives 02:05 and 3725000 ms gives 62:05. Live times use h:mm:ss.
        if (!mIsLive && ms < 0) {
            ms = 0;
        }
        if (!mIsLive) {
            minutes = (int) ((ms / (1000 * 60)));
            seconds = (int) ((ms % (1000 * 60)) / 1000);
            text = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
        } else {
            hours = (int) (ms / (1000 * 60 * 60));
            minutes = (int) (ms % (1000 * 60 * 60) / (1000 * 60));
            seconds = (int) (ms % (1000 * 60 * 60) % (1000 * 60) / 1000);
            text = String.format(Locale.ENGLISH, "%1d:%02d:%02d", hours, minutes, seconds);
        }
        return text;
    }

    private void showState(String text) {
        mStatusLabel.setText(text);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A duration of -1 from the local MediaPlayer switches to live mode; nothing in this class
        // switches it back.
        if(mp.getDuration() == -1) {
            mIsLive = true;
        }
    }

    public boolean isLive() {
        return mIsLive;
    }

    public int getLatestPostion() {
        return mSeekBar.getProgress();
    }
}
