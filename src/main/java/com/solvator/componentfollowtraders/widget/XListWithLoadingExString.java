/*
 * Paged pull-to-refresh list that pairs a PullToRefreshListView with a LoadingView for empty and
 * error states. loadData asks the RequestDataListener for currentPage and marks loading. The
 * caller answers by sending a message to refreshHandler, whose what code selects either success
 * (0), with a Bundle of items and a total page count, or one of the failure displays. On success
 * the first page replaces the data through AddAdapterListener, later pages are appended to the
 * adapter, and then currentPage advances. Reaching the last page adds a completion footer and
 * allows only pull-down; pull-down resets paging and reloads, and pull-up loads the next page.
 */
package com.solvator.componentfollowtraders.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.WeakHandler;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.componentfollowtraders.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Deprecated
public class XListWithLoadingExString extends RelativeLayout implements PullToRefreshBase.OnRefreshListener2 {
    public static final int MSG_LOAD_OTHER = 4097;
    /**
     * Handled like an empty result: the LoadingView shows its failure state with type 0.
     */
    public static final int MSG_LOAD_FAILED = 4098;
    protected BaseAdapter adapter;
    private AddAdapterListener addAdapterListener;
    private DataChangeListener dataChangeListener;
    private RequestDataListener requestDataListener;
    private PullToRefreshListView listView;
    private LoadingView loadingView;
    /**
     * Zero-based index of the next page to request; it is incremented once per non-empty success.
     */
    protected int currentPage = 0;
    /**
     * Total page count from the last success message; -1 means unknown, which disables the
     * last-page shortcut in loadData.
     */
    private int totalPage = -1;
    private Context context;
    private View footerView;
    /**
     * True from a loadData request until the handler receives any message.
     */
    private boolean loading = false;

    protected WeakHandler refreshHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every message, whatever its code, ends the loading state and the pull animation
            // first.
            loading = false;
            finishRefresh();
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    List<Parcelable> content = bundle.getParcelableArrayList("CONTENT_PARAMETER");
                    // A missing count reads as -1.
                    totalPage = bundle.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
                    LogUtils.i("Load data success");
                    // Example: with totalPage 3 and currentPage 2 this is the final page, so the
                    // footer is added and pull-up is disabled; a total of 0 never qualifies here.
                    if (totalPage == currentPage + 1 && totalPage != 0) {//表示加载到了最后一页
                        footerView = LayoutInflater.from(context).inflate(R.layout.view_listview_load_complete, null);

                        listView.getRefreshableView().addFooterView(footerView, null, false);

                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    if (null != content && content.size() > 0) {
                        // The first page, or a missing list or adapter, replaces the data
                        // wholesale and is handed to AddAdapterListener; if no adapter was ever
                        // set through setAdapter, every later page also lands here and replaces
                        // rather than appends.
                        if (dataList == null || adapter == null || currentPage == 0) {
                            LogUtils.i("Load data success : not null");
                            dataList = content;
                            if (addAdapterListener != null) {
                                try {
                                    LogUtils.i("Load data success : add mAdapter  " + dataList.size());
                                    addAdapterListener.addAdapter(listView, dataList);
                                    listView.setVisibility(VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Later pages extend the same list object, then refresh the adapter
                            // and notify the change listener.
                            dataList.addAll(content);
                            adapter.notifyDataSetChanged();
                            if (dataChangeListener != null) {
                                dataChangeListener.setDataChange();
                            }
                        }
                        currentPage++;

                        loadingView.setVisibility(GONE);
                    } else {
                        // An empty or missing page on page 0 clears the old items and shows the
                        // empty prompt; past page 0 it counts as the end, and the completion
                        // footer is added unless the last-page branch above already did so.
                        loadingView.loadFail(0);
                        if (currentPage == 0) {
                            if (dataList != null && adapter != null) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            loadingView.setVisibility(VISIBLE);
                            listView.setVisibility(INVISIBLE);
                        } else if (totalPage != currentPage + 1) {
                            footerView = LayoutInflater.from(context).inflate(R.layout.view_listview_load_complete, null);

                            listView.getRefreshableView().addFooterView(footerView, null, false);

                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                    }

                    break;
                case 1:
                    LogUtils.i("Load data fail");
                    loadingView.loadFail(1);
                    break;
                // Code 3 sets error type 2, which makes the reload button open the login route
                // instead of reloading.
                case 3:
                    loadingView.loadFail(2);
                    loadingView.setSecondPrompt(R.string.now_load);
                    break;
                case XListWithLoadingExString.MSG_LOAD_FAILED:
                    loadingView.loadFail(0);
                    break;
                default:
                    break;
            }
            // Returning false lets the wrapped Handler's own handleMessage run as well.
            return false;
        }
    });
    private View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Error type 2 comes only from message code 3.
            if (loadingView.getErrType() == 2) {
                ActivityRouterHelper.openLastLoginNoContext();
            } else {
                loadData();
                loadingView.reload();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    };
    private List<Parcelable> dataList;

    public XListWithLoadingExString(Context context) {
        this(context, null);
    }

    public XListWithLoadingExString(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, wires the reload and refresh callbacks, starts in BOTH
     * mode, and applies the optional dividerHeight attribute (default 0), recycling the TypedArray
     * afterwards.
     */
    public XListWithLoadingExString(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_xlist_loading2, this);
        listView = view.findViewById(R.id.view_list_loading_xlist);
        loadingView = view.findViewById(R.id.view_list_loading_view);
        loadingView.setOnReloadListener(reloadClickListener);
        listView.setOnRefreshListener(this);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.micro_blog_listWithLoadingEx, defStyle, 0);
        float dividerHeight = typedArray.getDimension(R.styleable.micro_blog_listWithLoadingEx_dividerHeight, 0f);
        listView.getRefreshableView().setDividerHeight((int) dividerHeight);
        typedArray.recycle();
    }

    /**
     * Clears the page counters and the adapter reference so the next success replaces the data,
     * requests page 0, then restores both pull directions and removes any completion footer,
     * ignoring removal errors.
     */
    private void resetState() {
        totalPage = -1;
        currentPage = 0;
        adapter = null;
        loadData();
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        if (footerView != null) {
            try {
                listView.getRefreshableView().removeFooterView(footerView);
            } catch (Exception e) {
            }
        }
    }

    private void finishRefresh() {
        listView.onRefreshComplete();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Null when no data has arrived or the held list is empty.
     */
    public Object getLastItem() {
        if (dataList != null && dataList.size() != 0) {
            return dataList.get(dataList.size() - 1);
        }
        return null;
    }

    public WeakHandler getRefreshHandler() {
        return refreshHandler;
    }

    public PullToRefreshListView getXListView() {
        return listView;
    }

    /**
     * Only the page index is reset; totalPage, the footer and the pull mode stay as they were.
     */
    public void resetPage() {

        currentPage = 0;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        resetState();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    public void loadData() {
        // Once every page is loaded no request is made; an empty code 0 message goes through the
        // handler instead, and its empty Bundle yields no content and resets totalPage to -1.
        if (-1 != totalPage && currentPage == totalPage) {//已经到达最后一页
            refreshHandler.sendEmptyMessage(0);
            return;
        }
        // requestDataListener must be set before this runs, as it is called without a null check.
        requestDataListener.requestData(currentPage);

        loading = true;
    }

    @Deprecated
    public void showRefreshing() {
        listView.setRefreshing(true);
    }

    /**
     * Detaches the adapter, then shows the pull-to-refresh spinner.
     */
    public void clearAdapterAndRefresh() {
        listView.setAdapter(null);

        showRefreshing();
    }

    /**
     * Keeps the reference so that later successful pages append instead of replacing.
     */
    public void setAdapter(BaseAdapter adapter) {

        listView.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setAddAdapterListener(AddAdapterListener adapterListener) {
        addAdapterListener = adapterListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        listView.setMode(mode);
    }

    public void setNoDataPromptText(int resId) {
        loadingView.setNoDataPromptText(resId);
    }

    public void setNoDataPromptText(String text) {
        loadingView.setNoDataPromptText(text);
    }

    public void setRequestDataListener(RequestDataListener requestDataListener) {
        this.requestDataListener = requestDataListener;
    }

    public interface AddAdapterListener {
        void addAdapter(PullToRefreshListView listView, List data);
    }

    public void clearAdapter() {
        listView.setAdapter(null);
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the loading view gives up its space.
     */
    public void setLoadingViewVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        loadingView.setVisibility(visibility);
    }

    public interface RequestDataListener {
        void requestData(int page);
    }

    public interface DataChangeListener {
        void setDataChange();
    }
}
