package com.solvator.componentfollowtraders.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.componentfollowtraders.ui.mam.MAMWebActivity
import com.solvator.componentfollowtraders.ui.mam.MAMWebFragment

/**
 * MAM entry points of this component: the product pages (native and hybrid) and the account
 * opening flow, reached through the component's routes.
 */
object MamTools {

    /**
     * The MAM history products: the product record web page, whose rows open a history product.
     */
    @JvmStatic
    fun startMamHistoryProductActivity(context: Context, isMineOrder: Boolean) {
        MAMWebActivity.start(UrlManager.productRecordUrl, true, context)
    }

    /**
     * The investment page, which hosts the product list web page.
     */
    @JvmStatic
    fun startMamProductActivity(context: Context) {
        ARouter.getInstance().build("/followtraders/investment").navigation(context)
    }

    /**
     * Opens the product page, where the product is applied for.
     */
    @JvmStatic
    fun applyMam(activity: Activity, productId: Long) {
        ARouter.getInstance().build("/followtraders/mam")
            .withLong("productId", productId)
            .navigation(activity)
    }

    /**
     * A MAM account is opened through the broker account opening page.
     */
    @JvmStatic
    fun createMamAccount(activity: Activity) {
        ActivityRouterHelper.openOpenAccountWeb(activity)
    }

    /**
     * The product list page of the trader's MAM account.
     */
    @JvmStatic
    fun createMamFragment(userId: Int, accountIndex: Int): Fragment {
        return MAMWebFragment.createByUrl(UrlManager.getProductListUrl(userId, accountIndex))
    }

    /**
     * The product list web page shown on the investment page.
     */
    @JvmStatic
    fun newMamWebFragment(): MAMWebFragment {
        return MAMWebFragment.createByUrl(UrlManager.Url.getUrl(UrlManager.Url.PRODUCT_LIST))
    }
}
