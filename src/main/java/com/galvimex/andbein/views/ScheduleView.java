/*
 * Lays out one day's programmes on the 24-hour timeline used by the hours and divider views. Each
 * child's left edge comes from its start time and its width from its duration. setPrograms fills
 * child views by index, reusing existing ones, inflating any that are missing and removing extras,
 * and stores the Program as each child's tag. On the current day, onLayout marks the programme
 * airing now as checked, and if clickable is on, it makes that programme clickable; a click opens
 * the live channel.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.HomeActivity;
import com.galvimex.utils.CheckableRelativeLayout;

import java.util.Calendar;
import java.util.Collections;

public class ScheduleView extends ViewGroup implements View.OnClickListener {

    private ProgramDay mProgram;
    
    private float mWidthThirtyMinutes;
    /**
     * Set from ProgramDay.isToday, and only then does onLayout check the current time.
     */
    private boolean isToday = false;
    private boolean isClickable = false;
    private boolean mIsArabic;

    public ScheduleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScheduleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mIsArabic = ActivityHelper.isArabic(context);
        Resources res = context.getResources();
        mWidthThirtyMinutes = res.getDimension(R.dimen.epg_thirty_min_width);
    }

    /**
     * Rebinds the children to the given day; passing null stores null and leaves the existing
     * children untouched.
     */
    public void setPrograms(boolean isClickable, ProgramDay program) {
    	this.isClickable = isClickable;
        mProgram = program;
        isToday = mProgram != null && mProgram.isToday();

        if (program != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int i = 0;
            if (mIsArabic) {
            	// The reverse happens in place, so the caller's list order changes, and passing
            	// the same ProgramDay again flips it back.
            	Collections.reverse(program.program);
            }
            for (; i < program.program.size(); i++) {
                Program p = program.program.get(i);
                // Children are reused by position, and a view is inflated only when no child
                // exists at that index.
                CheckableRelativeLayout v = (CheckableRelativeLayout) getChildAt(i);
                if (v == null) {
                    v = (CheckableRelativeLayout) inflater.inflate(
                            R.layout.item_epg_program, this, false);
                    addView(v);
                }
                TextView title = (TextView) v.findViewById(R.id.title);
                TextView subTitle = (TextView) v.findViewById(R.id.subtitle);
                TextView time = (TextView) v
                        .findViewById(R.id.time);
                TextView live = (TextView) v.findViewById(R.id.live);
                
                subTitle.setVisibility(TextView.VISIBLE);

                if (p.direct) {
                    live.setVisibility(TextView.VISIBLE);
                } else {
                    live.setVisibility(TextView.GONE);
                }
                
                // Programmes of 15 minutes or less hide the live badge and subtitle even when
                // direct is set, since their cells are narrow.
                if (p.getDuration() <= 15) {
                	live.setVisibility(TextView.GONE);
                    subTitle.setVisibility(TextView.GONE);
                }
                
                title.setText(p.getTitle());
                subTitle.setText(p.getDescription());
                
                time.setText(p.getStartTime() + " - " + p.getEndTime());
                // The Program tag tells onLayout and onMeasure which children are programme cells.
                v.setTag(p);
            }

            // Removes the leftover children; for example, 5 children and 3 programmes remove 2
            // starting at index 3.
            if (i <= getChildCount() - 1) {
                removeViews(i, getChildCount() - i);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int j = 0; j < getChildCount(); j++) {
            View v = getChildAt(j);

            if (v.getTag() instanceof Program) {
                Program p = (Program) v.getTag();

                int hour = p.getHour();
                int minutes = p.getMinutes();
                int duration = p.getDuration();

                // A -1 hour, minute or duration marks an unusable time, and such a child is
                // neither measured nor positioned.
                if (hour != -1 && minutes != -1 && duration != -1) {
                    final int x2;
                    final int x1;
                    
                    int w = r - l;
                    float ratio = getRatio(hour, minutes);
                    // For example, with w = 4800, a 60-minute programme at 20:30 starts at 1230 /
                    // 1440 × 4800 = 4100 and ends at 4300.
                    x1 = (int) (w * ratio);

                    float ratio2 = getRatio(hour, minutes + duration);
                    x2 = (int) (w * ratio2);
                    
                    if(isToday) {
                        Calendar calendar = Calendar.getInstance();
                        int currentMinutes = calendar.get(Calendar.MINUTE);
                        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                        
                        float currentRatio;
                        // In Arabic the current fraction is taken as 1 minus the time of day, and
                        // it is compared with the same start and end ratios.
                        if (mIsArabic ) {
                            currentRatio = 1 - getRatio(currentHour, currentMinutes);
                        } else {
                            currentRatio = getRatio(currentHour, currentMinutes);
                        }
                        
                        // Both bounds are strict, so a programme is not checked at the exact
                        // instant it starts.
                        boolean isBetween = currentRatio > ratio && currentRatio < ratio2;
                        ((CheckableRelativeLayout) v).setChecked(isBetween);
                        
                        if (isClickable && isBetween) {
                            v.setOnClickListener(this);
                            v.setClickable(true);
                        } else {
                            v.setOnClickListener(null);
                            v.setClickable(false);
                        }
                    } else {
                    	((CheckableRelativeLayout) v).setChecked(false);
                    	v.setOnClickListener(null);
                    }
                    
                    // The height is the child's measured height, not this view's.
                    v.layout(x1, 0, x2, v.getMeasuredHeight());
                }
            }
        }
    }

    /**
     * Capped at 1, so a programme that runs past midnight ends at the right edge; 23:30 plus 60
     * minutes gives 1470 / 1440, which is clamped to 1.
     */
    private float getRatio(int hour, int minutes) {
        return Math.min(1, (hour * 60 + minutes) / 1440f);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxWidth = MeasureSpec.makeMeasureSpec((int) mWidthThirtyMinutes * 48, MeasureSpec.EXACTLY);

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getTag() instanceof Program) {
                Program p = (Program) v.getTag();

                int hour = p.getHour();
                int minutes = p.getMinutes();
                int duration = p.getDuration();

                if (hour != -1 && minutes != -1 && duration != -1) {
                    float width = mWidthThirtyMinutes * 48f;
                    // The width is duration / 1440 of the day; for example, 90 minutes with a 100
                    // px slot gives 4800 × 90 / 1440 = 300 px.
                    float ratio = getRatio(0, duration);
                    // The parent's height spec is passed through unchanged.
                    v.measure(MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY),
                            heightMeasureSpec);
                }
            }
        }
        setMeasuredDimension(maxWidth, heightMeasureSpec);
    }

	@Override
	public void onClick(View v) {
		try {
			// Always uses the channel of the first programme in the list, whichever child was
			// tapped; any exception, such as an empty list, is only printed.
			HomeActivity.goToLive(getContext(), mProgram.program.get(0).channel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
