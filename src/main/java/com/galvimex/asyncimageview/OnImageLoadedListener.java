/*
 * Callback for when an AsyncImageView load finishes, either successfully or not.
 */
package com.galvimex.asyncimageview;

public interface OnImageLoadedListener {

    public void onImageLoaded(AsyncImageView asyncImageView, String url, boolean success);
}
