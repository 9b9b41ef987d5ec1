package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.HomeActivity;
import com.galvimex.utils.CheckableRelativeLayout;

import java.util.Calendar;

public class VerticalScheduleView extends ViewGroup implements View.OnClickListener {


    private float mHeightThirtyMinutes;


    private boolean isToday = false;

    private boolean isClickable = false;

    private ProgramDay mProgram;

    public VerticalScheduleView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScheduleView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalScheduleView(Context context,
                                AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        mHeightThirtyMinutes = resources.getDimension(R.dimen.epg_thirty_min_height);
    }

    /**
     * Reuses existing child views by position and only inflates the ones missing; a null day keeps
     * the old children as they were.
     */
    public void setPrograms(boolean isClickable, ProgramDay programDay) {
        this.isClickable = isClickable;
        mProgram = programDay;
        isToday = mProgram != null && mProgram.isToday();

        if (programDay == null) {
            removeAllViews();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        int i = 0;
        for (; i < programDay.program.size(); ++i) {
            Program program = programDay.program.get(i);
            CheckableRelativeLayout v = (CheckableRelativeLayout) getChildAt(i);

            if (v == null) {
                v = (CheckableRelativeLayout) inflater.inflate(R.layout.item_epg_program_phone, this, false);
                addView(v);
            }
            TextView title = (TextView) v.findViewById(R.id.title);
            TextView subtitle = (TextView) v.findViewById(R.id.subtitle);
            TextView time = (TextView) v.findViewById(R.id.time);
            TextView live = (TextView) v.findViewById(R.id.live);

            if (program.direct) {
                live.setVisibility(View.VISIBLE);
            } else {
                live.setVisibility(View.GONE);
            }

            title.setText(program.getTitle());
            subtitle.setText(program.getDescription());
            time.setText(program.getStartTime() + " - " + program.getEndTime());

            subtitle.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);

            int minutes = program.getDuration();

            // Programs of 15 minutes or less show only a one-line title; up to 30 minutes one line
            // each; longer ones two lines each.
            if (minutes <= 15) {
                title.setMaxLines(1);
                subtitle.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                live.setVisibility(View.GONE);
            } else if (minutes <= 30) {
                title.setMaxLines(1);
                subtitle.setMaxLines(1);
            } else {
                title.setMaxLines(2);
                subtitle.setMaxLines(2);
            }
            // The tag carries the program; layout and measure skip any child whose tag is not a
            // Program.
            v.setTag(program);
        }
        // drop the views left over from a previous, longer program list
        if (i <= getChildCount() -1) {
            removeViews(i, getChildCount() - i);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            if (v.getTag() instanceof Program) {
                Program program = (Program) v.getTag();
                int hours = program.getHour();
                int minutes = program.getMinutes();
                int duration = program.getDuration();

                // A value of -1 in hour, minutes or duration marks a program with no position; it
                // keeps its previous layout.
                if (hours == -1 || minutes == -1 || duration == -1) {
                    continue;
                }

                int height = b - t;
                float scale1 = getRatio(hours, minutes);
                int position1 = (int) (height * scale1);


                // End position is start plus duration, clamped by getRatio to the end of the day,
                // so a program crossing midnight stops at the bottom.
                float scale2 = getRatio(hours, minutes + duration);
                int position2 = (int)(height * scale2);

                if (isToday) {
                    Calendar calendar = Calendar.getInstance();
                    int now_minutes = calendar.get(Calendar.MINUTE);
                    int now_hours = calendar.get(Calendar.HOUR_OF_DAY);
                    float scale3 = getRatio(now_hours, now_minutes);

                    // A program is checked only when now lies strictly between its start and end;
                    // the exact start minute does not count.
                    boolean value = scale3 > scale1 && scale3 < scale2;
                    ((CheckableRelativeLayout) v).setChecked(value);

                    if (isClickable && value) {
                        v.setOnClickListener(this);
                    } else {
                        v.setClickable(false);
                    }
                } else {
                    ((CheckableRelativeLayout) v).setChecked(false);
                    v.setClickable(false);
                }

                v.layout(0, position1, getMeasuredWidth(), position2);
            }
        }
    }

    private float getRatio(int hours, int minutes) {
        // Minutes since midnight over 1440, capped at 1; e.g. 18:45 gives 1125 / 1440 ≈ 0.78.
        return Math.min(1, (60f * hours + minutes) / (60f * 24f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpec = MeasureSpec.makeMeasureSpec((int) mHeightThirtyMinutes * 48, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            if (v.getTag() instanceof Program) {
                Program program = (Program) v.getTag();
                int hours = program.getHour();
                int minutes = program.getMinutes();
                int duration = program.getDuration();

                if (hours == -1 || minutes == -1 || duration == -1) {
                    continue;
                }

                float heightThirtyMin = (mHeightThirtyMinutes * 48);
                // Child height is the duration's share of the day; e.g. 90 minutes gives 90 / 1440
                // = 0.0625 of the full height.
                float scale1 = getRatio(0, duration);

                v.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec((int) (heightThirtyMin * scale1), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(widthMeasureSpec, heightSpec);
    }

    @Override
    public void onClick(View v) {
        try{
            // Opens the live channel of the first program of the day, whichever item was clicked;
            // any exception, including an empty list, is only printed.
            HomeActivity.goToLive(getContext(), mProgram.program.get(0).channel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
