/*
 * Base activity that connects one cast manager to the activity lifecycle and passes its callbacks
 * on to any number of registered ChromeCastPlayerView listeners. The consumer built in onCreate
 * turns connection events and remote player states into listener calls. A one-second timer started
 * in onResume sends the remote position and duration to the same listeners. onResume and onPause
 * must stay paired: they add and remove the consumer, raise and lower the manager's UI counter,
 * and start and cancel the timer. Listeners are held weakly, and once cast routes appear a cast
 * introduction overlay is offered, controlled by a stored preference.
 */
package com.galvimex.andbein.abstracts.chromecast;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.foxykeep.datadroid.activity.ActionBarCompatDataActivity;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.widgets.IntroductoryOverlay;
import com.galvimex.andbein.master.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

public abstract class NetcoChromecastActivity extends ActionBarCompatDataActivity {

    public static final String TAG = "zzzChromecast";

    private VideoCastManager mCastManager;
    /**
     * Created once in onCreate, then added on every resume and removed on every pause, so the same
     * instance has to be passed to both calls for the removal to match.
     */
    private VideoCastConsumer mCastConsumer;
    /**
     * Set only in onCreateOptionsMenu; it stays null until the menu exists, and until then showFtu
     * shows nothing.
     */
    private MenuItem mediaRouteMenuItem;
    // Seekbar
    private Timer mSeekBarTimer;

    /**
     * Weak references, so registering a view does not keep it alive; collected entries are skipped
     * during dispatch and pruned in onDestroy.
     */
    private List<WeakReference<ChromeCastPlayerView>> mPlayerViews = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VideoCastManager.checkGooglePlayServices(this);
        mCastManager = VideoCastManager.getInstance();
        // The cast manager delivers these callbacks only while the consumer is registered, which
        // is between onResume and onPause.
        mCastConsumer = new VideoCastConsumerImpl() {
            @Override
            public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
                // Rebuilds the options menu so the media route button reflects the new connection.
                invalidateOptionsMenu();
                provideOnApplicationConnected();
            }

            @Override
            public void onApplicationDisconnected(int errorCode) {
                provideOnApplicationDisconnected();
            }

            @Override
            public void onDisconnected() {
                invalidateOptionsMenu();
                provideOnDisconnected();
            }

            @Override
            public void onRemoteMediaPlayerStatusUpdated() {
                MediaStatus mediaStatus = mCastManager.getRemoteMediaPlayer().getMediaStatus();
                int mState = mediaStatus.getPlayerState();
                int mIdleReason = mediaStatus.getIdleReason();
                // Only these four player states reach listeners; any other state is ignored.
                switch (mState) {
                case MediaStatus.PLAYER_STATE_BUFFERING:
                    provideOnVideoBuffering();
                    break;
                case MediaStatus.PLAYER_STATE_IDLE:
                    // Idle with any other idle reason produces no callback; only a finished idle
                    // reports onVideoFinished.
                    if (mIdleReason == MediaStatus.IDLE_REASON_FINISHED) {
                        provideOnVideoFinished();
                    }
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    provideOnVideoPaused();
                    break;
                case MediaStatus.PLAYER_STATE_PLAYING:
                    provideOnVideoPlaying();
                    break;
                default:
                    break;
                }
            }

            @Override
            public void onCastAvailabilityChanged(boolean castPresent) {
                // Offers the overlay as soon as a cast device becomes present, unless the stored
                // flag says it was already shown.
                if (castPresent && !isFtuShown()) {
                    showFtu();
                }
            }
        };
    }

    /**
     * Returns false instead of throwing when onCreate has not yet fetched the manager.
     */
    public boolean isChromecastConnected() {
        return mCastManager != null && mCastManager.isConnected();
    }

    private void provideOnApplicationConnected() {
        // Each provide method walks the list in registration order and skips references whose view
        // has been collected; a view added twice is notified twice.
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onApplicationConnected();
        }
    }

    private void provideOnApplicationDisconnected() {
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onApplicationDisconnected();
        }
    }

    private void provideOnDisconnected() {
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onDisconnected();
        }
    }

    private void provideOnRemoteProgressChanged(int progress, int duration) {
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onRemoteProgressChanged(progress, duration);
        }
    }

    private void provideOnVideoPaused() {
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onVideoPaused();
        }
    }

    private void provideOnVideoFinished() {
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onVideoFinished();
        }
    }

    private void provideOnVideoPlaying() {
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onVideoPlaying();
        }
    }

    private void provideOnVideoBuffering() {
        for (WeakReference<ChromeCastPlayerView> view : mPlayerViews) {
            if (view.get() != null) view.get().onVideoBuffering();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.chromecast_menu, menu);
        // Keeps the returned route button item, which showFtu later uses as the overlay's anchor.
        mediaRouteMenuItem = mCastManager
                .addMediaRouterButton(menu, R.id.media_route_menu_item);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull final KeyEvent event) {
        // Key events go to the cast manager first; normal dispatch runs only when the manager does
        // not consume them.
        return mCastManager.onDispatchVolumeKeyEvent(event, 0.05)
                || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        // Fetched again on every resume rather than relying on the value from onCreate.
        mCastManager = VideoCastManager.getInstance();
        if (null != mCastManager) {
            mCastManager.addVideoCastConsumer(mCastConsumer);
            mCastManager.incrementUiCounter();
        }
        // initTimer does nothing if a timer already exists, so repeated resumes never start a
        // second one.
        initTimer();
        super.onResume();

        // Checks for an available route after one second and then calls showFtu, which waits one
        // more second, so the overlay appears about two seconds after resume.
        if (!isFtuShown()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCastManager.isAnyRouteAvailable()) {
                        showFtu();
                    }
                }
            }, 1000);
        }
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: the counter decrement and consumer removal keep the manager's
        // registrations balanced, and cancelling the timer stops progress callbacks while paused.
        mCastManager.decrementUiCounter();
        mCastManager.removeVideoCastConsumer(mCastConsumer);
        releaseTimer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes only references whose view has already been collected; live registrations stay
        // in the list.
        releaseChromeCastPlayerViewReferences();
        super.onDestroy();
    }

    public void addChromeCastPlayerView(ChromeCastPlayerView chromeCastPlayerView) {
        mPlayerViews.add(new WeakReference<>(chromeCastPlayerView));
    }

    /**
     * Removes just the first entry whose live view equals the argument, so a view registered twice
     * needs two calls.
     */
    public void removeChromeCastPlayerView(ChromeCastPlayerView chromeCastPlayerView) {
        ListIterator<WeakReference<ChromeCastPlayerView>> iterator = mPlayerViews.listIterator();
        while (iterator.hasNext()) {
            WeakReference<ChromeCastPlayerView> next = iterator.next();
            if (next.get() != null
                    && next.get().equals(chromeCastPlayerView)) {
                iterator.remove();
                break;
            }
        }
    }

    private void releaseChromeCastPlayerViewReferences() {
        ListIterator<WeakReference<ChromeCastPlayerView>> iterator = mPlayerViews.listIterator();
        while (iterator.hasNext()) {
            WeakReference<ChromeCastPlayerView> next = iterator.next();
            if (next.get() == null)
                iterator.remove();
        }
    }

    private boolean isFtuShown() {
        // Defaults to false, so the overlay counts as unshown until this preference is stored as
        // true.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ccl_ftu_shown", false);
    }

    private void showFtu() {
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            // The overlay is offered on tablets in any orientation, but on phones only when they
            // are not in landscape.
            if (isTablet() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IntroductoryOverlay overlay = new IntroductoryOverlay.Builder(NetcoChromecastActivity.this)
                                .setMenuItem(mediaRouteMenuItem)
                                .setTitleText(R.string.chromecast_introduction)
                                .setSingleTime()
                                .build();
                        overlay.show();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Bound to the thread that constructs the activity; timer ticks run on the Timer's own thread
     * and are posted here before they touch the cast manager and listeners.
     */
    private Handler mHandler = new Handler();

    private class UpdateSeekbarTask extends TimerTask {
        @Override
        public void run() {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    // Ticks that arrive while disconnected are skipped without logging.
                    if (mCastManager.isConnected()) {
                        try {
                            // If reading the duration fails, the outer catch sends no progress; if
                            // reading the position fails, it is logged separately and also sends
                            // nothing. Both long values are narrowed to int.
                            int streamDuration = (int) mCastManager.getMediaDuration();
                            int currentPos;
                            try {
                                currentPos = (int) mCastManager.getCurrentMediaPosition();
                                provideOnRemoteProgressChanged(currentPos, streamDuration);
                            } catch (Exception e) {
                                Log.e(TAG, "Failed to get current media position", e);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to update the progress bar due to network issues", e);
                        }
                    }
                }
            });
        }
    }

    private void initTimer() {
        // start a timer to update the play position for the media
        if (mSeekBarTimer == null) {
            mSeekBarTimer = new Timer();
            // The first tick runs after 100 ms, then one runs every 1000 ms at a fixed rate.
            mSeekBarTimer.scheduleAtFixedRate(new UpdateSeekbarTask(), 100, 1000);
        }
    }

    private void releaseTimer() {
        if (mSeekBarTimer != null) {
            // A cancelled Timer cannot take new tasks, so the field is cleared and the next
            // initTimer creates a fresh one.
            mSeekBarTimer.cancel();
            mSeekBarTimer = null;
        }
    }

    public boolean isTablet() {
        // Read from a boolean resource, so the result follows the resource qualifiers of the
        // current configuration.
        return getResources().getBoolean(R.bool.is_tablet);
    }
}
