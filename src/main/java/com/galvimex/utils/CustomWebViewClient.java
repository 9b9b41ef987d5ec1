/*
 * Routes WebView navigation: a url containing the share marker calls the share listener instead of
 * loading, and every other url is loaded in the same WebView. The page-finished listener fires
 * only when the last event seen was onPageStarted, so a finish that follows a redirect through
 * shouldOverrideUrlLoading is skipped.
 */
package com.galvimex.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custom class extending WebViewClient looking for partgerOnAppliIphone to
 * launch share procedure if contain
 *
 */
public class CustomWebViewClient extends WebViewClient {

	private final int PAGE_STARTED = 1;
	private final int PAGE_REDIRECTED = 2;
	private int webViewPreviousState;

	private OnPageFinishedInterface mOnPagedFinished;
	private OnShareClickedInterface mOnShareClicked;
	
	private static final String PARTGER_ON_APPLI_IPHONE = "partgerOnAppliIphone";

	public CustomWebViewClient(OnPageFinishedInterface pageFinishedEvent) {
		this.mOnPagedFinished = pageFinishedEvent;
		this.mOnShareClicked = null;
	}

	public CustomWebViewClient(OnPageFinishedInterface pageFinishedEvent,
			OnShareClickedInterface shareEvent) {
		super();
		this.mOnPagedFinished = pageFinishedEvent;
		this.mOnShareClicked = shareEvent;
	}

	/**
	 * Triggers sharing for share urls, loads any other url in the same WebView
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
		
		// Marks a redirect so the finish of the page being replaced does not reach the listener;
		// the next onPageStarted sets PAGE_STARTED again.
		webViewPreviousState = PAGE_REDIRECTED;
		
		if (!TextUtils.isEmpty(urlNewString) && urlNewString.contains(PARTGER_ON_APPLI_IPHONE)) {
			if (this.mOnShareClicked != null) {
				this.mOnShareClicked.onShareClicked();
			}
			
			// Returning true stops the WebView from loading the share url.
			return true;
		} else {
	        // Loading it here and returning true keeps navigation inside this WebView.
	        view.loadUrl(urlNewString);
	        return true;
	    }
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		webViewPreviousState = PAGE_STARTED;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (webViewPreviousState == PAGE_STARTED) {
			if (this.mOnPagedFinished != null) {
				this.mOnPagedFinished.onPageFinished(view, url);
			}
		}
	}
}
