package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.master.R;
import com.galvimex.utils.EvenRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VerticalScheduleHoursView extends ViewGroup {

    private float mHeightThirtyMinutes;

    public VerticalScheduleHoursView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScheduleHoursView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalScheduleHoursView(Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        mHeightThirtyMinutes = resources.getDimension(R.dimen.epg_thirty_min_height);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Hour labels use the pattern from resources, formatted in the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat(getContext().getString(R.string.results_hour_format));

        Calendar calendar = Calendar.getInstance();

        // Seconds and milliseconds are not reset, so startTime is midnight plus the current
        // seconds; the format shows only hours and minutes.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);

        long startTime = calendar.getTimeInMillis();
        // One row per half hour: 48 rows cover 24 hours.
        for (int i = 0; i < 48; ++i) {
            EvenRelativeLayout v = (EvenRelativeLayout) inflater.inflate(R.layout.item_epg_thirty_minute_phone, this, false);

            TextView hour = (TextView) v.findViewById(R.id.hour);
            // Label time is midnight plus i half hours, e.g. i = 3 gives 01:30.
            hour.setText(sdf.format(startTime + i * 30 * 60 * 1000).toUpperCase());

            // The tag holds the row index that onLayout uses to place the row.
            v.setTag(i);
            // Alternate rows are marked even or odd, starting with even at midnight.
            v.setEven(i % 2 == 0);

            addView(v);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            if (v != null) {
                int index = (Integer) v.getTag();
                // Row top is index times the slot height, e.g. index 2 with 40 px slots starts 80
                // px below the top.
                v.layout(0, (int)(index * mHeightThirtyMinutes), getMeasuredWidth(), (int) ((index + 1) * mHeightThirtyMinutes));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightSpec = MeasureSpec.makeMeasureSpec((int) mHeightThirtyMinutes * 48, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            v.measure(
                        MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) mHeightThirtyMinutes, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(widthMeasureSpec, heightSpec);
    }
}
