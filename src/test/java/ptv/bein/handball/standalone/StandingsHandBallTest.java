/*
 * Checks the standings screen from the drawer's entry at index 7 on phone and tablet, one tab per
 * group, reading pages through ResultsHandBallTest.page. The phone test also reads each Group B
 * row's arrow by its drawable's resource entry name to check position changes.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvimex.andbein.fragments.opta.handball.PhoneStandingsHandBallFragment;
import com.galvimex.andbein.fragments.opta.handball.TabletStandingsHandBallFragment;
import com.galvimex.andbein.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The drawer's Standings, a table per handball group in a tabbed pager. */
@RunWith(RobolectricTestRunner.class)
public class StandingsHandBallTest {
    @Rule
    public final Host host = new Host();

    /**
     * Header texts then four rows; every team has played once, and a win is worth 2 points.
     */
    private static final List<String> GROUP_A = Arrays.asList("#", "Team", "P", "W", "D", "L", "Pts",
            "1", "France", "1", "1", "0", "0", "2",
            "2", "Norway", "1", "1", "0", "0", "2",
            "3", "Poland", "1", "0", "0", "1", "0",
            "4", "Brazil", "1", "0", "0", "1", "0");

    @Test
    public void eachGroupIsATabWithItsTable() throws Exception {
        Fragment standings = host.tapDrawer(host.startHome(), 7);

        assertTrue(standings instanceof PhoneStandingsHandBallFragment);
        View view = standings.getView();
        assertEquals(Arrays.asList("Group A", "Group B"), Host.texts(view.findViewById(R.id.indicator)));
        assertEquals(GROUP_A, Host.texts(ResultsHandBallTest.page(view, 0)));
        // Group B's arrows: Spain up from 3rd, Slovenia still 2nd, Tunisia up from 4th, Iceland down from 1st.
        ListView table = (ListView) ResultsHandBallTest.page(view, 1).findViewById(R.id.list);
        List<String> arrows = new ArrayList<>();
        // Child 0 is the table's header row, so children 1 to 4 are the four teams in order.
        for (int row = 1; row <= 4; row++) {
            ImageView arrow = (ImageView) table.getChildAt(row).findViewById(R.id.progression);
            // The drawable's resource id becomes its entry name, so arrows are compared by name
            // rather than by image.
            arrows.add(table.getResources().getResourceEntryName(shadowOf(arrow.getDrawable()).getCreatedFromResId()));
        }
        assertEquals(Arrays.asList("picto_standing_up", "picto_standing_still", "picto_standing_up",
                "picto_standing_down"), arrows);
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aTabletShowsTheTablesInItsOwnRows() throws Exception {
        Fragment standings = host.tapDrawer(host.startHome(), 7);

        assertTrue(standings instanceof TabletStandingsHandBallFragment);
        // The tablet lays the table out differently but must yield the same texts in the same
        // order.
        assertEquals(GROUP_A, Host.texts(ResultsHandBallTest.page(standings.getView(), 0)));
    }
}
