/*
 * Phone news details screen that keeps the library behaviour and only routes sharing to the
 * library fragment's MENA share helper.
 */
package ptv.bein.handball.standalone.phone;

import android.os.Bundle;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.fragments.NewsDetailsFragment;

public class NewsDetailsActivity extends com.galvimex.andbein.phone.NewsDetailsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void shareArticle(Article articles) {
        // The activity itself is passed in as the context for the share.
        NewsDetailsFragment.shareArticleMENA(articles, this);
    }

}
