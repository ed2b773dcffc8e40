/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout, lays a centred empty-state text over it,
 * and keeps the paging state for it. Pull-down and refreshData reset to page 0 and call the
 * request listener. Scrolling down against the end of the list calls loadMore, which asks for the
 * next page only when one is known to remain. Each answer, whether by callback, message or
 * FilledData, ends in fill or fail, which advance the page, hand the items to the adapter and
 * toggle the empty text. A counter of abandoned requests lets a refresh that interrupts a load
 * drop that load's answer.
 */
package com.solvator.basiclib.widget.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: pull down reloads page 0, scrolling to the end asks for the next page. The
 * requester answers through getResponseCallback, setResponseHandlerData or getRefreshHandler
 * (what 0 with CONTENT_PARAMETER / CONTENT_PARAMETER_TOTAL_PAGE in its data, what 1 for a
 * failure). A total page count of -1 means unknown: loading goes on while pages come back full.
 */
public class XRecyclerViewWithLoadingEx extends FrameLayout {

    public interface RequestDataListener {
        void requestData(int page);
    }

    public interface ResponseCallBack {
        void onSuccess(List list, int totalPage);

        void onFail(Throwable e);
    }

    public interface AddAdapterListener {
        void addAdapter(RecyclerView recyclerView, List list);
    }

    public interface OnLoadSuccessListener {
        void onLoadSuccess(List list);
    }

    public static class FilledData {
        public final List data;
        public final int totalPage;

        public FilledData(List data, int totalPage) {
            this.data = data;
            this.totalPage = totalPage;
        }
    }

    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAIL = 1;

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private RecyclerView.Adapter<?> adapter;
    private RequestDataListener requestDataListener;
    private AddAdapterListener addAdapterListener;
    private OnLoadSuccessListener onLoadSuccessListener;
    private OnItemClickListener onItemClickListener;
    private int currentPage;
    /**
     * -1 while the page count is unknown; it is set from each real answer, and together with
     * lastPageSize it decides in loadMore whether another page exists.
     */
    private int totalPage = -1;
    /**
     * Size of the last real page, -1 before any; a 0 here ends loading more when totalPage is
     * unknown.
     */
    private int lastPageSize = -1;
    /**
     * True from a request until its answer is filled or failed; loadMore will not start a second
     * request meanwhile.
     */
    private boolean loading;
    private boolean canLoadMore = true;
    private boolean loadedRealTimeData;
    private boolean fillDataIsCache;
    private boolean saveCache;
    /**
     * Number of answers still to be discarded: refreshData adds one for every request it abandons,
     * and fill or fail each use one up instead of showing the answer.
     */
    private int staleAnswers;

    private final ResponseCallBack responseCallBack = new ResponseCallBack() {
        @Override
        public void onSuccess(List list, int totalPage) {
            fill(list, totalPage);
        }

        @Override
        public void onFail(Throwable e) {
            fail();
        }
    };

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the UI thread
     * before they touch views.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_SUCCESS) {
                Bundle data = msg.getData();
                // A missing key gives null here, which fill treats as an empty page; a missing
                // page count becomes -1, meaning unknown.
                List list = data.getParcelableArrayList("CONTENT_PARAMETER");
                fill(list, data.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1));
            } else if (msg.what == MSG_FAIL) {
                fail();
            }
        }
    };

    public XRecyclerViewWithLoadingEx(Context context) {
        this(context, null);
    }

    public XRecyclerViewWithLoadingEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pull-down goes through refreshData, so a load still in flight is counted as stale.
        refreshLayout.setOnRefreshListener(this::refreshData);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Fires only on a downward scroll once the list cannot scroll further down, that
                // is, with the last item in view; loadMore filters out repeats while a load runs.
                if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // The click listener is kept in a field and applied here too, so it works whichever of
        // setAdapter and setOnItemClickListener is called first; adapters other than
        // BaseQuickAdapter never get it.
        if (adapter instanceof BaseQuickAdapter && onItemClickListener != null) {
            ((BaseQuickAdapter<?, ?>) adapter).setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        if (adapter instanceof BaseQuickAdapter) ((BaseQuickAdapter<?, ?>) adapter).setOnItemClickListener(listener);
    }

    public void setRequestDataListener(RequestDataListener listener) {
        requestDataListener = listener;
    }

    public void setAddAdapterListener(AddAdapterListener listener) {
        addAdapterListener = listener;
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener listener) {
        onLoadSuccessListener = listener;
    }

    public ResponseCallBack getResponseCallback() {
        return responseCallBack;
    }

    public Handler getRefreshHandler() {
        return refreshHandler;
    }

    public void setResponseHandlerData(FilledData filledData) {
        if (filledData != null) fill(filledData.data, filledData.totalPage);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The page index is also what the next request asks for, and what fill checks to choose
     * between replacing the items (0) and appending them.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public void setNoDataPromptText(@StringRes int text) {
        emptyView.setText(text);
    }

    public void setNoDataPromptText(CharSequence text) {
        emptyView.setText(text);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Sets the same flag as setCanLoadMore.
     */
    public void setShowLoadMore(boolean show) {
        canLoadMore = show;
    }

    /** data filled in next comes from a cache; a real request is still made */
    public void setFillDataIsCache(boolean isCache) {
        fillDataIsCache = isCache;
    }

    public void setIsSaveCache(boolean saveCache) {
        this.saveCache = saveCache;
    }

    /** true once data from a real request has been shown */
    public boolean isLoadRealTimeData() {
        return loadedRealTimeData;
    }

    public void setSkeleton(int layoutId) {
    }

    public void setRankingList(boolean rankingList) {
    }

    /** asks for the current page */
    public void loadRequestData() {
        if (requestDataListener == null) return;
        loading = true;
        requestDataListener.requestData(currentPage);
    }

    /** starts again from page 0 */
    public void refreshData() {
        // A load still running is abandoned, because its late answer must not be shown as page 0.
        // Example: page 2 is loading and the user pulls; staleAnswers becomes 1, the page resets
        // to 0, and the next answer to arrive is dropped.
        if (loading) staleAnswers++;
        initCurrentPage();
        loadRequestData();
    }

    /** back to page 0, with no page count known */
    public void initCurrentPage() {
        currentPage = 0;
        totalPage = -1;
        lastPageSize = -1;
    }

    /** empties the list, then starts again from page 0 */
    public void refreshWithClearData() {
        // Only a BaseQuickAdapter is emptied; the list then stays empty until the page-0 answer
        // arrives.
        if (adapter instanceof BaseQuickAdapter) ((BaseQuickAdapter) adapter).setList(new ArrayList());
        refreshData();
    }

    private void loadMore() {
        // currentPage 0 means no page has been filled yet, so there is nothing to continue from;
        // the first request has to come from loadRequestData or refreshData.
        if (loading || !canLoadMore || currentPage == 0) return;
        // With a known count, e.g. totalPage 3, currentPage is 3 after three real fills and
        // loading stops. With -1, loading goes on until a page comes back empty.
        boolean more = totalPage >= 0 ? currentPage < totalPage : lastPageSize > 0;
        if (more) loadRequestData();
    }

    @SuppressWarnings("unchecked")
    private void fill(List list, int pages) {
        // Cache fills never use up a stale mark, since they answer no request.
        if (!fillDataIsCache && staleAnswers > 0) {
            staleAnswers--;
            return;
        }
        loading = false;
        refreshLayout.setRefreshing(false);
        if (list == null) list = new ArrayList();
        boolean firstPage = currentPage == 0;
        // A cache fill leaves currentPage, totalPage and lastPageSize untouched, so the real
        // answer still counts as page 0 and replaces the cached items.
        if (fillDataIsCache) {
            fillDataIsCache = false;
        } else {
            // Only a real first page is stored, as the JSON of its items, and only after
            // setIsSaveCache(true) and generateCacheKey.
            if (saveCache && cacheKey != null && firstPage) {
                CacheSharePreference.putString(getContext(), cacheKey, new Gson().toJson(list));
            }
            loadedRealTimeData = true;
            totalPage = pages;
            lastPageSize = list.size();
            // currentPage counts the pages filled, so after page 0 it is 1, which is the index the
            // next loadMore requests.
            currentPage++;
        }
        // With no adapter set, the listener builds one from the answer. Unless it calls
        // setAdapter, the adapter field stays null and every later answer goes to the listener
        // again. Adapters other than BaseQuickAdapter receive nothing here.
        if (adapter == null && addAdapterListener != null) {
            addAdapterListener.addAdapter(recyclerView, list);
        } else if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
            if (firstPage) quickAdapter.setList(list);
            else quickAdapter.addData(list);
        }
        // Without an adapter the count is this answer's size; with one it is everything the
        // adapter now holds, so an empty later page keeps the empty text hidden.
        int count = adapter == null ? list.size() : adapter.getItemCount();
        emptyView.setVisibility(count == 0 ? VISIBLE : GONE);
        if (onLoadSuccessListener != null) onLoadSuccessListener.onLoadSuccess(list);
    }

    private void fail() {
        // The failure of an abandoned request is dropped, just as its success would be.
        if (staleAnswers > 0) {
            staleAnswers--;
            return;
        }
        loading = false;
        refreshLayout.setRefreshing(false);
        // A failure keeps the items already shown; the empty text appears only when there are
        // none.
        int count = adapter == null ? 0 : adapter.getItemCount();
        emptyView.setVisibility(count == 0 ? VISIBLE : GONE);
    }

    private String cacheKey;

    /** the key under which the first page of this list is cached: the owner's name plus a suffix */
    public void generateCacheKey(String className, String suffix) {
        cacheKey = className + "_" + suffix;
    }

    /** shows the cached first page, if any, read as the given list type; a real request still follows */
    public void fillDataWithCacheKey(Type type) {
        // Nothing is shown when no key was generated, when nothing is stored, or when the stored
        // JSON parses to null.
        if (cacheKey == null) return;
        String json = CacheSharePreference.getString(getContext(), cacheKey);
        if (json == null || json.isEmpty()) return;
        List list = new Gson().fromJson(json, type);
        if (list == null) return;
        // The flag makes fill treat the list as cache, skip the stale count and leave the paging
        // state as it was.
        fillDataIsCache = true;
        fill(list, -1);
    }
}
