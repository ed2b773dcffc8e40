package com.solvator.quickadapter;

/** asks for the next page of an adapter wrap */
public interface OnWrapLoadMoreListener {
    void onLoadMore();
}
