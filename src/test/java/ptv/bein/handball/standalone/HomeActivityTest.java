/*
 * Robolectric tests that start home through the Host rule, open the navigation drawer and check
 * which fragment fills the content area. The phone test reads the drawer's entry labels, taps the
 * results entry, then presses back twice: first back to the home fragment, then out of the
 * activity. The tablet test, under the large-land qualifier, expects the tablet HomeActivity, its
 * home fragment and nine drawer entries.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;
import com.galvimex.andbein.fragments.opta.handball.results.PhoneResultsHandBallFragment;
import com.galvimex.andbein.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import ptv.bein.handball.standalone.fragments.HomePhoneFragment;

/** Home and its drawer, phone and tablet, reached from the splash. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final Host host = new Host();

    private FragmentActivity startHome() throws Exception {
        FragmentActivity home = host.startHome();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        host.settle();
        return home;
    }

    @Test
    public void theDrawerListsTheStreamsAndSectionsAndBackReturnsHome() throws Exception {
        FragmentActivity home = startHome();
        assertTrue(Host.content(home) instanceof HomePhoneFragment);
        assertEquals(Arrays.asList("FRANCE 2017", "Handball Live 1", "Handball Live 2", "Home", "News", "VOD",
                "Results", "Standings", "Schedule"), Host.texts(home.findViewById(R.id.left_drawer)));

        // Position 6 counts from zero in the list above, which is the Results entry.
        assertTrue(host.tapDrawer(home, 6) instanceof PhoneResultsHandBallFragment);

        home.onBackPressed();
        host.settle();
        assertTrue(Host.content(home) instanceof HomePhoneFragment);
        home.onBackPressed();
        // Nothing is left to pop, so the second back press finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aTabletOpensTheTabletHome() throws Exception {
        FragmentActivity home = startHome();
        // Checked by class name, as the tablet HomeActivity is not imported here.
        assertEquals("ptv.bein.handball.standalone.tablet.HomeActivity", home.getClass().getName());
        assertTrue(Host.content(home) instanceof HomeCategoryTabletFragment);
        // Only the count is checked: the same nine entries as on a phone.
        assertEquals(9, Host.texts(home.findViewById(R.id.left_drawer)).size());
    }
}
