/*
 * Base data fragment with the same timed auto-refresh loop as NetcoDataActivity, held per
 * fragment. Only a top-level fragment, one with no parent, reports its drawer id to the activity
 * and loads ads when its view is created. On resume, a top-level fragment also registers as the
 * current fragment, sets the background, sends an analytics screen view and rebuilds the action
 * bar. Pause and detach both stop pending refreshes, and resume posts them again.
 */
package com.galvimex.andbein.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.foxykeep.datadroid.activity.DataFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.data.DataInterface;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActionBarHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.HashMap;
import java.util.Set;

public abstract class NetcoDataFragment extends DataFragment implements DataInterface {
    protected Handler mHandler;
    /**
     * True from pause or detach until the next onResume; while true, completion callbacks do not
     * post refreshes.
     */
    protected boolean mIsPaused = false;
    /**
     * In this class only handlePause sets it, so it stays true once the fragment has paused.
     */
    protected boolean mHasBeenPaused = false;
    protected boolean mIsArabic = false;

    private HashMap<Runnable, Long> mRunnables;
    private SparseArray<Runnable> mWorkerTypesRunnables;

    public static final String TAG = NetcoDataFragment.class.getSimpleName();

    public NetcoDataFragment() {
    }

    protected int getRibbonId() {
        return 0;
    }

    protected void setActionBar(ActionBar actionBar) {
    }

    /**
     * Nested fragments report 0, so they are never the home fragment.
     * NetcoDataActivity.onBackPressed relies on this.
     */
    public boolean isHomeFragment(){
        return (getRibbonId() == R.id.ribbon_menu_home);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        mRunnables = new HashMap<Runnable, Long>();
        mWorkerTypesRunnables = new SparseArray<Runnable>();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mIsArabic = ActivityHelper.isArabic(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getParentFragment() == null){
            if(getActivity() instanceof NetcoDataActivity){
                NetcoDataActivity activity = (NetcoDataActivity) getActivity();
                int ribbonId = getRibbonId();
                // An id of 0 leaves the activity's current drawer selection as it is.
                if(ribbonId != 0){
                    activity.setRibbonId(ribbonId);
                }
            }
            loadAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mIsPaused && mRunnables != null && mRunnables.size() != 0) {
            Set<Runnable> runnables = mRunnables.keySet();
            for (Runnable runnable : runnables) {
                Long interval = mRunnables.get(runnable);
                // An interval of -1 marks a runnable that is not posted again on resume.
                if (interval != -1) {
                    mHandler.postDelayed(runnable, interval);
                }
            }
        }

        // Cleared after the loop, because the loop only runs when the fragment was paused.
        mIsPaused = false;

        if(getParentFragment() == null) {
            setCurrentFragment();
            ActionBar actionBar = getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
            if (actionBar != null) {
                // Each screen starts from the common bar, then sets its own title or custom view.
                ActionBarHelper.initActionBar(actionBar);
                setActionBar(actionBar);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        handlePause();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detach also stops the refresh loop, so no runnable runs for a fragment no longer
        // attached.
        handlePause();
    }

    @Override
    public void onRequestFinishedError(int workerType, Bundle payload) {
        ActivityHelper.onRequestFinishedError(this, workerType, payload);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0) {
            if (mWorkerTypesRunnables.get(workerType) != null) {
                Runnable runnable = mWorkerTypesRunnables.get(workerType);
                onRequestFinished(runnable);
            }
        }
    }

    @Override
    public void onRequestFinishedSuccess(int workerType, Bundle payload){
        ActivityHelper.onRequestFinishedSuccess(this, workerType, payload);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0) {
            if (mWorkerTypesRunnables.get(workerType) != null) {
                Runnable runnable = mWorkerTypesRunnables.get(workerType);
                onRequestFinished(runnable);
            }
        }
    }

    public View findViewById(int resourceId) {
        // Returns null before the view exists or after it is destroyed.
        return getView() != null ? getView().findViewById(resourceId) : null;
    }

    @Override
    public void loadRequest(DataService.WORKER_TYPE type, Bundle bundle) {
        loadRequest(type, bundle, false);
    }

    @Override
    public void loadRequest(DataService.WORKER_TYPE type, Bundle bundle, boolean noCache) {
        loadRequest(type.ordinal(), bundle, noCache);
    }

    @Override
    public void invalidateRequest(DataService.WORKER_TYPE type) {
        invalidateRequest(type.ordinal());
    }

    protected void addAutoRefresh(Runnable runnable, long refreshInterval, DataService.WORKER_TYPE workerType) {
        // A worker type refreshes through one runnable: the one added before is dropped.
        Runnable replaced = mWorkerTypesRunnables.get(workerType.ordinal());
        if (replaced != null) {
            mRunnables.remove(replaced);
            mHandler.removeCallbacks(replaced);
        }
        // As in the activity, registering does not post; the loop starts when a request of this
        // type finishes, or on resume after a pause.
        mRunnables.put(runnable, refreshInterval);
        mWorkerTypesRunnables.put(workerType.ordinal(), runnable);
    }

    protected void addAutoRefresh(long refreshInterval, final DataService.WORKER_TYPE workerType) {
        addAutoRefresh((Bundle) null, refreshInterval, workerType);
    }

    protected void addAutoRefresh(final Bundle bundle, long refreshInterval, final DataService.WORKER_TYPE workerType) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                invalidateRequest(workerType);
                loadRequest(workerType, bundle);
            }
        };
        addAutoRefresh(runnable, refreshInterval, workerType);
    }

    /**
     * Sends a screen view only when there is an activity, analytics is enabled in resources, and
     * the application implements GoogleAnalyticsInterface.
     */
    protected void easyTracker(AppSettings.LEAGUES league) {
        if (getActivity() != null && getResources().getBoolean(R.bool.enable_ga)) {
            if (getActivity().getApplicationContext() instanceof GoogleAnalyticsInterface) {
                String gaLeagueTag = "";
                if(league != null){
                    gaLeagueTag = "/" + league.getGATag(getActivity());
                }
                // The screen name is the section tag plus "/" and the league tag. For example,
                // section "news" with league tag "l1" gives "news/l1". With the default empty
                // section and no league, nothing is sent; with a league but an empty section,
                // "/l1" is sent.
                String gaTag = getEasyTrackerSectionTag() + gaLeagueTag;
                if (!TextUtils.isEmpty(gaTag)) {
                    GoogleAnalyticsInterface analyticsInterface = ((GoogleAnalyticsInterface) getActivity().getApplicationContext());
                    Tracker tracker = analyticsInterface.getTracker(getString(R.string.ga_trackingId));
                    tracker.setScreenName(gaTag);
                    tracker.send(new HitBuilders.AppViewBuilder().build());
                }
            }
        }
    }

    protected String getEasyTrackerSectionTag() {
        return "";
    }

    /**
     * Runs on each top-level resume: registers this fragment with the activity, then sets the
     * background and sends analytics for its ribbon id.
     */
    protected void setCurrentFragment(){
        if(getActivity() instanceof NetcoDataActivity) {
            ((NetcoDataActivity) getActivity()).setCurrentFragment(this);
        }
        ActivityHelper.setActivityBackground(getActivity(), getRibbonId());
        easyTracker(AppSettings.getLeagueFromRibbonid(getRibbonId()));
    }

    protected String getAdId() {
        return null;
    }

    protected String getInterstitialAdId() {
        return null;
    }

    /**
     * Needs the is_ad_enable flag and a NetcoAdActivity host. The default ad ids here are null.
     */
    protected void loadAds() {
        boolean isAdEnabled = getResources().getBoolean(R.bool.is_ad_enable);
        if (getActivity() instanceof NetcoAdActivity && isAdEnabled) {
            NetcoAdActivity activity = (NetcoAdActivity) getActivity();
            activity.displayBottomAd(getAdId());
            activity.displayInterstitialAd(getInterstitialAdId());
        }
    }


    /**
     * Same rescheduling as in the activity: removing pending posts before posting keeps one
     * refresh queued per runnable from this path.
     */
    private void onRequestFinished(Runnable runnable) {
        if (!mIsPaused && mRunnables != null && mRunnables.size() != 0) {
            if (mRunnables.containsKey(runnable)) {
                long refreshInterval = mRunnables.get(runnable);
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, refreshInterval);
            }
        }
    }

    /**
     * Removes pending posts but keeps the registrations, and marks the fragment paused so
     * completions stop posting refreshes.
     */
    private void handlePause() {
        if (mRunnables != null && mRunnables.size() != 0) {
            Set<Runnable> runnables = mRunnables.keySet();
            for (Runnable runnable : runnables) {
                mHandler.removeCallbacks(runnable);
            }
        }
        mHasBeenPaused = true;
        mIsPaused = true;
    }

    protected void displayNoResults() {
    }

}
