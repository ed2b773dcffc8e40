/*
 * Builds the social-module fragments that callers obtain through the SocialServices interface.
 * Each method creates a new fragment from its factory and, when a callback is passed, attaches it
 * before returning. Nothing is cached or shared between calls, so every call yields a separate
 * instance that the caller must add to its own container.
 */
package com.solvator.componentsocial.servicesImpl;

import androidx.fragment.app.Fragment;

import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener;
import com.solvator.componentservice.socialServices.OnAddHeaderViewCallBack;
import com.solvator.componentservice.socialServices.OnResponseCallback;
import com.solvator.componentservice.socialServices.SocialServices;
import com.solvator.componentsocial.ui.fragment.FansAndAttentionFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.BlogsFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainFragment;

public class SocialServiceImpl implements SocialServices {

    @Override
    public Fragment getCircleEntranceFragment(OnBlogRecyclerViewListener onRecyclerViewListener) {
        BlogsFragment fragment = new BlogsFragment();
        // The listener is set on the fragment object after it is built, not passed to the factory.
        fragment.setOnBlogListener(onRecyclerViewListener);
        return fragment;
    }

    @Override
    public Fragment getFansAndAttentionFragment(int position, int attentionsCount) {
        return FansAndAttentionFragment.newInstance(position, attentionsCount);
    }

    @Override
    public Fragment getNoSwipeRefreshSocialFragment(int type, int userId, OnAddHeaderViewCallBack onAddHeaderViewCallBack) {
        // This uses the same RecommendFragment family as getSocialFragment, but goes through
        // newInstanceWithRefresh with false as its third argument. That argument is the only thing
        // that sets it apart from the refreshing variant.
        RecommendFragment fragment = RecommendFragment.Companion.newInstanceWithRefresh(type, userId, false);
        fragment.setAddHeaderViewCallBack(onAddHeaderViewCallBack);
        return fragment;
    }

    @Override
    public Fragment getSocialFragment(int type, int userId, OnAddHeaderViewCallBack onAddHeaderViewCallBack) {
        RecommendFragment fragment = RecommendFragment.Companion.newInstanceWithUserId(type, userId);
        fragment.setAddHeaderViewCallBack(onAddHeaderViewCallBack);
        return fragment;
    }

    @Override
    public Fragment getSymbolBlogSocialFragment(String symbolName, OnAddHeaderViewCallBack onAddHeaderViewCallBack) {
        // The fixed type 17 is passed with the symbol name as the search key. The header callback
        // is attached the same way as in the other RecommendFragment builders.
        RecommendFragment fragment = RecommendFragment.Companion.newInstanceWithSearchKey(17, symbolName);
        fragment.setAddHeaderViewCallBack(onAddHeaderViewCallBack);
        return fragment;
    }

    @Override
    public Fragment getUserMainFragment(int userId, int from, int type, String userAvatar, String userName) {
        // A null userName becomes an empty string before it reaches the factory. The final
        // argument is always an empty string.
        return UserMainFragment.Companion.newInstance(userId, from, type, userName == null ? "" : userName, "");
    }

    @Override
    public Fragment getFansAndAttentionFragment(int position, int attentionsCount, OnResponseCallback callback) {
        // This overload also hooks a response callback onto the fragment; the two-argument
        // overload above leaves that callback unset.
        FansAndAttentionFragment followFollowersFragment = FansAndAttentionFragment.newInstance(position, attentionsCount);
        followFollowersFragment.setResponseCallback(callback);
        return followFollowersFragment;
    }

}
