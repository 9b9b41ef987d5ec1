/*
 * Lays out news articles three to a row in a grid list, with a loader row handled through the
 * parent adapter class. Each row is a ThreeArticles whose non-null entries fill up to three cells,
 * and setArticle binds one cell and tags its view with the Article. One click listener reads that
 * tag, flattens every article in mData into a single list and passes it, with the index of the
 * tapped article, to the ArticleClickListener via startActivityOnClick. Whole rows are disabled,
 * so only the cell listeners respond to taps.
 */
package com.galvimex.andbein.adapters.mena;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andbein.abstracts.ArticleClickListener;
import com.galvimex.andbein.abstracts.ListAdapterWithLoader;
import com.galvimex.andbein.bo.fr.articles.ThreeArticles;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public class NewsGridAdapter extends ListAdapterWithLoader<ThreeArticles> {

	/**
	 * Receives article clicks; it may be null, in which case taps on cells do nothing.
	 */
	protected ArticleClickListener mListener;

	public NewsGridAdapter(Context context, int loaderResource, ArticleClickListener iListener) {
		super(context, loaderResource);
		mListener = iListener;
	}

	public NewsGridAdapter(Context context, int loaderResource, int iNoResultsResource, ArticleClickListener iListener) {
		super(context, loaderResource, iNoResultsResource);
		mListener = iListener;
	}

	@Override
	protected View getLoaderView(int position, View convertView, ViewGroup iParent) {
		// Inflates only when no recycled view is passed. The animation is restarted on every call,
		// so a reused loader view animates again.
		if (convertView == null) {
			convertView = mInflater.inflate(mLoaderResource, iParent, false);
		}
		ActivityHelper.startLoaderAnimation(convertView);
		return convertView;
	}

	/**
	 * Whole rows cannot be selected; taps go to the per-cell listeners set in doGetView instead.
	 */
	@Override
	public boolean isEnabled(int iPosition) {
		return false;
	}

	/**
	 * All three cells of every row share this listener, so it tells cells apart only by the
	 * Article that setArticle stores in the view's tag.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Article articleClicked = (Article)v.getTag();
			ArrayList<Article> articles = new ArrayList<Article>();
			// Stays 0 if the tapped article is not found in mData, so the activity then opens at
			// the first article.
			int position = 0;
			// Flattens the rows in order, skipping null cells, and matches by reference. For
			// example, rows [A, B, null] and [C, D, E] with D tapped give the list A, B, C, D, E
			// and position 3. If the same Article object appears twice, its last occurrence wins.
			for (ThreeArticles news : mData) {
				if (news.articles1 != null) {
					articles.add(news.articles1);
					if (news.articles1 == articleClicked) {
						position = articles.size() - 1;						
					}
				}
				if (news.articles2 != null) {
					articles.add(news.articles2);
					if (news.articles2 == articleClicked) {
						position = articles.size() - 1;						
					}
				}
				if (news.articles3 != null) {					
					articles.add(news.articles3);
					if (news.articles3 == articleClicked) {
						position = articles.size() - 1;						
					}
				}
			}
			startActivityOnClick(v, articles, position);
		}
	};

	@Override
	protected View doGetView(int iType, int iPosition, View iConvertView, ViewGroup iParent) {
		ViewHolder holder;
		if (iConvertView == null) {
			Context context = iParent.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated without being attached to the parent, because the list attaches the
			// returned row itself.
			iConvertView = inflater.inflate(R.layout.item_news_grid, iParent, false);
			holder = new ViewHolder();
			holder.article1 = iConvertView.findViewById(R.id.article1);
			holder.article2 = iConvertView.findViewById(R.id.article2);
			holder.article3 = iConvertView.findViewById(R.id.article3);

			// Listeners are set once, at inflation. The Article they act on changes with each bind
			// through the view tag.
			holder.article1.setOnClickListener(mOnClickListener);
			holder.article2.setOnClickListener(mOnClickListener);
			holder.article3.setOnClickListener(mOnClickListener);

			// Only the first cell looks up a subtitle; the holder has no subtitle for the second
			// and third cells.
			holder.title1 = (TextView)holder.article1.findViewById(R.id.title);
			holder.subtitle1 = (TextView)holder.article1.findViewById(R.id.subtitle);
			holder.date1 = (TextView)holder.article1.findViewById(R.id.date);
			holder.imageView1 = (AsyncImageView)holder.article1.findViewById(R.id.image);
			holder.icon1 = (ImageView)holder.article1.findViewById(R.id.videoIcon);

			holder.title2 = (TextView)holder.article2.findViewById(R.id.title);
			holder.date2 = (TextView)holder.article2.findViewById(R.id.date);
			holder.imageView2 = (AsyncImageView)holder.article2.findViewById(R.id.image);
			holder.icon2 = (ImageView)holder.article2.findViewById(R.id.videoIcon);

			holder.title3 = (TextView)holder.article3.findViewById(R.id.title);
			holder.date3 = (TextView)holder.article3.findViewById(R.id.date);
			holder.imageView3 = (AsyncImageView)holder.article3.findViewById(R.id.image);
			holder.icon3 = (ImageView)holder.article3.findViewById(R.id.videoIcon);

			iConvertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)iConvertView.getTag();
		}
		ThreeArticles data = getItem(iPosition);
		if (data.articles1 != null) {
			setArticle(holder.article1, holder.title1, holder.date1, holder.imageView1, data.articles1, holder.icon1);
			// When the layout has no subtitle view, findViewById returned null and the teaser is
			// skipped.
			if (holder.subtitle1 != null) {
				if (!TextUtils.isEmpty(data.articles1.teaser)) {
					holder.subtitle1.setVisibility(View.VISIBLE);
					holder.subtitle1.setText(data.articles1.teaser);
				}
				else {
					holder.subtitle1.setVisibility(View.GONE);
				}
			}
		}
		if (data.articles2 != null) {
			setArticle(holder.article2, holder.title2, holder.date2, holder.imageView2, data.articles2, holder.icon2);
			holder.article2.setVisibility(View.VISIBLE);
		}
		else {
			// INVISIBLE rather than GONE keeps the empty cell's space, so the other cells keep
			// their width and place in the row.
			holder.article2.setVisibility(View.INVISIBLE);
		}
		if (data.articles3 != null) {
			setArticle(holder.article3, holder.title3, holder.date3, holder.imageView3, data.articles3, holder.icon3);
			holder.article3.setVisibility(View.VISIBLE);			
		}
		else {
			holder.article3.setVisibility(View.INVISIBLE);			
		}
		return iConvertView;
	}

	private void setArticle(View article, TextView title, TextView date, AsyncImageView image, Article data, ImageView icon) {
		// The headline may contain HTML markup, which is rendered as styled text.
		title.setText(Html.fromHtml(data.getHeadline()));
		image.setUrl(data.imageThumbnail);		
		String format2 = data.getDate().toUpperCase();

        // Enlarges the first two characters of the uppercased date to 1.4 times the text size. The
        // date must have at least two characters, or setSpan throws.
        Spannable span2 = new SpannableString(format2);
        span2.setSpan(new RelativeSizeSpan(1.4f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		date.setText(span2);
		// mOnClickListener reads this tag back to find which article was tapped.
		article.setTag(data);

		// Video articles get the video icon and all others the news icon. The icon is set on every
		// bind because the view may be recycled.
		if (data.isVideo)
			icon.setImageResource(R.drawable.menu_vod);
		else
			icon.setImageResource(R.drawable.menu_news);
	}

	/**
	 * Protected so subclasses can change what a click does. By default it forwards to the listener
	 * only when one is set.
	 */
	protected void startActivityOnClick(View view, ArrayList<Article> articles, int startPosition) {
		if (mListener != null) {
			mListener.startActivityOnClick(view, articles, startPosition);
		}
	}

	/**
	 * Caches the cell views found at inflation. It is stored as the row's tag, so recycled rows
	 * skip the lookups.
	 */
	public class ViewHolder {
		public View article1;
		public TextView title1;
		public TextView subtitle1;
		public TextView date1;
		public ImageView icon1;
		public AsyncImageView imageView1;

		public View article2;
		public TextView title2;
		public TextView date2;
		public ImageView icon2;
		public AsyncImageView imageView2;

		public View article3;
		public TextView title3;
		public TextView date3;
		public ImageView icon3;
		public AsyncImageView imageView3;
	}
}
