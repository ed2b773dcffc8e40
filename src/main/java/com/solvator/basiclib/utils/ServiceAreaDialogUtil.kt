/*
 * Shows the service-area dialog at most once per logged-in user, using the user id string as the
 * SPUtils key. The key is checked before the area name is fetched and written only when the fetch
 * succeeds, so a failed fetch leaves the dialog eligible next time.
 */
package com.solvator.basiclib.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.manager.UserManager

import io.reactivex.functions.Consumer

object ServiceAreaDialogUtil {

    fun checkDialogShowedStatue() {
        if (!UserManager.isLoggedIn()) {
            return
        }
        //服务区域弹窗已经显示，拦截此次提示
        if (SPUtils.getInstance().contains(UserManager.getUserId().toString())) {
            return
        }
        AreaNameUtil.getAreaName()
            .subscribe(Consumer {
                // The flag is stored before navigating, so the dialog is marked as shown even if
                // the route fails to open.
                SPUtils.getInstance().put(UserManager.getUserId().toString(), UserManager.getUserId())
                //显示区域弹窗
                ARouter.getInstance()
                    .build("/app/serviceAreaDialog")
                    .withString("/app/serviceAreaDialog", it.socialServiceAreaName)
                    .navigation()

            }, Consumer {
                it.printStackTrace()
            })
    }
}
