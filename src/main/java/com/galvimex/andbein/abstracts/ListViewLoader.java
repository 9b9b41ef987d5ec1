/*
 * Callback the list views use to fetch one page: a worker type plus a bundle holding page and
 * limit.
 */
package com.galvimex.andbein.abstracts;

import android.os.Bundle;

import com.galvimex.andbein.data.DataService;

public interface ListViewLoader {
    public static final String SAVE_STATE_ITEMS = "SaveStateItems";
    public void loadItems(DataService.WORKER_TYPE workerType, Bundle b);
}
