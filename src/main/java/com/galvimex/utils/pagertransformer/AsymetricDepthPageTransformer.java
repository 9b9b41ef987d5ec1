/*
 * Page transformer where the page on the left stays fixed at full size, while the page on the
 * right fades, shrinks toward 0.75 scale and is translated back over it. Pages more than one width
 * away are hidden. For pages in range, rows of a ListView with id list are also shifted sideways,
 * more for lower rows.
 */
package com.galvimex.utils.pagertransformer;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galvimex.utils.R;

@TargetApi(11)
public class AsymetricDepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1){
            view.setAlpha(0);
            view.setVisibility(View.GONE);
        } else if (position <= 0){
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
            if (view.getVisibility() != View.VISIBLE){
                view.setVisibility(View.VISIBLE);
            }
        } else if (position <= 1){
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            // Scale runs linearly from 1 at position 0 to 0.75 at position 1; for example, 0.5
            // gives 0.875.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // At exactly 1 the alpha is already 0, so the view is also set GONE.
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
                    // half always equals i+1, so the offset is width*position*0.5*i*(i+1)/amount.
                    // With width 1000, position 0.5 and 4 rows, the rows get 0, 125, 375 and 750.
                    vv.setTranslationX(pageWidth * position * .5f * i * half / amount);
                }
            }
        }
    }
}
