package com.solvator.componentsocial.model.ViewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * description:底部数据Wrapper，评论数据、点赞头像列表数据
 */

public class FeedBottomWrapper {
    //评论数量
    public int commentCount;

    //点赞数量
    public int likeCount;

    //点赞头像列表
    public List<String> likeAvatarList = new ArrayList<String>();

    //当前用户是否赞
    public int likeByUserId;
}
