/*
 * Walks the app's launch path in a Robolectric test and prints the visible texts of each screen it
 * reaches. Host runs as a rule: it starts the server and the redirect before the test and stops
 * them after it. The test drives the splash, any dialog it raises, the screen it opens, and then
 * the opened drawer, calling settle between steps so that network answers are laid out before
 * their texts are read.
 */
package ptv.bein.handball.standalone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.galvimex.andbein.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its launcher would (README: mvn -B test -Dtest=StartApp -Dform=phone|tablet) and
 * prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final Host host = new Host();

    @Test
    public void start() throws Exception {
        // Only the value tablet changes the device; any other value, or none, keeps the default
        // qualifiers.
        if ("tablet".equals(System.getProperty("form"))) {
            RuntimeEnvironment.setQualifiers("+large-land");
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: " + Host.texts(splash.getWindow().getDecorView()));
        // Stops as soon as the splash finishes or any dialog has been created, or after runUntil's
        // limit; the steps below handle each of these outcomes.
        host.runUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // isShowing is checked as well, since getLatestDialog returns the last dialog created even
        // after it has been dismissed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + Host.texts(dialog.getWindow().getDecorView()));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null when the splash finished without starting an activity, or when the wait above ran
        // out; the run then ends without failing.
        if (next == null) {
            System.out.println("Splash closed without opening a screen");
            return;
        }
        Activity home = host.start(next).get();
        host.settle();
        System.out.println(next.getAction() + " -> " + home.getClass().getName());
        View drawer = home.findViewById(R.id.left_drawer);
        // Hiding the drawer keeps its entries out of the screen's texts, because collect skips any
        // view that is not VISIBLE.
        drawer.setVisibility(View.GONE);
        System.out.println("Screen: " + Host.texts(home.getWindow().getDecorView()));
        drawer.setVisibility(View.VISIBLE);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Opened without animation so that settle can finish; the drawer's rows are then laid out
        // before their texts are read.
        host.settle();
        System.out.println("Drawer: " + Host.texts(drawer));
    }
}
