/*
 * Callback for a click on an article, given the clicked view, the full article list and the
 * clicked position.
 */
package com.galvimex.andbein.abstracts;

import android.view.View;

import com.galvimex.andbein.bo.smile.Article;

import java.util.ArrayList;

public interface ArticleClickListener {
    public void startActivityOnClick(View view, ArrayList<Article> dataSet, int position);
}
