/*
 * Covers the splash start: the version check, the init fetch, and what the splash does with each
 * answer as set by Host's server overrides. startSplash builds the activity and runs until it
 * finishes or an alert dialog appears, so each test then reads either the started intent or the
 * dialog. A min_version of 85 forces the update while 82 only offers it, so the app's own version
 * lies from 82 up to 84. An init answered with 404 is fatal unless an earlier start in the same
 * test stored one, and one test releases the two started services by hand to fix their order.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.helpers.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start, its version gate and the init it cannot do without. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The key Host's server override matches for the version check.
     */
    private static final String VERSION = "www.thefanclub.com/Applications/Config/ptv.bein.handball.standalone/en.ijson";
    private static final String INIT = "storage.googleapis.com/static-production.galvimex.com/bein_content/init/handball/android.json";

    @Rule
    public final Host host = new Host();

    private Activity startSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog half of the condition lets the update and failure tests return while the
        // splash stays open.
        host.runUntil(() -> splash.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    @Test
    public void startLoadsTheInitAndOpensHome() throws Exception {
        Activity splash = startSplash();

        assertTrue(splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals("ptv.bein.handball.standalone.phone.HOME", home.getAction());
        // The action must resolve, through the package manager, to the phone HomeActivity.
        assertEquals("ptv.bein.handball.standalone.phone.HomeActivity", RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(home, 0).activityInfo.name);
        // The init is both loaded into the application (two handball streams) and stored in prefs,
        // which the last test depends on.
        assertEquals(2, NetcoApplication.getInit(splash).handball.getStreams().size());
        assertFalse(PrefsHelper.getInit(splash).isEmpty());
    }

    @Test
    public void aMinimumVersionAboveThisOneForcesTheUpdate() throws Exception {
        host.server.override(VERSION, 200,
                "{\"feeds\":{\"current_version\":90,\"min_version\":85,\"url_update\":\"\"}}");
        Activity splash = startSplash();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(com.galvimex.andbein.master.R.string.version_must_update_dialog_message),
                shadowOf(dialog).getMessage().toString());
        // The forced case offers no way to skip, so the negative button stays hidden.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.cancel();
        host.runUntil(splash::isFinishing);
        // Cancelling the forced update only closes the splash; home is never started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anOptionalUpdateCanBeSkipped() throws Exception {
        host.server.override(VERSION, 200,
                "{\"feeds\":{\"current_version\":90,\"min_version\":82,\"url_update\":\"\"}}");
        Activity splash = startSplash();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(com.galvimex.andbein.master.R.string.version_can_update_dialog_message),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.runUntil(splash::isFinishing);
        assertEquals("ptv.bein.handball.standalone.phone.HOME", shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void anOptionalUpdateHoldsTheStartEvenWhenTheInitAnswersLast() throws Exception {
        host.server.override(VERSION, 200,
                "{\"feeds\":{\"current_version\":90,\"min_version\":82,\"url_update\":\"\"}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version check is answered first, the init only once the update is offered.
        Intent version = shadowOf(app).getNextStartedService();
        Intent init = shadowOf(app).getNextStartedService();
        // Started again one at a time, the version answer arrives and its dialog shows before the
        // init is answered.
        app.startService(version);
        host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        app.startService(init);
        host.settle();

        // Cancelling the offer, as the back key does, goes on to Home too.
        assertFalse(splash.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        host.runUntil(splash::isFinishing);
        assertEquals("ptv.bein.handball.standalone.phone.HOME", shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutAnyInitTheAlertClosesTheSplash() throws Exception {
        // With no init from the server and none stored, the start cannot go on.
        host.server.override(INIT, 404, "");
        Activity splash = startSplash();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(com.galvimex.andbein.master.R.string.impossible_to_get_init),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anInitStoredEarlierLetsTheStartGoOnWhenTheServerFails() throws Exception {
        // The first start stores an init in prefs, so the second start with a failing server still
        // reaches home.
        startSplash();
        host.server.override(INIT, 404, "");
        Activity splash = startSplash();

        assertTrue(splash.isFinishing());
        assertEquals("ptv.bein.handball.standalone.phone.HOME", shadowOf(splash).getNextStartedActivity().getAction());
    }
}
