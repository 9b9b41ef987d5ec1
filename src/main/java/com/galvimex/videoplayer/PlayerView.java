/*
 * Shows a preview image and a play button over a TextureVideoView. When inline, it takes an anchor
 * view's position and size, and when fullscreen, it fills its parent. setVideoAndImageUrl attaches
 * the controller, loads the image and prepares the URI. startPlaying starts playback and shows the
 * loader, and checkLoaderRunnable polls each second until the position moves, then hides the
 * image. mState marks a prepare in progress, and setVideoUrl() or release requested during it are
 * deferred through mNeedToRelaunch and mHaveToRelease and replayed in onPrepared. Completion and
 * errors return to the image and play button, and in fullscreen they broadcast
 * "FULLSCREEN_CLICKED_ACTION" so PlayerHelper can leave fullscreen.
 */
package com.galvimex.videoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.mediaplayer.CustomMediaController;
import com.galvimex.mediaplayer.MediaControllerWrapper;
import com.galvimex.mediaplayer.TextureVideoView;

public class PlayerView extends RelativeLayout implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, View.OnClickListener, MediaPlayer.OnPreparedListener {

    protected static final String TAG = PlayerView.class.getSimpleName();
    /**
     * Delay in milliseconds between checkLoaderRunnable polls.
     */
    private static final long CHECK_LOADER_PERIOD = 1000L;

    protected AsyncImageView mImage;
    protected String mUrl;
    /**
     * Holds the fullscreen flag given to setVideoUrl, so a relaunch deferred to onPrepared starts
     * or waits in the same way.
     */
    protected boolean mStartPlaying;
    /**
     * Set by onError, and the next startPlaying reloads the URL instead of starting.
     */
    protected boolean mErrorPlaying = false;

    protected TextureVideoView mVideoView;
    protected View mLoader;
    protected RelativeLayout mRelativePlay;
    protected Handler mHandler;
    protected MediaController mMediaController;
    protected boolean mFullscreen;

    public enum VIDEO_STATE {
        GETTING_COOKIES, PREPARING, PREPARED, IDLE
    }
    /**
     * PREPARING is set once a URI is handed to the video view, and onPrepared or onError change it
     * to PREPARED.
     */
    protected VIDEO_STATE mState = VIDEO_STATE.IDLE;
    private boolean mHaveToRelease = false;
    protected boolean mNeedToRelaunch = false;
    private View mAnchorView;
    private LinearLayout.LayoutParams mOriginalParams;

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerView(Context context) {
        super(context);
        init(context);
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    /**
     * The layout is inflated into this view and must contain videoPlayer, image, loader,
     * relative_play and background, and subclasses may swap it through getLayoutId. Clicks on
     * background reach onClick but start nothing.
     */
    protected void init(Context context) {
        mHandler = new Handler();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(getLayoutId(), this, true);
        mVideoView = (TextureVideoView) view.findViewById(R.id.videoPlayer);
        mVideoView.setOnPreparedListener(this);
        mImage = (AsyncImageView) view.findViewById(R.id.image);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mLoader = view.findViewById(R.id.loader);
        mRelativePlay = (RelativeLayout) view.findViewById(R.id.relative_play);
        mRelativePlay.setOnClickListener(this);
        findViewById(R.id.background).setOnClickListener(this);
    }

    /**
     * Wraps the CustomMediaController found in the given view, and it is called with this view, so
     * the control must be in the inflated layout.
     */
    protected MediaController getMediaController(View view) {
        CustomMediaController controller = (CustomMediaController)view.findViewById(R.id.mediaControl);
        MediaControllerWrapper mController = new MediaControllerWrapper(getContext(), controller);
        return mController;
    }

    protected int getLayoutId() {
        return R.layout.player_view;
    }

    public void setVideoAndImageUrl(String url, String imageUrl, boolean fullscreen) {
        // The controller is attached before setVideoUrl, which may start playback right away when
        // fullscreen is true.
        setMediaController();
        setImageUrl(imageUrl);
        setVideoUrl(url, fullscreen);
    }

    protected void setMediaController() {
        // A new controller is built only when none exists or the video view no longer holds one.
        if (mMediaController == null || mVideoView.getMediaController() == null) {
            mMediaController = getMediaController(this);
            mVideoView.setMediaController(mMediaController);
        }
    }

    public void setImageUrl(String imageUrl) {
        if (mImage != null)
            mImage.setUrl(imageUrl);
    }

    public void setImageRessource(int imageRessource) {
        if (mImage != null)
            mImage.setImageResource(imageRessource);
    }

    public void onDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        mHandler.removeCallbacks(checkLoaderRunnable);
    }

    private Runnable resetNavRunnable = new Runnable() {
        // When run while fullscreen, hides the navigation and status bars, and any exception is
        // ignored.
        public void run() {
            try {
                if (isFullscreen()) {
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Flips the state and returns the new one, so from inline it returns true.
     */
    public boolean toggleFullscreen() {
        if (mFullscreen) {
            setNotFullscreen();
        } else {
            setFullscreen();
        }
        return mFullscreen;
    }

    /**
     * Only sets low-profile system UI and the flag, while resizing to fill the parent is done by
     * removeAnchorView, which PlayerHelper calls.
     */
    public void setFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }else
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        mFullscreen = true;
    }

    public void setNotFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }else
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        mFullscreen = false;
    }

    /**
     * Clear the video to unload the hardware resource
     */
    public void release() {
        // Outside a prepare, the video view is released at once. During a prepare, playback is
        // paused and the release is left to onPrepared.
        if (mState != VIDEO_STATE.PREPARING) {
            mVideoView.release(true);
        } else {
            if (mVideoView.canPause()) {
                mVideoView.pause();
                onVideoPausing();
            }
            mHaveToRelease = true;
        }
    }

    protected void setVideoUrl(String url, boolean fullscreen) {
        // A null or empty URL is ignored and the current video is kept. Here fullscreen means
        // start at once rather than show the play button.
        if (!TextUtils.isEmpty(url)) {
            mUrl = url;
            mStartPlaying = fullscreen;
            if (mVideoView != null) {
                if (mVideoView.isPlaying()) {
                    mVideoView.stopPlayback();
                    onVideoStopping();
                }
                setVideoUrl();
                if (fullscreen) {
                    startPlaying();
                } else
                    showImagePlay(false);
                mVideoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Indicate that is the video is going to start
     */
    protected void onVideoStarting() {
        Log.v(TAG, "start playing video");
    }

    /**
     * Indicate that is the video is going to stop
     */
    protected void onVideoStopping() {
        Log.v(TAG, "stopping video");
    }

    /**
     * Indicate that is the video is going to pause
     */
    protected void onVideoPausing() {
        Log.v(TAG, "Pausing video");
    }

    public void startPlaying() {
        // After an error, the tap only resets the flag and reloads the URL without starting, so a
        // second tap is needed to play.
        if (!mErrorPlaying) {
            mVideoView.start();
            showImagePlay(true);
            // Polling begins at once and repeats every CHECK_LOADER_PERIOD until the position
            // moves.
            mHandler.post(checkLoaderRunnable);
        } else {
            mErrorPlaying = false;
            setVideoUrl(mUrl, false);
        }
    }


    protected void displayError(int errCode, int impl) {
        int message = 0;
        // Only invalid progressive playback has its own message, and every other code shows the
        // unknown-error text.
        switch (errCode) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                message = R.string.VideoView_error_text_invalid_progressive_playback;
                break;
            default: message = R.string.VideoView_error_text_unknown;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.VideoView_error_button, null)
                .setCancelable(false)
                .show();
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        onVideoStopping();
        // An AlertDialog needs a window, so it is shown only while the video view is attached.
        if (mVideoView.getWindowToken() != null)
            displayError(framework_err, impl_err);
        if (mFullscreen && getContext() != null)
            getContext().sendBroadcast(new Intent("FULLSCREEN_CLICKED_ACTION"));
        mVideoView.stopPlayback();
        showImagePlay(false);
        mHandler.removeCallbacks(checkLoaderRunnable);
        mErrorPlaying = true;
        // PREPARED lets the next setVideoUrl() set the URI instead of deferring it.
        mState = VIDEO_STATE.PREPARED;
        return true;
    }

    public void pause() {
        if (mVideoView.canPause()) {
            mVideoView.pause();
            onVideoPausing();
        }
        // A visible loader means play was pressed but no frame has shown yet. The view goes back
        // to the play button and polling stops.
        if (mLoader != null && mLoader.getVisibility() == View.VISIBLE) {
            showImagePlay(false);
            mHandler.removeCallbacks(checkLoaderRunnable);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mFullscreen && getContext() != null)
            getContext().sendBroadcast(new Intent("FULLSCREEN_CLICKED_ACTION"));
        mVideoView.stopPlayback();
        onVideoStopping();
        // The same URL is prepared again so the play button can restart the video from the
        // beginning.
        setVideoUrl();
        showImagePlay(false);
    }

    protected void setVideoUrl() {
        // During a prepare the new URI is not set, and onPrepared sees mNeedToRelaunch and calls
        // setVideoUrl(mUrl, mStartPlaying).
        if (mState != VIDEO_STATE.PREPARING) {
            mErrorPlaying = false;
            // A URI that fails to parse or set is ignored and leaves mState unchanged.
            try {
                mVideoView.setVideoURI(Uri.parse(mUrl));
                mState = VIDEO_STATE.PREPARING;
            } catch (Exception e) {
            }
        } else
            mNeedToRelaunch = true;
    }

    protected Runnable checkLoaderRunnable = new Runnable() {

        @Override
        public void run() {
            // Stops polling once the loader is hidden, as after pause or an error. A position of 0
            // at a tick reschedules the check 1000 ms later.
            if (mLoader != null && mLoader.getVisibility() == View.VISIBLE) {
                if (mVideoView.getCurrentPosition() != 0) {

                    hideImagePlay(true);
                    onVideoStarting();
                } else {
                    mHandler.postDelayed(checkLoaderRunnable, CHECK_LOADER_PERIOD);
                }
            }
        }
    };

    public void showImagePlay(boolean fromPlayer) {
        // true shows the loader in place of the play button and false does the reverse, and the
        // preview image is visible in both cases.
        if (fromPlayer) {
            mLoader.setVisibility(View.VISIBLE);
            mRelativePlay.setVisibility(View.GONE);
        } else {
            mLoader.setVisibility(View.GONE);
            mRelativePlay.setVisibility(View.VISIBLE);
        }
        mImage.setVisibility(View.VISIBLE);

    }

    public void hideImagePlay(boolean fromPlayer) {
        // fromPlayer decides whether the loader is hidden too, while the play button and image are
        // always hidden.
        if (fromPlayer) {
            mLoader.setVisibility(View.GONE);
        }
        mRelativePlay.setVisibility(View.GONE);
        mImage.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relative_play)
            startPlaying();
    }
    
    public void removeAnchorView() {
        // Fills the parent from its origin, undoing the anchor's offset and size.
        setY(0);
        setX(0);
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().width =  ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
    }
    
    public void setAnchorView(final View anchorView) {
        mAnchorView = anchorView;
        // Posted so the anchor has been measured before its size is copied, and the layout
        // listener keeps the player in step with later anchor changes.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
                PointF p = getAnchorPosition();
                setX(p.x);
                setY(p.y);
                getLayoutParams().width = anchorView.getMeasuredWidth();
                getLayoutParams().height = anchorView.getMeasuredHeight();
                requestLayout();
            }
        });
        anchorView.addOnLayoutChangeListener(onLayoutChangeListener);
    }
    
    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // In fullscreen the view fills its parent whatever the anchor does. Otherwise it
            // copies the anchor's position and measured size again, and each case is posted to run
            // after the current layout pass.
            if (isFullscreen()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setY(0);
                        setX(0);
                        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        getLayoutParams().width =  ViewGroup.LayoutParams.MATCH_PARENT;
                        requestLayout();
                    }
                });
            }else {
                PlayerView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        PointF p = getAnchorPosition();
                        setX(p.x);
                        setY(p.y);
                        getLayoutParams().width = mAnchorView.getMeasuredWidth();
                        getLayoutParams().height = mAnchorView.getMeasuredHeight();
                        requestLayout();
                    }
                });
            }
        }
    };
    
    private PointF getAnchorPosition() {
        return getAnchorPosition((View) getParent(), mAnchorView, new PointF());
    }

    /**
     * Sums the x and y of the anchor and of each ancestor until it reaches the given parent. For
     * an anchor at (0, 40) in a container at (0, 200) inside that parent, the result is (0, 240).
     * If the chain ends first, the sum up to the root is returned.
     */
    private PointF getAnchorPosition(View parent, View it, PointF position) {
        if (parent != null && it != null && parent != it)
        {
            position.set(position.x + it.getX(), position.y + it.getY());
            position = getAnchorPosition(parent, it.getParent() instanceof View ? (View) it.getParent() : null, position);
        }
        return position;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // PREPARED is set first so the release below takes the immediate path and the relaunch
        // sets a new URI rather than deferring again.
        mState = VIDEO_STATE.PREPARED;
        if (mHaveToRelease) {
            release();
            mHaveToRelease = false;
        }
        if (mNeedToRelaunch) {
            setVideoUrl(mUrl, mStartPlaying);
            mNeedToRelaunch = false;
        }
    }
}
