/*
 * Adapter that lists articles as single text rows showing each headline.
 */
package com.galvimex.andbein.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class ArticlesAdapter extends ArrayListAdapter<Articles> {

    public ArticlesAdapter(ArrayList<Articles> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channel;
    }

    /**
     * The headline is parsed as HTML, so markup renders as styled text; the inflated row itself
     * must be a TextView.
     */
    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, Articles item) {
        ((TextView) inflatedView).setText(Html.fromHtml(item.getHeadline()));
        return inflatedView;
    }
}
