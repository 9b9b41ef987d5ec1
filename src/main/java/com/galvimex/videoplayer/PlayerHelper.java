/*
 * Switches a PlayerView between an inline layout over an anchor view and fullscreen. The host
 * Activity's lifecycle callbacks, the back button and a "FULLSCREEN_CLICKED_ACTION" broadcast
 * drive the switch. When rotation is allowed, a toggle forces landscape or portrait, and the
 * layout itself changes later in onConfigurationChanged. An orientation sensor listener then
 * unlocks rotation once the device is turned. When rotation is disabled, a toggle changes the
 * action bar and the player layout directly. onCreate must run before onResume, since it builds
 * the listener that onResume enables.
 */
package com.galvimex.videoplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.support.v7.app.ActionBarActivity;
import android.view.OrientationEventListener;
import android.view.View;

public class PlayerHelper {

    private boolean isPortrait = false;
    private boolean isLandscape = false;
    /**
     * Tolerance in degrees: landscape is 80–100 or 260–280, and portrait is 350–360, 0–10 or
     * 170–190. A reading of 45, for example, is neither.
     */
    private static final int THRESHOLD = 10;
    private boolean mDisableRotation = false;
    private ToggleFullscreenListener mListener;
    private OrientationEventListener myOrientationEventListener;
    private Activity mActivity;
    private PlayerView mPlayerView;
    private View mPlayerAnchor;

    public PlayerHelper(Activity activity, PlayerView playerView, View anchorView){
        mActivity = activity;
        mPlayerView = playerView;
        mPlayerAnchor = anchorView;
    }

    /**
     * disableRotationChanges selects the mode that never touches the requested orientation, and
     * the listener is told of each fullscreen change.
     */
    public PlayerHelper(Activity activity, PlayerView playerView, View anchorView, boolean disableRotationChanges, ToggleFullscreenListener listener){
        mActivity = activity;
        mPlayerView = playerView;
        mPlayerAnchor = anchorView;
        mDisableRotation = disableRotationChanges;
        mListener = listener;
    }

    private static boolean isLandscape(int orientationDegrees) {
        return (orientationDegrees >= 90 - THRESHOLD && orientationDegrees <= 90 + THRESHOLD) || (orientationDegrees >= 270 - THRESHOLD && orientationDegrees <= 270 + THRESHOLD);
    }

    private static boolean isPortrait(int orientationDegrees) {
        return (orientationDegrees >= (360 - THRESHOLD) && orientationDegrees <= 360) || (orientationDegrees >= 0 && orientationDegrees <= THRESHOLD) || ( orientationDegrees >= (180 - THRESHOLD) && orientationDegrees <= (180 + THRESHOLD));
    }

    /**
     * Called from the broadcast and from onBackPressed, and the PlayerView's own flag decides the
     * direction.
     */
    private void toggleFullscreen() {
        if (!mDisableRotation) {
            if (mPlayerView.toggleFullscreen()) {
                if (mListener != null)
                    mListener.toggleFullscreen(true);
                // Change the screen orientation to landscape and disable the sensor
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                if (mListener != null)
                    mListener.toggleFullscreen(false);
                // Change the screen orientation to portrait and disable the sensor
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // The forced orientation stays locked until the listener sees the device turned into
            // it. For example, forced landscape while the device is held upright first reads near
            // 0, which counts as portrait, then unlocks when a reading near 90 arrives.
            myOrientationEventListener.enable();
        } else {
            // No configuration change follows in this mode, so the layout is switched here.
            if (mPlayerView.toggleFullscreen()) {
                if (mListener != null)
                    mListener.toggleFullscreen(true);
                displayActionBar(false);
                mPlayerView.setFullscreen();
                mPlayerView.removeAnchorView();
            } else {
                if (mListener != null)
                    mListener.toggleFullscreen(false);
                displayActionBar(true);
                mPlayerView.setNotFullscreen();
                if (mPlayerAnchor != null)
                    mPlayerView.setAnchorView(mPlayerAnchor);
            }
        }
    }

    private void displayActionBar(boolean enabled) {
        // Only ActionBarActivity hosts that have a support action bar are affected, and others are
        // left as they are.
        if (this.mActivity != null && mActivity instanceof ActionBarActivity) {
            ActionBarActivity a = (ActionBarActivity) mActivity;
            if (a.getSupportActionBar() != null) {
                if (enabled)
                    a.getSupportActionBar().show();
                else
                    a.getSupportActionBar().hide();
            }
        }
    }

    /**
     * Takes Configuration orientation values, and any value other than landscape or portrait, or
     * the rotation-disabled mode, leaves the layout unchanged. Unlike toggleFullscreen, it sets
     * the player state directly instead of flipping it.
     */
    public void changeConfiguration(int newConfig) {
        if (!mDisableRotation) {
            if (newConfig == Configuration.ORIENTATION_LANDSCAPE) {
                if (mListener != null)
                    mListener.toggleFullscreen(true);
                displayActionBar(false);
                mPlayerView.setFullscreen();
                mPlayerView.removeAnchorView();
            } else if (newConfig == Configuration.ORIENTATION_PORTRAIT) {
                if (mListener != null)
                    mListener.toggleFullscreen(false);
                displayActionBar(true);
                mPlayerView.setNotFullscreen();
                if (mPlayerAnchor != null)
                    mPlayerView.setAnchorView(mPlayerAnchor);
            }
        }
    }

    public interface ToggleFullscreenListener {
        public void toggleFullscreen(boolean toFullscreen);
    }

    /**
     * Registered in onResume and unregistered in onPause, and PlayerView sends the same action
     * when playback ends or fails in fullscreen.
     */
    private BroadcastReceiver fullscreenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FULLSCREEN_CLICKED_ACTION"))
                toggleFullscreen();
        }
    };

    public void onCreate() {
        if (mPlayerAnchor != null)
            mPlayerView.setAnchorView(mPlayerAnchor);
        if (!mDisableRotation) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            myOrientationEventListener = new OrientationEventListener(mActivity, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientationDegrees) {
                    // The first reading that matches a pose records it, and a reading in neither
                    // range leaves both flags false so the next one is tried.
                    if (!isPortrait && !isLandscape) {
                        isPortrait = isPortrait(orientationDegrees);
                        if (!isPortrait) {
                            isLandscape = isLandscape(orientationDegrees);
                        }
                    } else if (isPortrait && isLandscape(orientationDegrees) || (isLandscape && isPortrait(orientationDegrees))) {
                        // Reached when the device crosses from the recorded pose to the other one.
                        // Orientation is handed back to the sensor, and listening stops until the
                        // next toggle enables it again.
                        if (mActivity == null) {
                            disable();
                            return;
                        }
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        isPortrait = false;
                        isLandscape = false;
                        disable();
                    }
                }
            };
        }
    }

    public void onPause() {
        if (!mDisableRotation && myOrientationEventListener != null) {
            myOrientationEventListener.disable();
        }
        if (mPlayerView != null) {
            mPlayerView.pause();
        }
        // unregisterReceiver throws if the receiver is not currently registered, so that failure
        // is ignored.
        try {
            mActivity.unregisterReceiver(fullscreenReceiver);
        } catch (Exception e) {
        }
    }

    public void onDestroy() {
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView.release();
        }
    }

    public void onResume() {
        if (!mDisableRotation && myOrientationEventListener != null) {
            // Skipped when there is no orientation sensor or orientation is already unlocked,
            // since then there is nothing to release.
            if (myOrientationEventListener.canDetectOrientation() && mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                myOrientationEventListener.enable();
            }
        }
        mActivity.registerReceiver(fullscreenReceiver, new IntentFilter("FULLSCREEN_CLICKED_ACTION"));
    }

    /**
     * Returns true when the press was used to leave fullscreen, so the host should not handle it
     * further.
     */
    public boolean onBackPressed() {
        if (mPlayerView != null && mPlayerView.isFullscreen()) {
            toggleFullscreen();
            return true;
        }
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        changeConfiguration(newConfig.orientation);
    }


}
