/*
 * Drives the news flow through the shared Host rule: home is started, the drawer's entry at index
 * 4 is tapped, and the list it shows is read and clicked. The click's recorded intent is then
 * started as the reader, whose pager is swiped forward and whose share menu must produce a chooser
 * wrapping a send intent for the shown article. The second test scrolls the list to its end and
 * checks the request for page two and the final row count.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.galvimex.andbein.fragments.mena.PhoneNewsGridFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News from the drawer, an article opened in the reader, swiped to the next one and shared. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * A fresh Host per test, so server overrides and recorded requests never carry from one test
     * to the next.
     */
    @Rule
    public final Host host = new Host();

    @Test
    public void anArticleOfTheNewsListOpensInTheReaderThatSwipesAndShares() throws Exception {
        FragmentActivity home = host.startHome();
        assertTrue(host.tapDrawer(home, 4) instanceof PhoneNewsGridFragment);

        // Newest first; the second row opens the reader on that article, among its neighbours.
        ListView list = (ListView) home.findViewById(R.id.list);
        // The title is the row's second text (index 1), so a change to the row layout's text order
        // breaks this read.
        assertEquals("Round of sixteen draw explained", Host.texts(list.getChildAt(0)).get(1));
        // Position 1 and that item's id are what a real tap on the second row passes, which is the
        // article the reader must open on.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // The click only records the reader's intent on the home shadow; it is started here
        // through Host, then settled before its pager is read.
        Activity reader = host.start(shadowOf(home).getNextStartedActivity()).get();
        host.settle();
        ViewPager pager = (ViewPager) reader.findViewById(R.id.viewPager);
        assertEquals("Hungary upset Iceland", shownTitle(pager));

        // One page forward from the opened article gives its next neighbour in the list's order.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        host.settle();
        assertEquals("Croatia's young back line shines", shownTitle(pager));

        shadowOf(reader).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject is the article shown after the swipe, not the one first opened, so sharing
        // follows the pager's current item.
        assertEquals("Croatia's young back line shines", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void thePhoneNewsListLoadsItsSecondPageAtItsEnd() throws Exception {
        FragmentActivity home = host.startHome();
        host.tapDrawer(home, 4);
        ListView list = (ListView) home.findViewById(R.id.list);
        host.scrollToEnd(list);

        // 25 stories, 18 a page: page 2 holds the last seven, and nothing more is asked.
        assertTrue(host.server.requests.stream().anyMatch(r -> r.contains("itemsPerPage=18&page=2")));
        // The count 25 is the 18 rows of page one plus the 7 of page two, so a third page request
        // would push it past 25.
        assertEquals(25, list.getCount());
        // A second scroll brings the rows loaded by page two into view, so their texts can be read
        // from the laid-out children.
        host.scrollToEnd(list);
        assertTrue(Host.texts(list).contains("Saudi Arabia squad announced"));
    }

    /**
     * Reads the title as the first text of the current page's view, fetched through the adapter's
     * getFragment with the pager's current item.
     */
    private static String shownTitle(ViewPager pager) {
        NetcoFragmentPagerAdapter adapter = (NetcoFragmentPagerAdapter) pager.getAdapter();
        return Host.texts(adapter.getFragment(pager.getCurrentItem()).getView()).get(0);
    }
}
