/*
 * Holds the Android resource XML namespace string for this package.
 */
package com.galvimex.mediaplayer;

public class Util {

	public final static String NAMESPACE = "http://schemas.android.com/apk/res/com.galvimex.mediaplayer";
	
}
