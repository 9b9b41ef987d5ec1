package com.galvimex.andbein.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.master.R;

/**
 * Phone page of the article reader. Sharing goes through the activity's menu, so the phone layout
 * has no share button; text, image and parallax come from the parent.
 */
public class PhoneNewsDetailsFragment extends NewsDetailsFragment {

    /**
     * Use this instead of the constructor: the arguments Bundle is kept when the fragment is
     * re-created, so the article survives.
     */
    public static Fragment newInstance(Article article) {
        Fragment frag = new PhoneNewsDetailsFragment();
        Bundle bundle = new Bundle();
        // The parent reads the article back from "result" in onCreate.
        bundle.putParcelable("result", article);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fgt_news_details_phone, container, false);
    }
}
