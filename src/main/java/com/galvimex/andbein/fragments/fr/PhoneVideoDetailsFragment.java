/*
 * Phone variant of VideoDetailsFragment. Its arguments hold the Articles parcel under "result" and
 * the range under "ID". It inflates the phone layout, builds a PlayerHelper with false as its
 * fourth argument and this fragment as its callback, and starts the loader animation through
 * ActivityHelper. Fullscreen requests go to the host activity.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.fragments.VideoDetailsFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.videoplayer.PlayerHelper;

public class PhoneVideoDetailsFragment extends VideoDetailsFragment {
	
	public static Fragment newInstance(Articles articles, int range) {
		PhoneVideoDetailsFragment frag = new PhoneVideoDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("result", articles);
		bundle.putInt("ID", range);
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_video_details_phone, container,
				false);
	}

	@Override
	protected void initPlayerHelper(final View playerAnchor) {
		// PlayerHelper.onCreate is called right after construction, so the helper's setup runs at
		// the same point in the fragment's life.
		mPlayerHelper = new PlayerHelper(getActivity(), mPlayerView, playerAnchor, false,
				this);
		mPlayerHelper.onCreate();
	}

	@Override
	protected void setLoaderAnimation(View view) {
		ActivityHelper.startLoaderAnimation(view);
	}
	
	@Override
	public void toggleFullscreen(boolean toFullscreen) {
		// If the host activity does not implement ToggleFullscreenListener, the fullscreen request
		// is dropped.
		if (getActivity() instanceof PlayerHelper.ToggleFullscreenListener) {
			((PlayerHelper.ToggleFullscreenListener) getActivity()).toggleFullscreen(toFullscreen);
		}
	}

}
