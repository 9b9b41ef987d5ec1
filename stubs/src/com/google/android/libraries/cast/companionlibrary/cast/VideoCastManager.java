// Stand-in for the Cast Companion Library (not served by any registry): never connected to a cast device.
package com.google.android.libraries.cast.companionlibrary.cast;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Cast session manager that never finds a route nor connects: consumers are registered but never
 * called back, and calls that need a session throw IllegalStateException.
 */
public class VideoCastManager {

    private static VideoCastManager sInstance;

    private final Set<VideoCastConsumer> mConsumers = new CopyOnWriteArraySet<VideoCastConsumer>();
    private int mUiCounter;

    private VideoCastManager() {
    }

    public static synchronized VideoCastManager initialize(Context context, CastConfiguration config) {
        return getInstance();
    }

    /**
     * Never null, even before initialize, so callers can always query the (disconnected) state.
     */
    public static synchronized VideoCastManager getInstance() {
        // Created on demand; the Cast Companion Library instead throws IllegalStateException until
        // initialize has run.
        if (sInstance == null) {
            sInstance = new VideoCastManager();
        }
        return sInstance;
    }

    /**
     * Google Play services are not part of this build.
     */
    public static boolean checkGooglePlayServices(Activity activity) {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isAnyRouteAvailable() {
        return false;
    }

    /**
     * No route provider is attached; the item keeps the visibility its menu gives it.
     */
    public MenuItem addMediaRouterButton(Menu menu, int menuResourceId) {
        return menu.findItem(menuResourceId);
    }

    /**
     * There is no remote volume to change, so keys are never consumed.
     */
    public boolean onDispatchVolumeKeyEvent(KeyEvent event, double volumeDelta) {
        return false;
    }

    public void addVideoCastConsumer(VideoCastConsumer listener) {
        if (listener != null) {
            mConsumers.add(listener);
        }
    }

    public void removeVideoCastConsumer(VideoCastConsumer listener) {
        if (listener != null) {
            mConsumers.remove(listener);
        }
    }

    public synchronized void incrementUiCounter() {
        mUiCounter++;
    }

    public synchronized void decrementUiCounter() {
        if (mUiCounter > 0) {
            mUiCounter--;
        }
    }

    /**
     * Null while no session exists.
     */
    public RemoteMediaPlayer getRemoteMediaPlayer() {
        return null;
    }

    /**
     * Null while no device is connected.
     */
    public String getDeviceName() {
        return null;
    }

    public long getMediaDuration() {
        throw notConnected();
    }

    public long getCurrentMediaPosition() {
        throw notConnected();
    }

    public void loadMedia(MediaInfo media, boolean autoPlay, int position, JSONObject customData) {
        throw notConnected();
    }

    public void play() {
        throw notConnected();
    }

    public void pause() {
        throw notConnected();
    }

    public void seek(int position) {
        throw notConnected();
    }

    /**
     * The library throws its own checked connection exceptions here; callers of this class get
     * this unchecked one.
     */
    private static IllegalStateException notConnected() {
        return new IllegalStateException("Not connected to a cast device");
    }
}
