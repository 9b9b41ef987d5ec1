/*
 * Phone view of one channel's EPG that loads today's MENA EPG and picks the selected channel by
 * channel id.
 */
package com.galvimex.andbein.fragments.mena;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.data.DataService;

public class PhoneLiveEPGChannelFragment extends com.galvimex.andbein.fragments.fr.PhoneLiveEPGChannelFragment {

	public static Fragment newInstance(String channelName) {
		Bundle bundle = new Bundle();
		// An empty or null name leaves "channelId" out of the arguments entirely.
		if (!TextUtils.isEmpty(channelName)) {
			bundle.putString("channelId", channelName);
		}
		PhoneLiveEPGChannelFragment frag = new PhoneLiveEPGChannelFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	protected void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.MENA_GET_TODAY_EPG, null);
	}

	@Override
	protected boolean isSelectedChannel(Channel cChannel) {
		// Compares channelId with mChannelName; a channel with a null channelId throws here.
		return cChannel.channelId.equals(mChannelName);
	}
}
