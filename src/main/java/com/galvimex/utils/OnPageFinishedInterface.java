/*
 * Single-method callback that hands its implementer a WebView and a URL string.
 */
package com.galvimex.utils;

import android.webkit.WebView;

public interface OnPageFinishedInterface {
	void onPageFinished(WebView view, String url);
}
