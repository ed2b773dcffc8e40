/*
 * Abstract BaseLoadMoreView subtype required by the wrappers' setLoadMoreView methods.
 */
package com.solvator.quickadapter;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public abstract class LoadMoreView extends BaseLoadMoreView {
}
