/*
 * Base activity that wraps each screen's layout beneath a toolbar with an up arrow. It sends data
 * requests by worker type and can re-run chosen requests on a timer. A subclass registers a
 * refresh with addAutoRefresh, and nothing is posted at that point. When a request of that worker
 * type finishes, with success or error, its runnable is posted on mHandler after the stored delay;
 * the runnable invalidates and reloads the same request, so the cycle repeats. onPause removes
 * pending runnables, onResume posts them again when the inherited mIsPaused flag is set, and
 * activity results are forwarded to one optional listener.
 */
package com.galvimex.andbein.abstracts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andbein.data.DataInterface;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActionBarHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.HashMap;

public abstract class NetcoDataUpActivity extends NetcoAdActivity implements DataInterface, NetcoActivityInterface {

    public static final String NETCO_DATA_UP_ACTIVITY = "NetcoDataUpActivity";

    protected Handler mHandler;

    /**
     * Each refresh runnable with its delay in milliseconds, as passed to Handler.postDelayed; the
     * key set is what onPause cancels and onResume reposts.
     */
    private HashMap<Runnable, Long> mRunnables;
    /**
     * Maps a worker type's ordinal to its refresh runnable so the request callbacks, which only
     * receive the type as an int, can find what to repost.
     */
    private SparseArray<Runnable> mWorkerTypesRunnables;
    private OnActivityResultListener mActivityResultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activities created through this overload always get the action bar set up in the
        // two-argument onCreate.
        onCreate(savedInstanceState, true);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The screen is built in three layers: the shared container, the toolbar layout inflated
        // into toolbar_container, and the subclass layout inflated into container; only then is
        // the whole tree handed to the superclass.
        final View parent = LayoutInflater.from(this).inflate(R.layout.container_action_bar, null, false);
        LayoutInflater.from(this).inflate(getToolbarLayout(), (ViewGroup) parent.findViewById(R.id.toolbar_container), true);
        LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) parent.findViewById(R.id.container), true);
        final Toolbar toolbar = (Toolbar) parent.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_up_arrow);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        super.setContentView(parent);
    }

    @LayoutRes
    protected int getToolbarLayout(){
        // Subclasses override this to place a different toolbar layout into toolbar_container.
        return R.layout.toolbar_base;
    }

    /**
     * Called once from onCreate after the handler and refresh maps exist, so auto-refreshes
     * registered from here find them ready.
     */
    protected abstract void setContentView();

    public int getRibbonMenuId() {
        return 0;
    }

    protected void onCreate(Bundle savedInstanceState, boolean hasActionBar) {
        super.onCreate(savedInstanceState);
        // These are created before setContentView() runs because a subclass may register
        // auto-refreshes from it.
        mHandler = new Handler();
        mRunnables = new HashMap<Runnable, Long>();
        mWorkerTypesRunnables = new SparseArray<Runnable>();
        setContentView();
        if (hasActionBar && getSupportActionBar() != null) {
            ActionBarHelper.initActionBar(getSupportActionBar());
            getWindow().setBackgroundDrawable(null);
        }
    }



    /**
     * Only records the runnable; its first run comes after a request of this type finishes, or on
     * resume. A second call for the same type points the type at the newer runnable.
     */
    protected void addAutoRefresh(final Runnable runnable, long delay, DataService.WORKER_TYPE type) {
        mRunnables.put(runnable, delay);
        mWorkerTypesRunnables.put(type.ordinal(), runnable);
    }

    protected void addAutoRefresh(long delay, DataService.WORKER_TYPE type) {
        addAutoRefresh((Bundle) null, delay, type);
    }

    /**
     * With a delay of 60000, each finished request of this type schedules one
     * invalidate-and-reload a minute later, and that reload's completion schedules the next.
     */
    protected void addAutoRefresh(final Bundle bundle, long delay, final DataService.WORKER_TYPE workerType) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                invalidateRequest(workerType);
                loadRequest(workerType, bundle);
            }
        };
        addAutoRefresh(runnable, delay, workerType);
    }

    private void onRequestFinished(Runnable runnable) {
        if (!mIsPaused && mRunnables != null && mRunnables.size() != 0 && mRunnables.containsKey(runnable)) {
            final long delay = mRunnables.get(runnable);
            // Removing first keeps at most one pending copy of the runnable, even when onResume
            // has already posted it.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, delay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pending refresh is cancelled so none fires while paused; the map itself is kept
        // for onResume.
        if (mRunnables != null && mRunnables.size() != 0) {
            for (Runnable runnable : mRunnables.keySet()) {
                mHandler.removeCallbacks(runnable);
            }
        }
    }

    public void setOnActivityResultListener(OnActivityResultListener activityResultListener) {
        mActivityResultListener = activityResultListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one listener is held: a new one replaces the old, and null stops forwarding.
        if (mActivityResultListener != null) {
            mActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        if (item != null && item.getItemId() == android.R.id.home) {
            // The home button navigates up to the parent activity declared in the manifest and
            // consumes the event.
            NavUtils.navigateUpFromSameTask(this);
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void onRequestFinishedError(int workerType, Bundle resultData) {
        ActivityHelper.onRequestFinishedError(this, workerType, resultData);

        // Errors also reschedule the refresh, so a failed load is tried again after the same
        // delay.
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0 && mWorkerTypesRunnables.get(workerType) != null) {
            Runnable runnable = mWorkerTypesRunnables.get(workerType);
            onRequestFinished(runnable);
        }
    }

    @Override
    public void onRequestFinishedSuccess(int workerType, Bundle resultData) {
        ActivityHelper.onRequestFinishedSuccess(this, workerType, resultData);

        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0 && mWorkerTypesRunnables.get(workerType) != null) {
            Runnable runnable = mWorkerTypesRunnables.get(workerType);
            onRequestFinished(runnable);
        }
    }

    @Override
    public void loadRequest(DataService.WORKER_TYPE type, Bundle data) {
        loadRequest(type, data, false);
    }

    @Override
    public void loadRequest(DataService.WORKER_TYPE type, Bundle data, boolean forceLoadFromDb) {
        // The enum becomes its ordinal, the same int key that the result callbacks and
        // mWorkerTypesRunnables use.
        loadRequest(type.ordinal(), data, forceLoadFromDb);
    }

    @Override
    public void invalidateRequest(DataService.WORKER_TYPE type) {
        invalidateRequest(type.ordinal());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each refresh is reposted with its full delay only when mIsPaused is set; otherwise the
        // timers start only from request completions.
        if (mIsPaused && mRunnables != null && mRunnables.size() != 0) {
            for (Runnable runnable : mRunnables.keySet()) {
                long delay = mRunnables.get(runnable);
                mHandler.postDelayed(runnable, delay);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A screen view is sent only when the enable_ga resource is true and the application
        // implements GoogleAnalyticsInterface. The runtime class name is the screen name, so each
        // subclass reports separately.
        if (getResources().getBoolean(R.bool.enable_ga)) {
            if (getApplicationContext() instanceof GoogleAnalyticsInterface) {
                Tracker gaTracker = ((GoogleAnalyticsInterface)getApplicationContext()).getTracker(getString(R.string.ga_trackingId));
                gaTracker.setScreenName(getClass().getName());
                gaTracker.send(new HitBuilders.AppViewBuilder().build());
            }
        }
    }
}
