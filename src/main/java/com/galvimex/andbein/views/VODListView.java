package com.galvimex.andbein.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.andbein.abstracts.IListView;
import com.galvimex.andbein.data.DataService;

public class VODListView extends IListView {
    /**
     * Page size is 18 items, while populateList counts pages in steps of 6.
     */
    public static final int LIMIT = 6*3;

    public VODListView(Context context) {
        super(context);
    }

    public VODListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VODListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Bundle getRequestBundle(Bundle bundle) {
        return bundle;
    }

    @Override
    protected DataService.WORKER_TYPE getWorkerType() {
        return DataService.WORKER_TYPE.FR_GET_VIDEOS;
    }

    @Override
    protected void populateList(int offset) {
        Bundle bundle = new Bundle();
        // Page number is ceil(offset / 6) + 1, e.g. offset 0 gives page 1, offset 18 gives page 4,
        // offset 7 gives page 3.
        bundle.putInt("page", (int) (Math.ceil(Double.valueOf(offset)/6f))+1);
        bundle.putInt("limit", LIMIT);

        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(bundle));
    }
}
