/*
 * Event wrapping one RankPrimeResponse.ListBean.GroupsBean, which is required at construction and
 * held in a mutable, non-null property.
 */
package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse

/**
 * 建仓通知
 */
class CreateGroupNotifyEvent {

    var bean:RankPrimeResponse.ListBean.GroupsBean

    constructor(bean: RankPrimeResponse.ListBean.GroupsBean){
        this.bean = bean
    }
}
