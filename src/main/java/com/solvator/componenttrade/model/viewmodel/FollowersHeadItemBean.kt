/*
 * Mutable view model for a followed user's head row. It expands into FollowersDetailItemBean
 * children through AbstractExpandableItem and reports level 0 and itemType 1, which pairs with the
 * detail bean's 2.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class FollowersHeadItemBean(var userId: Int): AbstractExpandableItem<FollowersDetailItemBean>(), MultiItemEntity {

    /**
     * 当前展开的的位置
     */
    var selectedPosition: Int = -1;

    /**
     * 用户名
     */
    var name: String?=null

    /**
     * 头像
     */
    var avatarUrl: String?=null

    /**
     * 跟单人数
     */
    var followCount: Int = 0

    /**
     * 描述，收益等数据
     */
    var summary: CharSequence? = null

    /**
     * 备注
     */
    var remark: String? = null

    override val itemType: Int get() = 1

    override fun getLevel(): Int = 0
}
