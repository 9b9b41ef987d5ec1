/*
 * Collects the entries under the Type key of a JSON object into a list of Type objects and parcels
 * that list. Unlike Competition, only the array form is read, so a single object or a missing key
 * leaves the list empty. The Context is only passed on to each Type.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Qualification implements Parcelable {

	private static final String	TYPE	= "Type";
	public final ArrayList<Type>	type	= new ArrayList<Type>();

	public Qualification(final Context context, final JSONObject json) {
		JSONObject jsontype = null;
		JSONArray jsonQualifications = json.optJSONArray(TYPE);
		if (jsonQualifications != null) {
			for (int indextype = 0; indextype < jsonQualifications.length(); indextype++) {
				jsontype = jsonQualifications.optJSONObject(indextype);
				this.type.add(new Type(context, jsontype));
			}
		}

	}

	// /////////////////
	// Parcelling part
	// /////////////////

	public Qualification(final Parcel in) {
		// readList fills the list in place, so the list must already exist; its field initialiser
		// makes sure of that.
		in.readList(this.type, Type.class.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeList(this.type);
	}

	public static final Parcelable.Creator<Qualification>	CREATOR	= new Parcelable.Creator<Qualification>() {
																			public Qualification createFromParcel(final Parcel in) {
																				return new Qualification(in);
																			}

																			public Qualification[] newArray(final int size) {
																				return new Qualification[size];
																			}
																		};
}
