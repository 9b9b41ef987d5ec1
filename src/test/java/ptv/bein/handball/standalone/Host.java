package ptv.bein.handball.standalone;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andbein.master.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ContentServer;

/**
 * The host's part in runs and tests: the stand-in content server behind the redirect setting, a
 * clock on today's date, the services the app starts (Robolectric only records startService) and
 * implicit intents resolved through the manifest. Tests hold it as a rule.
 */
public final class Host extends ExternalResource {
    public ContentServer server;
    private int mStartId;
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        server = new ContentServer();
        // The device's clock shows today's date, as a phone's does (Robolectric's starts in 1970).
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter());
        LocalRedirect.install();
        System.setProperty(LocalRedirect.PORT_PROPERTY, String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        System.clearProperty(LocalRedirect.PORT_PROPERTY);
        server.stop();
    }

    /** Runs the started services and the main looper until the condition holds (or 10 s pass). */
    public boolean runUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            runServices();
            // Like the display's next frame: a layout still pending is done (Robolectric does not
            // always schedule it), and virtual time moves on so short delays run too.
            for (Activity activity : mActivities) {
                View decor = activity.getWindow().getDecorView();
                if (decor.isLayoutRequested()) {
                    decor.requestLayout();
                }
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs until no request has reached the server nor a service been started for half a second. */
    public void settle() throws Exception {
        int[] seen = {-1};
        long[] quietSince = {0};
        runUntil(() -> {
            if (server.requests.size() != seen[0]) {
                seen[0] = server.requests.size();
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 500;
        });
        // One frame more, so an answer delivered in the last step is laid out too.
        runUntil(() -> true);
    }

    private void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends android.app.Service> service = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(android.app.Service.class);
            Robolectric.buildService(service, intent).create().startCommand(0, ++mStartId);
        }
    }

    /** Starts the activity an intent resolves to in the manifest, as the system would. */
    public ActivityController<? extends Activity> start(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    private class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { mActivities.add(activity); }
        @Override public void onActivityDestroyed(Activity activity) { mActivities.remove(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
    }

    /** The launcher's start: the splash, then the screen it opens, as the system would. */
    public FragmentActivity startHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(splash::isFinishing);
        FragmentActivity home = (FragmentActivity) start(shadowOf(splash).getNextStartedActivity()).get();
        settle();
        return home;
    }

    /** Taps the drawer's entry at this position; returns what Home then shows. */
    public Fragment tapDrawer(FragmentActivity home, int position) throws Exception {
        // Animated opening and closing never settle under Robolectric.
        DrawerLayout drawerLayout = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        settle();
        ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.rbm_listview);
        drawer.performItemClick(drawer.getChildAt(position), position, drawer.getItemIdAtPosition(position));
        drawerLayout.closeDrawer(GravityCompat.START, false);
        settle();
        return content(home);
    }

    /** Scrolls a list to its last row, as a finger would, a screen at a time. */
    public void scrollToEnd(ListView list) throws Exception {
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(list.getHeight());
        }
        settle();
    }

    /** What Home shows. */
    public static Fragment content(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.baseContainer);
    }

    /** The texts shown under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
