/*
 * Robolectric tests that start screens by intent action, prefixed with the app's package name,
 * once the splash has finished. One test reads the live score list and opens the match centre from
 * its single row. The other signs in with a wrong password, then the right one, and then reads the
 * account screen. The Host rule's server answers the requests these screens make.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galvimex.andbein.master.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The handball live score, sign-in and account screens, started from their actions after the
 * app has started; sign-in and account talk to the stand-in sign-in service.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreLoginSettingsTest {
    @Rule
    public final Host host = new Host();
    private String mPackage;

    @Before
    public void setUp() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        host.runUntil(splash::isFinishing);
        // The package is read from the running app, so the actions match whatever package the
        // build declares.
        mPackage = splash.getPackageName();
    }

    @Test
    public void handballLiveScoreShowsTheMatchesBeingPlayed() throws Exception {
        Activity live = host.start(new Intent(mPackage + ".phone.LEAGUE_LIVE_SCORE_HANDBALL")).get();
        host.settle();

        // Of the season's matches, the one being played, with its running score.
        ListView list = (ListView) live.findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertEquals(Arrays.asList("18 - 12", "Spain", "Slovenia", "Live"), Host.texts(list.getChildAt(0)));

        // A tap opens its match centre.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // Robolectric only records the started intent, so host.start launches it.
        Activity centre = host.start(shadowOf(live).getNextStartedActivity()).get();
        host.settle();
        assertEquals(Arrays.asList("15/01/2017", "Spain", "18 - 12", "Live", "41 : 12", "Slovenia", "Nantes Hall"),
                Host.texts(centre.findViewById(R.id.containerHeader)));
    }

    @Test
    public void signInRefusesAWrongPasswordThenSignsInAndTheAccountShows() throws Exception {
        Activity login = host.start(new Intent(mPackage + ".phone.LOGIN")).get();
        ((EditText) login.findViewById(R.id.email)).setText("camille.durand@handball.example");
        ((EditText) login.findViewById(R.id.password)).setText("sixmetres");
        login.findViewById(R.id.loginButton).performClick();
        host.settle();
        // A refused sign-in leaves the screen open and gives the reason in a toast.
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.password)).setText("sevenmetres");
        login.findViewById(R.id.loginButton).performClick();
        // Waits on isFinishing, because a successful sign-in closes the login screen.
        host.runUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());

        // Signed in, the account screen shows the holder and the devices on the account.
        Activity settings = host.start(new Intent(mPackage + ".phone.SETTINGS")).get();
        host.settle();
        // containsAll rather than equals: only these texts must appear somewhere on the screen,
        // and the others are not pinned down.
        assertTrue(Host.texts(settings.findViewById(R.id.viewSwitcher)).containsAll(Arrays.asList("Camille", "Durand",
                "camille.durand@handball.example", "Camille's phone", "Living room tablet")));
    }
}
