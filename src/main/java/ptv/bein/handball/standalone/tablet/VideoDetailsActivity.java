/*
 * Tablet video details screen that pages articles with this app's adapter, passing the inherited
 * ribbon id, and finishes on the toolbar home button.
 */
package ptv.bein.handball.standalone.tablet;

import android.support.v4.view.PagerAdapter;
import android.view.MenuItem;

import com.galvimex.andbein.bo.smile.Article;

import java.util.ArrayList;

import ptv.bein.handball.standalone.pageradapter.VideoDetailsPagerAdapter;

public class VideoDetailsActivity extends com.galvimex.andbein.tablet.VideoDetailsActivity {

    @Override
    protected PagerAdapter createPagerAdapter(ArrayList<Article> articles) {
        // mRibbonId comes from the base activity and is forwarded to every page.
        return new VideoDetailsPagerAdapter(getSupportFragmentManager(), articles, mRibbonId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Items other than home return false without calling super.
        return false;
    }

}
