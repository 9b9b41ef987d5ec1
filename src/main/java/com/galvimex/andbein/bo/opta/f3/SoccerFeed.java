/*
 * Top-level wrapper that takes the SoccerDocument object out of a feed JSON and parcels it,
 * passing the Context down to the document's children. A missing SoccerDocument key leaves
 * soccerDocument null, and that null passes through writeParcelable and readParcelable unchanged.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SoccerFeed implements Parcelable {

	private static final String	SOCCERDOCUMENT	= "SoccerDocument";
	public final SoccerDocument	soccerDocument;

	public SoccerFeed(final Context context, final JSONObject json) {
		JSONObject jsosoccerDocument = json.optJSONObject(SOCCERDOCUMENT);
		this.soccerDocument = (jsosoccerDocument != null) ? new SoccerDocument(context, jsosoccerDocument) : null;
	}

	// /////////////////
	// Parcelling part
	// /////////////////

	public SoccerFeed(final Parcel in) {
		this.soccerDocument = in.readParcelable(SoccerDocument.class.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The incoming flags are not passed on; the nested document is always written with 0.
	 */
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelable(this.soccerDocument, 0);
	}

	public static final Parcelable.Creator<SoccerFeed>	CREATOR	= new Parcelable.Creator<SoccerFeed>() {
																		public SoccerFeed createFromParcel(final Parcel in) {
																			return new SoccerFeed(in);
																		}

																		public SoccerFeed[] newArray(final int size) {
																			return new SoccerFeed[size];
																		}
																	};
}
