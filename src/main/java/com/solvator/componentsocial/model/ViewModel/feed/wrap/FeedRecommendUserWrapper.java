/*
 * Recommended user card data with its own tracking wrapper, profile fields, two follow states,
 * counts, tags, card type and identity image.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * description:推荐用户数据
 */

public class FeedRecommendUserWrapper {
    //埋点数据、跳用户详情传递数据
    public FeedBuriedPointWrapper wrapper = new FeedBuriedPointWrapper();

    //用户数据
    public String userName;
    public String userId;
    public String avatar;
    public String certifications;
    public int recommendReasonType;
    public boolean isAttentionHe;
    public boolean isAttentionMe;
    
    //粉丝、关注、发布数量
    public String fansCount;
    /**
     * Unlike fansCount and publishCount, which are strings, this count and suberCount are ints
     * that start at zero.
     */
    public int followerCount;
    public String publishCount;

    /**
     * Created empty for each instance, so every card owns a separate tag list.
     */
    public List<FeedTagWrapper> tagList = new ArrayList<FeedTagWrapper>();

    //卡片类型
    public int cardType;
    public int suberCount;

    //身份（经纪商机构等）
    public int identityImage;
}
