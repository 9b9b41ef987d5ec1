package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.fragments.opta.handball.results.PhoneResultsHandBallFragment;
import com.galvimex.andbein.fragments.opta.handball.results.TabletResultsHandBallFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** J6: the drawer's Results, the handball groups and their matches in a tabbed pager. */
@RunWith(RobolectricTestRunner.class)
public class ResultsHandBallTest {
    private static final String MATCHES = "api.core.optasports.com/handball/get_matches";

    private Host mHost;
    private TimeZone mTimeZone;

    @Before
    public void setUp() throws Exception {
        mHost = new Host();
        // Dates and kick-off hours are shown in the device's zone.
        mTimeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mTimeZone);
        mHost.close();
    }

    static FragmentActivity startHome(Host host) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        host.runUntil(splash::isFinishing);
        FragmentActivity home = (FragmentActivity) host.start(shadowOf(splash).getNextStartedActivity()).get();
        host.settle();
        return home;
    }

    /** Picks the drawer entry at this position; returns the fragment Home then shows. */
    static Fragment openFromDrawer(Host host, FragmentActivity home, int position) throws Exception {
        DrawerLayout drawerLayout = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        host.settle();
        ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.rbm_listview);
        drawer.performItemClick(drawer.getChildAt(position), position, drawer.getItemIdAtPosition(position));
        // The app closed the drawer, animated: that never settles under Robolectric.
        drawerLayout.closeDrawer(GravityCompat.START, false);
        host.settle();
        return home.getSupportFragmentManager().findFragmentById(R.id.baseContainer);
    }

    /** The view of a page of the pager in this screen. */
    static View page(View pagerScreen, int position) {
        ViewPager pager = (ViewPager) pagerScreen.findViewById(R.id.viewPager);
        return ((NetcoFragmentStatePagerAdapter) pager.getAdapter()).getFragment(position).getView();
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough for a group's matches
    public void theGroupsAreTabsOfMatchesByDayPlayedLiveOrToCome() throws Exception {
        Fragment results = openFromDrawer(mHost, startHome(mHost), 6);

        assertTrue(results instanceof PhoneResultsHandBallFragment);
        View view = results.getView();
        assertEquals(Arrays.asList("Group A", "Group B", "Group C"), Host.texts(view.findViewById(R.id.indicator)));
        // A row reads score (or kick-off hour), home team, away team, then what follows the score.
        assertEquals(Arrays.asList("11/01/2017", "31 - 16", "France", "Brazil", "12/01/2017", "22 - 20", "Norway",
                "Poland", "17/01/2017", "19:45", "France", "Norway"), Host.texts(page(view, 0)));
        ((ViewPager) view.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        mHost.settle();
        assertEquals(Arrays.asList("13/01/2017", "27 - 23", "Germany", "Hungary", "15/01/2017", "18 - 12", "Croatia",
                "Chile", "Live", "19/01/2017", "20:15", "Germany", "Croatia"), Host.texts(page(view, 2)));
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aTabletHomeHasAResultsPanelAndTheDrawerTheTabletTabs() throws Exception {
        FragmentActivity home = startHome(mHost);

        View panel = home.findViewById(R.id.containerSchedule);
        assertEquals("Group A", Host.texts(panel.findViewById(R.id.spinner)).get(0));
        // Its rows through its list's adapter: laid out, they depend on the room the ticker leaves.
        ExpandableListAdapter days = ((ExpandableListView) panel.findViewById(R.id.list)).getExpandableListAdapter();
        assertEquals(3, days.getGroupCount());
        assertEquals("Brazil", ((Match) days.getChild(0, 0)).team_B_name);

        Fragment results = openFromDrawer(mHost, home, 6);
        assertTrue(results instanceof TabletResultsHandBallFragment);
        List<String> shown = Host.texts(page(results.getView(), 0));
        assertEquals(Arrays.asList("11/01/2017", "31 - 16", "France", "Brazil"), shown.subList(0, 4));
    }

    @Test
    public void withoutResultsTheScreenSaysSo() throws Exception {
        mHost.server.override(MATCHES, 404, "");
        Fragment results = openFromDrawer(mHost, startHome(mHost), 6);

        assertEquals(Arrays.asList("No results"), Host.texts(results.getView()));
    }
}
