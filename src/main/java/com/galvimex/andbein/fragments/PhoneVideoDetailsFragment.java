/*
 * Phone variant of VideoDetailsFragment: it inflates the phone layout, builds a PlayerHelper with
 * its flag set to false, and passes fullscreen requests to the host activity. When the video
 * details request succeeds, it keeps the first returned video and fills the details views.
 */
package com.galvimex.andbein.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.bo.videos.Video;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.videoplayer.PlayerHelper;

import java.util.ArrayList;

public class PhoneVideoDetailsFragment extends VideoDetailsFragment {

	/**
	 * The Articles object and the id are stored under "result" and "ID".
	 */
	public static Fragment newInstance(Articles articles, int id) {
		Fragment frag = new PhoneVideoDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("result", articles);
		bundle.putInt("ID", id);
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_video_details_phone, container, false);
	}

	@Override
	protected void initPlayerHelper(View playerAnchor) {
		mPlayerHelper = new PlayerHelper(getActivity(), mPlayerView, playerAnchor, false, this);
		// onCreate runs right after construction, so the helper is ready once this hook returns;
		// mPlayerView must already be set when it is called.
		mPlayerHelper.onCreate();
	}

	@Override
	protected void setLoaderAnimation(View view) {
		ActivityHelper.startLoaderAnimation(view);
	}

	@Override
	public void toggleFullscreen(boolean toFullscreen) {
		// If the host activity does not implement the listener, the fullscreen request is ignored.
		if (getActivity() instanceof PlayerHelper.ToggleFullscreenListener) {
			((PlayerHelper.ToggleFullscreenListener) getActivity()).toggleFullscreen(toFullscreen);
		}
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_VIDEO_DETAILS:
				if (getActivity() != null) {
					Util.switchViewSwitcher(this);
					ArrayList<Video> videos = payload.getParcelableArrayList("result");
					// Only the first video is used; a null or empty list leaves mVideo as it was.
					if (videos != null && videos.size() > 0) {
						mVideo = videos.get(0);
					}
					// mVideo is updated even when the view is gone, but the views are filled only
					// while one exists.
					if (getView() != null) {
						setVideoDetails();
					}
				}
				break;

			default:
				break;
		}
	}
}
