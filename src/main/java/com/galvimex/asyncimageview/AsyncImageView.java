/*
 * ImageView that loads a URL through Picasso, with an optional transformation and a fallback
 * image. setUrl stores the URL and, unless the view is paused or the URL is empty, starts a
 * request. Its callback marks the load finished and reports success or failure to the listener; on
 * error it also shows the fallback. While paused, or when the URL is empty, the fallback is shown
 * at once, and setPaused(false) retries the stored URL. The fallback is tried in this order: the
 * resource id, then the drawable, then no image.
 */
package com.galvimex.asyncimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class AsyncImageView extends ImageView {

    private String mUrl;

    private boolean mPaused = false;

    private OnImageLoadedListener mOnImageLoadedListener;

    private boolean mIsLoaded = false;

    private Transformation mTransformation;

    /**
     * Zero means no default resource, so the fallback moves on to mDefaultDrawable.
     */
    private int mDefaultResId = 0;

    private Drawable mDefaultDrawable;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsyncImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        // Reads the url and defaultSrc attributes; a must be recycled after use, which happens at
        // the end of this constructor.
        TypedArray a = context.obtainStyledAttributes(attr,
                R.styleable.AsyncImageView);

        String url = a.getString(R.styleable.AsyncImageView_url);
        if (!TextUtils.isEmpty(url)) {
            setUrl(url);
        }

        Drawable res = a.getDrawable(R.styleable.AsyncImageView_defaultSrc);
        if (res != null) {
            mDefaultDrawable = res;
            setImageDrawable(mDefaultDrawable);
        }
        a.recycle();
    }

    public boolean setUrl(String url) {
        return setUrl(url, -1);
    }

    public boolean setUrl(String url, float ratioWidthHeight) {
        boolean started = false;
        // The URL is stored even when no request starts, so a later setPaused(false) can load it.
        mUrl = url;
        if (!mPaused && !TextUtils.isEmpty(mUrl)) {
            mIsLoaded = false;
            RequestCreator creator = Picasso.with(getContext()).load(url);
            if (mTransformation != null) {
                creator = creator.transform(mTransformation);
            }

            creator = addCustomParams(creator);

            // The URL is captured so the listener receives the URL this request was made for, even
            // if mUrl changes before the callback runs.
            final String finalurl = mUrl;

            creator.into(this, new Callback() {

                @Override
                public void onSuccess() {
                    mIsLoaded = true;
                    if (mOnImageLoadedListener != null) {
                        mOnImageLoadedListener.onImageLoaded(AsyncImageView.this, finalurl, true);
                    }
                }

                @Override
                public void onError() {
                    // A failed load also counts as finished, so listeners waiting for completion
                    // are notified either way.
                    mIsLoaded = true;
                    if (mOnImageLoadedListener != null) {
                        mOnImageLoadedListener.onImageLoaded(AsyncImageView.this, finalurl, false);
                    }
                    if (mDefaultResId != 0) {
                        setImageResource(mDefaultResId);
                    } else if (mDefaultDrawable != null) {
                        setImageDrawable(mDefaultDrawable);
                    } else {
                        setImageDrawable(null);
                    }
                }
            });
            // The return value is true only when a request was handed to Picasso; false means the
            // fallback was shown.
            started = true;
        } else {
            if (mDefaultResId != 0) {
                setImageResource(mDefaultResId);
            } else if (mDefaultDrawable != null) {
                setImageDrawable(mDefaultDrawable);
            } else {
                setImageDrawable(null);
            }
        }

        return started;
    }

    /**
     * Subclasses can override this to add request options; it runs after any transformation has
     * been applied.
     */
    protected RequestCreator addCustomParams(RequestCreator creator) {
        return creator;
    }

    public void setOnImageLoadedListener(OnImageLoadedListener onImageLoadedListener) {
        mOnImageLoadedListener = onImageLoadedListener;
    }

    public void setTransformation(Transformation transformation) {
        // A null argument is ignored, so this method cannot clear a transformation that is already
        // set.
        if (transformation != null) {
            mTransformation = transformation;
        }
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
        if (!mPaused) {
            // Resuming reloads the stored URL, or shows the fallback if that URL is null or empty.
            setUrl(mUrl);
        }
    }

    public void reset() {
        setImageBitmap(null);
        // With mUrl cleared, a later resume shows the fallback rather than reloading the old
        // image.
        mUrl = null;
    }

    public void setDefaultImageResource(int res) {
        mDefaultResId = res;
        setImageResource(res);
    }

    public void setDefaultImageDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        setImageDrawable(drawable);
    }

    public String getUrl() {
        return mUrl;
    }

}
