/*
 * RxJava success consumer that takes a nullable response and returns without reading it or
 * changing any state.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.solvator.basiclib.net.model.basemodel.Response
import io.reactivex.functions.Consumer

internal object CustomerStatisticsSuccessHandler : Consumer<Response<Any>> {
    override fun accept(t: Response<Any>?) {
    }
}
