/*
 * Top-level wrapper for a feed. It takes the "SoccerDocument" object from the JSON root and passes
 * it, with the Context, to SoccerDocument, or keeps null when that key is absent. Parcelling is
 * delegated to SoccerDocument, and a null document is written as null.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SoccerFeed implements Parcelable {

    private static final String SOCCERDOCUMENT = "SoccerDocument";

    public final SoccerDocument soccerDocument;

    public SoccerFeed(Context context, JSONObject json) {
       final JSONObject jsonsoccerDocument = json.optJSONObject(SOCCERDOCUMENT);
       soccerDocument = jsonsoccerDocument != null ? new SoccerDocument(context, jsonsoccerDocument) : null;
    }

    public SoccerFeed(Parcel in) {
       // Returns null when a null document was written.
       soccerDocument = in.readParcelable(SoccerDocument.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeParcelable(soccerDocument, 0);
    }
    
    public static final Creator<SoccerFeed> CREATOR = new Creator<SoccerFeed>() {

        @Override
        public SoccerFeed[] newArray(int size) {
            return new SoccerFeed[size];
        }

        @Override
        public SoccerFeed createFromParcel(Parcel source) {
            return new SoccerFeed(source);
        }
    };

}
