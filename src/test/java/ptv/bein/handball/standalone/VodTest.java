/*
 * Tests the VOD grid from the drawer's entry at index 5 and the video page it opens, on phone and
 * tablet. A MediaPlayer create listener records every player's shadow, so tests can check which
 * source was played or that none was created. The stream address is asked of the content API; a
 * normal answer is played, while a 403, with or without a body, only shows the geo-restriction
 * toast. Paging is checked by the page-two request and the final row counts.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galvimex.andbein.master.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's VOD grid, and a video's page: its stream URL asked of the content API, then
 * played; a geo-blocked video (HTTP 403) only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VodTest {
    @Rule
    public final Host host = new Host();
    /**
     * Filled in creation order by the listener; empty means the page never created a player.
     */
    private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Set per test, so players from earlier tests never appear in this instance's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
    }

    /** Home, then the drawer's VOD entry: the grid (R.id.list), newest video first. */
    private FragmentActivity openVodGrid() throws Exception {
        FragmentActivity home = host.startHome();
        host.tapDrawer(home, 5);
        return home;
    }

    /** Opens the video page the grid asked for. */
    private Activity openVideo(FragmentActivity home) throws Exception {
        Activity video = host.start(shadowOf(home).getNextStartedActivity()).get();
        host.settle();
        return video;
    }

    @Test
    public void aVideoFromTheGridPlaysItsStream() throws Exception {
        // Media 5003's HLS stream (media.json), which the app prefers to the MP4s.
        String url = "https://video.handball.example/5003/index.m3u8";
        // Registers the HLS source with a 600000 ms duration and no preparation delay, so the
        // shadow player can prepare and start it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        FragmentActivity home = openVodGrid();
        // The phone grid: one video a row; the second is media 5003.
        ListView grid = (ListView) home.findViewById(R.id.list);
        // Row 1 of the phone grid is media 5003.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Activity video = openVideo(home);

        assertEquals("ptv.bein.handball.standalone.phone.VideoDetailsActivity", video.getClass().getName());
        assertTrue(Host.texts(video.findViewById(R.id.viewPager)).contains("Top five saves of the first week"));
        // The exact stream-source request must have been made before the player was given its
        // source.
        assertTrue(host.server.requests.contains("content.handball.example/api/media/5003/stream-source-url"));
        assertEquals(1, mPlayers.size());
        assertEquals(DataSource.toDataSource(url), mPlayers.get(0).getDataSource());
        // STARTED after the settle means the page prepared and started playback itself.
        assertEquals(ShadowMediaPlayer.State.STARTED, mPlayers.get(0).getState());
    }

    @Test
    public void thePhoneVodListLoadsItsSecondPageAtItsEnd() throws Exception {
        ListView grid = (ListView) openVodGrid().findViewById(R.id.list);
        host.scrollToEnd(grid);
        // 20 videos, 18 a page: page 2 holds the last two, and nothing more is asked.
        assertTrue(host.server.requests.stream().anyMatch(r -> r.contains("itemsPerPage=18&page=2&")));
        // 20 is the 18 of page one plus the 2 of page two.
        assertEquals(20, grid.getCount());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void aGeoBlockedVideoOnlySaysSo() throws Exception {
        FragmentActivity home = openVodGrid();
        // The tablet grid: three videos a row; the newest is media 5006, geo-blocked (media.json).
        ListView grid = (ListView) home.findViewById(R.id.list);
        // article1 is the first of the three videos in row 0, the newest.
        grid.getChildAt(0).findViewById(R.id.article1).performClick();
        Activity video = openVideo(home);

        assertEquals("ptv.bein.handball.standalone.tablet.VideoDetailsActivity", video.getClass().getName());
        assertEquals(video.getString(R.string.geo_restriction_for_videos), ShadowToast.getTextOfLatestToast());
        assertTrue(mPlayers.isEmpty());

        // The tablet grid pages by six rows of three: 20 videos are seven rows, page 2 the last one.
        host.scrollToEnd(grid);
        assertTrue(host.server.requests.stream().anyMatch(r -> r.contains("itemsPerPage=18&page=2&")));
        // 20 videos at three a row fill six full rows from page one and a seventh with the two
        // from page two.
        assertEquals(7, grid.getCount());
    }

    @Test
    public void aGeoBlockAnsweredWithoutABodyStillSaysSo() throws Exception {
        // An empty-bodied 403 must still be read as a geo block, not as a failed parse.
        host.server.override("content.handball.example/api/media/5003/stream-source-url", 403, "");
        FragmentActivity home = openVodGrid();
        ListView grid = (ListView) home.findViewById(R.id.list);
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Activity video = openVideo(home);

        assertEquals(video.getString(R.string.geo_restriction_for_videos), ShadowToast.getTextOfLatestToast());
        assertTrue(mPlayers.isEmpty());
    }
}
