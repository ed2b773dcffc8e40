package com.solvator.basiclib.callback.blog;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a blog list is pulled to refresh.
 */
public interface OnBlogRecyclerRefreshListener {
    void onRefresh(RecyclerView recyclerView);
}
