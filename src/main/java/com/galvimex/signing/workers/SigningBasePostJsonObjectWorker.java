/*
 * Turns the raw POST response text into a JSONObject and passes it to the subclass's JSONObject
 * overload, so subclasses only handle parsed objects.
 */
package com.galvimex.signing.workers;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SigningBasePostJsonObjectWorker extends SigningBasePostWorker {

    public SigningBasePostJsonObjectWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonResponse, Bundle result) {
        Bundle finalResult = null;
        try {
            final JSONObject json = new JSONObject(jsonResponse);
            finalResult = parseJson(json, result);
        } catch (JSONException e) {
            /* empty */
        }
        return finalResult;
    }

    public abstract Bundle parseJson(final JSONObject json, final Bundle result);
}
