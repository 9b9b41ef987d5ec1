/*
 * Holds the Player entries from the JSON array under the Player key and carries them through a
 * Parcel as a single list.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Players implements Parcelable{
	
	public static final Parcelable.Creator<Players> CREATOR = new Parcelable.Creator<Players>() {
		
		public Players createFromParcel(Parcel in) {
			return new Players(in);
		}
		
		public Players[] newArray(int size) {
			return new Players[size];
		}
	};
	
	public Players(final JSONObject json) {
		// The list is created before parsing, so it is not null. A missing key, or a lone object
		// under Player, leaves it empty rather than holding one entry.
		player = new ArrayList<Player>();
		JSONArray jsonplayer = json.optJSONArray(PLAYER);
		if (jsonplayer != null) {
			for (int indexplayer = 0; indexplayer < jsonplayer.length(); indexplayer++) {
				player.add(new Player(jsonplayer.optJSONObject(indexplayer)));
			}
		}
	}

	public Players(Parcel in) {
		player = new ArrayList<Player>();
		in.readList(player, Player.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(player);
	}

	public final ArrayList<Player> player;
	
	private final static String PLAYER = "Player";
	
}
