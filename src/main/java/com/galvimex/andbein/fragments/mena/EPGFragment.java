/*
 * Reuses the fr EPG screen for the MENA region. Only the request changes, to MENA_GET_EPG with no
 * parameters, and the channel logo lookup, which maps channel.logo through the MENA table.
 */
package com.galvimex.andbein.fragments.mena;

import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.data.DataService;

public class EPGFragment extends com.galvimex.andbein.fragments.fr.EPGFragment {

	public static Fragment newInstance() {
		EPGFragment frag = new EPGFragment();
		return frag;
	}

	@Override
	protected void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.MENA_GET_EPG, null);
	}

	@Override
	protected int getChannelImage(Channel channel) {
		return Program.getChannelImageMENA(channel.logo);
	}


}
