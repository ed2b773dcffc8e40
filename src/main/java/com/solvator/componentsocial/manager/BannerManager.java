/*
 * Loads promotion banners for a fragment and shows the displayable ones in a BannerViewPager.
 * loadBanners checks its arguments and hands off to fetchBanners, which requests the list and
 * filters it. The success callback gets true when at least one banner survives the filter. It gets
 * false when the response is empty or partial, when every item is filtered out, or when the
 * request fails. Banners are shown 300 ms later, and only if the fragment is still added then.
 */
package com.solvator.componentsocial.manager;

import android.annotation.SuppressLint;

import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.componentsocial.widget.BannerViewPager;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BannerManager {

    /**
     * A null pager or fragment returns at once, so the caller's success callback is never invoked
     * in that case.
     */
    public static void loadBanners(BannerViewPager viewPager, RxFragment fragment, Consumer<Boolean> success) {
        if (viewPager == null || fragment == null) return;
        fetchBanners(viewPager, fragment, success);
    }

    @SuppressLint("CheckResult")
    private static void fetchBanners(BannerViewPager viewPager, RxFragment fragment, Consumer<Boolean> success) {
        // The Disposable returned by subscribe is not kept, which is why CheckResult is suppressed
        // on this method.
        new MicroBlogBusinessImpl().getBannerList(fragment, 1, 15, 1)
                .subscribe(responsePage -> {
            // An empty or partial response hides the banner and reports success(false).
            if (responsePage == null || responsePage.getData() == null || responsePage.getData().getList() == null) {
                viewPager.setBannerViewVisiable(false);
                success.accept(false);
                return;
            }
                    List<PromotionModel> mList = responsePage.getData().getList();
                    if (mList != null && mList.size() > 0 && viewPager != null && fragment != null) {
                        List<PromotionModel> mFinalList = new ArrayList<>();
                        for (PromotionModel pm : mList) {
                            // Only items with display status 1 are kept; statuses 1, 0, 1 across
                            // three items yield two banners.
                            if (pm.getDisplayStatus() == 1) {
                                // A config code of 0 leaves the item's own web URL untouched; any
                                // other code overwrites it with the URL UrlManager returns for
                                // that code.
                                if (pm.getConfigCode() != 0) {
                            pm.setWebUrl(UrlManager.getUrlById(pm.getConfigCode()));
                                }
                                mFinalList.add(pm);
                            }
                        }

                        if (mFinalList.size() > 0) {
                            // success(true) is reported before the banners appear, because showing
                            // waits 300 ms on the pager's message queue.
                            success.accept(true);
                            viewPager.postDelayed(() -> showBanners(viewPager, fragment, mFinalList), 300);
                        } else {
                            viewPager.setBannerViewVisiable(false);
                            success.accept(false);
                        }
                    } else {
                        viewPager.setBannerViewVisiable(false);
                        success.accept(false);
                    }
                }, (Consumer<Throwable>) throwable -> {
            // success(false) is also reported when the request itself fails.
            success.accept(false);
            throwable.printStackTrace();
        });
    }

    /**
     * The fragment may have been detached during the 300 ms delay, so isAdded is rechecked before
     * its child fragment manager is requested.
     */
    private static void showBanners(BannerViewPager viewPager, RxFragment fragment, List<PromotionModel> mList) {
        if (mList != null && mList.size() > 0) {
            if (fragment.isAdded()) {
                viewPager.setBannerViewVisiable(true);
                viewPager.setData(fragment.getChildFragmentManager(), mList);
            }
        } else {
            viewPager.setBannerViewVisiable(false);
        }
    }
}
