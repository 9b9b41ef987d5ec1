package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ExpandableListView;

import com.galvimex.andbein.master.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ptv.bein.handball.standalone.fragments.HomePhoneFragment;

/** J8: the drawer's Schedule opens the init's schedule page in the browser, once a connection is seen. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private Host mHost;

    @Before
    public void setUp() throws Exception {
        mHost = new Host();
    }

    @After
    public void tearDown() {
        mHost.close();
    }

    /** Home with its drawer open, then a tap on the drawer's last entry, Schedule. */
    private FragmentActivity tapScheduleOnHome(boolean connected) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        mHost.runUntil(splash::isFinishing);
        FragmentActivity home = (FragmentActivity) mHost.start(shadowOf(splash).getNextStartedActivity()).get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        mHost.settle();
        if (!connected) {
            shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.rbm_listview);
        drawer.performItemClick(drawer.getChildAt(8), 8, drawer.getItemIdAtPosition(8));
        mHost.settle();
        return home;
    }

    @Test
    public void scheduleOpensTheSchedulePageInTheBrowser() throws Exception {
        FragmentActivity home = tapScheduleOnHome(true);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.handball-schedule.example/world-cup-2017", browser.getDataString());
        // Home stays behind it.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.baseContainer) instanceof HomePhoneFragment);
    }

    @Test
    public void withoutAConnectionItOnlySaysSo() throws Exception {
        FragmentActivity home = tapScheduleOnHome(false);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
