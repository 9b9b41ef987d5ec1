/*
 * Holds one EPG channel's name, id, display order and logo id, can be sent through a Parcel, and
 * sorts by order. The two-string constructor takes its order from the name through
 * Program.getChannelNumber and sets logo to -1, the same no-logo marker Program uses.
 */
package com.galvimex.andbein.bo.fr.epg;

import android.os.Parcel;
import android.os.Parcelable;

public class Channel implements Parcelable, Comparable<Channel> {

	public String		channel;
	public String		channelId;
	public int			order;
	public int 			logo;

	public Channel(String channel, String channelId, int order, int logo) {
		this.channel = channel;
		this.channelId = channelId;
		this.order = order;
		this.logo = logo;
	}

	public Channel(String channel, String channelId) {
		this.channel = channel;
		this.channelId = channelId;
		this.logo = -1;
		this.order = Program.getChannelNumber(channel);
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them, so a change to one must be
	 * made in the other.
	 */
	public Channel(Parcel in) {
		this.channel = in.readString();
		this.channelId = in.readString();
		this.order = in.readInt();
		this.logo = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(channel);
		dest.writeString(channelId);
		dest.writeInt(order);
		dest.writeInt(logo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Channel>	CREATOR	= new Parcelable.Creator<Channel>() {
																@Override
																public Channel createFromParcel(Parcel in) {
																	return new Channel(in);
																}

																@Override
																public Channel[] newArray(int size) {
																	return new Channel[size];
																}
															};

	@Override
	public int compareTo(Channel another) {
		return this.order - another.order;
	}

}
