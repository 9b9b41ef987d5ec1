/*
 * Holds one parsed match record made of eight optional sections, each built from the JSON object
 * under its own key and left null when that key is absent or does not hold an object. The record
 * can also travel through an Android Parcel. writeToParcel emits the eight sections in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two sequences must
 * stay aligned.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Match implements Parcelable{
	
	/**
	 * The Android framework uses this to rebuild Match instances from a Parcel; it only delegates
	 * to the Parcel constructor.
	 */
	public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
		
		public Match createFromParcel(Parcel in) {
			return new Match(in);
		}
		
		public Match[] newArray(int size) {
			return new Match[size];
		}
	};
	
	/**
	 * The given object must be non-null because its methods are called directly. Each section is
	 * read with optJSONObject, so a key that holds a string or an array instead of an object
	 * leaves that section null rather than throwing.
	 */
	public Match(final JSONObject json) {
		JSONObject jsonrankings = json.optJSONObject(RANKINGS);
		rankings = jsonrankings != null ? new Rankings(jsonrankings) : null;
		JSONObject jsonform = json.optJSONObject(FORM);
		form = jsonform != null ? new Form(jsonform) : null;
		JSONObject jsonpreviousMeetingsOtherComps = json.optJSONObject(PREVIOUSMEETINGSOTHERCOMPS);
		previousMeetingsOtherComps = jsonpreviousMeetingsOtherComps != null ? new PreviousMeetingsOtherComps(jsonpreviousMeetingsOtherComps) : null;
		JSONObject jsontotals = json.optJSONObject(TOTALS);
		totals = jsontotals != null ? new Totals(jsontotals) : null;
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		attributes = jsonattributes != null ? new MatchAttributes(jsonattributes) : null;
		JSONObject jsonaverages = json.optJSONObject(AVERAGES);
		averages = jsonaverages != null ? new Averages(jsonaverages) : null;
		JSONObject jsonmatchData = json.optJSONObject(MATCHDATA);
		matchData = jsonmatchData != null ? new MatchData(jsonmatchData) : null;
		JSONObject jsonpreviousMeetings = json.optJSONObject(PREVIOUSMEETINGS);
		previousMeetings = jsonpreviousMeetings != null ? new PreviousMeetings(jsonpreviousMeetings) : null;
	}

	/**
	 * Sections are read in exactly the order writeToParcel writes them. If two lines are swapped
	 * here but not there, a section would be cast to the wrong type. A section written as null
	 * comes back as null.
	 */
	public Match(Parcel in) {
		rankings = (Rankings)in.readParcelable(Rankings.class.getClassLoader());
		form = (Form)in.readParcelable(Form.class.getClassLoader());
		previousMeetingsOtherComps = (PreviousMeetingsOtherComps)in.readParcelable(PreviousMeetingsOtherComps.class.getClassLoader());
		totals = (Totals)in.readParcelable(Totals.class.getClassLoader());
		attributes = (MatchAttributes)in.readParcelable(MatchAttributes.class.getClassLoader());
		averages = (Averages)in.readParcelable(Averages.class.getClassLoader());
		matchData = (MatchData)in.readParcelable(MatchData.class.getClassLoader());
		previousMeetings = (PreviousMeetings)in.readParcelable(PreviousMeetings.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records each nested object's class name, so on read each section is
		// recreated by its own CREATOR.
		dest.writeParcelable(rankings, 0);
		dest.writeParcelable(form, 0);
		dest.writeParcelable(previousMeetingsOtherComps, 0);
		dest.writeParcelable(totals, 0);
		dest.writeParcelable(attributes, 0);
		dest.writeParcelable(averages, 0);
		dest.writeParcelable(matchData, 0);
		dest.writeParcelable(previousMeetings, 0);
	}

	public final Rankings rankings;
	public final Form form;
	public final PreviousMeetingsOtherComps previousMeetingsOtherComps;
	public final Totals totals;
	public final MatchAttributes attributes;
	public final Averages averages;
	public final MatchData matchData;
	public final PreviousMeetings previousMeetings;
	
	private final static String RANKINGS = "Rankings";
	private final static String FORM = "Form";
	private final static String PREVIOUSMEETINGSOTHERCOMPS = "PreviousMeetingsOtherComps";
	private final static String TOTALS = "Totals";
	/**
	 * The attributes section sits under a key with a leading at sign, unlike the other seven
	 * section keys.
	 */
	private final static String ATTRIBUTES = "@attributes";
	private final static String AVERAGES = "Averages";
	private final static String MATCHDATA = "MatchData";
	private final static String PREVIOUSMEETINGS = "PreviousMeetings";
	
}
