package com.galvimex.andbein.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.andbein.abstracts.IListView;
import com.galvimex.andbein.data.DataService;

public class VODListView extends IListView {
    /**
     * Page size is 18 items: six rows of three on the tablet grid, 18 rows of one on the phone.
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
        // Page number is ceil(offset / rows of a page) + 1, e.g. offset 0 gives page 1, offset 18
        // gives page 2 on the phone, offset 7 gives page 3 on the tablet.
        bundle.putInt("page", (int) (Math.ceil(Double.valueOf(offset)/mPageRows))+1);
        bundle.putInt("limit", LIMIT);

        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(bundle));
    }
}
