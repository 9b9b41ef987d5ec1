/*
 * Pager adapter for news article details that keeps the inherited paging over the given article
 * list but builds each page as this app's NewsDetailsFragment.
 */
package ptv.bein.handball.standalone.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.smile.Article;

import java.util.ArrayList;

import ptv.bein.handball.standalone.fragments.NewsDetailsFragment;

public class NewsDetailsPagerAdapter extends com.galvimex.andbein.pageradapter.NewsDetailsPagerAdapter {

    public NewsDetailsPagerAdapter(FragmentManager fm, ArrayList<Article> data) {
        super(fm, data);
    }

    @Override
    protected Fragment createFragment(int position, Article item) {
        Fragment fragment = NewsDetailsFragment.newInstance(item);
        return fragment;
    }

}
