/*
 * Turns a paged promotion response into banner beans as an RxJava Function, so it can be handed to
 * a map operator. Each promotion in data.list becomes one BannerBean, in list order. A null or
 * empty list gives an empty mutable list, never null.
 */
package com.solvator.componentsocial.widget.comment

import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader.BannerBean
import io.reactivex.functions.Function

internal object BannerListMapper:Function<ResponsePage<PromotionModel>, List<BannerBean>> {
    override fun apply(t: ResponsePage<PromotionModel>): MutableList<BannerBean> {
        val arrayList = ArrayList<BannerBean>()
        if (t.data?.list != null && t.data.list.size > 0) {
            t.data?.list ?: return arrayList
            t.data.list.forEach { model ->
                val bannerBean = BannerBean(
                    model.imageUrl,
                    model.activeLink,
                    model.activityTitle,
                    model.activitySubTitle,
                    model.configCode
                )
                // The subtitle goes into the constructor and is also copied into routeParam.
                bannerBean.routeParam = model.activitySubTitle
                arrayList.add(bannerBean)
            }
            return arrayList
        }
        return arrayList
    }
}
