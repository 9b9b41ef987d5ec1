/*
 * Fetches several Smile articles at the same time, by content id, and gathers them into one list.
 * Each id becomes a callable that runs a GetSmileHighlightInfoWorker with the id under "ID".
 * BaseAggregateWorker runs the callables and passes their result bundles to handleResults, which
 * keeps the parsed articles.
 */
package com.galvimex.andbein.workers.smile;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.workers.base.BaseAggregateWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetFavouritesArticleListWorker extends BaseAggregateWorker {

    /**
     * Content ids to fetch, with one request per id; a duplicate id is fetched again.
     */
    private List<String> ids;

    public GetFavouritesArticleListWorker(Context context, List<String> ids) {
        super(context);
        this.ids = ids;
    }

    @Override
    protected int getCountThread() {
        // Thread count reported to BaseAggregateWorker for running the per-id callables.
        return 3;
    }

    @Override
    protected List<Callable<Bundle>> getCallableWorkers() {
        List<Callable<Bundle>> listCalls = new ArrayList<Callable<Bundle>>();

        for(String compId : ids) {
            listCalls.add(new CallWorker(mContext, compId));
        }

        return listCalls;
    }

    @Override
    protected void handleResults(List<Bundle> resultBundles, Bundle parcelablesBundle) {
        // Null bundles are skipped, as are bundles without a "RESULT" article, such as those whose
        // JSON failed to parse, so the list can be shorter than ids.
        ArrayList<Article> articles = new ArrayList<Article>();
        for (Bundle bundle : resultBundles) {
            if (bundle != null) {
                Article artice = bundle.getParcelable("RESULT");
                if (artice != null) {
                    articles.add(artice);
                }
            }
        }

        if(parcelablesBundle == null){
            parcelablesBundle = new Bundle();
        }

        // Stored under "RESULT", the key that GetSmileHighlightsWorker reads back.
        parcelablesBundle.putParcelableArrayList("RESULT", articles);
    }

    private static class CallWorker implements Callable<Bundle>{

        private final Context context;

        private final String id;

        public CallWorker(Context context, String compId) {
            this.context = context;
            this.id = compId;
        }

        @Override
        public Bundle call() throws Exception {
            Bundle bundle = new Bundle();
            bundle.putString("ID", id);
            return new GetSmileHighlightInfoWorker(context).start(bundle);
        }
    }
}
