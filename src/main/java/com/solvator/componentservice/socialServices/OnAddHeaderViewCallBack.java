/*
 * Callback types a social fragment's host can pass in: the outer one receives the list view and
 * its adapter so it can add header views, and the nested one receives a single topic bean.
 */
package com.solvator.componentservice.socialServices;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvator.basiclib.net.model.newmodel.response.TopicGatherModel;

public interface OnAddHeaderViewCallBack {

    void onAddHeaderView(RecyclerView recyclerView, BaseQuickAdapter adapter);

    public interface OnGetTopicGatherCallBack {

        void onGetTopicGather(TopicGatherModel.ResponsePageData.TopicBean topic);
    }

}
