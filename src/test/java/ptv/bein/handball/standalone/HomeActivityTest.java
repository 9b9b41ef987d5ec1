package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ExpandableListView;

import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;
import com.galvimex.andbein.fragments.opta.handball.results.PhoneResultsHandBallFragment;
import com.galvimex.andbein.master.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import ptv.bein.handball.standalone.fragments.HomePhoneFragment;

/** J11: Home and its drawer, phone and tablet, reached from the splash. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Host mHost;

    @Before
    public void setUp() throws Exception {
        mHost = new Host();
    }

    @After
    public void tearDown() {
        mHost.close();
    }

    private FragmentActivity startHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        mHost.runUntil(splash::isFinishing);
        FragmentActivity home = (FragmentActivity) mHost.start(shadowOf(splash).getNextStartedActivity()).get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        mHost.settle();
        return home;
    }

    private static Fragment content(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.baseContainer);
    }

    @Test
    public void theDrawerListsTheStreamsAndSectionsAndBackReturnsHome() throws Exception {
        FragmentActivity home = startHome();
        assertTrue(content(home) instanceof HomePhoneFragment);
        assertEquals(Arrays.asList("FRANCE 2017", "Handball Live 1", "Handball Live 2", "Home", "News", "VOD",
                "Results", "Standings", "Schedule"), Host.texts(home.findViewById(R.id.left_drawer)));

        ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.rbm_listview);
        drawer.performItemClick(drawer.getChildAt(6), 6, drawer.getItemIdAtPosition(6));
        mHost.settle();
        assertTrue(content(home) instanceof PhoneResultsHandBallFragment);
        // The app closed the drawer, animated: that never settles under Robolectric.
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);

        home.onBackPressed();
        mHost.settle();
        assertTrue(content(home) instanceof HomePhoneFragment);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aTabletOpensTheTabletHome() throws Exception {
        FragmentActivity home = startHome();
        assertEquals("ptv.bein.handball.standalone.tablet.HomeActivity", home.getClass().getName());
        assertTrue(content(home) instanceof HomeCategoryTabletFragment);
        assertEquals(9, Host.texts(home.findViewById(R.id.left_drawer)).size());
    }
}
