/*
 * Loads highlight articles in two stages without making a request of its own.
 * GetSmileContentCluster supplies the content ids, GetFavouritesArticleListWorker then fetches
 * those articles, and the list is returned under "result".
 */
package com.galvimex.andbein.workers.smile;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.workers.fr.GetSmileContentCluster;

import java.util.ArrayList;

public class GetSmileHighlightsWorker extends BaseWorker {

    public GetSmileHighlightsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bundle) {

        // A null input is replaced so that the result can still be stored and returned.
        if(bundle == null){
            bundle = new Bundle();
        }

        Bundle bundlesList = new GetSmileContentCluster(mContext).start(bundle);

        // Stays an empty list when the cluster returns no bundle or no id list.
        ArrayList<Article> articlesArr = new ArrayList<Article>();

        if (bundlesList != null) {
            ArrayList<String> list = bundlesList.getStringArrayList("RESULT");
            if (list != null) {
                Bundle articlesBundle = new GetFavouritesArticleListWorker(mContext, list).start(new Bundle());
                articlesArr = articlesBundle.getParcelableArrayList("RESULT");
            }
        }

        bundle.putSerializable("result", articlesArr);

        return bundle;
    }

    /**
     * start is overridden, so this worker has no URL or parsing step of its own.
     */
    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        return null;
    }
}
