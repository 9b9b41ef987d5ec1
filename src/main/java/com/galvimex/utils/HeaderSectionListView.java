/*
 * Pins a copy of the topmost group's header over an expandable list placed inside a
 * RelativeLayout. setAdapter builds this sticky view from the adapter's group view and adds it to
 * the parent right after the list, so it is drawn over it with the list's own layout rules at
 * wrap-content height. A data observer rebuilds it on each change. The list registers itself as
 * its scroll listener and forwards each event to any outside listener. On each scroll,
 * manageScroll walks the groups' flat positions to pick which header to show and how far to push
 * it up.
 */
package com.galvimex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

public class HeaderSectionListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Reused as the convertView each time the adapter's group view is fetched again.
     */
    protected View mStickyView;
    /**
     * True while the sticky view sits in the parent layout; manageScroll does nothing while it is
     * false.
     */
    protected boolean mViewAdded = false;

    protected RelativeLayout.LayoutParams mParams;
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * Once true, setOnScrollListener stores listeners to forward instead of replacing this view as
     * the real listener.
     */
    protected boolean mOnScrollListenerSet = false;

    /**
     * Flat position of the group shown in the sticky view, checked in manageScroll to avoid
     * rebuilding it for the same group.
     */
    protected int currentGroupDisplayed = 0;
    /**
     * Group index last passed to setStickyView(int).
     */
    protected int currentGroupIndex = 0;

    public HeaderSectionListView(Context context) {
        super(context);
        init(context, null);
    }

    public HeaderSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(value = Build.VERSION_CODES.HONEYCOMB)
    public HeaderSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    private void init(Context context, AttributeSet attrs) {
        // Copies this list's XML layout attributes so the sticky view takes the same
        // RelativeLayout placement as the list; a list made in code has its params copied once
        // the sticky view needs them.
        if (attrs != null)
            mParams = new RelativeLayout.LayoutParams(context, attrs);
        // Must run before the flag is set so that this view is registered with the superclass;
        // later calls only store the outside listener.
        setOnScrollListener(this);
        mOnScrollListenerSet = true;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Turns a flat position into an index among the visible children, e.g. first visible 5 with no
     * header views makes position 7 index 2; negative means above the screen and getChildCount or
     * more means below it.
     */
    private int getWantedPosition(int desiredPosition) {
        int firstPosition = getFirstVisiblePosition() - getHeaderViewsCount();
        return desiredPosition - firstPosition;
    }

    @Override
    public void setAdapter(final ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // A null adapter only clears the list.
        if (adapter == null)
            return;
        // Rebuilds the sticky view on every data change, so its content and presence follow the
        // adapter.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                HeaderSectionListView.this.setStickyView(adapter);
            }
        });
        setStickyView(adapter);
    }

    public void setStickyView(final ExpandableListAdapter adapter) {
        // The sticky view is placed at the index after the list, so it is drawn on top of it.
        if (getParent() instanceof RelativeLayout && adapter.getGroupCount() > 0) {
            RelativeLayout relativeLayout = (RelativeLayout) getParent();
            setStickyView(getCurrentGroupIndex());
            RelativeLayout.LayoutParams params = getStickyViewLayoutParams();
            mStickyView.setLayoutParams(params);
            // Added only once; later calls reuse the attached view with fresh params.
            if (mStickyView.getParent() == null)
                relativeLayout.addView(mStickyView, relativeLayout.indexOfChild(this) + 1, params);
            mViewAdded = true;
        } else if (adapter.getGroupCount() == 0) {
            if (mViewAdded) {
                RelativeLayout relativeLayout = (RelativeLayout) getParent();
                relativeLayout.removeView(mStickyView);
            }
            mViewAdded = false;
        }
        if (adapter.isEmpty() && mStickyView != null) {
            mStickyView.setVisibility(View.INVISIBLE);
        }
    }

    protected void setStickyView(final int group) {
        currentGroupIndex = group;
        // Passing the current sticky view lets the adapter reuse it, and the group is always drawn
        // as expanded.
        mStickyView = getExpandableListAdapter().getGroupView(group, true, mStickyView, (RelativeLayout) getParent());
        // Gives the sticky view a fixed id, whichever group it shows.
        mStickyView.setId(R.id.utils_sticky_view);
    }

    protected RelativeLayout.LayoutParams getStickyViewLayoutParams() {
        // Only the height is reset; the other rules stay as read from XML or set in code.
        if (mParams == null)
            mParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) getLayoutParams());
        // Only the height is reset; every other rule stays as read from XML or copied from the
        // list.
        mParams.height = LayoutParams.WRAP_CONTENT;
        return mParams;
    }

    private int lastTranslate = -1;

    private void setTranslation(int translate) {
        if (mStickyView == null || translate == lastTranslate)
            return;
        // Older platforms lack setTranslationY, so a zero-length TranslateAnimation with
        // fill-after holds the offset instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mStickyView.setTranslationY(translate);
        } else {
            TranslateAnimation anim = new TranslateAnimation(0, 0, translate, translate);
            anim.setFillAfter(true);
            anim.setDuration(0);
            mStickyView.startAnimation(anim);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        if (mOnScrollListenerSet) {
            mOnScrollListener = l;
        } else
            super.setOnScrollListener(l);
    }

    public int computeVerticalScrollRange() {
        int superRange = super.computeVerticalScrollRange();
        return superRange;
    }

    protected void manageScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mViewAdded) {
            int totalGroup = getExpandableListAdapter().getGroupCount();
            if (totalGroup > 0) {
                int groupPosition = 0;
                int lastGroupHandled = 0;
                boolean groupTranslationSet = false;
                // groupPosition tracks the flat position of group i's header, and lastGroupHandled
                // that of the group before it.
                for (int i = 0; i < totalGroup; i++) {
                    int pos = getWantedPosition(groupPosition);
                    if (pos >= 0 && pos < getChildCount()) {
                        View childView = getChildAt(pos);
                        int y = childView.getTop();
                        // A header below the one already handled shows its own row again, undoing
                        // an earlier INVISIBLE.
                        if (groupTranslationSet) {
                            childView.setVisibility(View.VISIBLE);
                        } else {
                            if (y <= 0) {
                                if (currentGroupDisplayed != groupPosition) {
                                    setStickyView(i);
                                    currentGroupDisplayed = groupPosition;
                                }
                                mStickyView.setVisibility(View.VISIBLE);
                                // The real header row is hidden while its copy sits at the top, so
                                // only one of them shows.
                                childView.setVisibility(View.INVISIBLE);
                                setTranslation(0);
                                groupTranslationSet = true;
                            } else {
                                // The first visible header is below the top, so the group before
                                // it owns the top; group 0 has no earlier group.
                                if (i != 0) {
                                    if (currentGroupDisplayed != lastGroupHandled) {
                                        setStickyView(i - 1);
                                        currentGroupDisplayed = lastGroupHandled;
                                    }
                                    mStickyView.setVisibility(View.VISIBLE);
                                    childView.setVisibility(View.VISIBLE);
                                    // E.g. a sticky height of 60 with the next header's top at 40
                                    // gives -20, so the incoming header pushes the sticky view up;
                                    // tops of 60 or more give 0.
                                    setTranslation(Math.min(0, y - mStickyView.getHeight()));
                                    groupTranslationSet = true;
                                }
                            }
                        }
                    } else if (pos >= getChildCount()) {
                        if (!groupTranslationSet) {
                            mStickyView.setVisibility(View.VISIBLE);
                            setTranslation(0);
                        }
                        break;
                    } else if (i == totalGroup - 1) {
                        if (!groupTranslationSet) {
                            if (currentGroupDisplayed != groupPosition) {
                                setStickyView(i);
                                currentGroupDisplayed = groupPosition;
                            }
                            mStickyView.setVisibility(View.VISIBLE);
                            setTranslation(0);
                        }
                        break;
                    }
                    lastGroupHandled = groupPosition;
                    // E.g. expanded groups with 3 and 2 children start at positions 0, 4 and 7; a
                    // collapsed group takes its header row only.
                    groupPosition += (isGroupExpanded(i) ? getExpandableListAdapter().getChildrenCount(i) : 0) + 1;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The sticky view is updated before the event is forwarded to the outside listener.
        manageScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
