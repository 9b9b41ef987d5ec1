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
		// Pages count in rows: six rows of three articles on the tablet grid, 18 rows of one on the
		// phone list. For example, lastItem 18 on the phone gives page 2, and lastItem 0 gives page 1.
		bundle.putInt("page", (int) Math.ceil(Double.valueOf(lastItem) / mPageRows) + 1);
		bundle.putInt("limit", LIMIT);
		mListViewLoader.loadItems(getWorkerType(), getRequestBundle(bundle));
	}
}
