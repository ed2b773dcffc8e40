/*
 * Load-more facade over BaseProviderMultiAdapter, whose item views come from registered providers.
 * It declares no constructor, so the base no-argument constructor is used. Every method forwards
 * to the adapter or its load-more module, and load-more events reach an OnWrapLoadMoreListener
 * through a field.
 */
package com.solvator.quickadapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public abstract class ProviderMultiAdapterWrap<T> extends BaseProviderMultiAdapter<T> {

    /**
     * Last listener given to setOnLoadMoreListener; read by the bridge at each load-more event.
     */
    private OnWrapLoadMoreListener listener;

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
     * The header and footer flags are independent and applied in that order.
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
        // Repeated calls swap in a new bridge; only the latest one stays on the module.
        super.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requires a non-null stored listener when the module triggers a load.
                ProviderMultiAdapterWrap.this.listener.onLoadMore();
            }
        });
    }

    public void setPreLoadNumber(int preLoadNumber) {
        super.getLoadMoreModule().setPreLoadNumber(preLoadNumber);
    }
}
