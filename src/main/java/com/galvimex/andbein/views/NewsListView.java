package com.galvimex.andbein.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.andbein.abstracts.IListView;
import com.galvimex.andbein.data.DataService;

public class NewsListView extends IListView {
	public static final int LIMIT = 18;
	
	public NewsListView(Context context) {
		super(context);
	}

	public NewsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NewsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public Bundle getRequestBundle(Bundle bundle) {
		return bundle;
	}
	
	@Override
	protected DataService.WORKER_TYPE getWorkerType() {
		return DataService.WORKER_TYPE.FR_GET_NEWS;
	}
	
	@Override
	protected void populateList(int lastItem) {
		final Bundle bundle = new Bundle();
		// The page number assumes six items per page even though LIMIT is 18. For example,
		// lastItem 18 gives page ceil(18/6)+1 = 4, and lastItem 0 gives page 1.
		bundle.putInt("page", (int) Math.ceil(Double.valueOf(lastItem) / 6) + 1);
		bundle.putInt("limit", LIMIT);
		mListViewLoader.loadItems(getWorkerType(), getRequestBundle(bundle));
	}
}
