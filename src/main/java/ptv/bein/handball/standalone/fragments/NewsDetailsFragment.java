/*
 * Article detail screen for this app that reuses the library screen: newInstance stores the
 * article under "result", and sharing goes through shareArticleMENA with the loaded article.
 */
package ptv.bein.handball.standalone.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.smile.Article;

public class NewsDetailsFragment extends com.galvimex.andbein.fragments.NewsDetailsFragment {

    public static Fragment newInstance(Article articles) {
        NewsDetailsFragment frag = new NewsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", articles);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void shareArticle() {
        shareArticleMENA(mArticle, getActivity());
    }

}
