/*
 * Puts a pull-to-refresh ListView under a full-size LoadingView, with pulling allowed at both
 * ends. Pull-down resets to page 0, and pull-up asks for the next page while the count allows. An
 * answer posted to refreshHandler ends the refresh animation and then either fails the loading
 * view or goes to fill. fill replaces or extends the shared dataList, hides the loading view,
 * advances the page, and limits pulling to the start once the last page or an empty page is
 * reached. A cached first page goes through the same fill but leaves the paging state alone.
 */
package com.solvator.basiclib.widget.listview;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.utils.WeakHandler;
import com.solvator.basiclib.widget.loadingview.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A paged pull-to-refresh list with a loading view. requestData(page) asks for a page; the answer
 * comes back to getRefreshHandler(): what 0 carries the items under "CONTENT_PARAMETER" and the page
 * count under "CONTENT_PARAMETER_TOTAL_PAGE", any other what shows the failure state. The first page
 * can be kept in a cache and shown before the real request answers.
 */
public class XListWithLoadingEx extends RelativeLayout implements PullToRefreshBase.OnRefreshListener2 {

    public interface RequestDataListener {
        void requestData(int page);
    }

    public interface AddAdapterListener {
        void addAdapter(ListView listView, List data);
    }

    private PullToRefreshListView listView;
    private LoadingView loadingView;
    private BaseAdapter adapter;
    private RequestDataListener requestDataListener;
    private AddAdapterListener addAdapterListener;
    /**
     * The list handed to the adapter listener on page 0 and appended to afterwards; later pages
     * are added to this list and the adapter is only notified, so they appear only if the adapter
     * reads from it.
     */
    private List dataList;
    private int currentPage = 0;
    private int totalPage = -1;
    private boolean loading = false;
    private boolean fillingCache = false;
    private String cacheKey;
    private Type cacheType;

    private final WeakHandler refreshHandler = new WeakHandler(msg -> {
        loading = false;
        listView.onRefreshComplete();
        if (msg.what == 0) {
            Bundle bundle = msg.getData();
            ArrayList<Parcelable> content = bundle.getParcelableArrayList("CONTENT_PARAMETER");
            fill(content, bundle.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1));
        } else {
            // Any what other than 0 shows the failure prompt, and the list keeps its items.
            loadingView.loadFail(1);
        }
        return false;
    });

    public XListWithLoadingEx(Context context) {
        this(context, null);
    }

    public XListWithLoadingEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new PullToRefreshListView(context);
        listView.setOnRefreshListener(this);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new LoadingView(context);
        // Tapping the failure or no-data view returns it to the spinner and requests the current
        // page again.
        loadingView.setOnReloadListener(v -> {
            loadingView.reload();
            loadRequestData();
        });
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    private void fill(List content, int pages) {
        // The flag is read and cleared first, so only the one fill started by fillDataWithCacheKey
        // counts as cache.
        boolean fromCache = fillingCache;
        fillingCache = false;
        if (content == null) content = new ArrayList();
        if (!fromCache) totalPage = pages;
        // An empty answer, or a null one, ends pulling up. On page 0 it also clears the items
        // shown and shows the no-data prompt; the page number does not advance.
        if (content.isEmpty()) {
            if (currentPage == 0) {
                if (dataList != null && adapter != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                loadingView.loadFail(0);
            }
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }
        // On page 0, or with no list or adapter yet, a fresh copy of the items goes to the adapter
        // listener, which is called again on every page-0 fill.
        if (dataList == null || adapter == null || currentPage == 0) {
            dataList = new ArrayList(content);
            if (addAdapterListener != null) addAdapterListener.addAdapter(getXListView(), dataList);
        } else {
            dataList.addAll(content);
            adapter.notifyDataSetChanged();
        }
        loadingView.setVisibility(GONE);
        // A cache fill stops here, before saving and counting, so the real page-0 answer still
        // replaces it.
        if (fromCache) return;
        if (currentPage == 0 && cacheKey != null) {
            CacheSharePreference.putString(getContext(), cacheKey, new Gson().toJson(content));
        }
        currentPage++;
        // Example: with totalPage 2, currentPage is 1 after page 0 and both directions stay on;
        // after page 1 it is 2 and only pull-down remains. With -1 this never triggers.
        if (totalPage >= 0 && currentPage >= totalPage) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    public WeakHandler getRefreshHandler() {
        return refreshHandler;
    }

    public ListView getXListView() {
        return listView.getRefreshableView();
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        getXListView().setAdapter(adapter);
    }

    public void setRequestDataListener(RequestDataListener listener) {
        requestDataListener = listener;
    }

    public void setAddAdapterListener(AddAdapterListener listener) {
        addAdapterListener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** back to page 0, with no page count known */
    public void initCurrentPage() {
        currentPage = 0;
        totalPage = -1;
        // Turns pull-up back on, which fill may have switched off at the last page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    public boolean isLoading() {
        return loading;
    }

    /** asks for the current page */
    public void loadRequestData() {
        if (requestDataListener == null) return;
        loading = true;
        requestDataListener.requestData(currentPage);
    }

    public void setNoDataPromptText(String text) {
        loadingView.setNoDataPromptText(text);
    }

    public void setNoDataPromptText(@StringRes int resId) {
        loadingView.setNoDataPromptText(resId);
    }

    public void setSecondPrompt(String text) {
        loadingView.setSecondPrompt(text);
    }

    /** the space between rows, in pixels */
    public void setDivider(int height) {
        getXListView().setDividerHeight(height);
    }

    /** the key under which the first page of this list is cached: the owner's name plus a suffix */
    public void generateCacheKey(String className, String suffix) {
        cacheKey = className + "_" + suffix;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** shows the cached first page, if any, read as the given list type; a real request still follows */
    public void fillDataWithCacheKey(Type type) {
        cacheType = type;
        if (cacheKey == null) return;
        String json = CacheSharePreference.getString(getContext(), cacheKey);
        if (TextUtils.isEmpty(json)) return;
        List list = new Gson().fromJson(json, cacheType);
        fillingCache = true;
        // A null parse result is treated as an empty page, which shows the no-data prompt when the
        // list is on page 0.
        fill(list, -1);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        initCurrentPage();
        loadRequestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A page is asked for while the count is unknown or pages remain. Otherwise the pull-up
        // animation is ended at once, since no answer will come to end it.
        if (totalPage < 0 || currentPage < totalPage) {
            loadRequestData();
        } else {
            listView.onRefreshComplete();
        }
    }
}
