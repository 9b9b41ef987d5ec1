/*
 * Video detail screen that stores the articles under "result" and the ribbon id under "ID", takes
 * the first video from a video-details result, and shares the article through
 * NewsDetailsFragment.shareArticleMENA.
 */
package ptv.bein.handball.standalone.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.fr.articles.Articles;
import com.galvimex.andbein.bo.videos.Video;
import com.galvimex.andbein.data.DataService;

import java.util.ArrayList;

public class VideoDetailsFragment extends com.galvimex.andbein.fragments.VideoDetailsFragment {

    public static Fragment newInstance(Articles articles, int ribbonId) {
        VideoDetailsFragment frag = new VideoDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", articles);
        bundle.putInt("ID", ribbonId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
        // Only video-details results are handled; other worker types are ignored, and nothing runs
        // once the fragment is detached.
        switch (workerType) {
            case FR_GET_VIDEO_DETAILS:
                if (getActivity() != null) {
                    Util.switchViewSwitcher(this);
                    ArrayList<Video> videos = resultData.getParcelableArrayList("result");
                    // An empty or missing list leaves the previous mVideo in place; otherwise only
                    // the first video is kept.
                    if (videos != null && videos.size() > 0) {
                        mVideo = videos.get(0);
                    }
                    // The details are drawn only when the view exists; otherwise mVideo is still
                    // updated.
                    if (getView() != null) {
                        setVideoDetails();
                    }
                }
                break;
        }
    }

    @Override
    protected void shareArticle() {
        NewsDetailsFragment.shareArticleMENA(mArticle, getActivity());
    }

}
