package com.galvimex.andbein.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;

/**
 * Tab indicator for pagers whose tabs are icons (IconPagerAdapter, e.g. channel logos) with no
 * title: the icon the base class puts left of the empty text is moved on top, where it is
 * centred in the tab. Tabs with a title keep the icon beside it.
 */
public class TabPageIndicatorWithIcons extends TabPageIndicator {

    public TabPageIndicatorWithIcons(Context context) {
        super(context);
    }

    public TabPageIndicatorWithIcons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        // The base class rebuilds every tab here, so icons are moved again after each rebuild.
        super.notifyDataSetChanged();
        // The only child of the indicator is the row of tabs.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        final ViewGroup tabLayout = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            final View child = tabLayout.getChildAt(i);
            if (child instanceof TextView) {
                final TextView tab = (TextView) child;
                // Index 0 of getCompoundDrawables is the left drawable.
                final Drawable icon = tab.getCompoundDrawables()[0];
                if (icon != null && TextUtils.isEmpty(tab.getText())) {
                    // Unlike the WithIntrinsicBounds variant, setCompoundDrawables keeps the
                    // bounds the icon already has.
                    tab.setCompoundDrawables(null, icon, null, null);
                    // No text to keep apart from, so no gap under the icon.
                    tab.setCompoundDrawablePadding(0);
                }
            }
        }
    }
}
