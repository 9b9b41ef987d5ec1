/*
 * Binds one news or video item to an inflated list row. Each setView overload, one for Articles
 * and one for Article, fills the same view IDs in the same order: thumbnail, type icon, headline,
 * teaser, publication date and an optional group header. The shared static formatter renders the
 * date as the day over the month.
 */
package com.galvimex.andbein.helpers;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.SimpleDateFormat;

public class VideoHelper {
    /**
     * Two-line pattern: the day of the month, a line break, then the abbreviated month in the
     * default locale. For example, 5 March gives "05\nMar", which is upper-cased later.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("dd\nMMM");

    /**
     * The image, videoIcon, title and date views must exist in the row, because they are used
     * without null checks; subtitle, header, header_title and header_icon are optional.
     */
    public static void setView(View inflatedView, Articles item, boolean setShortHeadline, String groupTitle){
        String imgUrl = item.getImageUrl(Articles.IMAGE_QUALITY.STANDARD);
        if(!TextUtils.isEmpty(imgUrl)){
            ((AsyncImageView)inflatedView.findViewById(R.id.image)).setUrl(imgUrl);
        }else{
            ((AsyncImageView)inflatedView.findViewById(R.id.image)).setImageResource(R.drawable.defaultpicture);
        }
        // The same icon is reused for the group header below, so the row and its header show the
        // same video or news mark.
        int drawable = item.isVideo ? R.drawable.menu_vod : R.drawable.menu_news;
        ((ImageView)inflatedView.findViewById(R.id.videoIcon)).setImageResource(drawable);
        TextView title = (TextView)inflatedView.findViewById(R.id.title);
        if(setShortHeadline){
            // Headlines are parsed as HTML, so tags and entities in them are rendered instead of
            // shown as text.
            title.setText(Html.fromHtml(item.getShortHeadline()));
        }else{
            title.setText(Html.fromHtml(item.getHeadline()));
        }
        TextView subtitle = (TextView)inflatedView.findViewById(R.id.subtitle);
        // Both branches set the visibility, so a row view that was bound before does not keep an
        // older teaser visible.
        if (subtitle != null && !TextUtils.isEmpty(item.teaser)){
            subtitle.setText(item.teaser);
            subtitle.setVisibility(View.VISIBLE);
        } else if (subtitle != null) {
            subtitle.setVisibility(View.GONE);
        }
        TextView date = (TextView)inflatedView.findViewById(R.id.date);
        String text = format.format(item.publishedTime).toUpperCase();
        SpannableString formattedString = new SpannableString(text);
        // Enlarges the first two characters, the zero-padded day, by 1.4 times; in "05\nMAR" only
        // "05" is scaled.
        formattedString.setSpan(new RelativeSizeSpan(1.4f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        date.setText(formattedString);
        View header = inflatedView.findViewById(R.id.header);
        if(header != null){
            if(!TextUtils.isEmpty(groupTitle)){
                header.setVisibility(View.VISIBLE);
                TextView headertext = (TextView)inflatedView.findViewById(R.id.header_title);
                if(headertext!= null){
                    headertext.setText(groupTitle);
                }
                ImageView headerimg = (ImageView)inflatedView.findViewById(R.id.header_icon);
                if(headerimg != null){
                    headerimg.setImageResource(drawable);
                }
            }else{
                // Hides the header when no title is given; the title branch shows it again.
                header.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same binding for the Article type, which supplies its thumbnail URL directly. A null item
     * makes the row invisible but keeps its space in the layout.
     */
    public static void setView(View inflatedView, Article item, boolean setShortHeadline, String groupTitle){
        if(item != null){
            inflatedView.setVisibility(View.VISIBLE);
            String imgUrl = item.imageThumbnail;
            if(!TextUtils.isEmpty(imgUrl)){
                ((AsyncImageView)inflatedView.findViewById(R.id.image)).setUrl(imgUrl);
            }else{
                ((AsyncImageView)inflatedView.findViewById(R.id.image)).setImageResource(R.drawable.defaultpicture);
            }
            int drawable = item.isVideo ? R.drawable.menu_vod : R.drawable.menu_news;
            ((ImageView)inflatedView.findViewById(R.id.videoIcon)).setImageResource(drawable);
            TextView title = (TextView)inflatedView.findViewById(R.id.title);
            if(setShortHeadline){
                title.setText(Html.fromHtml(item.getShortHeadline()));
            }else{
                title.setText(Html.fromHtml(item.getHeadline()));
            }
            TextView subtitle = (TextView)inflatedView.findViewById(R.id.subtitle);
            if (subtitle != null && !TextUtils.isEmpty(item.teaser)){
                subtitle.setText(item.teaser);
                subtitle.setVisibility(View.VISIBLE);
            } else if (subtitle != null) {
                subtitle.setVisibility(View.GONE);
            }
            TextView date = (TextView)inflatedView.findViewById(R.id.date);
            String text = format.format(item.publishedTime).toUpperCase();
            SpannableString formattedString = new SpannableString(text);
            formattedString.setSpan(new RelativeSizeSpan(1.4f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            date.setText(formattedString);
            View header = inflatedView.findViewById(R.id.header);
            // Unlike the Articles overload, an empty groupTitle leaves the header's visibility as
            // it was.
            if(header != null && !TextUtils.isEmpty(groupTitle)){
                header.setVisibility(View.VISIBLE);
                TextView headertext = (TextView)inflatedView.findViewById(R.id.header_title);
                if(headertext!= null){
                    headertext.setText(groupTitle);
                }
                ImageView headerimg = (ImageView)inflatedView.findViewById(R.id.header_icon);
                if(headerimg != null){
                    headerimg.setImageResource(drawable);
                }
            }
        }else{
            inflatedView.setVisibility(View.INVISIBLE);
        }
    }
}
