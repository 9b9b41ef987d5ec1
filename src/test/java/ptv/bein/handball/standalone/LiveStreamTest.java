/*
 * Robolectric tests that record every ShadowMediaPlayer as it is created, give Robolectric media
 * info for one stream URL, start home and tap a drawer live entry. The phone test expects one
 * player, set to that URL and started. The tablet test turns on full screen and checks that the
 * first back press only leaves full screen, while the second returns to the tablet home fragment.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.BeInPlayerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import ptv.bein.handball.standalone.fragments.LiveFragment;
import ptv.bein.handball.standalone.fragments.PhoneLiveFragment;

/** The drawer's live entries, one per init stream, play that stream in the app's player. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {
    @Rule
    public final Host host = new Host();
    private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Collects the shadow of each MediaPlayer the app creates, so the tests can count players
        // and read their data source and state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
    }

    /** Home, then a tap on the drawer's entry at this position (1 and 2 are the init's streams). */
    private FragmentActivity openFromDrawer(int position, String streamUrl) throws Exception {
        // The stream the player will open, ten minutes long (Robolectric's player knows no other).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(streamUrl), new ShadowMediaPlayer.MediaInfo(600000, 0));
        FragmentActivity home = host.startHome();
        host.tapDrawer(home, position);
        return home;
    }

    @Test
    public void aLiveEntryPlaysItsStream() throws Exception {
        String url = "https://live.handball.example/channel1/index.m3u8";
        FragmentActivity home = openFromDrawer(1, url);
        assertTrue(Host.content(home) instanceof PhoneLiveFragment);
        // A single player is created for the entry, so index 0 is the one checked.
        assertEquals(1, mPlayers.size());
        assertEquals(DataSource.toDataSource(url), mPlayers.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, mPlayers.get(0).getState());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void backLeavesFullscreenBeforeTheLiveScreen() throws Exception {
        FragmentActivity home = openFromDrawer(2, "https://live.handball.example/channel2/index.m3u8");
        assertTrue(Host.content(home) instanceof LiveFragment);
        BeInPlayerView player = (BeInPlayerView) home.findViewById(R.id.playerView);
        home.findViewById(R.id.fullScreenButton).performClick();
        host.settle();
        // The full screen button puts the app's player view into full screen.
        assertTrue(player.isFullscreen());

        // The player takes the first back press to leave full screen, and the live fragment stays
        // in place.
        home.onBackPressed();
        host.settle();
        assertFalse(player.isFullscreen());
        assertTrue(Host.content(home) instanceof LiveFragment);
        // The second back press goes back from the live fragment to the tablet home.
        home.onBackPressed();
        host.settle();
        assertTrue(Host.content(home) instanceof HomeCategoryTabletFragment);
    }
}
