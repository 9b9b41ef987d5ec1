/*
 * Pins a view built from a FooterSectionListAdapter section row to the bottom of the list's
 * RelativeLayout parent. setAdapter builds that view, aligns it to the parent's bottom and inserts
 * it just after the list among the parent's children, or removes it when the adapter has no
 * sections. Each onScroll scans sections from the last item upward, chooses which section the view
 * shows, and offsets it so that an approaching section row pushes it down. The list is its own
 * scroll listener and forwards callbacks to any listener set later.
 */
package com.galvimex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvimex.utils.adapter.FooterSectionListAdapter;

public class FooterSectionSimpleListView extends ListView implements AbsListView.OnScrollListener{
	protected RelativeLayout.LayoutParams mParams;
	protected View mStickyView;
	protected boolean mViewAdded = false;
	protected boolean mOnScrollListenerSet = false;
	protected int currentGroupDisplayed = 0;
	private OnScrollListener mOnScrollListener;

	private int lastTranslate = -1;

	public FooterSectionSimpleListView(Context context) {
		super(context);
	}

	public FooterSectionSimpleListView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context, attrs);
	}

	public FooterSectionSimpleListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs){
		mParams = new RelativeLayout.LayoutParams(context, attrs);
		// The self-registration happens while mOnScrollListenerSet is still false, so it reaches
		// ListView; later listeners are only stored for forwarding. The one-argument constructor
		// skips this.
		setOnScrollListener(this);
		mOnScrollListenerSet = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	private int getWantedPosition(int wantedPosition){
		int firstPosition = getFirstVisiblePosition() - getHeaderViewsCount();
		// Converts an adapter position into an index among the visible child rows. Example: with
		// first visible list position 5 and one header, adapter position 4 is at the top, so
		// section 6 is child 2. A negative or too large result means the row is off screen.
		int wantedChild = wantedPosition - firstPosition;
		return wantedChild;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if(getParent() instanceof RelativeLayout && adapter instanceof FooterSectionListAdapter && ((FooterSectionListAdapter)adapter).getSectionsCount() > 0){
			RelativeLayout parent = (RelativeLayout)getParent();
			// Each section rebuilds the sticky view, offering the previous one for reuse, so the
			// view ends up showing the last section.
			for(int index = 0;index<adapter.getCount();++index){
				if(((FooterSectionListAdapter)adapter).isSection(index)){
					setStickyView(index);
				}
			}
			RelativeLayout.LayoutParams parameters = getStickyViewLayoutParams();
			parameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mStickyView.setLayoutParams(parameters);
			if(mStickyView.getParent()==null){
				// The view is added only when it has no parent, and it goes right after the list
				// so it is drawn above it.
				parent.addView(mStickyView,parent.indexOfChild(this)+1,parameters);
			}
			mViewAdded = true;
		}else if(getParent() instanceof RelativeLayout && adapter instanceof FooterSectionListAdapter && ((FooterSectionListAdapter)adapter).getSectionsCount() == 0){
			if(mViewAdded){
				RelativeLayout parent = (RelativeLayout)getParent();
				parent.removeView(mStickyView);
			}
			mViewAdded = false;
		}

		if(adapter!=null && adapter.isEmpty() && mStickyView!=null){
			mStickyView.setVisibility(View.INVISIBLE);
		}
	}

	protected void setStickyView(int position){
		mStickyView = getSectionAdapter().getView(position, mStickyView, (RelativeLayout)getParent());
		mStickyView.setId(R.id.utils_sticky_view);
	}

	private ListAdapter getSectionAdapter(){
		ListAdapter adapter = getAdapter();
		if(adapter instanceof HeaderViewListAdapter){
			return ((HeaderViewListAdapter)adapter).getWrappedAdapter();
		}
		return adapter;
	}

	protected RelativeLayout.LayoutParams getStickyViewLayoutParams(){
		//Override this method in order to add an offset from the left side of the current screen or a maximum width
		mParams.height = LayoutParams.WRAP_CONTENT;
		return mParams;
	}

	private void setTranslation(int translate){
		if(mStickyView != null && translate !=lastTranslate){
			if(Build.VERSION.SDK_INT>=11){
				mStickyView.setTranslationY(translate);
			}else{
				// Before API 11 there is no translationY, so a zero-length animation with
				// fillAfter holds the offset instead.
				TranslateAnimation anim = new TranslateAnimation(0.0f,0.0f,translate,translate);
				anim.setFillAfter(true);
				anim.setDuration(0);
				mStickyView.startAnimation(anim);
			}
		}
	}
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		if(mOnScrollListenerSet){
			mOnScrollListener = l;
		}else{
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
		if(mOnScrollListener!=null){
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}



		if(mViewAdded){
			int elementsCount = getSectionAdapter().getCount();
			int firstSection = -1;
			int secondSection = -1;
			int lastSectionBeforeEmptyLIne = -1;
			if(elementsCount > 0){

				// Walking down from the last item, firstSection is the section being examined and
				// secondSection is the next section below it.
				for(int index = elementsCount-1;index>=0;index--){

					if(((FooterSectionListAdapter)getSectionAdapter()).isSection(index)){
						if(firstSection==-1){
							firstSection = index;
						}else{
							secondSection = firstSection;
							firstSection = index;
						}

						// Since the walk goes downward, this ends as the lowest section index at
						// or after the first visible adapter position.
						if(index>=firstVisibleItem-getHeaderViewsCount()){
							lastSectionBeforeEmptyLIne = index;
						}

						int wantedChild = getWantedPosition(firstSection);
						if(wantedChild>=0 && wantedChild<getChildCount()){
							int bottom = getChildAt(wantedChild).getBottom();
							int measuredHeight = getMeasuredHeight();
							// The section row reaches the bottom edge, so the sticky view shows
							// that section in its place and the row itself is hidden.
							if(bottom>=measuredHeight){
								if(currentGroupDisplayed != firstSection){
									setStickyView(index);
									currentGroupDisplayed = firstSection;
								}
								mStickyView.setVisibility(View.VISIBLE);
								getChildAt(wantedChild).setVisibility(View.INVISIBLE);
								setTranslation(0);
								break;
							}else{
								if(secondSection!=-1){
									if(currentGroupDisplayed != secondSection){
										setStickyView(secondSection);
										currentGroupDisplayed = secondSection;
									}
									mStickyView.setVisibility(View.VISIBLE);
									// The row sits above the bottom edge, so the view shows the
									// next section, pushed down by the amount the row overlaps the
									// view's slot. Example: a 1000px list, a 50px view and a row
									// bottom at 980 give an offset of 30; a bottom at 940 gives 0.
									setTranslation(Math.max(0, bottom-measuredHeight+mStickyView.getHeight()));
									getChildAt(wantedChild).setVisibility(View.VISIBLE);
									break;
								}else{
									mStickyView.setVisibility(View.INVISIBLE);
									getChildAt(wantedChild).setVisibility(View.VISIBLE);
									break;
								}
							}
						}else if(wantedChild>=getChildCount()){

						}
					}else{
						// The walk reached the first item with no section row on screen, so it
						// falls back to the lowest section at or after the first visible position,
						// or hides the view.
						if(index==0){
							if(lastSectionBeforeEmptyLIne!=-1){
								setStickyView(lastSectionBeforeEmptyLIne);
							}else{
								mStickyView.setVisibility(View.INVISIBLE);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only forwarded; scroll state does not affect the sticky view.
		if(mOnScrollListener!=null){
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
