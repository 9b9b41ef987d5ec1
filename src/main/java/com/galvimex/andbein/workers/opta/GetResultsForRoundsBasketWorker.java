/*
 * Collects basketball match rounds for several round ids into one list. It runs a new
 * GetResultsBasketWorker once per id and appends each "result" list in turn, so the output order
 * follows the input order.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.opta.basket_rounds.Round;
import com.galvimex.andbein.data.RequestManagerHelper;

import java.util.ArrayList;

public class GetResultsForRoundsBasketWorker extends BaseWorker {
	public GetResultsForRoundsBasketWorker(Context context) {
		super(context);
	}

	@Override
	public String getUrl(Bundle params) {
		return null;
	}

	@Override
	public Bundle parseJson(String json, Bundle params) {
		return null;
	}

	@Override
	public Bundle start(Bundle bundle) {
		// The incoming bundle must hold a "rounds" list, because the loop iterates it directly.
		ArrayList<Round> roundIds = bundle.getParcelableArrayList("rounds");
		// Stays null until some worker returns a result, so if every call returns null, the output
		// "result" entry is null rather than an empty list.
		ArrayList<com.galvimex.andbein.bo.opta.basket_matches.Round> rounds = null;

		for (Round roundId : roundIds) {
			GetResultsBasketWorker getResultWorker = new GetResultsBasketWorker(mContext);
			// Each call runs synchronously, so the ids are fetched one after another.
			Bundle result = getResultWorker.start(RequestManagerHelper.getRoundBundle(roundId.round_id));
            if (result != null) {
                // The first returned list is adopted as the accumulator, and later lists are
                // appended to it.
                if (rounds == null) {
                    rounds = result.getParcelableArrayList("result");
                } else {
                    ArrayList<com.galvimex.andbein.bo.opta.basket_matches.Round> parcelableArrayList = result.getParcelableArrayList("result");
                    if (parcelableArrayList != null) {
                        rounds.addAll(parcelableArrayList);
                    }
                }
            }
		}
		Bundle result = new Bundle();
		result.putParcelableArrayList("result", rounds);
		return result;
	}
}
