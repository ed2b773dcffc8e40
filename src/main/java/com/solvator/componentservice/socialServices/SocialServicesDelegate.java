/*
 * Provides one lazily created forwarder for the SocialServices implementation the Router holds
 * under the interface's simple name; each fragment getter checks that the lookup succeeded and
 * otherwise returns null, so callers that add the fragment must handle null.
 */
package com.solvator.componentservice.socialServices;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener;
import com.luojilab.component.componentlib.router.Router;

public class SocialServicesDelegate implements SocialServices {

    /**
     * Volatile so the unlocked first check in getInstance cannot see a partly constructed
     * delegate.
     */
    private static volatile SocialServicesDelegate instance;

    private SocialServices service;

    private SocialServicesDelegate() {
        // Looked up only in this constructor, so the result, null or not, stays fixed for the
        // singleton's lifetime.
        service = (SocialServices) Router.getInstance()
            .getService(SocialServices.class.getSimpleName());
    }

    public static SocialServicesDelegate getInstance() {
        if (instance == null) {
            // The lock is taken only while instance is still null, and the repeated check inside
            // it keeps a second thread from building another delegate.
            synchronized (SocialServicesDelegate.class) {
                if (instance == null) {
                    instance = new SocialServicesDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public Fragment getCircleEntranceFragment(
        OnBlogRecyclerViewListener onBlogRecyclerViewListener) {
        if (service != null) {
            return service.getCircleEntranceFragment(onBlogRecyclerViewListener);
        }
        // Returning null rather than an empty fragment lets the caller see that the social module
        // is missing.
        return null;
    }

    @Override
    public Fragment getFansAndAttentionFragment(int position, int userId) {
        if (service != null) {
            return service.getFansAndAttentionFragment(position, userId);
        }
        return null;
    }

    @Override
    public Fragment getNoSwipeRefreshSocialFragment(int userID, int groupID,
        OnAddHeaderViewCallBack callBack) {
        if (service != null) {
            return service.getNoSwipeRefreshSocialFragment(userID, groupID, callBack);
        }
        return null;
    }

    @Override
    public Fragment getSocialFragment(int userID, int groupID,
        OnAddHeaderViewCallBack onAddHeaderViewCallBack) {
        if (service != null) {
            return service.getSocialFragment(userID, groupID, onAddHeaderViewCallBack);
        }
        return null;
    }

    @Override
    public Fragment getSymbolBlogSocialFragment(String symbol,
        OnAddHeaderViewCallBack onAddHeaderViewCallBack) {
        if (service != null) {
            return service.getSymbolBlogSocialFragment(symbol, onAddHeaderViewCallBack);
        }
        return null;
    }

    @Override
    public Fragment getUserMainFragment(int userId, int userTypeId, int tabIndex,
        @Nullable String userAvatar, @Nullable String userName) {

        // Avatar and name may be null, as the annotations allow; they pass through without any
        // check.
        if (service != null) {
            return service.getUserMainFragment(userId, userTypeId, tabIndex, userAvatar, userName);
        }
        return null;
    }

    @Override
    public Fragment getFansAndAttentionFragment(int position, int userId,
        OnResponseCallback onResponseCallback) {
        if (service != null) {
            // The callback goes straight to the implementation, so with no service it is dropped
            // and not invoked from here.
            return service.getFansAndAttentionFragment(position, userId, onResponseCallback);
        }
        return null;
    }
}
