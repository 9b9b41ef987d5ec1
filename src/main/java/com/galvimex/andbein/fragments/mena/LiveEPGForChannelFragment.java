/*
 * Variant of the fr live EPG for one channel that loads the MENA EPG and resolves channel logos
 * with the MENA mapping.
 */
package com.galvimex.andbein.fragments.mena;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.data.DataService;

public class LiveEPGForChannelFragment extends com.galvimex.andbein.fragments.fr.LiveEPGForChannelFragment {

	public static Fragment newInstance(String channelId) {
		final Bundle bundle = new Bundle();
		// The channel id is stored under "channelId", with null stored as is.
		bundle.putString("channelId", channelId);
		final LiveEPGForChannelFragment live = new LiveEPGForChannelFragment();
		live.setArguments(bundle);
		return live;
	}

	@Override
	protected void makeRequest() {
		// The request carries no bundle, so the full MENA EPG is loaded whichever channel was
		// chosen.
		loadRequest(DataService.WORKER_TYPE.MENA_GET_EPG, null);
	}

	@Override
	protected int getChannelImage(Channel channel) {
		return Program.getChannelImageMENA(channel.logo);
	}

}
