/*
 * Starts soccer screens directly from their intent actions, prefixed with the app's package name,
 * carrying extras built by RequestManagerHelper as their callers would. setUp first runs the
 * splash until it finishes, so an init is stored before any screen starts, and keeps the package
 * name for building actions. Each test starts a screen through Host, settles, and reads texts from
 * the page the pager currently shows via shownPage. The live-score test follows a click on the
 * live match into the match centre and checks its header, timeline and stats.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The soccer screens, started from their actions (after the app has started and stored its
 * init) with the extras their callers put, show the Opta feeds of the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SoccerScreensTest {
    @Rule
    public final Host host = new Host();
    /**
     * The package prefix of every action these tests build.
     */
    private String mPackage;

    @Before
    public void setUp() throws Exception {
        // The splash finishes only after it has started home, which the splash tests tie to a
        // loaded init, so waiting for it here guarantees the init exists.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        host.runUntil(splash::isFinishing);
        mPackage = splash.getPackageName();
    }

    @Test
    public void liveScoreOpensOnTheLiveMatchWhichOpensTheMatchCentre() throws Exception {
        // The leagues the home screens' live score entry passes; the init knows two of them.
        Activity live = host.start(new Intent(mPackage + ".phone.LIVE_SCORE_SOCCER")
                .putExtras(RequestManagerHelper.getRibbonIdsBundle(new int[] {R.id.ribbon_menu_ligue1,
                        R.id.ribbon_menu_champions_league, R.id.ribbon_menu_ligue_europa, R.id.ribbon_menu_liga,
                        R.id.ribbon_menu_premiere_league, R.id.ribbon_menu_bundesliga, R.id.ribbon_menu_serie_a,
                        R.id.ribbon_menu_liga_sagres}))).get();
        host.settle();

        // A match is being played, so it opens on the Live tab: that match under its league.
        ViewPager pager = (ViewPager) live.findViewById(R.id.viewPager);
        // The screen opens on the LIVE tab because a match is being played; with none it would
        // open elsewhere.
        assertEquals("LIVE", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        ExpandableListView list = (ExpandableListView) shownPage(pager).findViewById(R.id.list);
        // One group means one league holds the live match.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // Flat position 0 is the league's header row, so child 1 is the first match under it.
        assertEquals(Arrays.asList("1 - 0", "Port Sainte-Claire", "AS Montbrun", "Live"),
                Host.texts(list.getChildAt(1)));
        assertTrue(Host.texts(shownPage(pager)).contains("Ligue 1"));

        // The click uses the same flat position 1, the live match, and records the match centre's
        // intent.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(mPackage + ".phone.MATCH_CENTER_SOCCER", intent.getAction());
        Activity centre = host.start(intent).get();
        host.settle();

        // Header (F9): teams, score, minute, venue and the scorer; timeline (F13): the commentary as
        // the feed lists it, latest first; stats (F9): the match facts.
        assertEquals(Arrays.asList("Port Sainte-Claire", "1 - 0", "Live", "67'", "Stade des Quais", "AS Montbrun",
                "Carpentier", "34'"), Host.texts(centre.findViewById(R.id.containerHeader)));
        // The timeline has its own pager nested in its container, so its list is found on that
        // pager's current page.
        ListView events = (ListView) shownPage((ViewPager) centre.findViewById(R.id.containerTimeline)
                .findViewById(R.id.viewPager)).findViewById(R.id.list);
        // Nine events; the first row is the latest (60'), matching the feed's order rather than a
        // sort by minute.
        assertEquals(9, events.getCount());
        assertEquals(Arrays.asList("60'", "-", "Substitution",
                "Substitution, Port Sainte-Claire. Kylian Aubert replaces Tom Barbier."),
                Host.texts(events.getChildAt(0)));
        List<String> stats = Host.texts(centre.findViewById(R.id.containerDetail));
        // containsAll checks presence only, since the order of the stats texts is not part of what
        // is asserted.
        assertTrue(stats.containsAll(Arrays.asList("Henri Valdor", "Ligue 1", "21/01/2017", "Lucien Marteau",
                "Pascal Ferrand")));
    }

    @Test
    public void leagueLiveScoreOpensOnItsFixturesWhenNothingIsLive() throws Exception {
        Activity league = host.start(new Intent(mPackage + ".phone.LEAGUE_LIVE_SCORE_SOCCER")
                .putExtras(RequestManagerHelper.getRibbonIdBundle(R.id.ribbon_menu_premiere_league))).get();
        host.settle();

        ViewPager pager = (ViewPager) league.findViewById(R.id.viewPager);
        // Nothing is live in this league, so the screen opens on FIXTURES instead of LIVE.
        assertEquals("FIXTURES", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        ListView list = (ListView) shownPage(pager).findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertTrue(Host.texts(list.getChildAt(0)).containsAll(Arrays.asList("Harbour City", "Millbrook Athletic")));
    }

    @Test
    @Config(qualifiers = "large-land")
    public void tabletMatchCentreShowsTheMatchAndItsPreviousMeetings() throws Exception {
        // The tablet action with a match id goes straight to the centre, without the live list.
        Activity centre = host.start(new Intent(mPackage + ".tablet.MATCH_CENTER_SOCCER")
                .putExtras(RequestManagerHelper.getMatchIdBundle(803102))).get();
        host.settle();

        // The tablet header lists the scorer's minute before the name, the reverse of the phone's
        // order.
        assertEquals(Arrays.asList("Port Sainte-Claire", "1 - 0", "Live", "67'", "Stade des Quais", "AS Montbrun",
                "34'", "Carpentier"), Host.texts(centre.findViewById(R.id.containerHeader)));
        // The History tab (F2): the previous meetings, in the feed's order.
        centre.findViewById(R.id.tab_history).performClick();
        host.settle();
        // After the History tab is clicked and settled, the detail container's pager shows the
        // meetings page.
        ListView meetings = (ListView) shownPage((ViewPager) centre.findViewById(R.id.containerDetail)
                .findViewById(R.id.viewPager)).findViewById(R.id.list);
        // Header views count in the adapter, so they are taken off: 3 meetings.
        assertEquals(3, meetings.getAdapter().getCount() - meetings.getHeaderViewsCount());
        assertEquals(Arrays.asList("20/08/2016", "Parc de Montbrun", "2 - 2", "AS Montbrun", "Port Sainte-Claire"),
                Host.texts(meetings.getChildAt(meetings.getHeaderViewsCount() - meetings.getFirstVisiblePosition())));
    }

    private static View shownPage(ViewPager pager) {
        return ((NetcoFragmentPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
    }
}
