/*
 * Phone home screen: a two-column grid whose first row is a full-width highlights pager, followed
 * by cells that alternate between videos and news. Each load asks the data service for the next
 * page of news and the next page of videos, LIMIT items each. Results come back through
 * onRequestFinishedSuccess or onRequestFinishedError, and HomeAdapter places them into a sparse
 * array keyed by adapter position. Scrolling near the end starts another load while mCanLoadMore
 * is true and mIsLoadingMore is false; the fragment and the adapter both write these two flags.
 * Tapping a cell opens a detail screen that shows neighbouring items of the same kind.
 */
package ptv.bein.handball.standalone.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.fr.PagerHighlightsFragment;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.helpers.VideoHelper;

import java.util.ArrayList;

import ptv.bein.handball.standalone.R;

public class HomePhoneFragment extends NetcoDataFragment {
    /**
     * Page size for each news and videos request; it also sets how close to the end scrolling must
     * get before the next load.
     */
    public static final int LIMIT = 10;
    private static final int SPAN_COUNT = 2;
    /**
     * Highlights pager, created in onViewCreated and attached into grid row 0 by
     * FragmentViewHolder.
     */
    private Fragment fragment;
    private HomeAdapter mAdapter;
    protected String mCatId;
    protected AppSettings.LEAGUES mDefaultLeague;
    protected int mRibbonId;
    protected int mCurrentRibbonId = 0;
    /**
     * The adapter clears this once both feeds have returned an empty or null page.
     */
    private boolean mCanLoadMore = true;
    /**
     * Set when a load is issued, and cleared as soon as either the news or the videos response
     * arrives, whether it succeeded or failed.
     */
    private boolean mIsLoadingMore = false;

    public static Fragment newInstance(String catId, int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribbonId);
        Fragment frag = new HomePhoneFragment();
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRibbonId = getArguments().getInt("ID");
        mCatId = getArguments().getString("categoryId");
        // mDefaultLeague selects the ad units in getInterstitialAdId and getAdId.
        AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(mRibbonId);
        mDefaultLeague = leagueFromRibbonid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager must exist before the adapter binds row 0, because FragmentViewHolder.fill
        // inserts this instance.
        fragment = PagerHighlightsFragment.newInstance(getString(R.string.latest_videos), mCatId, mRibbonId, R.drawable.picto_title_videos);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Position 0, the pager, spans both columns; every other cell takes one column.
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new FeedDecorator());
        mAdapter = new HomeAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads start when the last visible position reaches the item count minus
                // LIMIT/SPAN_COUNT. For example, with 22 items the threshold is 22 - 5 = 17, so a
                // load starts once position 17 is visible.
                if (mCanLoadMore && !mIsLoadingMore && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - LIMIT / (float) SPAN_COUNT) {
                    loadMore();
                }
            }
        });
        // Initial load; the page counters go from 0 to 1 here.
        loadMore();
    }

    private void loadMore() {
        // These getters advance the page counters and clear the adapter's loaded flags before the
        // requests go out.
        loadNews(mAdapter.getNextNewsPage());
        loadVideos(mAdapter.getNextVideosPage());
        mIsLoadingMore = true;
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_home;
    }

    private void loadNews(int page) {

        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("limit", LIMIT);
        loadRequest(DataService.WORKER_TYPE.FR_GET_NEWS, bundle);
    }

    private void loadVideos(int page) {

        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("limit", LIMIT);
        loadRequest(DataService.WORKER_TYPE.FR_GET_VIDEOS, bundle);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        // Only the two feed workers are handled; any other worker type is ignored.
        switch (workerType) {

            case FR_GET_NEWS:
                ArrayList<Article> news = payload.getParcelableArrayList("result");
                mAdapter.addData(news, false);
                break;

            case FR_GET_VIDEOS:
                ArrayList<Article> dataNews = payload.getParcelableArrayList("result");
                mAdapter.addData(dataNews, true);
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {

            case FR_GET_NEWS:
                mAdapter.newsLoaded = true;
                break;

            case FR_GET_VIDEOS:
                mAdapter.videosLoaded = true;
                break;
        }
        // Loading counts as finished once either feed has answered, so a failed page does not stop
        // later scroll-triggered loads.
        mIsLoadingMore = !mAdapter.newsLoaded && !mAdapter.videosLoaded;
    }

    @Override
    protected String getInterstitialAdId() {
        int tagId = DfpHelper.getHomeCategorySplashId(mDefaultLeague);
        // DfpHelper returns -1 when the league has no ad unit, and that case is reported as null.
        return tagId != -1 ? getString(tagId) : null;
    }

    @Override
    protected String getAdId() {
        int tagId = DfpHelper.getHomeBottomAdId(mDefaultLeague);
        return tagId != -1 ? getString(tagId) : null;
    }

    /**
     * Keeps each feed twice: as a flat list, used for the detail screen, and as grid cells in
     * mData keyed by adapter position. Positions with no article show as empty cells.
     */
    private class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_FIRST = 0;

        private boolean newsLoaded;

        private boolean videosLoaded;

        private SparseArray<Article> mData = new SparseArray<>();

        /**
         * Last grid position filled by each feed; it stays at -1 until that feed's first non-empty
         * page.
         */
        private int latestNewsPos = -1;
        private int latestVideoPos = -1;

        private int videosPage = 0;
        private int newsPage = 0;

        private boolean canLoadMoreNews = true;
        private boolean canLoadMoreVideos = true;

        private ArrayList<Article> news = new ArrayList<>();
        private ArrayList<Article> videos = new ArrayList<>();

        // Videos fill the odd positions, news the even ones; position 0 holds the highlights pager.
        void addData(ArrayList<Article> data, boolean isVideo) {
            if (isVideo) {
                videosLoaded = true;
            } else {
                newsLoaded = true;
            }
            mIsLoadingMore = !newsLoaded && !videosLoaded;
            if (data != null && !data.isEmpty()) {
                int pos;
                if (isVideo) {
                    videos.addAll(data);
                    // The first video goes to position 1 and the first news item to position 2;
                    // later pages continue SPAN_COUNT after the last used position. For example, a
                    // first page of 10 videos fills 1, 3, …, 19, leaving latestVideoPos at 19, and
                    // the next page starts at 21.
                    pos = latestVideoPos < 0 ? 1 : latestVideoPos + SPAN_COUNT;
                } else {
                    news.addAll(data);
                    pos = latestNewsPos < 0 ? 2 : latestNewsPos + SPAN_COUNT;
                }
                for (int i = 0; i < data.size(); i++) {
                    mData.put(pos, data.get(i));
                    // pos advances only between items, so it ends on the last filled position,
                    // which is then stored as latestVideoPos or latestNewsPos.
                    if (i + 1 < data.size()) {
                        pos += SPAN_COUNT;
                    }
                }
                if (isVideo) {
                    notifyDataSetChanged();
                    latestVideoPos = pos;
                } else {
                    notifyDataSetChanged();
                    latestNewsPos = pos;
                }
            } else {
                if (isVideo) {
                    // An empty or null page marks that feed as exhausted; its page counter has
                    // already been advanced by the request.
                    canLoadMoreVideos = false;
                } else {
                    canLoadMoreNews = false;
                }
                // Further loads stop only once both feeds are exhausted.
                mCanLoadMore = canLoadMoreNews || canLoadMoreVideos;
            }
        }

        int getNextVideosPage() {
            // Clearing the flag marks this feed's request as pending, and the counter is
            // pre-incremented, so pages are numbered from 1.
            videosLoaded = false;
            return ++videosPage;
        }

        int getNextNewsPage() {
            newsLoaded = false;
            return ++newsPage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is the pager row; types 1, 2 and 3 all inflate the news grid cell.
            return viewType == TYPE_FIRST ?
                    new FragmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment, parent, false)) :
                    new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_FIRST) {
                ((FragmentViewHolder) holder).fill();
            } else {
                ((ViewHolder) holder).fill(mData.get(position), getHeader(position));
            }
        }

        /**
         * Only the first video cell (position 1) and the first news cell (position 2) get a
         * section title.
         */
        String getHeader(int position) {
            String string;
            switch (position) {
                case 1: {
                    string = getString(R.string.menu_vod_bein);
                    break;
                }
                case 2: {
                    string = getString(R.string.menu_news_bein);
                    break;
                }
                default: {
                    string = null;
                }
            }
            return string;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 1 and 2 keep their own view types, so the cells that carry headers are
            // recycled separately from the ordinary cells of type 3.
            return position >= 3 ? 3 : position;
        }

        @Override
        public int getItemCount() {
            int max = Math.max(latestVideoPos, latestNewsPos);
            // With no data only the pager row is counted. Otherwise the count is the highest
            // filled position plus SPAN_COUNT; for example, a maximum of 20 gives 22, so position
            // 21 exists as an empty cell.
            return max < 0 ? 1 : max + SPAN_COUNT;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        void fill(final Article item, String header) {
            VideoHelper.setView(itemView, item, true, header);
            // Empty cells get no click handler, which also clears any listener left over from a
            // recycled view.
            if (item != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the cell was bound.
                        ArrayList<Article> list = getSublistByPos(item.isVideo, getAdapterPosition());
                        start(IntentActionHelper.getNewsDetailsIntent(v.getContext(), list, list.indexOf(item), mRibbonId));
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }

        private ArrayList<Article> getSublistByPos(boolean isVideo, int pos) {
            ArrayList<Article> cur = isVideo ? mAdapter.videos : mAdapter.news;
            // Maps a grid position back to the index in the flat list: videos sit at 1, 3, 5, … so
            // the index is pos/2, and news sit at 2, 4, 6, … so it is (pos-1)/2. For example,
            // position 7 is video index 3 and position 8 is news index 3.
            int i = isVideo ? pos / SPAN_COUNT : (pos - 1) / SPAN_COUNT;
            // Copies indices i-3 up to i+2, clamped to the list bounds. For example, i=3 in a list
            // of 20 gives items 0 to 5, and indexOf then finds the tapped article inside this
            // window.
            return new ArrayList<>(cur.subList(i - 3 < 0 ? 0 : (i - 3),
                    i + 3 >= cur.size() ? cur.size() : (i + 3)));
        }

        private void start(Intent intent) {
            getActivity().startActivity(intent);
        }
    }

    private class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(View itemView) {
            super(itemView);
        }

        void fill() {
            // Each bind replaces the container's content with the same pager instance;
            // commitAllowingStateLoss lets the transaction run even after state has been saved.
            getChildFragmentManager().beginTransaction().replace(R.id.containerHighlights, fragment).commitAllowingStateLoss();
        }
    }

    private class FeedDecorator extends RecyclerView.ItemDecoration {
        /**
         * 14dp, converted to pixels once when the decorator is built.
         */
        private int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            // The pager row and empty cells get no vertical spacing.
            if (mAdapter.mData.get(pos) == null) {
                outRect.top = 0;
                outRect.bottom = 0;
            } else {
                // Only the last item gets bottom spacing.
                if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = size;
                } else {
                    outRect.bottom = 0;
                }
                outRect.top = size;
                // Span 0 is the left column; the gap between the columns is split in half, so with
                // a size of 42px each side of the gap gets 21px.
                if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                    outRect.left = 0;
                    outRect.right = size / SPAN_COUNT;
                } else {
                    outRect.left = size / SPAN_COUNT;
                    outRect.right = 0;
                }
            }
        }
    }
}
