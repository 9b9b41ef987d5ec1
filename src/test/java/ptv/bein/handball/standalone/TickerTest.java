package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.fragments.mena.EPGFragment;
import com.galvimex.andbein.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J9: the ticker of live programmes on the tablet home, and its button to the TV guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TickerTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void theTickerShowsTheLiveProgrammesAndItsButtonOpensTheGuide() throws Exception {
        FragmentActivity home = host.startHome();

        // One programme a channel, the one on now, in the channels' order, with its title.
        ViewGroup ticker = (ViewGroup) home.findViewById(R.id.liveLinear);
        List<String> channels = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ticker.getChildCount(); i++) {
            Program live = (Program) ticker.getChildAt(i).getTag();
            assertTrue(live.isLive());
            channels.add(live.channel);
            titles.add(live.title);
            assertTrue(Host.texts(ticker.getChildAt(i)).contains(live.title));
        }
        assertEquals(Arrays.asList("Handball TV 1", "Handball TV 2", "Handball TV 3"), channels);

        home.findViewById(R.id.tickerButton).performClick();
        host.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.baseContainer) instanceof EPGFragment);
        RadioGroup days = (RadioGroup) home.findViewById(R.id.dates);
        assertEquals(Arrays.asList("Today", "Tomorrow"), Host.texts(days));
        assertEquals("Today", ((RadioButton) days.findViewById(days.getCheckedRadioButtonId())).getText());
        // The guide opens on today: a row of programmes a channel, the live one among them.
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.channelsLinear);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(Host.texts(rows.getChildAt(i)).contains(titles.get(i)));
        }
    }
}
