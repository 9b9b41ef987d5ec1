package com.galvimex.mediaplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

/**
 * Video view drawing into a TextureView, so it can be moved, translated and faded like any view
 * (a SurfaceView cannot). It plays one uri at a time with a MediaPlayer, and works with a
 * MediaController like the framework VideoView.
 *
 * The player is opened as soon as a uri is set, even before the texture is available; the
 * surface is handed to the player when it appears. A start requested before the player is ready
 * is remembered and done once prepared.
 */
public class TextureVideoView extends TextureView implements MediaController.MediaPlayerControl,
        VideoViewInterface {

    private static final String TAG = TextureVideoView.class.getSimpleName();

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    /**
     * PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED count as playback states in
     * isInPlaybackState; the rest block player calls.
     */
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri mUri;
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private MediaController mMediaController;

    /**
     * State the player is in, and state the callers asked for (e.g. playing before it was
     * prepared).
     */
    private int mCurrentState = STATE_IDLE;
    /**
     * Set even while the player cannot act yet: onPrepared starts playback when this is
     * STATE_PLAYING.
     */
    private int mTargetState = STATE_IDLE;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentBufferPercentage;
    /**
     * Position to seek to once prepared, 0 for none.
     */
    private int mSeekWhenPrepared;
    /**
     * Set when the player was released because the texture went away; the next texture reopens it.
     */
    private boolean mReopenOnSurface;

    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public TextureVideoView(Context context) {
        super(context);
        initVideoView();
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
    }

    private void initVideoView() {
        // Set in the constructor so the first onSurfaceTextureAvailable is never missed.
        setSurfaceTextureListener(mSurfaceTextureListener);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    // ======================================
    // Size
    // ======================================

    /**
     * Keeps the video ratio inside the space given by the parent: the side that would overflow is
     * reduced.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the video size is unknown (0), the view takes the size the parent allows, or 0
        // when unconstrained.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                width = widthSize;
                height = heightSize;
                // too wide: narrow it; too tall: lower it
                if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth;
                } else if (mVideoWidth * height < width * mVideoHeight) {
                    // A 1080x1920 video in 1000x1000 gives width 1000*1080/1920 = 562.
                    width = height * mVideoWidth / mVideoHeight;
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                width = widthSize;
                height = width * mVideoHeight / mVideoWidth;
                // An AT_MOST height smaller than the computed one shrinks both sides, keeping the
                // ratio.
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                    width = height * mVideoWidth / mVideoHeight;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
                width = height * mVideoWidth / mVideoHeight;
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                    height = width * mVideoHeight / mVideoWidth;
                }
            } else {
                // Unconstrained sides start at the natural video size.
                width = mVideoWidth;
                height = mVideoHeight;
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                    width = height * mVideoWidth / mVideoHeight;
                }
                // Checked after the height clamp, so both bounds hold at the end even if the
                // height is reduced a second time.
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                    height = width * mVideoHeight / mVideoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Applies the video size known from the player, for a view whose layout was set up after the
     * player reported it.
     */
    @Override
    public void ensureSize() {
        // Before the player is prepared, the size last reported by a listener is kept.
        if (mMediaPlayer != null && isInPlaybackState()) {
            mVideoWidth = mMediaPlayer.getVideoWidth();
            mVideoHeight = mMediaPlayer.getVideoHeight();
        }
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (getSurfaceTexture() != null) {
                // The texture's buffers take the video resolution instead of the view size.
                getSurfaceTexture().setDefaultBufferSize(mVideoWidth, mVideoHeight);
            }
            // Re-runs onMeasure with the new ratio.
            requestLayout();
            invalidate();
        }
    }

    // ======================================
    // Source
    // ======================================

    @Override
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A pending seek belongs to the previous source; the target state is kept.
        mSeekWhenPrepared = 0;
        // Opens at once; the surface may not exist yet and is attached when it appears.
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Releases any player and prepares a new one for mUri. Errors go to the error listener.
     */
    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // The target state is kept: a start asked before this call still happens once prepared.
        release(false);
        // The reopen has happened; a later texture must not open the video again.
        mReopenOnSurface = false;
        // Focus is given back in release and stopPlayback, only while a player exists.
        requestAudioFocus();
        try {
            mMediaPlayer = new MediaPlayer();
            // Listeners are set before prepareAsync so no callback is missed.
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mCurrentBufferPercentage = 0;
            mMediaPlayer.setDataSource(getContext(), mUri);
            // Without a texture yet, onSurfaceTextureAvailable hands the surface over.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; the state becomes PREPARED in mPreparedListener.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            // The controller is attached disabled, since the state is PREPARING.
            attachMediaController();
        } catch (Exception e) {
            // IOException, or an illegal uri or state
            Log.w(TAG, "Unable to open content: " + mUri, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Failures here follow the same path as player errors: error listener, else dialog and
            // completion.
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @SuppressWarnings("deprecation")
    private void requestAudioFocus() {
        final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // With a null listener, focus changes are not reported to this view.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @SuppressWarnings("deprecation")
    private void abandonAudioFocus() {
        final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Pairs with the null listener given in requestAudioFocus.
            audioManager.abandonAudioFocus(null);
        }
    }

    // ======================================
    // Media controller
    // ======================================

    /**
     * Attaches a controller, or detaches the current one with null.
     */
    public void setMediaController(MediaController controller) {
        if (mMediaController != null) {
            // The old controller is hidden so it is not left on screen.
            mMediaController.hide();
        }
        mMediaController = controller;
        // Does nothing without a player; openVideo attaches it later.
        attachMediaController();
    }

    public MediaController getMediaController() {
        return mMediaController;
    }

    private void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            // The parent, when there is one, is the anchor, so the controls cover the whole
            // container.
            final View anchorView = getParent() instanceof View ? (View) getParent() : this;
            mMediaController.setAnchorView(anchorView);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    private void toggleMediaControlsVisibility() {
        // Only reached with a non-null controller, checked in onTouchEvent.
        if (mMediaController.isShowing()) {
            mMediaController.hide();
        } else {
            mMediaController.show();
        }
    }

    /**
     * A touch (or a null event, for callers toggling from code) shows or hides the controller
     * while a video is loaded. The event is not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if ((ev == null || ev.getAction() == MotionEvent.ACTION_DOWN) && isInPlaybackState()
                && mMediaController != null) {
            toggleMediaControlsVisibility();
        }
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered here.
        return false;
    }

    // ======================================
    // Listeners
    // ======================================

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    /**
     * Without an error listener, or when it returns false, an error dialog is shown (if the view is
     * in a window) and the completion listener is called.
     */
    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Set before the user listener runs, so its start or seekTo calls act at once.
            mCurrentState = STATE_PREPARED;
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
            // The listener may have released or replaced the player.
            if (mMediaPlayer != mp) {
                return;
            }
            // seekTo clears mSeekWhenPrepared now that the state is PREPARED.
            final int seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                ensureSize();
            }
            // A start requested while preparing happens here.
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            // A size of 0 (no video track or not yet known) leaves the layout as it is.
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                ensureSize();
            }
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            // The target is reset too, so no pending start survives the end.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    };

    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int frameworkErr, int implErr) {
            Log.d(TAG, "Error: " + frameworkErr + "," + implErr);
            mCurrentState = STATE_ERROR;
            // The target is reset too, so a pending start is dropped.
            mTargetState = STATE_ERROR;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            // A user listener returning true handles the error alone: no dialog, no completion
            // call.
            if (mOnErrorListener != null && mOnErrorListener.onError(mMediaPlayer, frameworkErr, implErr)) {
                return true;
            }
            showErrorDialog(frameworkErr);
            // Always true, so MediaPlayer does not call its completion listener itself;
            // notifyCompletion reports it instead.
            return true;
        }
    };

    private void showErrorDialog(int frameworkErr) {
        // Without a window the dialog cannot be shown, so completion is reported at once.
        if (getWindowToken() == null) {
            notifyCompletion();
            return;
        }
        final int message = frameworkErr == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK
                ? R.string.VideoView_error_text_invalid_progressive_playback
                : R.string.VideoView_error_text_unknown;
        // Not cancelable: the button is the only way completion gets reported.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.VideoView_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.VideoView_error_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyCompletion();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void notifyCompletion() {
        if (mOnCompletionListener != null) {
            // The button may be pressed after the player was released, so the listener can receive
            // null.
            mOnCompletionListener.onCompletion(mMediaPlayer);
        }
    }

    private final MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
        }
    };

    // ======================================
    // Surface
    // ======================================

    private final SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // Released in onSurfaceTextureDestroyed.
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                // A player opened before the texture existed receives the surface here.
                mMediaPlayer.setSurface(mSurface);
            } else if (mReopenOnSurface) {
                // The player was released with the previous texture: reopen where it was.
                openVideo();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        /**
         * The view left its window: the player is released, keeping the position so a later
         * texture reopens the video there.
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mMediaPlayer != null) {
                if (isInPlaybackState()) {
                    // Only a prepared player has a position; otherwise an earlier pending seek is
                    // kept.
                    mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
                }
                // Set even for an unprepared player, so the video reopens with the next texture.
                mReopenOnSurface = true;
            }
            if (mMediaController != null) {
                mMediaController.hide();
            }
            // The target state is kept, so a playing video starts again once reopened and
            // prepared.
            release(false);
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            // True tells the TextureView the texture may be released; nothing renders to it
            // afterwards.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    // ======================================
    // Playback
    // ======================================

    /**
     * Releases the player.
     *
     * @param clearTargetState also forgets a pending start, as stopPlayback does
     */
    @Override
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            // Focus is abandoned only when a player existed.
            abandonAudioFocus();
        }
        if (clearTargetState) {
            mTargetState = STATE_IDLE;
            // A pending reopen is dropped together with a pending start.
            mReopenOnSurface = false;
        }
    }

    @Override
    public void stopPlayback() {
        // A stopped video must not reopen when a new texture appears.
        mReopenOnSurface = false;
        if (mMediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as idle, preparing or error.
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not prepared yet, or in error: release is enough
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
            abandonAudioFocus();
        }
    }

    @Override
    public void start() {
        // Reopens at the position saved in onSurfaceTextureDestroyed.
        if (mMediaPlayer == null && mReopenOnSurface) {
            // released with its texture; played again before a new one came
            openVideo();
        }
        if (isInPlaybackState()) {
            // Outside playback state only the target is recorded; onPrepared starts it.
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        // Recorded even when nothing was playing, so a pending start is cancelled.
        mTargetState = STATE_PAUSED;
    }

    /**
     * Reopens the video after a release, e.g. when the screen comes back.
     */
    @Override
    public void resume() {
        // Keeps mSeekWhenPrepared and the target state; does nothing while mUri is null.
        openVideo();
    }

    @Override
    public int getDuration() {
        // -1 while the duration is unknown.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Before the player is prepared the position is kept and applied once it is.
     */
    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            // Cleared so onPrepared does not repeat the seek.
            mSeekWhenPrepared = 0;
        } else {
            // 0 means none, so a pending seek to 0 is simply not done; playback starts at 0
            // anyway.
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Percentage from the last buffering update; 0 without a player.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public boolean canPause() {
        // Pause and both seek directions are offered whatever the source.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }
}
