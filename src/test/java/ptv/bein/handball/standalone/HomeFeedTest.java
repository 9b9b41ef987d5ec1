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
 * J2: the tablet home shows the latest videos and news from the content server and opens them (the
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
        ArrayList<Article> list = video.getParcelableArrayListExtra("result");
        assertEquals("Top five saves of the first week", list.get(video.getIntExtra("position", -1)).headline);

        // The news page shown opens the reader on that article.
        ViewPager newsPager = (ViewPager) home.findViewById(R.id.containerNews).findViewById(R.id.viewPager);
        pageShown(newsPager).performClick();
        Activity reader = host.start(shadowOf(home).getNextStartedActivity()).get();
        host.settle();
        assertEquals("ptv.bein.handball.standalone.tablet.NewsDetailsActivity", reader.getClass().getName());
        ViewPager pages = (ViewPager) reader.findViewById(R.id.viewPager);
        View page = ((NetcoFragmentPagerAdapter) pages.getAdapter()).getFragment(pages.getCurrentItem()).getView();
        assertEquals("Round of sixteen draw explained", Host.texts(page).get(0));
    }

    @Test
    public void thePhoneFeedAsksForMoreAtItsEndUntilAPageComesBackEmpty() throws Exception {
        RecyclerView feed = (RecyclerView) host.startHome().findViewById(R.id.recyclerView);
        assertEquals(0, contentPageRequests(host, 2));

        // Both feeds hold less than a page: the second pages come back empty and end the loading.
        feed.scrollBy(0, 10000);
        host.settle();
        assertEquals(2, contentPageRequests(host, 2));
        feed.scrollBy(0, -100);
        feed.scrollBy(0, 100);
        host.settle();
        assertEquals(0, contentPageRequests(host, 3));
    }

    private static long contentPageRequests(Host host, int page) {
        return host.server.requests.stream().filter(r -> r.contains("/contents?") && r.contains("&page=" + page + "&")).count();
    }

    private static View pageShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }
}
