/*
 * Page transformer that fades and shrinks both neighbouring pages toward alpha 0 and scale 0.75 as
 * they move one width off centre. Each page's translation cancels the pager's slide, so the page
 * stays in place while it fades. Pages more than one width away are hidden. Pages in range also
 * shift the rows of a ListView with id list sideways, further for lower rows.
 */
package com.galvimex.utils.pagertransformer;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galvimex.utils.R;

@TargetApi(11)
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1){
            view.setAlpha(0);
            view.setVisibility(View.GONE);
        } else if (position <= 0){
            // On the left side, alpha and scale fall as position nears -1. For example, -0.25
            // gives alpha 0.75, scale 0.9375 and an offset of plus a quarter width.
            view.setAlpha(1 - Math.abs(position));
            view.setTranslationX(pageWidth * Math.abs(position));
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // At exactly -1 the alpha is 0, so the view is also set GONE, matching the position 1
            // case on the right.
            if (position == -1.0f){
                view.setVisibility(View.GONE);
            } else if (view.getVisibility() != View.VISIBLE){
                view.setVisibility(View.VISIBLE);
            }
        } else if (position <= 1){
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            if (position == 1.0f){
                view.setVisibility(View.GONE);
            } else if (view.getVisibility() != View.VISIBLE){
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setAlpha(0);
            view.setVisibility(View.GONE);
        }

        if (position <= 1.0f && position >= -1.0f) {
            final ListView listView = (ListView) view.findViewById(R.id.list);
            if (listView != null) {
                // shift each visible row horizontally, growing with its index
                int firstVisible = listView.getFirstVisiblePosition();
                int lastVisible  = listView.getLastVisiblePosition();
                int amount       = lastVisible - firstVisible + 1;
                int half         = 0;
                for(int i=0; i<=lastVisible-firstVisible;i++) {
                    View vv = listView.getChildAt(i);
                    half++;
                    // Rows shift in opposite directions on the two sides because the sign of
                    // position carries through. Width 1000, position -0.5 and 4 rows give 0, -125,
                    // -375 and -750.
                    vv.setTranslationX(pageWidth * position * .5f * i * half / amount);
                }
            }
        }
    }
}
