/*
 * Subclass of BaseQuickAdapter that gives callers one flat API. Each method forwards either to the
 * adapter itself or to its load-more module, so paging is driven through the adapter alone. The
 * library's OnLoadMoreListener is bridged to the package's OnWrapLoadMoreListener through a stored
 * field. Subclasses still supply item binding for a single layout resource.
 */
package com.solvator.quickadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class AdapterWrap<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Read by the bridge at each load-more event, so it always holds the latest listener passed to
     * setOnLoadMoreListener.
     */
    private OnWrapLoadMoreListener listener;

    public AdapterWrap(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public AdapterWrap(int layoutResId) {
        super(layoutResId);
    }

    public void closeLoadAnimation() {
        super.setAnimationEnable(false);
    }

    public void disableLoadMoreIfNotFullPage() {
        super.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
    }

    public boolean isLoading() {
        return super.getLoadMoreModule().isLoading();
    }

    public void loadMoreComplete() {
        super.getLoadMoreModule().loadMoreComplete();
    }

    public void loadMoreEnd() {
        super.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * Passes the flag straight to the module; the no-argument overload above leaves that choice to
     * the module's default.
     */
    public void loadMoreEnd(boolean gone) {
        super.getLoadMoreModule().loadMoreEnd(gone);
    }

    public void loadMoreFail() {
        super.getLoadMoreModule().loadMoreFail();
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        super.getLoadMoreModule().setEnableLoadMore(enableLoadMore);
    }

    /**
     * The two flags are applied independently; for example, (true, false) keeps the header
     * alongside the empty view but not the footer.
     */
    public void setHeaderFooterEmpty(boolean isHeader, boolean isFooter) {
        super.setHeaderWithEmptyEnable(isHeader);
        super.setFooterWithEmptyEnable(isFooter);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        super.getLoadMoreModule().setLoadMoreView(loadMoreView);
    }

    public void setOnLoadMoreListener(OnWrapLoadMoreListener listener) {
        this.listener = listener;
        // Each call installs a new bridge on the module, replacing the previous one. The bridge
        // reads the field rather than the parameter.
        super.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The listener must be non-null by the time the module triggers a load, because it
                // is dereferenced here without a check.
                AdapterWrap.this.listener.onLoadMore();
            }
        });
    }

    public void setPreLoadNumber(int preLoadNumber) {
        super.getLoadMoreModule().setPreLoadNumber(preLoadNumber);
    }
}
