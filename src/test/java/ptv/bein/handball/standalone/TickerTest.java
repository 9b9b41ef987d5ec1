/*
 * Checks the ticker of live programmes on the tablet home and the TV guide its button opens, then
 * the phone guide opened from the news screen. The tablet test reads each ticker child's Program
 * tag, then matches guide rows to ticker titles channel by channel and switches the day with the
 * radio group. The phone test pages through the guide's per-channel pager and switches days with
 * the action bar spinner, checking that a channel with nothing tomorrow stays empty even after its
 * page is swiped away and back.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.fragments.mena.EPGFragment;
import com.galvimex.andbein.fragments.mena.PhoneEPGFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ticker of live programmes, its button to the TV guide, and the guide's days. */
@RunWith(RobolectricTestRunner.class)
public class TickerTest {
    @Rule
    public final Host host = new Host();

    @Test
    @Config(qualifiers = "large-land")
    public void theTickerShowsTheLiveProgrammesAndItsButtonOpensTheGuide() throws Exception {
        FragmentActivity home = host.startHome();

        // One programme a channel, the one on now, in the channels' order, with its title.
        ViewGroup ticker = (ViewGroup) home.findViewById(R.id.liveLinear);
        List<String> channels = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ticker.getChildCount(); i++) {
            // Each ticker child carries its Program as its tag, which gives the channel and title
            // without parsing the view.
            Program live = (Program) ticker.getChildAt(i).getTag();
            assertTrue(live.isLive());
            channels.add(live.channel);
            titles.add(live.title);
            // The tagged title must also be the text shown, so tag and view stay in step.
            assertTrue(Host.texts(ticker.getChildAt(i)).contains(live.title));
        }
        assertEquals(Arrays.asList("Handball TV 1", "Handball TV 2", "Handball TV 3"), channels);

        home.findViewById(R.id.tickerButton).performClick();
        host.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.baseContainer) instanceof EPGFragment);
        RadioGroup days = (RadioGroup) home.findViewById(R.id.dates);
        assertEquals(Arrays.asList("Today", "Tomorrow"), Host.texts(days));
        // The checked radio button, not just the first one, must be Today.
        assertEquals("Today", ((RadioButton) days.findViewById(days.getCheckedRadioButtonId())).getText());
        // The guide opens on today: a row of programmes a channel, the live one among them.
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.channelsLinear);
        assertEquals(3, rows.getChildCount());
        // Row i holds ticker title i, so rows follow the ticker's channel order.
        for (int i = 0; i < 3; i++) {
            assertTrue(Host.texts(rows.getChildAt(i)).contains(titles.get(i)));
        }

        // Tomorrow: the rows and logos of the two channels with programmes that day, and no more.
        days.getChildAt(1).performClick();
        host.settle();
        // Rows and logos both shrink to two; a channel without programmes tomorrow loses both.
        assertEquals(2, rows.getChildCount());
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.channelsListLinear)).getChildCount());
        assertTrue(Host.texts(rows.getChildAt(0)).contains("France v Sweden"));
        assertTrue(Host.texts(rows.getChildAt(1)).contains("Norway v Belarus"));
    }

    @Test
    public void onThePhoneTheGuideFromTheNewsTickerSwitchesDays() throws Exception {
        FragmentActivity home = host.startHome();
        // On the phone the ticker button is reached from the news screen (drawer index 4).
        host.tapDrawer(home, 4);
        home.findViewById(R.id.tickerButton).performClick();
        host.settle();
        assertTrue(Host.content(home) instanceof PhoneEPGFragment);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        NetcoFragmentPagerAdapter pages = (NetcoFragmentPagerAdapter) pager.getAdapter();
        // Moving to page 2 makes the pager create the third channel's page, so pages 1 and 2 can
        // both be read.
        pager.setCurrentItem(2);
        host.settle();
        assertTrue(Host.texts(pages.getFragment(1).getView()).contains("Brazil v Japan"));
        assertTrue(Host.texts(pages.getFragment(2).getView()).contains("Argentina v Angola"));

        // The day spinner in the action bar: the third channel has no programmes tomorrow.
        Spinner days = (Spinner) home.findViewById(R.id.spinner);
        // A Spinner shows only its selected item, so its texts are the one current day.
        assertEquals(Arrays.asList("Today"), Host.texts(days));
        days.setSelection(1);
        host.settle();
        assertEquals(Arrays.asList("Tomorrow"), Host.texts(days));
        assertTrue(Host.texts(pages.getFragment(1).getView()).contains("Norway v Belarus"));
        // No texts in the schedule view means no programme rows at all for the third channel.
        assertEquals(0, Host.texts(pages.getFragment(2).getView().findViewById(R.id.scheduleView)).size());
        // Nor when its page comes back after a swipe away.
        pager.setCurrentItem(0);
        host.settle();
        pager.setCurrentItem(2);
        host.settle();
        assertEquals(0, Host.texts(pages.getFragment(2).getView().findViewById(R.id.scheduleView)).size());
    }
}
