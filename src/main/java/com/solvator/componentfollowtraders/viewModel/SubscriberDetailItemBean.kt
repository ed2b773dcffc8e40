/*
 * Leaf row shown under a subscriber header, holding the subscription id, title and subtitle text,
 * an optional chart model, and two colour and drawable pairs. The colour and drawable defaults are
 * read through ResUtils when the object is constructed. SubscriberHeaderItemBean.createHeaders
 * then sets the names and may swap the two pairs depending on mode.
 */
package com.solvator.componentfollowtraders.viewModel

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.ComSubscribeChartModel

class SubscriberDetailItemBean constructor(sid :Int):BaseNode(){
    /**
     * Returning null gives this node no children, so the tree adapter treats it as a leaf.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
    var title:CharSequence? =null
    var subtitle:CharSequence? =null
    val subId:Int=sid
    var isExpanding:Boolean? =false
    var colorPrimary:Int = ResUtils.getColor(R.color.color_ff7241)
    var colorSecondary:Int = ResUtils.getColor(R.color.color_576780)
    var drawablePrimary:Drawable = ResUtils.getDrawable(R.drawable.selector_profit_ff7241)
    var drawableSecondary:Drawable = ResUtils.getDrawable(R.drawable.selector_profit_576780)
    var chartModel :ComSubscribeChartModel? =null
}
