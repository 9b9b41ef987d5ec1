/*
 * Checks the results screen reached from the drawer's entry at index 6, on a phone and on a tablet
 * layout, and its empty state when the matches feed answers 404. The default time zone is set to
 * UTC before each test and restored after, because the dates and hours asserted depend on it. The
 * static page helper reads one page's view out of a screen's pager adapter and is reused by the
 * standings tests. The Config qualifiers pick which layout, and so which results fragment, is
 * built.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** The drawer's Results, the handball groups and their matches in a tabbed pager. */
@RunWith(RobolectricTestRunner.class)
public class ResultsHandBallTest {
    /**
     * The key that Host's server override matches for the matches feed; only the empty-results
     * test uses it.
     */
    private static final String MATCHES = "api.core.optasports.com/handball/get_matches";

    @Rule
    public final Host host = new Host();
    /**
     * Holds the zone found before the test so tearDown can restore it; otherwise UTC would stay
     * set for later tests in the same JVM.
     */
    private TimeZone mTimeZone;

    @Before
    public void setUp() throws Exception {
        // Dates and kick-off hours are shown in the device's zone.
        mTimeZone = TimeZone.getDefault();
        // With UTC pinned, a match stored for a given instant always shows as the asserted day and
        // hour, such as "19:45", whatever the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mTimeZone);
    }

    /** The view of a page of the pager in this screen. */
    static View page(View pagerScreen, int position) {
        // The pager must already hold the requested page, which is why the test settles after
        // setCurrentItem before reading page 2.
        ViewPager pager = (ViewPager) pagerScreen.findViewById(R.id.viewPager);
        return ((NetcoFragmentStatePagerAdapter) pager.getAdapter()).getFragment(position).getView();
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough for a group's matches
    public void theGroupsThenLaterRoundsAreTabsOfMatchesByDay() throws Exception {
        // Index 6 of the drawer opens Results; on the default phone layout this is the phone
        // fragment.
        Fragment results = host.tapDrawer(host.startHome(), 6);

        assertTrue(results instanceof PhoneResultsHandBallFragment);
        View view = results.getView();
        // Tab titles read in order: the two groups, then the two rounds that follow them.
        assertEquals(Arrays.asList("Group A", "Group B", "Quarter-finals", "Final"),
                Host.texts(view.findViewById(R.id.indicator)));
        // A row reads score (or kick-off hour), home team, away team, then what follows the score.
        assertEquals(Arrays.asList("11/01/2017", "31 - 16", "France", "Brazil", "12/01/2017", "22 - 20", "Norway",
                "Poland", "17/01/2017", "19:45", "France", "Norway"), Host.texts(page(view, 0)));
        ((ViewPager) view.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        host.settle();
        // The round after the group round: its matches, whose teams are still to be known.
        assertEquals(Arrays.asList("21/01/2017", "17:45", "20:15", "22/01/2017", "17:45", "20:15"), Host.texts(page(view, 2)));
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aTabletHomeHasAResultsPanelAndTheDrawerTheTabletTabs() throws Exception {
        FragmentActivity home = host.startHome();

        // On the tablet layout home itself carries a results panel, read before any drawer tap.
        View panel = home.findViewById(R.id.containerSchedule);
        // The current round: the season's dates are past, so its last round, the final.
        assertEquals("Final", Host.texts(panel.findViewById(R.id.spinner)).get(0));
        // Its rows through its list's adapter: laid out, they depend on the room the ticker leaves.
        ExpandableListAdapter days = ((ExpandableListView) panel.findViewById(R.id.list)).getExpandableListAdapter();
        // One day group in the final round, and its first match is checked by id rather than by
        // laid-out text.
        assertEquals(1, days.getGroupCount());
        assertEquals(900501, ((Match) days.getChild(0, 0)).match_id);

        // The same drawer entry on the tablet layout yields the tablet fragment, whose first row
        // matches the phone's first four texts.
        Fragment results = host.tapDrawer(home, 6);
        assertTrue(results instanceof TabletResultsHandBallFragment);
        List<String> shown = Host.texts(page(results.getView(), 0));
        assertEquals(Arrays.asList("11/01/2017", "31 - 16", "France", "Brazil"), shown.subList(0, 4));
    }

    @Test
    public void withoutResultsTheScreenSaysSo() throws Exception {
        // An empty body with 404 leaves no matches at all, so the screen shows a single message
        // text.
        host.server.override(MATCHES, 404, "");
        Fragment results = host.tapDrawer(host.startHome(), 6);

        // The whole view's texts are exactly this one entry, so no tab or row may be left behind.
        assertEquals(Arrays.asList("No results"), Host.texts(results.getView()));
    }
}
