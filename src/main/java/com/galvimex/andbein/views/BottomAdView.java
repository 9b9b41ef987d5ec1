/*
 * Shows a banner ad with a close button in a layout placed over an activity's content.
 * initAdView(Activity, boolean) must run before loadAd: it builds the close button, which hide
 * uses, and attaches this layout to the activity. Each loadAd destroys the previous AdView,
 * creates a new one sized for phone or tablet, and requests an ad. The ad listener then shows the
 * layout when an ad loads and hides it when loading fails or the ad closes. The activity is
 * expected to pass its pause, resume and destroy events to the matching methods.
 */
package com.galvimex.andbein.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.AlphaImageView;

public class BottomAdView extends RelativeLayout {

    private static final String TAG = BottomAdView.class.getName();
    private AdView mAdView;
    private ImageView mClosingBox;

    /**
     * Tablet banner of 1024 by 90, used when the is_tablet resource is true; all other devices get
     * the standard BANNER size.
     */
    private static AdSize TABLET_BANNER_SIZE = new AdSize(1024, 90);

    public BottomAdView(Context context) {
        super(context);
        init();
    }

    public BottomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    public void initAdView(Activity activity, boolean isTablet) {
        mClosingBox = new AlphaImageView(activity);
        mClosingBox.setImageResource(R.drawable.player_close);
        mClosingBox.setBackgroundColor(getResources().getColor(R.color.ad_banner_close_bg));
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the close button to the top right corner of the view with id R.id.ad, which is
        // the id that each new AdView receives in initAdView().
        imageParams.addRule(ALIGN_RIGHT, R.id.ad);
        imageParams.addRule(ALIGN_TOP, R.id.ad);
        addView(mClosingBox, imageParams);

        mClosingBox.setOnClickListener(mCloseListener);
        mClosingBox.setVisibility(GONE);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Attaches the whole layout at full size over the activity content, hidden until an ad
        // loads.
        activity.addContentView(this, layoutParams);
        setVisibility(GONE);
    }

    public void loadAd(String adUnitId) {
        // Destroys any earlier AdView before the new one is created, so only one banner is
        // attached at a time.
        hideCurrentAdIfExist();
        initAdView();

        mAdView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void hideCurrentAdIfExist() {
        if (mAdView != null) {
            hide(false);
            removeView(mAdView);
            mAdView.destroy();
        }
    }

    private void initAdView() {
        boolean isTablet = getContext().getResources().getBoolean(R.bool.is_tablet);

        mAdView = new AdView(getContext());
        // The tablet flag comes from the is_tablet boolean resource.
        mAdView.setAdSize(isTablet ? TABLET_BANNER_SIZE : AdSize.BANNER);
        mAdView.setId(R.id.ad);
        mAdView.setAdListener(adListener);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Index 0 draws the ad beneath the close button, so the button stays on top and can be
        // tapped.
        addView(mAdView, 0, params);
    }

    private View.OnClickListener mCloseListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closing pauses the ad but does not destroy it; it stays attached until the next
            // loadAd or onDestroy.
            hide(true);
            mAdView.pause();
        }
    };

    public void onPause() {
        if (null != mAdView) {
            mAdView.pause();
        }
    }

    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
            removeView(mClosingBox);
        }
    }

    private void show() {
        // Asks for a new layout before showing, so the loaded ad is measured at its real size.
        requestLayout();
        setVisibility(VISIBLE);
        mClosingBox.setVisibility(VISIBLE);
        mAdView.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mAdView != null) {
            // While the ad has no measured height, as before anything has loaded, the whole layout
            // stays hidden, so no empty strip is left on screen.
            if (mAdView.getMeasuredHeight() == 0) {
                hide(false);
            }
        }
    }

    /**
     * With anim true, both views get the pop-out animation and the layout itself is hidden when
     * the close button's animation ends; with false, everything is hidden at once.
     */
    private void hide(boolean anim) {
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ad_pop_out);
            mClosingBox.setAnimation(animation);
            mAdView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ad_pop_out));
            // The children are set to GONE right after the animation is attached; the listener on
            // the close button's animation hides this layout later.
            mClosingBox.setVisibility(GONE);
            mAdView.setVisibility(GONE);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mClosingBox.setVisibility(GONE);
                    mAdView.setVisibility(GONE);
                    setVisibility(GONE);
                }
            });
        } else {
            mClosingBox.setVisibility(GONE);
            mAdView.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Log.d("Ads Netco", "AdClosed");
            hide(true);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.d("Ads Netco", "FailedToLoad " + getErrorReason(errorCode));
            // A failed load hides the layout at once; the error code is only turned into text for
            // the log.
            hide(false);
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            Log.d("Ads Netco", "AdLeftApplication");
            super.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            Log.d("Ads Netco", "AdOpened");
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            Log.d("Ads Netco", "AdLoaded with id : " + mAdView.getAdUnitId());
            super.onAdLoaded();
            // The layout is revealed only after an ad has loaded.
            show();
        }

        // Maps the four AdRequest error codes to short labels; any other code gives an empty
        // string.
        private String getErrorReason(int errorCode) {
            String errorReason = "";
            switch (errorCode) {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    errorReason = "Internal error";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorReason = "Invalid request";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorReason = "Network Error";
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorReason = "No fill";
                    break;
            }
            return errorReason;
        }
    };

}
