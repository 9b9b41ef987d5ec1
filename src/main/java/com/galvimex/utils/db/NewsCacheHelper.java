/*
 * Records and checks read news items by URL through the ContentResolver at the given Uri, using
 * DBHelperNews column names.
 */
package com.galvimex.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class NewsCacheHelper {

	public static boolean isAlreadyReadNews(final Context context, final String mediaUrl, final Uri uri) {
		Cursor c = context.getContentResolver().query(uri, DBHelperNews.PARAMS_NEWS, DBHelperNews.NEWS_URL + " = ?", new String[] { String.valueOf(mediaUrl) }, null);
    	// Any matching row counts as read, because the NEWS_IS_READ value itself is not checked,
    	// and setNewsRead always stores 1 there.
    	final boolean res = c.getCount() == 0 ? false : true;
    	c.close();
    	return res;
	}
	
	public static void setNewsRead(final Context context, final String mediaUrl, final Uri uri) {
		final ContentValues content = new ContentValues();
    	content.put(DBHelperNews.NEWS_URL, mediaUrl);
    	content.put(DBHelperNews.NEWS_IS_READ, 1);
    	context.getContentResolver().insert(uri, content);
	}
}
