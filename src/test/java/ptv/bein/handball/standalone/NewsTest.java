package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.galvimex.andbein.fragments.mena.PhoneNewsGridFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: News from the drawer, an article opened in the reader, swiped to the next one and shared. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void anArticleOfTheNewsListOpensInTheReaderThatSwipesAndShares() throws Exception {
        try (Host host = new Host()) {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            host.runUntil(splash::isFinishing);
            FragmentActivity home = (FragmentActivity) host.start(shadowOf(splash).getNextStartedActivity()).get();
            DrawerLayout drawerLayout = (DrawerLayout) home.findViewById(R.id.drawer_layout);
            drawerLayout.openDrawer(GravityCompat.START, false);
            host.settle();
            ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.rbm_listview);
            drawer.performItemClick(drawer.getChildAt(4), 4, drawer.getItemIdAtPosition(4));
            drawerLayout.closeDrawer(GravityCompat.START, false);
            host.settle();
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.baseContainer) instanceof PhoneNewsGridFragment);

            // Newest first; the second row opens the reader on that article, among its neighbours.
            ListView list = (ListView) home.findViewById(R.id.list);
            assertEquals("Round of sixteen draw explained", Host.texts(list.getChildAt(0)).get(1));
            list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
            Activity reader = host.start(shadowOf(home).getNextStartedActivity()).get();
            host.settle();
            ViewPager pager = (ViewPager) reader.findViewById(R.id.viewPager);
            assertEquals("Hungary upset Iceland", shownTitle(pager));

            pager.setCurrentItem(pager.getCurrentItem() + 1);
            host.settle();
            assertEquals("Croatia's young back line shines", shownTitle(pager));

            shadowOf(reader).clickMenuItem(R.id.menu_share);
            Intent chooser = shadowOf(reader).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("Croatia's young back line shines", send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    private static String shownTitle(ViewPager pager) {
        NetcoFragmentPagerAdapter adapter = (NetcoFragmentPagerAdapter) pager.getAdapter();
        return Host.texts(adapter.getFragment(pager.getCurrentItem()).getView()).get(0);
    }
}
