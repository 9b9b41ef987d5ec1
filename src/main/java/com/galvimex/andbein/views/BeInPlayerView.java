/*
 * Extends the player view with an overlay of cast controls that follows remote playback. The cast
 * callbacks pass progress and state to a ChromecastPlayerControls child, and
 * showChromeCastControls switches between that overlay and the view's other children. The overlay
 * is created in init, so every callback needs init to have run first.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvimex.andbein.abstracts.chromecast.ChromeCastPlayerView;
import com.galvimex.andbein.helpers.ActivityHelper;

public class BeInPlayerView extends PlayerView implements ChromeCastPlayerView {

    private ChromecastPlayerControls mChromeCastControl;

    public BeInPlayerView(Context context) {
        super(context);
    }

    public BeInPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeInPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        ActivityHelper.startLoaderAnimation(this);

        // The overlay is added full size on top of the children that super.init created, and it
        // stays hidden until a cast video starts playing.
        mChromeCastControl = new ChromecastPlayerControls(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(mChromeCastControl, params);
        mChromeCastControl.setVisibility(GONE);
    }

    @Override
    public void onApplicationConnected() {

    }

    @Override
    public void onApplicationDisconnected() {
        showChromeCastControls(false);
    }

    @Override
    public void onDisconnected() {
        showChromeCastControls(false);
    }

    @Override
    public void onRemoteProgressChanged(int progress, int duration) {
        mChromeCastControl.setProgress(progress, duration);
    }

    @Override
    public void onVideoPaused() {
        mChromeCastControl.onVideoPaused();
    }

    @Override
    public void onVideoFinished() {
        mChromeCastControl.onVideoFinished();
        showChromeCastControls(false);
        showImagePlay(false);
    }

    @Override
    public void onVideoBuffering() {
        mChromeCastControl.setProgressVisibility(true);
    }

    @Override
    public void onVideoPlaying() {
        // Playing is the only callback that shows the overlay; disconnects and a finished video
        // hide it again.
        showChromeCastControls(true);
        mChromeCastControl.onVideoPlay();
    }

    public void showChromeCastControls(boolean show) {
        // The other children get the opposite visibility to the overlay, so only one of the two
        // sides is visible at a time.
        int another;
        if (show) {
            mChromeCastControl.setVisibility(VISIBLE);
            another = GONE;
        } else {
            mChromeCastControl.setVisibility(GONE);
            another = VISIBLE;
        }

        // The bound skips the last child; in init the overlay is added last, and the equals check
        // below skips it as well.
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (child != null && !child.equals(mChromeCastControl)) {
                child.setVisibility(another);
            }
        }

        // mImage, inherited from PlayerView, is made visible again after the loop whenever the
        // overlay is shown.
        if (show) {
            mImage.setVisibility(VISIBLE);
        }
    }
}
