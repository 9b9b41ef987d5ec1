/*
 * Tests the drawer's last entry (index 8), which starts a browser view of a configured page
 * instead of showing a fragment, with and without a connection. The helper removes the active
 * network from the ConnectivityManager shadow after home starts and before the tap. With a network
 * the result is a VIEW intent and home's fragment unchanged; without one, no activity is started
 * and a toast is shown.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;

import com.galvimex.andbein.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ptv.bein.handball.standalone.fragments.HomePhoneFragment;

/** The drawer's Schedule opens the init's schedule page in the browser, once a connection is seen. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @Rule
    public final Host host = new Host();

    /** Home, then a tap on the drawer's last entry, Schedule. */
    private FragmentActivity tapScheduleOnHome(boolean connected) throws Exception {
        FragmentActivity home = host.startHome();
        if (!connected) {
            // Cleared after home has started and before the tap, so only the tap's connection
            // check sees no network.
            shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        host.tapDrawer(home, 8);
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
        // Null means nothing at all was started, not even a different activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
