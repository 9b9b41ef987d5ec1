/*
 * Shows one video article: its headline, publish time and teaser, plus a player that plays the
 * article's stream locally or sends it to a Chromecast. newInstance packs the article and ribbon
 * id into the arguments, and onCreate reads them back. initView wires the share button, player
 * helper and cast callbacks, then requests the stream URL. The success callback stores the
 * returned VideoStream and calls setVideoUrl, which plays only once the player view, stream,
 * article and activity all exist. The cast callbacks and the lifecycle methods rerun or pair with
 * that path, so playback follows the cast connection.
 */
package com.galvimex.andbein.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.foxykeep.datadroid.helpers.Util;
import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoVideoFragment;
import com.galvimex.andbein.abstracts.chromecast.NetcoChromecastActivity;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.bo.smile.VideoStream;
import com.galvimex.andbein.bo.videos.Video;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.AppUtils;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.helpers.MediaInfoUtils;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.BeInPlayerView;
import com.galvimex.andbein.workers.smile.BaseSmileGetWorker;
import com.galvimex.videoplayer.PlayerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VideoDetailsFragment extends NetcoVideoFragment implements View.OnClickListener, PlayerHelper.ToggleFullscreenListener {

    protected Article mArticle;

    /**
     * Set from the first item of an FR_GET_VIDEO_DETAILS response; the text fields below are still
     * filled from mArticle.
     */
    protected Video mVideo;

    /**
     * Created in initView; onResume, onPause, onDestroy and onConfigurationChanged use it without
     * a null check, so initView must run first.
     */
    protected PlayerHelper mPlayerHelper;

    /**
     * Window size saved on entering fullscreen and restored on leaving it; both are 0 until the
     * first entry.
     */
    private int mOriginalHeight;
    private int mOriginalWidth;

    /**
     * Formats as the English month name, two-digit day, year, a comma, then 24-hour hours and
     * minutes.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMMM dd yyyy',' HH:mm", Locale.ENGLISH);

    /**
     * Maps to a league in getVideoAdTagUrl, which picks the pre-roll ad.
     */
    protected int mRibbonId;

    /**
     * The "result" and "ID" keys must match the ones onCreate reads back.
     */
    public static Fragment newInstance(Article articles, final int ribbonId) {
        final VideoDetailsFragment frag = new VideoDetailsFragment();
        final Bundle args = new Bundle();
        args.putParcelable("result", articles);
        args.putInt("ID", ribbonId);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the fragment to have been built through newInstance; otherwise getArguments
        // returns null and this throws.
        mArticle = getArguments().getParcelable("result");
        mRibbonId = getArguments().getInt("ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_video_details_tablet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Text fields are filled straight from the article, while the player waits for the stream
        // response.
        setVideoDetails();
        setLoaderAnimation(view);
    }

    @Override
    protected void initView() {
        View shareButton = findViewById(R.id.shareButton);
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        mPlayerView = (BeInPlayerView) findViewById(R.id.playerView);
        View anchor = findViewById(R.id.anchor);
        if (mPlayerView != null) {
            mPlayerView.setAnchorView(anchor);
        }
        // Runs after mPlayerView is assigned, because the helper is built around that view and the
        // anchor.
        initPlayerHelper(anchor);
        mCastManager = VideoCastManager.getInstance();
        // Each callback reruns setVideoUrl, so a new cast session takes over playback and a lost
        // one hands it back to the local player.
        mCastConsumer = new VideoCastConsumerImpl() {
            @Override
            public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
                setVideoUrl();
            }

            @Override
            public void onApplicationDisconnected(int errorCode) {
                setVideoUrl();
            }

            @Override
            public void onDisconnected() {
                setVideoUrl();
            }
        };
        // Fired last, so the player view and cast manager already exist when the response arrives.
        makeRequest();
    }

    @Override
    protected String getVideoAdTagUrl() {
        // Returns null with no article, no host activity, or a league whose pre-roll lookup gives
        // -1.
        if (mArticle != null && getActivity() != null) {
            final AppSettings.LEAGUES league = AppSettings.getLeagueFromRibbonid(mRibbonId);
            final int urlId = DfpHelper.getVideoPreRoll(league);
            if (urlId != -1) {
                return getString(urlId);
            }
        }
        return null;
    }

    protected void makeRequest() {
        // Drops any earlier request of this type before a new one is loaded for the article's
        // media id.
        invalidateRequest(DataService.WORKER_TYPE.GET_SMILE_MEDIA_URL);
        loadRequest(DataService.WORKER_TYPE.GET_SMILE_MEDIA_URL, RequestManagerHelper.getMediaUrlBundle(mArticle.mediaId));
    }

    protected void setLoaderAnimation(View view) {
        ActivityHelper.startLoaderAnimationInverse(view);
    }

    protected void initPlayerHelper(View anchor) {
        mPlayerHelper = new PlayerHelper(getActivity(), mPlayerView, anchor, AppUtils.isTablet(), this);
        mPlayerHelper.onCreate();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shareButton) {
            shareArticle();
        }
    }

    protected void shareArticle() {
        NewsDetailsFragment.shareArticle(mArticle, getActivity());
    }

    public boolean onBackPressed() {
        // Returns false when the helper was never created, leaving the back press to the caller.
        return mPlayerHelper != null && mPlayerHelper.onBackPressed();
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case GET_SMILE_MEDIA_URL:
                if(getContext() != null) {
                    // A payload without a response code counts as 200, so only an explicit geo
                    // code shows the restriction toast.
                    int responseCode = payload.getInt(BaseWorker.RESPONSE_CODE, 200);
                    if (responseCode == BaseSmileGetWorker.GEO_ERROR_CODE) {
                        Toast.makeText(getContext(), R.string.geo_restriction_for_videos, Toast.LENGTH_LONG).show();
                    } else {
                        // This stream is what setVideoUrl and showStreamOnChromecast play.
                        mVideoStream = payload.getParcelable("result");
                        setVideoUrl();
                    }
                }
                break;
            case FR_GET_VIDEO_DETAILS:
                if (getActivity() == null) {
                    return;
                }
                final ArrayList<Video> videos = payload.getParcelableArrayList("result");
                // A null or empty list shows the no-results state instead of details.
                if (videos == null || videos.size() <= 0) {
                    Util.setNoResults(this);
                } else {
                    mVideo = videos.get(0);
                    // The views are updated only while the fragment still has its view.
                    if (getView() != null) {
                        setVideoDetails();
                    }
                }
                break;
            default:
                break;
        }
    }

    public static final String LOGO_URL =
            "https://media.example/chromecast/logo.jpg";
    private VideoStream mVideoStream;

    protected void setVideoDetails() {
        TextView titleView = (TextView) findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(Html.fromHtml(mArticle.headline));
        }
        TextView dateView = (TextView) findViewById(R.id.date);
        // A time of 0 means unknown, so the date view keeps its layout text.
        if (dateView != null && mArticle.publishedTime != 0) {
            dateView.setText(DATE_FORMAT.format(new Date(mArticle.publishedTime)));
        }
        TextView descriptionView = (TextView) findViewById(R.id.description);
        if (descriptionView != null) {
            descriptionView.setText(mArticle.teaser);
        }
        Util.switchViewSwitcher(this);
        // Playback starts here unless requestAdImmediately() and isAdRequested are both true.
        if (!requestAdImmediately() || !isAdRequested) {
            setVideoUrl();
        }
    }

    @Override
    public void setVideoUrl() {
        // If any piece is missing nothing happens; the stream response and the cast callbacks call
        // this again.
        if (mPlayerView != null && mVideoStream != null && mArticle != null && getActivity() != null) {
            // The host activity must be a NetcoChromecastActivity, or this cast throws.
            if (((NetcoChromecastActivity) getActivity()).isChromecastConnected()) {
                showStreamOnChromecast();
            } else {
                mPlayerView.showChromeCastControls(false);
                mPlayerView.setVideoAndImageUrl(mVideoStream.getVideoUrl(), mArticle.imageThumbnail, true);
            }
        }
    }

    private void showStreamOnChromecast() {
        if (mCastManager.isConnected()) {
            // The local player is paused, and its position is passed to loadMedia so the TV
            // resumes where the phone stopped.
            mPlayerView.pause();
            mPlayerView.showChromeCastControls(true);
            MediaInfo mediaInfo =
                    MediaInfoUtils.buildMediaInfo(mVideoStream.getChromeCastVideoUrl(),
                            mArticle.getHeadline(), "", mArticle.imageThumbnail,
                            null, MediaMetadata.MEDIA_TYPE_MOVIE);
            mediaInfo.getMetadata().putInt("CustomMediaType", 101);
            try {
                // Errors are only printed; the local player stays paused with cast controls shown.
                mCastManager.loadMedia(mediaInfo, true, mPlayerView.getCurrentPosition(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case GET_SMILE_MEDIA_URL:
                if (getContext() != null) {
                    // Same response-code default as in the success path; any other error shows the
                    // cannot-open toast.
                    final int responseCode = payload.getInt(BaseWorker.RESPONSE_CODE, 200);
                    if (responseCode == BaseSmileGetWorker.GEO_ERROR_CODE) {
                        Toast.makeText(getContext(), R.string.geo_restriction_for_videos, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), R.string.toast_impossible_d_ouvrir_cet_url, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case FR_GET_VIDEO_DETAILS:
                Util.setNoResults(this);
            default:
                break;
        }
    }

    private VideoCastConsumerImpl mCastConsumer;
    private VideoCastManager mCastManager;

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps repeated resumes from registering the player view twice.
        if (getActivity() != null) {
            ((NetcoChromecastActivity) getActivity()).removeChromeCastPlayerView(mPlayerView);
            ((NetcoChromecastActivity) getActivity()).addChromeCastPlayerView(mPlayerView);
        }
        mPlayerHelper.onResume();
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (mCastManager != null) {
            // Registration and the UI counter are undone in reverse order in onPause.
            mCastManager.addVideoCastConsumer(mCastConsumer);
            mCastManager.incrementUiCounter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            ((NetcoChromecastActivity) getActivity()).removeChromeCastPlayerView(mPlayerView);
        }
        mPlayerHelper.onPause();
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (mCastManager != null) {
            mCastManager.decrementUiCounter();
            mCastManager.removeVideoCastConsumer(mCastConsumer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPlayerHelper.onDestroy();
    }

    @Override
    public void toggleFullscreen(boolean toFullscreen) {
        if (toFullscreen) {
            // The current size is saved before the window is stretched to MATCH_PARENT, so leaving
            // fullscreen can restore it.
            mOriginalWidth = getActivity().getWindow().getAttributes().width;
            mOriginalHeight = getActivity().getWindow().getAttributes().height;
            getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        } else {
            getActivity().getWindow().setLayout(mOriginalWidth, mOriginalHeight);
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
        toggleBar(toFullscreen);
    }

    public void toggleBar(boolean fullScreen) {
        // Starts from the current flags so unrelated visibility bits survive; only the three
        // fullscreen flags are set or cleared.
        int newUiOptions = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        if (fullScreen) {
            newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            newUiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            newUiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            newUiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        getActivity().getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPlayerHelper.onConfigurationChanged(newConfig);
    }
}
