/*
 * Contract for a social module that builds its fragments: the community home page with and without
 * pull-to-refresh, a user's main page, a per-symbol blog feed, the fans and following list and a
 * circle entrance, several of which take callbacks for header views, responses or list events.
 */
package com.solvator.componentservice.socialServices;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener;
import com.solvator.componentservice.base.BaseServices;

public interface SocialServices extends BaseServices {

    /**
     * 获取社区首页碎片
     */
    Fragment getSocialFragment(int userID, int groupID,
        OnAddHeaderViewCallBack onAddHeaderViewCallBack);

    /**
     * 获取 用户主页碎片
     */
    Fragment getUserMainFragment(int userId, int userTypeId, int tabIndex, @Nullable String userAvatar, @Nullable String userName);

    /**
     * Unlike the home page getters, this one is keyed by a symbol string rather than by user and
     * group IDs.
     */
    Fragment getSymbolBlogSocialFragment(String symbol, OnAddHeaderViewCallBack onAddHeaderViewCallBack);

    /**
     * 获取 社区首页碎片(去掉下来刷新)
     */

    Fragment getNoSwipeRefreshSocialFragment(int userID, int groupID,
        OnAddHeaderViewCallBack callBack);

    /**
     * 获取 粉丝和关注fragment
     */

    Fragment getFansAndAttentionFragment( int userId, int position);


    /**
     * 获取 粉丝和关注fragment
     */

    Fragment getFansAndAttentionFragment( int userId, int position, OnResponseCallback onResponseCallback);

    /**
     * 获取 圈子入口
     */
    Fragment getCircleEntranceFragment(OnBlogRecyclerViewListener onBlogRecyclerViewListener);

}
