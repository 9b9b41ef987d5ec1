/*
 * Shows one Article passed in at creation: headline, formatted publish date, thumbnail and an HTML
 * body rendered in a WebView. newInstance stores the article, onCreate reads it back, and
 * onViewCreated fills the views, so the arguments must be set before the fragment is created. The
 * thumbnail follows the page's scrolling through the scroll view callback, the global layout
 * listener and the pager callback, giving a parallax effect. The share button builds a text
 * message from the article and starts the intent returned by Utils.getShareIntent.
 */
package com.galvimex.andbein.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.ObservableScrollView;
import com.galvimex.utils.Utils;
import com.galvimex.utils.interfaces.ViewPagerParallaxInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsDetailsFragment extends NetcoDataFragment implements ObservableScrollView.Callbacks,
		View.OnClickListener,
		ViewPagerParallaxInterface {

	/**
	 * Separator placed between the teaser and the body in the HTML handed to the WebView.
	 */
	public static final String BR_BR = "<br/>";

	protected WebView mWebView;

	private ObservableScrollView mObservableScrollView;

	private AsyncImageView mImage;

	protected Article mArticle;

	/**
	 * The article travels as a Parcelable under "result"; onCreate reads that same key, so a
	 * fragment made without this method has no arguments and fails there.
	 */
	public static Fragment newInstance(Article articles) {
		Fragment frag = new NewsDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("result", articles);
		frag.setArguments(bundle);
		return frag;
	}

	/**
	 * The English locale keeps month names in English whatever the device language; the pattern
	 * gives the full month name, two-digit day, year, a comma, then 24-hour time.
	 */
	private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMMM dd yyyy',' HH:mm", Locale.ENGLISH);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mArticle = getArguments().getParcelable("result");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_news_details_tablet, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) findViewById(R.id.title)).setText(Html.fromHtml(mArticle.headline));
		final TextView date = (TextView) findViewById(R.id.date);
		// The date view may be missing from the layout, and a publishedTime of 0 is treated as no
		// date, so the view keeps its layout text; other values are read as epoch milliseconds.
		if (date != null && mArticle.publishedTime != 0) {
			date.setText(DATE_FORMAT.format(new Date(mArticle.publishedTime)));
		}

		mWebView = (WebView) findViewById(R.id.description);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mImage = (AsyncImageView) findViewById(R.id.image);
		mImage.setUrl(mArticle.imageThumbnail);

		// This URL resolves relative image paths in the article HTML and is also given as the
		// history URL.
		final String baseImageUrl = getString(R.string.perform_images_base_url);

		// There are four cases: body and teaser give teaser, separator and body; body alone is
		// used as is; teaser alone gives teaser plus separator; with neither, the template is
		// loaded with an empty slot.
		if (!TextUtils.isEmpty(mArticle.body)) {
			String text = mArticle.body;

			if (!TextUtils.isEmpty(mArticle.teaser)) {
				text = mArticle.teaser + BR_BR + mArticle.body;
			}

			// The article text is passed as a format argument, so percent signs inside it are
			// never read as format codes.
			mWebView.loadDataWithBaseURL(baseImageUrl, String.format(getContentNews(), text), "text/html", "UTF-8",
					baseImageUrl);
		} else {

			String body = "";
			if (!TextUtils.isEmpty(mArticle.teaser)) {
				body = mArticle.teaser + BR_BR;
			}
			mWebView.loadDataWithBaseURL(baseImageUrl, String.format(getContentNews(), body), "text/html", "UTF-8",
					baseImageUrl);
		}

		final View shareButton = findViewById(R.id.shareButton);
		if (shareButton != null) {
			shareButton.setOnClickListener(this);
		}

		mObservableScrollView = (ObservableScrollView) view.findViewById(R.id.scrollView);
		mObservableScrollView.setCallbacks(this);
		// This listener is never removed, so after every layout pass the image is repositioned for
		// the current scroll, not only when the user scrolls.
		mObservableScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				onScrollChanged(mObservableScrollView.getScrollY());
			}
		});
	}

	/**
	 * In this template %% becomes a literal percent sign and the single %s takes the article text;
	 * any new format code would need a matching argument in both calls.
	 */
	protected String getContentNews() {
		return "<html> " +
				"<head> " +
				" <style type=\"text/css\">" +
				" body {  text-align: justify; background:white; color:#263856;}" +
				"  a:link { color:#05428f;} a:visited { color:#194793;} " +
				"  img { width: 100%%; height: auto!important; margin: 0!important; max-width: 100%%!important; display: inline;} " +
				"</style> " +
				" </head> " +
				" <body>" +
				" %s" +
				"  </body>" +
				" </html>";
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.shareButton) {
			shareArticle();
		}
	}

	protected void shareArticle() {
		shareArticle(mArticle, getActivity());
	}

	public static void shareArticle(Article mArticle, Context activity) {
		shareArticleMENA(mArticle, activity);
	}

	/**
	 * The message is the headline, a blank line, then if websiteUrl is set the site address joined
	 * to it with exactly one slash ("news/1" gets a slash added, "/news/1" does not), another
	 * blank line, and finally the app promotion with its Play Store link.
	 */
	public static void shareArticleMENA(Article mArticle, Context activity) {
		final String extraTitle = mArticle.headline;
		final StringBuilder builder = new StringBuilder();
		builder.append(extraTitle).append("\n\n");
		final String websiteUrl = mArticle.websiteUrl;
		if (!TextUtils.isEmpty(websiteUrl)) {
			builder.append("http://www.media-channel.example");
			if (!websiteUrl.startsWith("/")) {
				builder.append("/");
			}
			builder.append(websiteUrl).append("\n\n");
		}

        builder.append(activity.getString(R.string.share_mail_app) + " " + Utils.getUrlPlayStore(activity));

		activity.startActivity(Utils.getShareIntent(builder.toString(), extraTitle, activity
				.getString(R.string.share_article)));
	}

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

    }

    @Override
	public void onPageScrolled(int positionOffsetPixels) {
		// Horizontal parallax follows the pager's pixel offset, while onScrollChanged below
		// handles the vertical scroll.
		Utils.manageParallax(mImage, positionOffsetPixels);
	}

	@Override
	public void onScrollChanged(int scrollY) {
		Utils.manageVerticalParallax(mImage, scrollY, true);
	}
}
