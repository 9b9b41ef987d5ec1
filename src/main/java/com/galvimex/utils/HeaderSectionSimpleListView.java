/*
 * Keeps a section row of a sectioned list pinned above the list as a sticky header. The header is
 * a second view obtained from the adapter's getView and inserted into the parent RelativeLayout
 * just after the list, so it draws on top; this happens only when the parent is a RelativeLayout
 * and the adapter is a FooterSectionListAdapter. refreshSections rebuilds or removes the header
 * whenever the adapter reports a data change. onScroll, which the view receives by listening to
 * itself, picks which section the header shows, hides the real section row beneath it and slides
 * the header up as the next section arrives, while forwarding each scroll callback to any listener
 * set later.
 */
package com.galvimex.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvimex.utils.adapter.FooterSectionListAdapter;

public class HeaderSectionSimpleListView extends ListView implements
		AbsListView.OnScrollListener {

	protected RelativeLayout.LayoutParams mParams;

	protected View mStickyView; // Sticky header view.

	/**
	 * True while the sticky view sits in the parent layout; onScroll leaves the header alone until
	 * it is set.
	 */
	protected boolean mViewAdded = false;

	/**
	 * Once true, setOnScrollListener stores listeners instead of replacing this view as the list's
	 * real listener.
	 */
	protected boolean mOnScrollListenerSet = false;

	/**
	 * Adapter position of the section now shown in the sticky view, compared in onScroll so
	 * getView runs only when the section changes.
	 */
	protected int currentGroupDisplayed = 0;
	
	private int lastTranslate = -1;

	/**
	 * This constructor skips init(), so mParams starts null and the view does not register itself
	 * as its own scroll listener.
	 */
	public HeaderSectionSimpleListView(Context context) {
		super(context);
	}

	public HeaderSectionSimpleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context, attrs);
	}

	public HeaderSectionSimpleListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		mParams = new RelativeLayout.LayoutParams(context, attrs);
		// Register this view as the real scroll listener; listeners set
		// afterwards are forwarded through mOnScrollListener.
		setOnScrollListener(this);
		mOnScrollListenerSet = true;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	/**
	 * Converts an adapter position to a child index: first visible position 5 with no header views
	 * and a section at 8 gives child 3. A negative result, or one at least getChildCount(), means
	 * the row is off screen.
	 */
	private int getWantedPosition(int wantedPosition) {
		final int firstPosition = getFirstVisiblePosition()
				- getHeaderViewsCount();
		final int wantedChild = wantedPosition - firstPosition;
		return wantedChild;
	}

	public void refreshSections() {
		ListAdapter adapter = getAdapter();
		if (getParent() instanceof RelativeLayout && adapter instanceof FooterSectionListAdapter && ((FooterSectionListAdapter)adapter).getSectionsCount() > 0) {
				RelativeLayout relativeLayout = (RelativeLayout) getParent();
				// Starts from the row at position 0, whatever its kind; onScroll swaps in the
				// proper section on the next scroll.
				setStickyView(0);
				this.currentGroupDisplayed = 0;
				RelativeLayout.LayoutParams params = getStickyViewLayoutParams();
				mStickyView.setLayoutParams(params);
				// Adds the header only when it has no parent yet, directly after the list in child
				// order so it is drawn over the list.
				if (mStickyView.getParent() == null) {
					relativeLayout.addView(mStickyView,
							relativeLayout.indexOfChild(this) + 1, params);
				}
				mViewAdded = true;
		} else if (getParent() instanceof RelativeLayout && adapter instanceof FooterSectionListAdapter && ((FooterSectionListAdapter)adapter).getSectionsCount() == 0) {
			if (mViewAdded) {
				RelativeLayout relativeLayout = (RelativeLayout) getParent();
				relativeLayout.removeView(mStickyView);
			}
			mViewAdded = false;
		}

		// Hides the header while the adapter is empty and shows it again once rows exist.
		if(adapter.isEmpty()) {
			if(mStickyView != null) {
				mStickyView.setVisibility(View.INVISIBLE);
			}
		} else if(mStickyView != null) {
			mStickyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// refresh the sections whenever the adapter's data changes
		if (adapter != null) {
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					super.onChanged();
					refreshSections();
				}
			});
		}
	}

	/**
	 * Passes the current sticky view as the convert view, so an adapter that recycles views
	 * refills the same object; the fixed id is applied to whatever view comes back.
	 */
	protected void setStickyView(int position) {
		mStickyView = getAdapter().getView(position, mStickyView,
				(RelativeLayout) getParent());
		mStickyView.setId(R.id.utils_sticky_view);
	}

	/**
	 * Reuses the params read from XML attributes in init, or falls back to match-parent width when
	 * the view was built without attributes; height is reset to wrap content either way.
	 */
	protected RelativeLayout.LayoutParams getStickyViewLayoutParams() {
		if (mParams == null) {
			mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		mParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		return mParams;
	}

	/**
	 * Before Honeycomb, where setTranslationY is unavailable, a zero-length TranslateAnimation
	 * with fill-after holds the header at the offset.
	 */
	private void setTranslation(int translate) {
		if (mStickyView != null && translate != this.lastTranslate) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				mStickyView.setTranslationY(translate);
			} else {
				TranslateAnimation anim = new TranslateAnimation(0, 0, translate, translate);
				anim.setFillAfter(true);
				anim.setDuration(0);
				mStickyView.startAnimation(anim);
			}
		}
	}

	/**
	 * Listener supplied by callers after init; each scroll callback calls it before doing its own
	 * work.
	 */
	private AbsListView.OnScrollListener mOnScrollListener;

	// once this view listens to its own scrolling, any other listener set here
	// is invoked from onScroll() and onScrollStateChanged()
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		if (mOnScrollListenerSet) {
			mOnScrollListener = l;
		} else {
			super.setOnScrollListener(l);
		}
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}

		// Walks the adapter rows in order, tracking the current section and the one before it, and
		// returns at the first section that settles the header state.
		if (mViewAdded) {
			FooterSectionListAdapter adapter = (FooterSectionListAdapter)getAdapter();
			int totalGroup = adapter.getSectionsCount();
			if(totalGroup > 0) {
				int totalItems = getAdapter().getCount();
				if (totalItems > 0) {
					int sectionPosition = -1, lastSectionPosition = -1, sectionCount = 0;
					for (int index = 0; index < totalItems; ++index) {
						if(adapter.isSection(index)) {
							sectionCount++;
							if(sectionPosition == -1) {
								sectionPosition = index;
							} else {
								lastSectionPosition = sectionPosition;
								sectionPosition = index;
							}

							int wantedChild = getWantedPosition(sectionPosition);
							if(wantedChild >= 0 && wantedChild < getChildCount()) {
								int top = getChildAt(wantedChild).getTop();
								// The section row has reached the top: show it as the
								// sticky view and hide the row itself.
								if (top <= 0) {
									if (this.currentGroupDisplayed != sectionPosition) {
										setStickyView(index);
										this.currentGroupDisplayed = sectionPosition;
									}
									mStickyView.setVisibility(View.VISIBLE);
									getChildAt(wantedChild).setVisibility(View.INVISIBLE);
									setTranslation(0);
									return;
								} else if (lastSectionPosition != -1) {
									if (this.currentGroupDisplayed != lastSectionPosition) {
										setStickyView(lastSectionPosition);
										this.currentGroupDisplayed = lastSectionPosition;
									}
									mStickyView.setVisibility(View.VISIBLE);
									setTranslation(Math.min(0, top - mStickyView.getHeight()));
									getChildAt(wantedChild).setVisibility(View.VISIBLE);
									return;
								} else {
									mStickyView.setVisibility(View.INVISIBLE);
									getChildAt(wantedChild).setVisibility(View.VISIBLE);
									return;
								}
							} else if (wantedChild >= getChildCount()) {
								mStickyView.setVisibility(View.VISIBLE);
								setTranslation(0);
								return;
							} else if(sectionCount == totalGroup) {
								if (this.currentGroupDisplayed != sectionPosition) {
									setStickyView(index);
									this.currentGroupDisplayed = sectionPosition;
								}
								mStickyView.setVisibility(View.VISIBLE);
								setTranslation(0);
								return;
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, final int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

}
