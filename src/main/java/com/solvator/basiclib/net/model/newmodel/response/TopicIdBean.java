/*
 * Holds a single int topic id in a get and set pair; it is 0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TopicIdBean {
    private int topicId;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
