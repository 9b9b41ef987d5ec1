/*
 * Robolectric tests of the home feeds, with content served by the Host rule's server and checked
 * through the texts the views show. The tablet test reads the video carousel, the strip of further
 * videos and the news pager, follows a strip card to the video details intent, and follows the
 * shown news page into the reader, whose current fragment must show the same headline. The phone
 * test scrolls the feed's RecyclerView to its end several times, counts the content page requests
 * the server recorded, then checks a recycled card.
 */
package ptv.bein.handball.standalone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The tablet home shows the latest videos and news from the content server and opens them (the
 * phone home's feed is what StartApp prints); the phone feed's endless scroll.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public final Host host = new Host();

    @Test
    @Config(qualifiers = "large-land")
    public void theTabletHomeShowsVideosAndNewsAndOpensThem() throws Exception {
        Activity home = host.startHome();

        // Newest first: the carousel starts on the latest video, the strip holds the others.
        List<String> videos = Host.texts(home.findViewById(R.id.containerVideos));
        assertEquals("Highlights: Hungary v Iceland", videos.get(2));
        ViewGroup strip = (ViewGroup) home.findViewById(R.id.linear);
        assertEquals(5, strip.getChildCount());
        assertEquals("Top five saves of the first week", Host.texts(strip.getChildAt(0)).get(1));
        List<String> news = Host.texts(home.findViewById(R.id.containerNews));
        assertEquals("Round of sixteen draw explained", news.get(1));

        // A card of the strip opens the video page on that video.
        strip.getChildAt(0).performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals("ptv.bein.handball.standalone.tablet.VIDEO_DETAILS", video.getAction());
        // The intent carries the whole list under result and the tapped index under position; the
        // -1 default would make get throw if the index were absent.
        ArrayList<Article> list = video.getParcelableArrayListExtra("result");
        assertEquals("Top five saves of the first week", list.get(video.getIntExtra("position", -1)).headline);

        // The news page shown opens the reader on that article.
        ViewPager newsPager = (ViewPager) home.findViewById(R.id.containerNews).findViewById(R.id.viewPager);
        pageShown(newsPager).performClick();
        // Robolectric only records started activities, so the recorded intent is launched through
        // host.start.
        Activity reader = host.start(shadowOf(home).getNextStartedActivity()).get();
        host.settle();
        assertEquals("ptv.bein.handball.standalone.tablet.NewsDetailsActivity", reader.getClass().getName());
        ViewPager pages = (ViewPager) reader.findViewById(R.id.viewPager);
        // The reader's pages are fragments, so the shown page's view is taken from the adapter's
        // fragment at the current item.
        View page = ((NetcoFragmentPagerAdapter) pages.getAdapter()).getFragment(pages.getCurrentItem()).getView();
        assertEquals("Round of sixteen draw explained", Host.texts(page).get(0));
    }

    @Test
    public void thePhoneFeedAsksForMoreAtItsEndUntilBothFeedsComeBackEmpty() throws Exception {
        RecyclerView feed = (RecyclerView) host.startHome().findViewById(R.id.recyclerView);
        // Right after start, no page 2 has been asked for: loading the first page alone does not
        // reach the feed's end.
        assertEquals(0, contentPageRequests(host, 2));

        // 20 videos and 25 stories, 10 a page: the videos end with an empty page 3, the news with
        // an empty page 4 (both feeds are asked together); then nothing more is asked.
        for (int i = 0; i < 5; i++) {
            // Each large scroll reaches the end of what is loaded; five rounds cover pages 2 to 4
            // and leave rounds to show that nothing further is asked.
            feed.scrollBy(0, 10000);
            host.settle();
        }
        // Counts cover both feeds, so 2 means one request from each.
        assertEquals(2, contentPageRequests(host, 3));
        assertEquals(2, contentPageRequests(host, 4));
        assertEquals(0, contentPageRequests(host, 5));

        // A recycled card of the story without a teaser (the 13th, at 2 + 12 * 2): date and title only.
        feed.scrollToPosition(26);
        host.settle();
        List<String> card = Host.texts(feed.findViewHolderForAdapterPosition(26).itemView);
        assertEquals("Japan squad", card.get(1));
        // Only two texts: the card shows no teaser left over from its earlier use.
        assertEquals(2, card.size());
    }

    private static long contentPageRequests(Host host, int page) {
        // A request counts when it hits /contents and carries page followed by another parameter;
        // the trailing & keeps page=1 from also matching page=10.
        return host.server.requests.stream().filter(r -> r.contains("/contents?") && r.contains("&page=" + page + "&")).count();
    }

    private static View pageShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's horizontal
            // scroll; null is returned if none lines up, as during a scroll.
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }
}
