/*
 * Plays one live handball stream, either in the embedded BeInPlayerView or on a connected
 * Chromecast device. The stream URL, display name and menu id travel in the arguments bundle built
 * by newInstance and are read back in onCreate. onViewCreated builds the PlayerHelper and the cast
 * listener, then setVideoUrl picks local or remote playback. onResume and onPause attach and
 * detach the player view and the cast listener in matching pairs and switch the activity's mini
 * controller. Fullscreen toggling hides the action bar, removes the container's top padding and
 * sets the system UI flags.
 */
package ptv.bein.handball.standalone.fragments;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.abstracts.chromecast.NetcoChromecastActivity;
import com.galvimex.andbein.bo.HandballStream;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.MediaInfoUtils;
import com.galvimex.andbein.views.BeInPlayerView;
import com.galvimex.videoplayer.PlayerHelper;

import ptv.bein.handball.standalone.R;

/**
 * The host activity must be a NetcoChromecastActivity (cast in onResume, onPause and setVideoUrl)
 * and an AppCompatActivity (cast in toggleFullscreen), or those casts throw.
 */
public class LiveFragment extends NetcoDataFragment implements MediaPlayer.OnErrorListener,
        PlayerHelper.ToggleFullscreenListener {

    public static final String PARAM_DISPLAY_NAME = "param_display_name";

    public static final String PARAM_MENU_ID = "param_menu_id";

    /**
     * Holds the stream URL stored under "channelId", not a channel name; it is passed straight to
     * the player and to the cast media info.
     */
    protected String mChannelName;

    protected String displayName;

    protected View mContainer;

    protected BeInPlayerView mPlayerView;

    protected PlayerHelper mHelper;

    private VideoCastConsumerImpl mCastConsumer;

    private VideoCastManager mCastManager;

    /**
     * Container's original top padding, captured on the first switch to fullscreen so leaving
     * fullscreen can restore it; 0 means nothing has been captured yet.
     */
    private int mPaddingTop = 0;

    public static final String LOGO_URL = "https://cdn.example/chromecast/logo.jpg";

    @Override
    protected String getEasyTrackerSectionTag() {
        return getString(R.string.ga_section_bein_sports_connect);
    }

    /**
     * The stream must be non-null; its url and name are stored under the keys onCreate reads back.
     */
    public static Fragment newInstance(HandballStream stream, int menuId) {
        final Bundle bundle = new Bundle();
        bundle.putString("channelId", stream.url);
        bundle.putString(PARAM_DISPLAY_NAME, stream.name);
        bundle.putInt(PARAM_MENU_ID, menuId);
        final LiveFragment liveFragment = new LiveFragment();
        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null here, so the fragment must be built through
        // newInstance or given an equivalent bundle.
        mChannelName = getArguments().getString("channelId");
        displayName = getArguments().getString(PARAM_DISPLAY_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mHelper stays null until onViewCreated, so each lifecycle forward to it is guarded.
        if (mHelper != null) {
            mHelper.onResume();
        }

        if (getActivity() != null) {
            // remove a previously attached cast player view before attaching it again
            ((NetcoChromecastActivity)getActivity()).removeChromeCastPlayerView(mPlayerView);
            // attach player view to activity
            ((NetcoChromecastActivity)getActivity()).addChromeCastPlayerView(mPlayerView);
        }

        // Registering the listener and raising the UI counter here is balanced by the decrement
        // and removal in onPause.
        if (mCastManager != null) {
            mCastManager.addVideoCastConsumer(mCastConsumer);
            mCastManager.incrementUiCounter();
        }
        // The full player is on screen, so the mini controller is hidden while this fragment is
        // resumed.
        setMiniControllerVisibility(View.GONE);
    }

    /**
     * Looks up miniController1 in the activity layout; does nothing when the fragment is detached
     * or the layout has no such view.
     */
    private void setMiniControllerVisibility(int visibility) {
        if (getActivity() != null) {
            final View miniController = getActivity().findViewById(R.id.miniController1);

            if (miniController != null) {
                miniController.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHelper != null) {
            mHelper.onPause();
        }
        if (getActivity() != null) {
            ((NetcoChromecastActivity) getActivity()).removeChromeCastPlayerView(mPlayerView);
        }

        if (mCastManager != null) {
            mCastManager.decrementUiCounter();
            mCastManager.removeVideoCastConsumer(mCastConsumer);
        }

        // Shows the mini controller again only while a cast session is connected, so remote
        // playback stays controllable after leaving this screen.
        if (VideoCastManager.getInstance().isConnected()) {
            setMiniControllerVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            mHelper.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mHelper != null) {
            mHelper.onConfigurationChanged(newConfig);
        }
    }

    public boolean onBackPressed() {
        // Returns true only when the helper consumed the back press; with no helper the caller
        // handles it.
        return mHelper != null ? mHelper.onBackPressed() : false;
    }

    @Override
    protected int getRibbonId() {
        // Falls back to ribbon 0 when the fragment has no arguments.
        return getArguments() != null ? getArguments().getInt(PARAM_MENU_ID) : 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getActivity().getWindow();
        // The screen stays on during playback, and FLAG_SECURE blocks screenshots and display on
        // non-secure screens.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setTitle(displayName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_tablet_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainer = findViewById(R.id.container);
        mPlayerView = (BeInPlayerView) findViewById(R.id.playerView);
        // The disableRotation() result and this fragment, as the fullscreen listener, are passed
        // to the helper, so subclasses change rotation behaviour by overriding disableRotation.
        mHelper = new PlayerHelper(getActivity(), mPlayerView, findViewById(R.id.playerAnchor), disableRotation(), this);
        mHelper.onCreate();
        mCastManager = VideoCastManager.getInstance();

        // Each connect and disconnect callback re-runs setVideoUrl, so playback moves between the
        // device and the local player when the session changes.
        mCastConsumer = new VideoCastConsumerImpl() {
            @Override
            public void onRemoteMediaPlayerStatusUpdated() {
                super.onRemoteMediaPlayerStatusUpdated();
                setMiniControllerVisibility(View.GONE);
            }

            @Override
            public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId,
                                               boolean wasLaunched) {
                setVideoUrl();
                setMiniControllerVisibility(View.GONE);
            }

            @Override
            public void onApplicationDisconnected(int errorCode) {
                setVideoUrl();
                setMiniControllerVisibility(View.GONE);
            }

            @Override
            public void onDisconnected() {
                setVideoUrl();
                setMiniControllerVisibility(View.GONE);
            }



        };

        // Makes the first choice between local and remote playback as soon as the views exist.
        setVideoUrl();
    }

    private void setVideoUrl() {
        // If the activity reports a cast session, the stream goes to the device; otherwise the
        // local player loads the URL with cast controls hidden and no image URL.
        if (((NetcoChromecastActivity)getActivity()).isChromecastConnected()) {
            showStreamOnChromecast();
        } else {
            mPlayerView.showChromeCastControls(false);
            mPlayerView.setVideoAndImageUrl(mChannelName, null, true);
        }
    }

    private void showStreamOnChromecast() {
        // Nothing happens unless the cast manager itself is connected, even if the activity
        // reported a session.
        if (mCastManager.isConnected()) {
            mPlayerView.pause();
            mPlayerView.showChromeCastControls(true);
            // The local player is paused first so the stream is not playing in two places; a null
            // display name becomes an empty title.
            MediaInfo mediaInfo = MediaInfoUtils.buildMediaInfo(mChannelName, (displayName != null) ? displayName : "", "", "http://cdn.example/chromecast/handball_horizontal_placeholder.jpg", null, 2);
            mediaInfo.getMetadata().putInt("CustomMediaType", 101);
            try {
                mCastManager.loadMedia(mediaInfo, true, 0, null);
            } catch (Exception e) {
                // A load failure is only printed, and the local player stays paused.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning true makes the helper keep rotation disabled; PhoneLiveFragment overrides this.
     */
    protected boolean disableRotation() {
        return true;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle data) {
    }

    /**
     * Example: with a top padding of 56, entering fullscreen records 56 and sets the padding to 0,
     * and leaving restores 56.
     */
    @Override
    public void toggleFullscreen(boolean fullscreen) {
        if (fullscreen) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            if (mPaddingTop == 0) {
                mPaddingTop = mContainer.getPaddingTop();
            }
            mContainer.setPadding(0, 0, 0, 0);
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            mContainer.setPadding(0, mPaddingTop, 0, 0);
        }
        toggleBar(fullscreen);
    }

    /**
     * Reads the current decor flags and sets or clears only the fullscreen, hide-navigation and
     * immersive-sticky bits, leaving the other flags as they were.
     */
    public void toggleBar(boolean fullScreen) {
        int uiOptions = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        final int statusBarOption = View.SYSTEM_UI_FLAG_FULLSCREEN;
        final int navigationBarOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        final int immersiveOption = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        if (fullScreen) {
            uiOptions |= statusBarOption;
            uiOptions |= navigationBarOption;
            uiOptions |= immersiveOption;
        } else {
            uiOptions &= ~statusBarOption;
            uiOptions &= ~navigationBarOption;
            uiOptions &= ~immersiveOption;
        }

        getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (getActivity() != null && isRemoving()) {
            // do nothing
        }
        // Returning false reports the error as not handled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
