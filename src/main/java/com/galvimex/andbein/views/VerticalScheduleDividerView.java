package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.master.R;

import java.util.Calendar;

public class VerticalScheduleDividerView extends ViewGroup {

    private View mChild;

    private int mHour;

    private int mMinute;

    private float mHeightThirtyMinutes;

    private int mDividerWidth;

    public VerticalScheduleDividerView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScheduleDividerView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalScheduleDividerView(Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        // Height of one half-hour slot; the full day is 48 of these.
        mHeightThirtyMinutes = resources.getDimension(R.dimen.epg_thirty_min_height);
        mDividerWidth = resources.getDimensionPixelSize(R.dimen.epg_divider_width);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mChild = inflater.inflate(R.layout.item_epg_divider_vertical, this, false);
        addView(mChild);
        // The divider is placed at the time of construction; call setCurrentDate again to move it
        // to the current time.
        setCurrentDate();
    }

    public void setCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int height = b - t;
        // Fraction of the day elapsed, e.g. 13:30 gives 810 / 1440 = 0.5625.
        float scale = ((float) (mHour * 60 + mMinute) / (60f * 24f));
        int newHeight = (int) (height * scale);

        // Centres the divider line on the current time, half its width above and half below.
        mChild.layout(0, newHeight - mDividerWidth / 2, r - l, newHeight + mDividerWidth / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The slot height is cast to int before multiplying by 48, so any fractional pixel is
        // dropped per slot; the other schedule views use the same formula so their heights match.
        int heightSpec = MeasureSpec.makeMeasureSpec((int) mHeightThirtyMinutes * 48, MeasureSpec.EXACTLY);

        mChild.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                heightMeasureSpec);

        // Width keeps the measure spec given by the parent while height is fixed to the whole day.
        setMeasuredDimension(widthMeasureSpec, heightSpec);
    }
}
