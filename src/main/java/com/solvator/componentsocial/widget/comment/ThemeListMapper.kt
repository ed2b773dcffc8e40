/*
 * Turns a topic page response into the rows of a theme section as an RxJava Function. When items
 * is present, the result is one header row, then one item row per topic in order, then an optional
 * footer row. Null data or items gives an empty list.
 */
package com.solvator.componentsocial.widget.comment

import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader.ThemeViewBean
import io.reactivex.functions.Function

internal object ThemeListMapper :Function<ResponsePage2<CommonTopicModel>, List<ThemeViewBean>>{
    override fun apply(t: ResponsePage2<CommonTopicModel>): MutableList<ThemeViewBean> {
            val arrayList = ArrayList<ThemeViewBean>()
            if(t.data?.items!=null){
                arrayList.add(ThemeViewBean(ThemeViewBean.typeHeader))
                t.data?.items?.forEach { item->
                    arrayList.add(ThemeViewBean(ThemeViewBean.typeItem,item.id,item.icon,item.title,item.category))
                }
                t.let {
                    // The footer needs at least six topics: 5 topics give 6 rows with no footer,
                    // while 6 topics give 8 rows.
                    if(it.data?.items?.size!! >= 6){
                        arrayList.add(ThemeViewBean(ThemeViewBean.typeFooter))
                    }
                }

            }
        return arrayList
        }
}
