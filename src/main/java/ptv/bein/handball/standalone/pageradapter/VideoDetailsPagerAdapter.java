/*
 * Pager adapter for video details that builds each page from its article and the ribbon id handed
 * to the constructor.
 */
package ptv.bein.handball.standalone.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.smile.Article;

import java.util.ArrayList;

import ptv.bein.handball.standalone.fragments.VideoDetailsFragment;

public class VideoDetailsPagerAdapter extends com.galvimex.andbein.pageradapter.fr.VideoDetailsPagerAdapter {

    public VideoDetailsPagerAdapter(FragmentManager fm, ArrayList<Article> data, int ribbonId) {
        super(fm, data, ribbonId);
    }

    @Override
    protected Fragment createFragment(int position, Article item) {
        // mRibbonId is the inherited field set through the super constructor, so every page gets
        // the same ribbon id, and position is unused.
        return VideoDetailsFragment.newInstance(item, mRibbonId);
    }
}
