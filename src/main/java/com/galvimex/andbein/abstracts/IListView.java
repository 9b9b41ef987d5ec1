/*
 * A ListView base that loads its content page by page as the user scrolls. It works like the grid
 * version, with three differences: header views are left out of every count, the page number
 * rounds up, and the caller passes the ListAdapterWithLoader into onRequestFinished directly. When
 * the last row comes into view, onScroll asks the ListViewLoader for the next page, and
 * onRequestFinished appends the result and decides whether paging continues. The flags mIsLoading,
 * mIsExtensible and isReloading are shared between those two paths, and reset also clears the
 * adapter.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.List;

@SuppressWarnings({"rawtypes" })
public abstract class IListView extends ListView implements AbsListView.OnScrollListener {

	//members
	protected volatile boolean mIsLoading = false;
	// Becomes false once the source is used up; onScroll then stops requesting, and setAdapter
	// marks any new adapter as finished.
	protected volatile boolean mIsExtensible = true;
	protected ListViewLoader mListViewLoader;
	protected static final String SAVE_IS_LOADING = "saveIsLoading";
	protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";
    // Total item count from the source, or -1 while unknown; the first value other than -1 is
    // kept.
    protected int totalItems = -1;
    // True while a page-1 reload waits for its result, which then replaces the adapter's rows.
    protected volatile boolean isReloading = false;
    /** Rows a page fills, as the last page's result gave it. */
    protected int mPageRows = LIMIT;

	//constants
	public static final int LIMIT = 25;

	//listeners
    public MenuItem.OnMenuItemClickListener itemClickListener;

	public IListView(Context context) {
		super(context);
	}

	public IListView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public IListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void initListView(ListAdapterWithLoader adapter,
			AdapterView.OnItemClickListener listener, ListViewLoader listViewLoader) {
		setAdapter(adapter);
		initializeListViewListeners(listener);
		setListViewLoader(listViewLoader);
		// This view handles its own scroll events, so the loader must already be set by the line
		// above.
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

	protected void populateList(final int count) {
		// Computes a 1-based page, rounding a partial page up: count 25 gives ceil(1.0) + 1 = 2,
		// count 30 gives ceil(1.2) + 1 = 3, and count 0 gives 1.
		int page = (int) Math.ceil(((double) count / (double) LIMIT)) + 1; // a page starts with 1!
		Bundle b = new Bundle();
		b.putInt("page", page);
		b.putInt("limit", LIMIT);
		DataService.WORKER_TYPE workerType = getWorkerType();
		mListViewLoader.loadItems(workerType, getRequestBundle(b));
	}

    @Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast applies to the adapter as passed in, which must be a ListAdapterWithLoader once
		// paging has ended.
		if (!mIsExtensible)
			((ListAdapterWithLoader) adapter).setNoMoreResults();
	}

	protected abstract DataService.WORKER_TYPE getWorkerType();

	public abstract Bundle getRequestBundle(final Bundle bundle);

	public void  initializeListViewListeners(AdapterView.OnItemClickListener listener) {
        this.setOnItemClickListener(listener);
	}

     public void reset(){
         mIsExtensible = true;
         mIsLoading = false;
         ListAdapter listAdapter = getAdapter();
         // With header views, getAdapter returns a wrapper, so the real ListAdapterWithLoader is
         // taken out before its rows and no-results state are cleared.
         if (listAdapter instanceof WrapperListAdapter)
             listAdapter = ((WrapperListAdapter) listAdapter).getWrappedAdapter();
         ((ListAdapterWithLoader)listAdapter).reset(true);
     }

     // Fetches page 1 while keeping the current rows until the result arrives; calls made while a
     // reload is pending are ignored.
     public void reload(){
         if( ! isReloading) {
             isReloading = true;
             populateList(0);
         }
     }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Loads only when visible, not already loading, and still extensible.
		if (!mIsLoading && mIsExtensible && getVisibility() == View.VISIBLE) {
			final int lastItem = firstVisibleItem + visibleItemCount;
			if (lastItem == totalItemCount) {
				mIsLoading = true;
                // Header rows are not data, e.g. 2 headers, 25 items and the loader row give total
                // 28, count 26, and populateList(25) asks for page 2.
                int count = totalItemCount - getHeaderViewsCount();
                populateList(count == 0 ? 0 : (count - 1));
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean pause = false;
		// Images pause only while flinging.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			pause = true;
		}
		searchAsyncImageViews(view, pause);
	}

	// Reaches only the rows currently laid out, toggling every AsyncImageView with the id image.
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
	public void onRequestFinished(final List requestList,ListAdapterWithLoader adapter) {
		// Total unknown, with LIMIT as the expected page size.
		onRequestFinished(requestList, -1, LIMIT,adapter);
	}


	@SuppressWarnings("unchecked")
	public void onRequestFinished(final List requestList, final int limit,ListAdapterWithLoader adapter) {
        onRequestFinished(requestList, -1, limit, adapter);
	}

	// The adapter is passed in rather than read from getAdapter, which may return the header
	// wrapper unwrapped in reset.
	@SuppressWarnings("unchecked")
	public void onRequestFinished(final List requestList, final int total, final int limit, ListAdapterWithLoader adapter) {
        try {
            // Only the first total other than -1 is stored.
            if(totalItems == -1){
                totalItems = total;
            }

            // An empty or null page ends paging, and the adapter shows its no-results row only if
            // it holds no data.
            if (requestList == null || requestList.size() == 0) {
                adapter.setNoMoreResults();
                mIsExtensible = false;
                mIsLoading = false;

                if(isReloading){
                    isReloading = false;
                }
            } else {

                // A pending reload clears the old rows just before the new ones are added.
                if(isReloading){
                    adapter.clear();
                    isReloading = false;
                }

                adapter.addAll(requestList);
                // Records the page size of the latest non-empty result.
                mPageRows = limit;
                // getCount includes headers and the loader row, so they are taken away to get
                // the number of data items.
                if(totalItems != -1 && getCount() - getHeaderViewsCount() - 1 >= totalItems) {
                    // Every reported item is present, e.g. 1 header, 40 items and the loader row
                    // give 42 - 1 - 1 = 40 against a total of 40.
                    adapter.setNoMoreResults();
                    mIsExtensible = false;
                }else if(limit != -1 && requestList.size() < limit){
                    // A page shorter than its limit is the last one.
                    adapter.setNoMoreResults();
                    mIsExtensible = false;
                }
                mIsLoading = false;
            }
        }catch (Exception ex){
            // Any failure ends paging and clears the loading flag.
            ex.printStackTrace();
            adapter.setNoMoreResults();
            mIsExtensible = false;
            mIsLoading = false;
        }
	}
}
