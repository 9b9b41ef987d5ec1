/*
 * Robolectric tests that reach the handball match centre the way a user does: start home, open
 * group A's results, tap a row, then launch whatever activity the tap asked for. They compare the
 * header, the stats and the team lists with fixed expected texts, open a player's stats within a
 * team and go back by tapping the header. A third test makes the Host server answer the match
 * details call with 404 and expects both the header and the first page to say there are no
 * results.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.galvimex.andbein.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The handball match centre, opened as a user opens it: a tap on a match of the results (the
 * drawer's Results on a phone, the home's results panel on a tablet). Only a match with details opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterHandBallTest {
    /**
     * Expected header texts in view order, the same for the phone and tablet activities.
     */
    private static final List<String> HEADER = Arrays.asList("11/01/2017", "France", "31 - 16", "60 : 0", "Brazil",
            "Paris Arena");
    /**
     * Each stat is a label, then the first team's value, then the second's; the phone shows them
     * on the pager's first page and the tablet in its own panel.
     */
    private static final List<String> STATS = Arrays.asList("Goals", "31", "16", "Saves", "14", "12",
            "Total assists", "12", "6", "Total steals", "7", "3", "Total blocked shots", "2", "2",
            "Total yellow cards", "2", "3", "Total two mins", "3", "4");

    @Rule
    public final Host host = new Host();

    /** Group A's results as the user reaches them on this device: rows 1 France v Brazil, 3 Norway v Poland. */
    private View groupA(FragmentActivity home) throws Exception {
        // The layout's is_tablet flag picks the route, so the helper follows each test's
        // qualifiers.
        if (!home.getResources().getBoolean(R.bool.is_tablet)) {
            // Drawer entry 6 opens the results on a phone; page 0 of its pager is group A.
            return ResultsHandBallTest.page(host.tapDrawer(home, 6).getView(), 0);
        }
        View panel = home.findViewById(R.id.containerSchedule);
        ((Spinner) panel.findViewById(R.id.spinner)).setSelection(0);
        host.settle();
        return panel;
    }

    /** Taps a match of these results; returns the screen the tap opened, or null. */
    private Activity tapMatch(FragmentActivity home, View results, int row) throws Exception {
        tapRow(results, row);
        Intent started = shadowOf(home).getNextStartedActivity();
        // A row without details starts nothing, so no intent is recorded and null is returned.
        if (started == null) {
            return null;
        }
        Activity activity = host.start(started).get();
        host.settle();
        return activity;
    }

    private void tapRow(View panel, int position) throws Exception {
        ListView list = (ListView) panel.findViewById(R.id.list);
        // The row view is taken by child index, which equals the adapter position only while the
        // list is not scrolled, as is the case for these first rows.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        host.settle();
    }

    @Test
    public void headerStatsAndTeamsWithAPlayersStatsInTheTeamPage() throws Exception {
        FragmentActivity home = host.startHome();
        View results = groupA(home);
        assertNull(tapMatch(home, results, 3)); // Norway v Poland: no details
        Activity activity = tapMatch(home, results, 1);

        assertEquals("com.galvimex.andbein.phone.MatchCenterHandBallActivity", activity.getClass().getName());
        assertEquals(HEADER, Host.texts(activity.findViewById(R.id.containerHeader)));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Page 0 of the pager holds the match stats.
        assertEquals(STATS, Host.texts(pager.getChildAt(0)));

        activity.findViewById(R.id.tab_team_1).performClick();
        host.settle();
        // Tapping the first team's tab moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        View team = pager.getChildAt(1);
        assertEquals(Arrays.asList("Paul Marchand", "Hugo Lemaire", "Nico Karim"), Host.texts(team));
        // Row 1 of the team list opens that player's stats in place of the list.
        tapRow(team, 1);
        // Shot lines pair a count with its bracketed rate, as in 7 on 10 with 70.0%.
        assertEquals(Arrays.asList("Team", "No. 9", "Hugo Lemaire", "Backcourt", "Shots", "Goals", "7 on 10", "(70.0%)",
                "Penalties", "2 on 2", "(100.0%)", "6 m", "20.00%", "7 m", "20.00%", "Between lines", "10.00%",
                "9 m", "50.00%", "Wing", "0.00%", "Fast break", "0.00%", "General stats", "Total assists", "4",
                "Total steals", "2", "Total blocked shots", "1", "Total two mins", "1"), Host.texts(team));
        // A tap on the header goes back from the player to the team list.
        team.findViewById(R.id.header).performClick();
        host.settle();
        assertEquals(Arrays.asList("Paul Marchand", "Hugo Lemaire", "Nico Karim"), Host.texts(team));
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aTabletShowsThePanelsSideBySideAndAPlayerInPlaceOfHisTeam() throws Exception {
        FragmentActivity home = host.startHome();
        Activity activity = tapMatch(home, groupA(home), 1);

        assertEquals("com.galvimex.andbein.tablet.MatchCenterHandBallActivity", activity.getClass().getName());
        assertEquals(HEADER, Host.texts(activity.findViewById(R.id.containerHeader)));
        assertEquals(STATS, Host.texts(activity.findViewById(R.id.containerStats)));
        View team1 = activity.findViewById(R.id.containerTeam1);
        View team2 = activity.findViewById(R.id.containerTeam2);
        assertEquals(Arrays.asList("Paul Marchand", "Hugo Lemaire", "Nico Karim"), Host.texts(team1));
        assertEquals(Arrays.asList("Rafael Costa", "Thiago Souza", "Bruno Lima"), Host.texts(team2));

        // On a tablet a player replaces his own team's panel: row 0 of the second team's list.
        tapRow(team2, 0);
        assertEquals(Arrays.asList("Team", "Rafael Costa", "Goalkeeper", "No. 1", "Shots", "Saves", "12 on 43",
                "(27.0%)", "Penalties", "0 on 2", "(0.0%)", "6 m", "25.00%", "7 m", "0.00%", "Between lines", "16.00%",
                "9 m", "33.00%", "Wing", "16.00%", "Fast break", "8.00%"), Host.texts(team2));
        team2.findViewById(R.id.header).performClick();
        host.settle();
        assertEquals(Arrays.asList("Rafael Costa", "Thiago Souza", "Bruno Lima"), Host.texts(team2));
    }

    @Test
    public void aMatchWithoutStatsSaysSo() throws Exception {
        // Only the match details call fails; the results still list the match and the tap still
        // opens the match centre.
        host.server.override("203.0.113.10/HB2015/GetMatchDetails", 404, "");
        FragmentActivity home = host.startHome();
        Activity activity = tapMatch(home, groupA(home), 1);

        // Both the header and the pager's first page show the empty text.
        assertEquals(Arrays.asList("No results"), Host.texts(activity.findViewById(R.id.containerHeader)));
        assertEquals(Arrays.asList("No results"), Host.texts(((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0)));
    }
}
