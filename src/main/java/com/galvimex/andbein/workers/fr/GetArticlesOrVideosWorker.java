/*
 * Builds a paged article-search URL from string resources and request params, then parses the JSON
 * reply into an ArticlesResult. For articles flagged as video, it collects the distinct video ids
 * and runs GetVideoDetailsWorker synchronously within this call. It then copies each matching
 * video's image URL onto its article. Any exception during this enrichment is printed, and the
 * result is still returned, with image URLs possibly set only for some articles.
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.bo.fr.articles.ArticlesResult;
import com.galvimex.andbein.bo.videos.Video;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.workers.BaseRefererWorker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class GetArticlesOrVideosWorker extends BaseRefererWorker {
	
	/**
	 * Placeholders in order: base URL, auth key, locale, page size, page number, category id.
	 */
	public static final String URL_WITH_CAT = "%s/article/%s?_fmt=json&_rt=c&_lcl=%s&kwd=!test&_fld=hl,tsr,pt,lng,vdo,img,kwd,ctg,bd,shl,mtch,pl,cmpt,tm,str,uuid,spu&_ord=pt&_ordSrt=desc&_pgSz=%s&_pgNm=%s&ctgId=%s";
	
	public static final String URL = "%s/article/%s?_fmt=json&_rt=c&_lcl=%s&kwd=!test&_fld=hl,tsr,pt,lng,vdo,img,kwd,ctg,bd,shl,mtch,pl,cmpt,tm,str,uuid,spu&_ord=pt&_ordSrt=desc&_pgSz=%s&_pgNm=%s";

	public GetArticlesOrVideosWorker(final Context context) {
        super(context);
    }
	
	@Override
	public Bundle parseJson(JSONObject jsonObject, Bundle bundle) {
		ArticlesResult result = new ArticlesResult(jsonObject, mContext.getString(R.string.perform_images_base_url));
		bundle.putParcelable("result", result);
		
		try {
			if (result != null){
				// Get videos for articles list
				int countVideos = 0;
				for (Articles articles: result.articles) {
					if (articles.isVideo){
						countVideos++;
					}
				}
				
				if (countVideos != 0){
					
					// The HashSet drops duplicate ids, so several articles sharing one video cause
					// a single lookup; for example, ids a, b, a give a two-element array. Set
					// iteration order is unspecified, so the array order is arbitrary.
					HashSet<String> listIds = new HashSet<String>();
					
					for (int i = 0; i < result.articles.size(); i++) {
						Articles articles = result.articles.get(i);
						if (articles.isVideo){
							listIds.add(articles.getVideoId());
						}
					}
					
					if (listIds.size() != 0){
						String[] ids = new String[listIds.size()];
						int count = 0;
						
						// count advances together with the iterator, filling ids[0] through
						// ids[size-1] exactly once each.
						for (Iterator<String> iterator = listIds.iterator(); iterator.hasNext(); count++) {
							ids[count] = iterator.next();
						}
						
						GetVideoDetailsWorker worker = new GetVideoDetailsWorker(mContext);
						// The nested worker's start returns its bundle directly, so this parse
						// waits for the video request to complete.
						Bundle responseFromVideo = worker.start(RequestManagerHelper.getVideoDetailsBundle(ids));
						ArrayList<Video> listVideos = responseFromVideo.getParcelableArrayList("result");
						for (int i = 0; i < result.articles.size(); i++) {
							Articles articles = result.articles.get(i);
							if (articles.isVideo){
								// Every video article is overwritten, and gets null when no
								// fetched video carries its id.
								articles.mImageUrl = getImageUrl(listVideos, articles.getVideoId());
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bundle;
	}
	
	/**
	 * Linear search that returns the image URL of the first video whose id equals the given id, or
	 * null if none matches.
	 */
	public String getImageUrl(ArrayList<Video> listVideos, String id){
		String imageUrl = null;
		
		for (Video video: listVideos) {
			if (video.id.equals(id)){
				imageUrl = video.getImageUrl();
				break;
			}
		}
		
		return imageUrl;
	}
	
	@Override
	public String getUrl(Bundle params) {

		String perform_images_url = mContext.getString(R.string.perform_base_url);
		String authKey = mContext.getString(R.string.perform_auth_key);
		String language = mContext.getString(R.string.perform_lang);

		// A null or empty categoryId selects the template without the ctgId filter.
		String categoryId = params.getString("categoryId");
		
		// A missing page or limit key reads as 0.
		int page = params.getInt("page");
		int limit = params.getInt("limit");
		
		String url;
		
		// Both branches format with Locale.US, so the int limit and page print as plain ASCII
		// digits whatever the device locale.
		if (!TextUtils.isEmpty(categoryId)){
			// categoryId fills the template's sixth placeholder.
			url = String.format(Locale.US, URL_WITH_CAT, perform_images_url, authKey, language, limit, page, categoryId);
		} else {
			url = String.format(Locale.US, URL, perform_images_url, authKey, language, limit, page);
		}
		
		// Caller-supplied ids are appended as negated ctgId parameters; for example, ids 12 and 40
		// add &ctgId=!12&ctgId=!40.
		if (params.containsKey("EXCLUDE_ID")){
			String[] array = params.getStringArray("EXCLUDE_ID");
			
			if (array != null && array.length > 0){
				
				for (String categoryIdExclude : array) {
					// Add exclude categories
					url += "&ctgId=!" + categoryIdExclude;
				}
			}
		}
		
		// Exclude categories listed in resources
        String videoCategory[] = mContext.getResources().getStringArray(R.array.news_exclude_ids);
        // Exclusions from the resource array are always appended after any caller-supplied ones.
        if (videoCategory.length != 0){
        	
        	for (String s : videoCategory) {
        		// Add exclude categories
				url += "&ctgId=!" + s;
			}
        }

		return url;
	}

}
