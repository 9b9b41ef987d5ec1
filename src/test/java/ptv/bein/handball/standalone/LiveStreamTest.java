package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ExpandableListView;

import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.BeInPlayerView;

import org.junit.After;
import org.junit.Before;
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

/** J3: the drawer's live entries, one per init stream, play that stream in the app's player. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {
    private Host mHost;
    private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mHost = new Host();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
    }

    @After
    public void tearDown() {
        mHost.close();
    }

    /** Home, then a tap on the drawer's entry at this position (1 and 2 are the init's streams). */
    private FragmentActivity openFromDrawer(int position, String streamUrl) throws Exception {
        // The stream the player will open, ten minutes long (Robolectric's player knows no other).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(streamUrl), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        mHost.runUntil(splash::isFinishing);
        FragmentActivity home = (FragmentActivity) mHost.start(shadowOf(splash).getNextStartedActivity()).get();
        DrawerLayout drawerLayout = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        mHost.settle();
        ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.rbm_listview);
        drawer.performItemClick(drawer.getChildAt(position), position, drawer.getItemIdAtPosition(position));
        drawerLayout.closeDrawer(GravityCompat.START, false);
        mHost.settle();
        return home;
    }

    private static Fragment content(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.baseContainer);
    }

    @Test
    public void aLiveEntryPlaysItsStream() throws Exception {
        String url = "https://live.handball.example/channel1/index.m3u8";
        FragmentActivity home = openFromDrawer(1, url);
        assertTrue(content(home) instanceof PhoneLiveFragment);
        assertEquals(1, mPlayers.size());
        assertEquals(DataSource.toDataSource(url), mPlayers.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, mPlayers.get(0).getState());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void backLeavesFullscreenBeforeTheLiveScreen() throws Exception {
        FragmentActivity home = openFromDrawer(2, "https://live.handball.example/channel2/index.m3u8");
        assertTrue(content(home) instanceof LiveFragment);
        BeInPlayerView player = (BeInPlayerView) home.findViewById(R.id.playerView);
        home.findViewById(R.id.fullScreenButton).performClick();
        mHost.settle();
        assertTrue(player.isFullscreen());

        home.onBackPressed();
        mHost.settle();
        assertFalse(player.isFullscreen());
        assertTrue(content(home) instanceof LiveFragment);
        home.onBackPressed();
        mHost.settle();
        assertTrue(content(home) instanceof HomeCategoryTabletFragment);
    }
}
