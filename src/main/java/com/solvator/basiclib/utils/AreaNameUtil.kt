package com.solvator.basiclib.utils

import com.solvator.basiclib.expand.kotlin.composeResponse
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.AreaNameBean
import io.reactivex.Observable

/**
 * The user's service area, as the server names it.
 */
object AreaNameUtil {

    /** on the main thread; a failed answer ends in an error */
    @JvmStatic
    fun getAreaName(): Observable<AreaNameBean> =
        HttpManager.getInstance().getSocialApi().getAreaName().composeResponse().map { it.data }
}
