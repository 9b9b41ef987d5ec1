/*
 * Turns the shared video player view into a single surface for both content and IMA ads by
 * implementing VideoAdPlayer on the same TextureTrackingVideoView. The playingContent flag records
 * which mode is active and changes how touches and errors are handled. Before an ad, pauseContent
 * saves the position and detaches the media controller. resumeContent then reloads the content,
 * reattaches a controller and sets mResuming, so the next startPlaying goes through
 * startVideoAndTrackResume instead of a plain start. Errors go to every ad callback, and a toast
 * is shown only while content is playing.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.galvimex.andbein.master.R;
import com.galvimex.mediaplayer.CustomMediaController;
import com.galvimex.mediaplayer.MediaControllerWrapper;
import com.galvimex.mediaplayer.OnPauseListener;

import java.util.List;

public class PlayerView extends com.galvimex.videoplayer.PlayerView implements VideoAdPlayer, OnPauseListener {

	public static final String TAG = "PlayerView";
	
	private TextureTrackingVideoView mTrackingVideoView;
	/**
	 * Pending seek in milliseconds, with -1 meaning none; startPlaying applies it right after
	 * starting and then clears it.
	 */
	private int mCurrentSeek = -1;
	
	private FrameLayout adUiContainer;
	/**
	 * True while the content stream is loaded and false after loadAd, playAd or resetAds; the
	 * touch listener and onError branch on it.
	 */
	private boolean playingContent = true;
	/**
	 * Content position in milliseconds taken by savePosition; -1 means nothing is saved, and
	 * onCompletion and resetAds restore that value.
	 */
	private int contentPosition = -1;

	/**
	 * Set by pauseContent and cleared by resumeContent; resumingContent stops resumeContent from
	 * running twice until the next pauseContent.
	 */
	public boolean contentPaused = false;
	public boolean resumingContent = false;
	private boolean adsCompleted = false;
	
	/**
	 * One-shot flag: when set, the next startPlaying uses startVideoAndTrackResume, and
	 * startPlaying, loadContent and loadAd all clear it.
	 */
	protected boolean mResuming = false;
 
	
	public PlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAdPlayer();
	}
	
	public PlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAdPlayer();
	}
	
	public PlayerView(Context context) {
		super(context);
		initAdPlayer();
	}
	
	public boolean isFullscreen() {
	    return mFullscreen;
	}
	
	@Override
	protected void init(Context context) {
	    super.init(context);
	}
	
	private void initAdPlayer() {
		// The cast needs the view inflated from the layout to be a TextureTrackingVideoView,
		// otherwise a ClassCastException is thrown here.
		mTrackingVideoView = (TextureTrackingVideoView) mVideoView;
		mTrackingVideoView.setOnErrorListener(this);
		mTrackingVideoView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only during an ad does a tap toggle playback; returning false lets the touch
				// event go on to other handlers.
				if (!playingContent) {
					mTrackingVideoView.togglePlayback();
				}
				return false;
			}
		});

		adUiContainer = new FrameLayout(getContext());

		// MATCH_PARENT resolves this call to addView(View, int index), and its value -1 appends
		// the container as the last child; getUiContainer hands it to the ad SDK.
		addView(adUiContainer, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	public int getCurrentPosition() {
	    return mVideoView.getCurrentPosition();
	}
	
	public ViewGroup getUiContainer() {
		return adUiContainer;
	}
	
	@Override
	protected MediaController getMediaController(View parent) {
	    // The layout must contain a CustomMediaController with id mediaControl, and registering
	    // this view means its pause and resume events arrive in onMediaPause and onMediaResume.
	    CustomMediaController controller = (CustomMediaController) parent.findViewById(R.id.mediaControl);
	    MediaControllerWrapper mController = new MediaControllerWrapper(getContext(), controller);
	    controller.setOnPauseListener(this);
	    return mController;
	}
	
	@Override
	protected void setMediaController() {
	    // A new controller is built only when none exists or when the video view's controller was
	    // set to null by loadAd, pauseContent or resetAds.
	    if (mMediaController == null || mTrackingVideoView.getMediaController() == null) {
	        mMediaController = getMediaController(this);
	        mTrackingVideoView.setMediaController(mMediaController);
	    }
	}

	@Override
    protected int getLayoutId() {
	    return R.layout.player_view;
	}

	@Override
    public void startPlaying() {
	    // After an error, the first call does not play: it clears the error and reloads mUrl with
	    // start false, so a second call is needed to start.
	    if (!mErrorPlaying) {
	        if (mResuming) {
	            mTrackingVideoView.startVideoAndTrackResume();
	        } else {
	            mTrackingVideoView.start();
	        }
            // The seek runs after start, so it applies to the newly started stream.
            if (mCurrentSeek != -1) {
                mTrackingVideoView.seekTo(mCurrentSeek);
            }
            mCurrentSeek = -1;
	        showImagePlay(true);
	        mHandler.post(checkLoaderRunnable);
	    } else {
	        mErrorPlaying = false;
	        setVideoUrl(mUrl, false);
	    }
	    // Cleared on both branches, so the resume tracking covers only the one start that follows
	    // resumeContent.
	    mResuming = false;
	}
	
	@Override
	protected void onVideoStarting() {
	    Log.v(TAG, "start playing video");
	    mTrackingVideoView.onTouchEvent(null);
	}
	
	/**
	 * Seeks only while the video is playing; otherwise nothing happens, because the pending value
	 * is reset to -1 before the method returns.
	 */
	public void seekTo(int msec) {
	    mCurrentSeek = msec;
	    if (mVideoView != null && mVideoView.isPlaying()) {
	        mVideoView.seekTo(msec);
	    }
	    mCurrentSeek = -1;
	}
	
	/**
	 * Reports the error to the ad SDK, stops playback, and sets mErrorPlaying so the next
	 * startPlaying reloads the source. Returning true marks the error as handled for MediaPlayer.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
	    // forward the error to every registered ad callback
	    if (mTrackingVideoView != null) {
	        List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = mTrackingVideoView.getAdCallbacks();
            if (adCallbacks != null && adCallbacks.size() != 0) {
                for (int i = 0; i < adCallbacks.size(); i++) {
                    VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback = adCallbacks.get(i);
                    if (videoAdPlayerCallback != null) {
                        videoAdPlayerCallback.onError();
                    }
                }
            }
	    }
	    // A toast appears only for content errors and only while the view is attached to a window,
	    // which is what a non-null window token means.
	    if(isContentPlaying() && mVideoView != null && mVideoView.getWindowToken() != null) {
	        onVideoStopping();
		    int messageId;
	        // Only the progressive-playback error gets its own message; every other framework code
	        // falls back to the unknown-error text.
	        if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
	            messageId = R.string.VideoView_error_text_invalid_progressive_playback;
	        } else {
	            messageId = R.string.VideoView_error_text_unknown;
	        }
	        Toast.makeText(getContext(), getContext().getString(messageId), Toast.LENGTH_LONG).show();
	    }
	    // In fullscreen, sends the same broadcast action as a fullscreen click.
	    if (mFullscreen && getContext() != null) {
	        getContext().sendBroadcast(new Intent("FULLSCREEN_CLICKED_ACTION"));
	    }
	    if (mVideoView != null) {
	        mVideoView.stopPlayback();
	    }
	    showImagePlay(false);
	    mHandler.removeCallbacks(checkLoaderRunnable);

	    mErrorPlaying = true;
	    // The state goes back to PREPARED together with mErrorPlaying, and startPlaying relies on
	    // that to reload the URL.
	    mState = VIDEO_STATE.PREPARED;
		return true;
	}
	
	/**
	 * Readies the view for a new ad break: it pauses with the loader hidden, drops any saved
	 * content position, switches to ad mode and removes the controller.
	 */
	public void resetAds() {
	    this.pause();
	    this.contentPosition = -1;
	    this.playingContent = false;
	    this.adsCompleted = false;
	    mVideoView.setMediaController(null);
	}
	
	public boolean isContentPlaying() {
	    return playingContent;
	}
	
	@Override
	protected void setVideoUrl(String url, boolean start) {
	    // A null or empty URL is ignored entirely, so mUrl, mStartPlaying and playingContent keep
	    // their values.
	    if (!TextUtils.isEmpty(url)) {
	        mUrl = url;
	        mStartPlaying = start;
    	    if (mVideoView != null) {
    	        // Current playback is stopped before the source is swapped, so the old stream does
    	        // not keep running under the new one.
    	        if (mVideoView.isPlaying()) {
    	            mVideoView.stopPlayback();
    	            onVideoStopping();
    	        }
    	        
    	        setVideoUrl();
    	        if(start) {
    	            startPlaying();
    	        } else {
    	            showImagePlay(false);
    	        }
    	        mVideoView.setVisibility(View.VISIBLE);
    	    } 
    	    
    	    // Content mode is set even when mVideoView is null and no source was loaded.
    	    playingContent = true;
	    }
	}
	
	/**
	 * Clears the auto-start flag and the saved position before the superclass handles completion.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
	    mStartPlaying = false;
	    contentPosition = -1;
	    super.onCompletion(mp);
	    seekTo(0);
	}
	
	@Override
	public void onMediaPause() {
		onVideoPausing();
	}
	
	@Override
	public void onMediaResume() {
	    onVideoStarting();
	}
	
	/**
	 * Switches back to content mode and reloads the stored content source, clearing any resume
	 * tracking left over from an ad.
	 */
	public void loadContent() {
		playingContent = true;
		mResuming = false;
 		setVideoUrl();
	}

	/**
	 * Starts the ad already loaded by loadAd and posts the loader check, the same as a content
	 * start.
	 */
	@Override
	public void playAd() {
		playingContent = false;
        mVideoView.start();
        mHandler.post(checkLoaderRunnable);
	}
	
 	/**
 	 * Swaps the video path to the ad and removes the media controller, so content controls cannot
 	 * act on the ad.
 	 */
 	@Override
	public void loadAd(String mediaUrl) {
 		playingContent = false;
		mVideoView.setVideoPath(mediaUrl);
        mResuming = false;
		mVideoView.setMediaController(null);
        showImagePlay(true);
	}

	@Override
	public void stopAd() {
	    // NOT USED
	}

	/**
	 * The position is saved before pausing so that restorePosition can seek back to it;
	 * pause(false) leaves the loader and play image as they are.
	 */
	public void pauseContent() {
		savePosition();
        pause(false);
        contentPaused = true;
        resumingContent = false;
 		mVideoView.setMediaController(null);
	}

	@Override
	public void pauseAd() {
		pause();
	}

	@Override
	public void pause() {
	    pause(true);
	    mStartPlaying = false;
	}
	
	/**
	 * The loader is hidden and its check cancelled only when hideImage is true and the loader is
	 * currently visible.
	 */
	public void pause(boolean hideImage) {
	    mVideoView.pause();
	    onVideoPausing();
	    if (hideImage && mLoader != null && mLoader.getVisibility() == View.VISIBLE) {
	        showImagePlay(false);
	        mHandler.removeCallbacks(checkLoaderRunnable);
	    }
	}
	
	public void allAdsCompleted() {
		adsCompleted = true;
	}

 	
	/**
	 * loadContent clears mResuming and resume() then sets it again, so this order must stay:
	 * reversing it would lose the resume tracking.
	 */
	public void resumeContent() {
		if (!resumingContent) {
			resumingContent = true;
			contentPaused = false;
			loadContent();
			if (mVideoView != null) {
			    mVideoView.setMediaController(getMediaController(this));
			}
			removeAdControls();
			resume();
		}
	}
 	
	/**
	 * Every change to the play image also clears any views the ad SDK put in adUiContainer.
	 */
	@Override
	public void showImagePlay(boolean showPlay) {
	    super.showImagePlay(showPlay);
	    removeAdControls();
	}

	private void removeAdControls() {
		if (adUiContainer != null) {
			adUiContainer.removeAllViews();
		}
	}

	@Override
	public void resumeAd() {
		// Resumes the ad through the tracking path, so the resume is reported as well as the
		// playback restarting.
		mTrackingVideoView.startVideoAndTrackResume();
	}
	
	private void resume() {
	    mStartPlaying = true;
        mResuming = true;
	}

	/**
	 * Captures the position of the current stream, so it must be called while the content, not an
	 * ad, is loaded.
	 */
	public void savePosition() {
		contentPosition = mVideoView.getCurrentPosition();
	}

	public void restorePosition() {
		mVideoView.seekTo(contentPosition);
	}

	@Override
	public void addCallback(VideoAdPlayerCallback callback) {
		mTrackingVideoView.addCallback(callback);
	}

	@Override
	public VideoProgressUpdate getProgress() {
		// A duration of zero or less, as before preparation finishes, is reported as
		// VIDEO_TIME_NOT_READY instead of a zero-length progress.
		int duration = mVideoView.getDuration();
		return duration <= 0
				? VideoProgressUpdate.VIDEO_TIME_NOT_READY
				: new VideoProgressUpdate(
						mVideoView.getCurrentPosition(),
						duration);
	}

	@Override
	public void removeCallback(VideoAdPlayerCallback callback) {
		mTrackingVideoView.removeCallback(callback);
	}

    /**
     * Passes the callback straight to the tracking video view, which decides when to call it.
     */
    public void setCompletionCallback(TextureTrackingVideoView.CompleteCallback completionCallback) {
        mTrackingVideoView.setCompleteCallback(completionCallback);
    }
}
