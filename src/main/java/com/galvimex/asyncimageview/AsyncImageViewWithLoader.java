/*
 * ViewSwitcher that inflates a layout containing an AsyncImageView and a ProgressBar, and listens
 * for the image's load callback. setUrl shows child 0 and starts the load; a finished or failed
 * load for the current URL shows child 1. The inflated layout must contain views with the ids
 * asyncimageview and asyncimageprogress.
 */
package com.galvimex.asyncimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

public class AsyncImageViewWithLoader extends ViewSwitcher implements
        OnImageLoadedListener {

    private AsyncImageView mImage;

    private ProgressBar mProgress;

    private int mLayoutId = R.layout.asyncimageviewwithloader;

    public AsyncImageViewWithLoader(Context context) {
        super(context);
        init(context);
    }

    public AsyncImageViewWithLoader(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AsyncImageViewWithLoader);

        // The layout id must be read before init, because init inflates mLayoutId; the
        // one-argument constructor always uses the default layout.
        mLayoutId = a.getResourceId(R.styleable.AsyncImageViewWithLoader_loaderLayout,
                R.layout.asyncimageviewwithloader);

        a.recycle();

        init(context);

        a = context.obtainStyledAttributes(attrs,
                R.styleable.AsyncImageView);

        a.recycle();
    }

    private void init(Context context) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(mLayoutId, this, true);
        mImage = (AsyncImageView) view.findViewById(R.id.asyncimageview);
        mImage.setOnImageLoadedListener(this);
        mProgress = (ProgressBar) view.findViewById(R.id.asyncimageprogress);
    }

    public void setUrl(String url) {
        if (mImage != null) {
            setDisplayedChild(0);
            // If no request starts (paused or empty URL), no callback arrives and child 0 stays
            // shown.
            mImage.setUrl(url);
        }
    }

    public void setImageResource(int resId) {
        if (mImage != null) {
            mImage.setImageResource(resId);
            // No load is involved here, so child 1 is shown directly.
            setDisplayedChild(1);
        }
    }

    @Override
    public void onImageLoaded(AsyncImageView asyncImageView, String url, boolean success) {
        // Only a callback for the current URL switches the view, so a late result from an earlier
        // URL is ignored; an empty current URL accepts any result.
        if (TextUtils.isEmpty(mImage.getUrl()) || mImage.getUrl().equals(url)) {
            setDisplayedChild(1);
        }
    }

    public void setPaused(boolean paused) {
        mImage.setPaused(paused);
    }

    public void setDefaultImageResource(int res) {
        mImage.setDefaultImageResource(res);
    }

    public void setDefaultImageDrawable(Drawable drawable) {
        mImage.setDefaultImageDrawable(drawable);
    }

}
