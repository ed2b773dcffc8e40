/*
 * Header data for a blog item: author identity and display fields, certification text, role,
 * label, identity image and a tag list. A block of boolean flags follows for delete, edit, appeal,
 * favorite, personal and brand top, follow, like and show-more states. Only tagList is created
 * eagerly, so strings start null and flags start false.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * description:Head头像的Wrapper、时间、用户名、认证信息等、标签等、身份（经纪商机构等）
 */

public class FeedHeadWrapper {
    //非公共的部分
    public String userId;
    public String userName;
    public String avatar;
    public String time;
    //经纪商认证信息
    public String certifications;
    //用户角色（区分经纪商/分析师）
    public int accountRole;
    //头像上方的标签
    public int labelId;

    public int identityImage;

    public List<FeedTagWrapper> tagList = new ArrayList<FeedTagWrapper>();
    //公共的部分
    public boolean isSuperDeletable;
    public boolean isDeletable;
    public boolean isEditable;
    public boolean isCanAppeal;
    public boolean isFavorited;
    public boolean isCanPersonalTop;
    public boolean isPersonalTop;
    public boolean isCanBrandTop;
    public boolean isBrandTop;
    public boolean isFollowed;
    public boolean isLiked;
    public boolean isShowMore;

}
