/*
 * Base activity that hosts one content fragment beside a left navigation drawer and runs timed
 * auto-refresh of data requests. onCreate builds the handler and refresh maps, sets up the layout,
 * toolbar and first home fragment, then wires the drawer menu fragment. Drawer clicks arrive
 * through SlidingMenuItemClick, which swaps in the fragment a subclass supplies for the clicked
 * id. Each finished request looks up the runnable registered for its worker type and posts it
 * again after that runnable's interval. This keeps a refresh loop running until onPause removes
 * the pending posts.
 */
package com.galvimex.andbein.abstracts;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.HandballStream;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.data.DataInterface;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.SlidingExpandableListFragment;
import com.galvimex.andbein.helpers.ActionBarHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;
import com.slidingmenu.lib.fragment.SlidingExpandableMenuCallback;
import com.slidingmenu.lib.fragment.SlidingMenuListParentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class NetcoDataActivity extends NetcoAdActivity implements DataInterface, NetcoActivityInterface, SlidingExpandableMenuCallback {

    /**
     * Tag that setContentView looks for before placing the home fragment.
     */
    public static final String HOME = "Home";

    public enum PLAYER_STATE {
        OPENED, CLOSED, HIDDEN
    }

    protected Fragment mCurrentFrag;
    protected DrawerLayout mDrawerLayout;
    /**
     * Drawer id of the screen now shown. SlidingMenuItemClick compares clicks against it, and
     * getTagForRibbonId receives it when the first fragment is placed.
     */
    protected int mRibbonMenuId = 0;
    protected SlidingExpandableListFragment mFrag;
    protected Handler mHandler;
    /**
     * Interval in milliseconds for each registered refresh runnable, used when the runnable is
     * posted again.
     */
    private HashMap<Runnable, Long> mRunnables;
    /**
     * Maps a worker type's ordinal to its runnable, because completion callbacks only receive the
     * int worker type.
     */
    private SparseArray<Runnable> mWorkerTypesRunnables;

    public void setUsernameInMenu() {
        String username = PrefsHelper.getUsername(this);
        mFrag.setUserName(username);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true);
    }

    /**
     * Order matters here: mRibbonMenuId must be set before setContentView, which tags the first
     * fragment with it. The drawer fragment can only be found after the layout is inflated.
     */
    protected void onCreate(Bundle savedInstanceState, boolean hasActionBar) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        mHandler = new Handler();
        mRunnables = new HashMap<Runnable, Long>();
        mWorkerTypesRunnables = new SparseArray<Runnable>();

        if (hasActionBar) {
            ActionBarHelper.initActionBar(getSupportActionBar());
        }
        mRibbonMenuId = getRibbonMenuId();
        setContentView();

        // The drawer menu fragment comes from the inflated layout, so a layout without
        // R.id.left_drawer fails on the next line.
        mFrag = (SlidingExpandableListFragment) getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        mFrag.setDisplayArrows(false);
        mFrag.setMenuClickCallback(this);
        mFrag.setMenuItems(getMenuItems());
        setUsernameInMenu();

        mFrag.setCurrentItem(getRibbonMenuId());
    }

    /**
     * Builds the menu in display order: the handball entry, one entry per stream, then the fixed
     * sections. The stream entries only appear when init settings with handball data are loaded.
     */
    protected ArrayList<SlidingMenuListParentItem> getMenuItems() {
        Settings settings = NetcoApplication.getInit(getApplicationContext());

        ArrayList<SlidingMenuListParentItem> items = new ArrayList<SlidingMenuListParentItem>();
        items.add(new SlidingMenuListParentItem(R.id.ribbon_menu_menu, getString(R.string.menu_handball_worldcup_2017), R.drawable.ic_launcher));
        if (settings != null && settings.handball != null) {
            List<HandballStream> streams = settings.handball.getStreams();
            for (int i = 0; i < streams.size(); i++) {
                // Stream i gets the resource id ribbon_menu_bein_live(i+1). For example, with
                // three streams but only live1 and live2 defined, the third stream gets 0 and is
                // left out of the menu.
                int id = getLiveId(i + 1);
                if (id > 0) {
                    HandballStream stream = streams.get(i);
                    items.add(new SlidingMenuListParentItem(id, stream.name, R.drawable.icon_menu_replay_handball));
                }
            }
        }
        items.add(new SlidingMenuListParentItem(R.id.ribbon_menu_home, getString(R.string.home), R.drawable.menu_home));
        items.add(new SlidingMenuListParentItem(R.id.ribbon_menu_news, getString(R.string.menu_news_bein), R.drawable.menu_news));
        items.add(new SlidingMenuListParentItem(R.id.ribbon_menu_vod, getString(R.string.menu_vod_bein), R.drawable.menu_vod));
        items.add(new SlidingMenuListParentItem(R.id.ribbon_menu_results, getString(R.string.menu_results), R.drawable.menu_fixture));
        items.add(new SlidingMenuListParentItem(R.id.ribbon_menu_standings, getString(R.string.menu_standings), R.drawable.menu_standings));
        items.add(new SlidingMenuListParentItem(R.id.ribbon_menu_schedule, getString(R.string.menu_schedule), R.drawable.menu_tv_schedule));

        return items;
    }

    /**
     * getIdentifier returns 0 when no id resource has that name, which callers treat as "no
     * entry".
     */
    protected int getLiveId(int i) {
        String name = "ribbon_menu_bein_live" + i;
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    public void setCurrentFragment(Fragment fragment) {
        mCurrentFrag = fragment;
    }

    @Override
    public int getRibbonMenuId() {
        return R.id.ribbon_menu_home;
    }


    /**
     * Keeps the stored id and the drawer highlight in step. NetcoDataFragment calls this when a
     * top-level fragment's view is created.
     */
    public void setRibbonId(int ribbonId) {
        mRibbonMenuId = ribbonId;
        mFrag.setCurrentItem(ribbonId);
    }

    /**
     * Inflates the base layout, turns the toolbar into the action bar with a drawer icon and no
     * title, and places the home fragment in baseContainer.
     */
    public void setContentView() {
        setContentView(R.layout.layout_base_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The base getTagForRibbonId returns null. Unless a subclass returns HOME for the current
        // id, no fragment carries that tag, and the home fragment is placed on every call.
        if (getSupportFragmentManager().findFragmentByTag(HOME) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            mCurrentFrag = getHomeFragment();
            fragmentTransaction.replace(R.id.baseContainer, mCurrentFrag, getTagForRibbonId(mRibbonMenuId));
            fragmentTransaction.commit();
        }
    }

    /**
     * Returns the fragment for a drawer id, or null to let ActivityHelper handle the click. The
     * lock argument receives the fromRibbon flag.
     */
    public abstract Fragment getFragmentForRibbonId(int itemId, boolean lock);

    protected abstract Fragment getHomeFragment();

    /**
     * Does nothing here; subclasses may override it.
     */
    public void setBackgroundResource(int resId) {
    }

    /**
     * Registering does not post anything. The first refresh is posted when a request of this
     * worker type finishes, or on a resume after a pause.
     */
    protected void addAutoRefresh(Runnable runnable, long refreshInterval, DataService.WORKER_TYPE workerType) {
        mRunnables.put(runnable, refreshInterval);
        mWorkerTypesRunnables.put(workerType.ordinal(), runnable);
    }

    protected void addAutoRefresh(long refreshInterval, final DataService.WORKER_TYPE workerType) {
        addAutoRefresh((Bundle) null, refreshInterval, workerType);
    }

    /**
     * The runnable clears the cached result for the worker type and then loads it again. Each
     * completion posts it again, so with an interval of 30000 a new load starts 30 s after each
     * finished one.
     */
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
     * Posts the runnable again after its interval, unless the activity is paused (mIsPaused is
     * inherited). Removing pending posts first keeps this path from stacking duplicate posts.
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

    @Override
    protected void onPause() {
        super.onPause();

        // Only pending posts are dropped; the runnables stay registered so onResume can post them
        // again.
        if (mRunnables != null && mRunnables.size() != 0) {
            Set<Runnable> runnables = mRunnables.keySet();
            for (Runnable runnable : runnables) {
                mHandler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The static helper always returns false, so the superclass still handles every item after
        // the drawer toggle.
        return onOptionsItemSelected(mDrawerLayout, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestFinishedError(int workerType, Bundle payload) {
        // The shared helper handles the error first; the refresh loop then continues as it does
        // after a success.
        ActivityHelper.onRequestFinishedError(this, workerType, payload);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0) {
            if (mWorkerTypesRunnables.get(workerType) != null) {
                Runnable runnable = mWorkerTypesRunnables.get(workerType);
                onRequestFinished(runnable);
            }
        }
    }

    @Override
    public void onRequestFinishedSuccess(int workerType, Bundle payload) {
        ActivityHelper.onRequestFinishedSuccess(this, workerType, payload);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0) {
            if (mWorkerTypesRunnables.get(workerType) != null) {
                Runnable runnable = mWorkerTypesRunnables.get(workerType);
                onRequestFinished(runnable);
            }
        }
    }

    @Override
    public void loadRequest(DataService.WORKER_TYPE type, Bundle bundle) {
        loadRequest(type, bundle, false);
    }

    @Override
    public void loadRequest(DataService.WORKER_TYPE type, Bundle bundle, boolean noCache) {
        // The enum becomes its ordinal, the same int key the completion callbacks receive and
        // mWorkerTypesRunnables is indexed by.
        loadRequest(type.ordinal(), bundle, noCache);
    }

    @Override
    public void invalidateRequest(DataService.WORKER_TYPE type) {
        invalidateRequest(type.ordinal());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each runnable is posted with its full interval, not the time left before the pause, and
        // only when the activity was paused.
        if (mIsPaused && mRunnables != null && mRunnables.size() != 0) {
            Set<Runnable> runnables = mRunnables.keySet();
            for (Runnable runnable : runnables) {
                mHandler.postDelayed(runnable, mRunnables.get(runnable));
            }
        }
        closeDrawer();
    }

    public String getTagForRibbonId(int ribbonId){
        return null;
    }

    @Override
    public boolean SlidingMenuItemClick(int id) {
        boolean onClick = false;
        try {
            onClick = SlidingMenuItemClick(id, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onClick;
    }

    public boolean SlidingMenuItemClick(int id, boolean fromRibbon) {
        if (isFinishing()) {
            return false;
        }
        boolean onClick = false;

        // Clicking the entry already shown only closes the drawer.
        if (id == mRibbonMenuId) {
            onClick = true;
            closeDrawer();
            return onClick;
        }

        Fragment newFragment = getFragmentForRibbonId(id, fromRibbon);
        if (newFragment != null) {
            onClick = true;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();

            // Replaced without a back stack entry, so Back does not return to the previous
            // fragment; onBackPressed goes to the home fragment instead. mRibbonMenuId is updated
            // later, when the new fragment's view calls setRibbonId.
            ft.replace(R.id.baseContainer, newFragment);
            ft.commit();
            mCurrentFrag = newFragment;
            closeDrawer();
            mBottomAdView.hideCurrentAdIfExist();

            return onClick;
        } else {
            // With no fragment for the id, ActivityHelper decides; the drawer closes only if it
            // handled the click.
            onClick = ActivityHelper.RibbonMenuItemClick(this, id);
            if (onClick) {
                closeDrawer();
            }
            return onClick;
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (!((NetcoDataFragment) mCurrentFrag).isHomeFragment()) {
            // if the fragment is not the home fragment, set the home fragment again
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.baseContainer, getHomeFragment())
                    .commitAllowingStateLoss();
        } else {
            // Reached only when the drawer is closed and the current fragment is the home
            // fragment.
            super.onBackPressed();
        }
    }

    protected void closeDrawer() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * Builds "From" plus the hash codes of the non-null argument values in sorted key order, then
     * the class name. Sorting makes the result independent of the bundle's key order. Example:
     * arguments {b:"x", a:5} give "From" + "5" + "120" + the class name.
     */
    protected String getBackStackNameFrom(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("From");
        if (bundle != null) {

            Set<String> keys = bundle.keySet();
            ArrayList<String> arrayListKey = new ArrayList<String>();

            for (String key : keys) {
                arrayListKey.add(key);
            }

            Collections.sort(arrayListKey);

            for (String key : arrayListKey) {
                Object bundleValue = bundle.get(key);
                if (bundleValue != null) {
                    stringBuilder.append(bundleValue.hashCode());
                }
            }
        }

        stringBuilder.append(fragment.getClass().getName());

        return stringBuilder.toString();
    }

    /**
     * Toggles the start drawer when the toolbar home button is pressed. It is static so other
     * screens with a DrawerLayout can reuse it.
     */
    public static boolean onOptionsItemSelected(DrawerLayout drawerLayout, MenuItem item) {
        if (item != null) {

            switch (item.getItemId()) {
                case android.R.id.home:
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    } else {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                    break;
            }
        }
        return false;
    }

}
