/*
 * Keeps a recent visitor item only when its userInfo is non-null, before any of its fields are
 * read.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse
import io.reactivex.functions.Predicate

internal object GetRecentVisitorsFilter : Predicate<UserVisitResponse.ItemsBean> {
    override fun test(t: UserVisitResponse.ItemsBean) = t.userInfo != null
}
