/*
 * Fetches the handball match list from a fixed address and stores the parsed Match objects as a
 * list under "MATCHES". getUrl ignores its bundle, so every call requests the same list.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.bo.opta.handball_stats.matches.Match;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMatchCenterHandBallMatchesWorker extends BaseJsonObjectWorker {

    public static final String URL = "http://203.0.113.10:6668/HB2015/GetMatches";

    public static final String MATCHES = "Matches";


    public GetMatchCenterHandBallMatchesWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        try {

            // getJSONArray throws when "Matches" is missing or is not an array. The catch below
            // then returns the bundle without "MATCHES", whereas an empty array gives an empty
            // list.
            JSONArray matches = json.getJSONArray(MATCHES);
            ArrayList<Match> result = new ArrayList<Match>();

            if (matches != null && matches.length() > 0) {
                for (int i = 0; i < matches.length(); i++) {
                    // An element that is not a JSON object throws here and aborts the whole list,
                    // so either all the matches are stored or none are.
                    JSONObject jObject = matches.getJSONObject(i);
                    if (jObject != null) {
                        Match match = new Match(jObject);

                        if (match != null) {
                            result.add(match);
                        }
                    }
                }
            }

            bundle.putParcelableArrayList("MATCHES", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        return URL;
    }
}
