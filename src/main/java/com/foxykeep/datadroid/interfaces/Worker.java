package com.foxykeep.datadroid.interfaces;

import android.os.Bundle;

/**
 * A worker runs one request for the service. Implementations have a public (Context) constructor,
 * which the service calls by reflection.
 */
public interface Worker {

    /** Runs the request; returns the result bundle, or null when it failed. */
    public Bundle start(Bundle params);

    /** The url of the request, also the key of its cached response. */
    public String getUrl(Bundle params);

    /** Parses a response body (fresh or cached) into the result bundle. */
    public Bundle parseJson(String json, Bundle params);
}
