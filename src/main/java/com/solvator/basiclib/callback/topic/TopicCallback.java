package com.solvator.basiclib.callback.topic;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.model.newmodel.response.TopicGatherModel;

public interface TopicCallback<T> extends ResponseCallback {
    /**
     * Receives one topic item from a TopicGatherModel page response.
     */
    void onTopicData(TopicGatherModel.ResponsePageData.TopicBean data);
}
