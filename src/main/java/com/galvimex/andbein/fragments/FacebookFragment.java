/*
 * Shows a web page inside a WebView with a loader in front of it. onViewCreated starts the loader
 * animation, sets up the WebView with a page-finished callback and then loads the URL from the
 * facebook_url string resource. When the page finishes, the callback switches the view switcher
 * with id viewSwitcher2 in this fragment's root view. The data request callbacks are left empty,
 * so this screen never reacts to DataService results.
 */
package com.galvimex.andbein.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.OnPageFinishedInterface;
import com.galvimex.utils.Utils;

public class FacebookFragment extends NetcoDataFragment {

	private WebView mWebView;

    public static Fragment newInstance() {
        Fragment frag = new FacebookFragment();
        return frag;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_facebook, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ActivityHelper.startLoaderAnimation(view);
		// findViewById is resolved through the parent fragment against the fgt_facebook layout
		// that onCreateView inflated.
		mWebView = (WebView) findViewById(R.id.webview);
		// The callback is registered before loadUrl below, so the page's finish event can reach
		// it.
		Utils.initWebView(mWebView, true, new OnPageFinishedInterface() {

			@Override
			public void onPageFinished(WebView view, String url) {
				// Resolves the root view through getView() at the moment the page finishes, not
				// when the callback is created.
				Util.switchViewSwitcherWithId(FacebookFragment.this.getView(), R.id.viewSwitcher2);
			}
		});
		mWebView.loadUrl(getString(R.string.facebook_url));
	}

	@Override
	protected int getRibbonId() {
		// Reports the social pulse ribbon for this screen.
		return R.id.ribbon_menu_social_pulse;
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityHelper.checkSpinner(getActivity(), 5);
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {

	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

	}
}
