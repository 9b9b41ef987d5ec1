package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xml.sax.helpers.AttributesImpl;

import java.util.Arrays;
import java.util.List;

/**
 * J10: the handball match centre. No results row can open it (the stats matches a row must match are
 * never requested), so it is started by its action with the extras such a row puts.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterHandBallTest {
    private static final List<String> HEADER = Arrays.asList("11/01/2017", "France", "31 - 16", "60 : 0", "Brazil",
            "Paris Arena");
    private static final List<String> STATS = Arrays.asList("Goals", "31", "16", "Saves", "14", "12",
            "Total assists", "12", "6", "Total steals", "7", "3", "Total blocked shots", "2", "2",
            "Total yellow cards", "2", "3", "Total two mins", "3", "4");

    @Rule
    public final Host host = new Host();

    /** Starts the match centre as the results row France v Brazil would, with its stats id. */
    private Activity startMatchCentre(long id) throws Exception {
        AttributesImpl row = new AttributesImpl();
        String[][] values = {{"match_id", "900101"}, {"team_A_id", "1201"}, {"team_A_name", "France"},
                {"team_B_id", "1202"}, {"team_B_name", "Brazil"}, {"status", "Played"}};
        for (String[] value : values) {
            row.addAttribute("", value[0], value[0], "CDATA", value[1]);
        }
        Intent intent = IntentActionHelper.getMatchCenterHandBallIntent(RuntimeEnvironment.getApplication());
        intent.putExtras(RequestManagerHelper.getMatchCenterHandBallBundle(id, new Match(row)));
        Activity activity = host.start(intent).get();
        host.settle();
        return activity;
    }

    private void tapRow(View panel, int position) throws Exception {
        ListView list = (ListView) panel.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        host.settle();
    }

    @Test
    public void headerStatsAndTeamsWithAPlayersStatsInTheTeamPage() throws Exception {
        Activity activity = startMatchCentre(4101);

        assertEquals("com.galvimex.andbein.phone.MatchCenterHandBallActivity", activity.getClass().getName());
        assertEquals(HEADER, Host.texts(activity.findViewById(R.id.containerHeader)));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(STATS, Host.texts(pager.getChildAt(0)));

        activity.findViewById(R.id.tab_team_1).performClick();
        host.settle();
        assertEquals(1, pager.getCurrentItem());
        View team = pager.getChildAt(1);
        assertEquals(Arrays.asList("Paul Marchand", "Hugo Lemaire", "Nico Karim"), Host.texts(team));
        tapRow(team, 1);
        assertEquals(Arrays.asList("Team", "No. 9", "Hugo Lemaire", "Backcourt", "Shots", "Goals", "7 on 10", "(70.0%)",
                "Penalties", "2 on 2", "(100.0%)", "6 m", "20.00%", "7 m", "20.00%", "Between lines", "10.00%",
                "9 m", "50.00%", "Wing", "0.00%", "Fast break", "0.00%", "General stats", "Total assists", "4",
                "Total steals", "2", "Total blocked shots", "1", "Total two mins", "1"), Host.texts(team));
        team.findViewById(R.id.header).performClick();
        host.settle();
        assertEquals(Arrays.asList("Paul Marchand", "Hugo Lemaire", "Nico Karim"), Host.texts(team));
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aTabletShowsThePanelsSideBySideAndAPlayerInPlaceOfHisTeam() throws Exception {
        Activity activity = startMatchCentre(4101);

        assertEquals(HEADER, Host.texts(activity.findViewById(R.id.containerHeader)));
        assertEquals(STATS, Host.texts(activity.findViewById(R.id.containerStats)));
        View team1 = activity.findViewById(R.id.containerTeam1);
        View team2 = activity.findViewById(R.id.containerTeam2);
        assertEquals(Arrays.asList("Paul Marchand", "Hugo Lemaire", "Nico Karim"), Host.texts(team1));
        assertEquals(Arrays.asList("Rafael Costa", "Thiago Souza", "Bruno Lima"), Host.texts(team2));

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
        Activity activity = startMatchCentre(9999);

        assertEquals(Arrays.asList("No results"), Host.texts(activity.findViewById(R.id.containerHeader)));
        assertEquals(Arrays.asList("No results"), Host.texts(((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0)));
    }
}
