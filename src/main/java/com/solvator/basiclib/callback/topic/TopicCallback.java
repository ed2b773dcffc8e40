/*
 * A response callback that subclasses extend to receive one topic item from a topic gather
 * response through onTopicData.
 */
package com.solvator.basiclib.callback.topic;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.model.newmodel.response.TopicGatherModel;

public abstract class TopicCallback<T> extends ResponseCallback {
    public abstract void onTopicData(TopicGatherModel.ResponsePageData.TopicBean data);
}
