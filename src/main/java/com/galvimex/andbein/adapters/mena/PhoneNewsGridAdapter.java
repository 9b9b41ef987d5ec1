/*
 * Binds one news Article per list row, with a loader row handled the same way as in the grid
 * adapter. doGetView inflates the phone row layout once and caches its views in a ViewHolder kept
 * in the row tag. setArticle then fills the headline, thumbnail, enlarged date and type icon. Each
 * view is null-checked, so the layout may omit any of them.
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

import com.galvimex.andbein.abstracts.ListAdapterWithLoader;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;

public class PhoneNewsGridAdapter extends ListAdapterWithLoader<Article> {

	public PhoneNewsGridAdapter(Context context, int loaderResource) {
		super(context, loaderResource);
	}

	public PhoneNewsGridAdapter(Context context, int loaderResource, int iNoResultsResource) {
		super(context, loaderResource, iNoResultsResource); 
	}

	@Override
	protected View getLoaderView(int position, View convertView, ViewGroup iParent) {
		// Inflates only when no recycled view is passed, and restarts the loader animation on each
		// call.
		if (convertView == null) {
			convertView = mInflater.inflate(mLoaderResource, iParent, false);
		}
		ActivityHelper.startLoaderAnimation(convertView);
		return convertView;
	}

	@Override
	protected View doGetView(int iType, int iPosition, View iConvertView, ViewGroup iParent) {
		ViewHolder holder;
		if (iConvertView == null) {
			Context context = iParent.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			iConvertView = inflater.inflate(R.layout.item_news_grid_phone, iParent, false);
			holder = new ViewHolder();

			// Views are looked up directly on the row because the phone layout holds a single
			// article.
			holder.title1 = (TextView)iConvertView.findViewById(R.id.title);
			holder.subtitle1 = (TextView)iConvertView.findViewById(R.id.subtitle);
			holder.date1 = (TextView)iConvertView.findViewById(R.id.date);
			holder.imageView1 = (AsyncImageView)iConvertView.findViewById(R.id.image);
			holder.icon1 = (ImageView)iConvertView.findViewById(R.id.videoIcon);

			iConvertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)iConvertView.getTag();
		}
		Article data = getItem(iPosition);
		// A null item leaves the row's views showing whatever they held before.
		if (data != null) {
			setArticle(holder.title1, holder.date1, holder.imageView1, data, holder.icon1);
			// The subtitle is shown only when the teaser has text. Otherwise it is set to GONE so
			// it takes no space.
			if (holder.subtitle1 != null) {
				if (!TextUtils.isEmpty(data.teaser)) {
					holder.subtitle1.setVisibility(View.VISIBLE);
					holder.subtitle1.setText(data.teaser);
				}
				else {
					holder.subtitle1.setVisibility(View.GONE);
				}
			}
		}
		return iConvertView;
	}

	private void setArticle(TextView title, TextView date, AsyncImageView image, Article data, ImageView icon) {
		if (title != null)
			title.setText(Html.fromHtml(data.getHeadline()));
		if (image != null)
			image.setUrl(data.imageThumbnail);
		if (date != null) {
			// Uppercases the date and enlarges its first two characters by 1.4. A date shorter
			// than two characters makes setSpan throw.
			String format2 = data.getDate().toUpperCase();

			Spannable span2 = new SpannableString(format2);
			span2.setSpan(new RelativeSizeSpan(1.4f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			date.setText(span2);
		}
		if (icon != null) {
			// Video articles show the video icon and others the news icon; it is reset on every
			// bind for recycled rows.
			if (data.isVideo)
				icon.setImageResource(R.drawable.menu_vod);
			else
				icon.setImageResource(R.drawable.menu_news);
		}
	}

	/**
	 * Holds the views found at inflation so recycled rows skip findViewById.
	 */
	public class ViewHolder {
		public TextView title1;
		public TextView subtitle1;
		public TextView date1;
		public ImageView icon1;
		public AsyncImageView imageView1;

		public TextView title2;
	}
}
