/*
 * A GridView base that loads its content page by page as the user scrolls. It listens to its own
 * scroll events, and when the last cell comes into view it works out the next page number and asks
 * the ListViewLoader to fetch it. The caller must feed each result back through onRequestFinished,
 * which appends it to the ListAdapterWithLoader and decides whether more pages exist. The flags
 * mIsLoading, mIsExtensible and isReloading are shared between the scroll callbacks and those
 * results. Subclasses supply the worker type and finish the request bundle, and initListView must
 * run before scrolling so the loader is set.
 */
package com.galvimex.andbein.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.List;

@SuppressWarnings({"rawtypes" })
public abstract class IGridView extends GridView implements AbsListView.OnScrollListener {

	//members
	protected volatile boolean mIsLoading = false;
	// Becomes false once the source is used up; onScroll then stops asking for pages, and
	// setAdapter marks a newly set adapter as finished.
	protected volatile boolean mIsExtensible = true;
	protected ListViewLoader mListViewLoader;
	protected static final String SAVE_IS_LOADING = "saveIsLoading";
	protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";
    // Total item count reported by the source, or -1 while unknown; only the first value other
    // than -1 is kept.
    protected int totalItems = -1;
    // True while a page-1 reload is pending, so the next non-empty result replaces the adapter's
    // data instead of adding to it.
    protected volatile boolean isReloading = false;

	//constants
	public static final int LIMIT = 25;

	//listeners
    public MenuItem.OnMenuItemClickListener itemClickListener;

	public IGridView(Context context) {
		super(context);
	}

	public IGridView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public IGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Registers this view as its own scroll listener through super, so paging starts only after
	// the adapter, click listener and loader are in place.
	public void initListView(ListAdapterWithLoader adapter,
			AdapterView.OnItemClickListener listener, ListViewLoader listViewLoader) {
		setAdapter(adapter);
		initializeListViewListeners(listener);
		setListViewLoader(listViewLoader);
		super.setOnScrollListener(this);
	}

	public void setListViewLoader(ListViewLoader listViewLoader) {
		mListViewLoader = listViewLoader;
	}

    public boolean isLoading(){
        return mIsLoading;
    }

    public void setExtensible(boolean isExtensible){
        mIsExtensible = isExtensible;
    }

	// Turns the number of items already loaded into a 1-based page, e.g. count 25 gives 25/25 + 1
	// = page 2 and count 0 gives page 1; the bundle is then completed by the subclass.
	protected void populateList(final int count) {
		int page = (count / LIMIT) + 1; // a page starts with 1!
		Bundle b = new Bundle();
		b.putInt("page", page);
		b.putInt("limit", LIMIT);
		DataService.WORKER_TYPE workerType = getWorkerType();
		mListViewLoader.loadItems(workerType, getRequestBundle(b));
	}

    @Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (!mIsExtensible)
			((ListAdapterWithLoader) adapter).setNoMoreResults();
	}

	protected abstract DataService.WORKER_TYPE getWorkerType();

	public abstract Bundle getRequestBundle(final Bundle bundle);

	public void  initializeListViewListeners(AdapterView.OnItemClickListener listener) {
        this.setOnItemClickListener(listener);
	}

     // Clears only the paging flags; the adapter's rows and totalItems stay as they are.
     public void reset(){
         mIsExtensible = true;
         mIsLoading = false;
     }

     // Requests page 1; the current rows stay on screen until the result arrives and
     // onRequestFinished clears them. A second call while one is pending does nothing.
     public void reload(){
         if( ! isReloading) {
             isReloading = true;
             populateList(0);
         }
     }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Hidden grids never trigger loads, and a request in flight or an exhausted source blocks
		// new ones.
		if (!mIsLoading && mIsExtensible && getVisibility() == View.VISIBLE) {
			final int lastItem = firstVisibleItem + visibleItemCount;
			// The last cell, normally the loader row, is on screen, e.g. first 20 + visible 6 ==
			// total 26.
			if (lastItem == totalItemCount) {
				mIsLoading = true;
                // The trailing loader row is not an item, so it is subtracted before the page is
                // computed.
                populateList(totalItemCount == 0 ? 0 : (totalItemCount - 1));
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean pause = false;
		// Image loading pauses only during a fling and resumes on any other scroll state.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			pause = true;
		}
		searchAsyncImageViews(view, pause);
	}

	// Walks only the children currently laid out, pausing or resuming each AsyncImageView found
	// under the id image.
	private void searchAsyncImageViews(ViewGroup viewGroup, boolean pause) {
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = viewGroup.getChildAt(i);
			AsyncImageView v = (AsyncImageView) child.findViewById(R.id.image);
			if (v != null) {
				v.setPaused(pause);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void onRequestFinished(final List requestList) {
		// Total unknown, and a page shorter than LIMIT ends paging.
		onRequestFinished(requestList, -1, LIMIT);
	}


	@SuppressWarnings("unchecked")
	public void onRequestFinished(final List requestList, final int limit) {
        onRequestFinished(requestList, -1, limit);
	}

	@SuppressWarnings("unchecked")
	public void onRequestFinished(final List requestList, final int total, final int limit) {
        try {
            // The first known total is fixed here, and later totals are ignored until the field is
            // reset to -1.
            if(totalItems == -1){
                totalItems = total;
            }

            ListAdapterWithLoader adapter = (ListAdapterWithLoader) getAdapter();

            // An empty or null result ends paging: the adapter shows its no-results row if it has
            // no data, and the loader row disappears.
            if (requestList == null || requestList.size() == 0) {
                adapter.setNoMoreResults();
                mIsExtensible = false;
                mIsLoading = false;

                if(isReloading){
                    isReloading = false;
                }
            } else {

                // A reload clears the old rows only now, so the list is never shown empty while
                // waiting.
                if(isReloading){
                    adapter.clear();
                    isReloading = false;
                }

                adapter.addAll(requestList);
                // getCount counts the loader row too, so it is subtracted before comparing with the
                // real total.
                if(totalItems != -1 && getCount() - 1 >= totalItems) {
                    // All reported items are loaded, e.g. 50 rows plus the loader row with a total
                    // of 50.
                    adapter.setNoMoreResults();
                    mIsExtensible = false;
                }else if(limit != -1 && requestList.size() < limit){
                    // A short page is the last one, e.g. 12 items returned against a limit of 25.
                    adapter.setNoMoreResults();
                    mIsExtensible = false;
                }
                mIsLoading = false;
            }
        }catch (Exception ex){
            // Any failure while applying a result ends paging and clears the loading flag, so the
            // list stays usable.
            ex.printStackTrace();
            ListAdapterWithLoader adapter = (ListAdapterWithLoader) getAdapter();
            adapter.setNoMoreResults();
            mIsExtensible = false;
            mIsLoading = false;
        }
	}

}
