/*
 * Collects league results for several ribbon ids by running one GetResultSoccerLeagueWorker per id
 * inside start. The ContentBody of each request is stored in a new bundle, keyed by the id as a
 * string.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.data.RequestManagerHelper;

public class GetResultSoccerAllLeagueWorker extends BaseWorker {

    public GetResultSoccerAllLeagueWorker(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return null;
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        return null;
    }

    @Override
    public Bundle start(Bundle bundle) {
        // A null or empty "IDS" array skips the loop and returns an empty bundle.
        int[] ids = bundle.getIntArray("IDS");
        Bundle result = new Bundle();
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                GetResultSoccerLeagueWorker worker = new GetResultSoccerLeagueWorker(mContext);
                // Requests run one after another on the calling thread. An id whose worker returns
                // null, or returns no "result", is left out of the output, and a repeated id
                // overwrites the earlier entry.
                Bundle res = worker.start(RequestManagerHelper.getRibbonIdBundle(id));
                if (res != null) {
                    ContentBody contentBody = res.getParcelable("result");
                    if (contentBody != null) {
                        result.putParcelable(String.valueOf(id), contentBody);
                    }
                }

            }
        }
        return result;
    }
}
