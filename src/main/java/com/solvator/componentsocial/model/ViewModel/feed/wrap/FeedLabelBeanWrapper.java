/*
 * One label entry: id is a string while the brand IDs are ints, and all fields start unset.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:标签数据：id，类型，认证状态，名称，品牌信息
 */

public class FeedLabelBeanWrapper {
    public String id;

    public int labelType;

    public int AuthStatus;
    public String name;

    public int BrandInfoId;
    public int BrandUserId;
}
