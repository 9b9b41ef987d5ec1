/*
 * Shows a list schedule of live programmes for a set of channels, with the adapter told which
 * channel is current. newInstance passes the channel id and the channel list in the bundle, and
 * onCreate reads them back. makeRequest and addAutoRefresh send the same EPG bundle built from
 * every channel. setChannelName updates the adapter and fetches again.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.galvimex.andbein.adapters.fr.LiveScheduleAdapter;
import com.galvimex.andbein.bo.ssofr.Channel;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class LiveTVScheduleFragment extends TVScheduleFragment {

	protected ArrayList<Channel> mChannels;
	protected String mChannelName;
	
    public static Fragment newInstance(String channelName, ArrayList<Channel> channels) {
    	Bundle bundle = new Bundle();
        bundle.putString("channelId", channelName);
        bundle.putParcelableArrayList("channels", channels);
        LiveTVScheduleFragment liveFragment = new LiveTVScheduleFragment();
        liveFragment.setArguments(bundle);
        return liveFragment;
    }
    
    /**
     * The cast holds because createAdapter here always builds a LiveScheduleAdapter; it needs the
     * adapter to exist, so it must not be called before the superclass creates it.
     */
    public void setChannelName(String channelName) {
    	mChannelName = channelName;
        ((LiveScheduleAdapter) mAdapter).setChannelName(channelName);
    	makeRequest();
    }
	
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mChannelName = getArguments().getString("channelId");
		// This list is sent in every request and refresh bundle.
		mChannels = getArguments().getParcelableArrayList("channels");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_live_channels_schedule, container, false);
	}
	
	@Override
	public ListAdapter createAdapter(ArrayList dataList) {
		// Uses mChannelName, which onCreate sets from the arguments, as the adapter's starting
		// channel.
		return new LiveScheduleAdapter(getActivity(), dataList, mChannelName);
	}
	
	@Override
	public void makeRequest() {
        // The request covers every channel in mChannels, not only mChannelName, so switching
        // channel only changes the adapter's selection.
        loadRequest(DataService.WORKER_TYPE.FR_GET_LIVE_PROGRAMS, RequestManagerHelper.getEPGBundle(mChannels));
    }
	
	@Override
	protected void addAutoRefresh() {
		// The refresh uses the same bundle as makeRequest, so it reloads the same channel set.
		addAutoRefresh(RequestManagerHelper.getEPGBundle(mChannels), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.FR_GET_LIVE_PROGRAMS);
	}
}
