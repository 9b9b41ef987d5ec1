package com.galvimex.andbein.helpers;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.SimpleDateFormat;

public class HandballVideoHelper {


    /**
     * Shared static formatter puts day and month on two lines; SimpleDateFormat is not
     * thread-safe, so call only from one thread.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("dd\nMMM");

    /**
     * Sets the news view from the passed Article.
     *
     * @param inflatedView       the view to populate.
     * @param item               the article.
     * @param setShortHeadline   whether to show the short headline instead of the full one.
     */
    public static void setView(View inflatedView, Article item, boolean setShortHeadline) {
        String imageUrl = item.imageThumbnail;
        if (!TextUtils.isEmpty(imageUrl)) {
            ((AsyncImageView) inflatedView.findViewById(R.id.image)).setUrl(imageUrl);
        } else {
            ((AsyncImageView) inflatedView.findViewById(R.id.image)).setImageResource(R.drawable.defaultpicture);
        }

        if (item.isVideo) {
            ((ImageView) inflatedView.findViewById(R.id.videoIcon)).setImageResource(R.drawable.menu_vod);
        } else {
            ((ImageView) inflatedView.findViewById(R.id.videoIcon)).setImageResource(R.drawable.menu_news);
        }

        TextView title = ((TextView) inflatedView.findViewById(R.id.title));
        if (setShortHeadline) {
            title.setText(Html.fromHtml(item.getShortHeadline()));
        } else {
            title.setText(Html.fromHtml(item.getHeadline()));
        }
        TextView subtitle = ((TextView) inflatedView.findViewById(R.id.subtitle));
        // The subtitle is optional in the layout; it is shown with the teaser, and hidden when the
        // teaser is empty so a reused view does not keep its previous state.
        if (null != subtitle && !TextUtils.isEmpty(item.teaser)) {
            subtitle.setText(item.teaser);
            subtitle.setVisibility(View.VISIBLE);
        } else if (null != subtitle) {
            subtitle.setVisibility(View.GONE);
        }

        TextView date = ((TextView) inflatedView.findViewById(R.id.date));
        String formatted = format.format(item.publishedTime).toUpperCase();
        SpannableString spannableFormat = new SpannableString(formatted);
        // Enlarges the first two characters, the "dd" day digits, to 1.4 times the month size.
        spannableFormat.setSpan(new RelativeSizeSpan(1.4f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        date.setText(spannableFormat);
    }
}
