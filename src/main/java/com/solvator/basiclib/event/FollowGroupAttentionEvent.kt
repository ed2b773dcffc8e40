/*
 * Event wrapping one RankPrimeResponse.ListBean, which is required at construction and can be
 * replaced afterwards through the mutable property.
 */
package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse

/**
 * 跟单关注通知
 */
class FollowGroupAttentionEvent {

    var bean:RankPrimeResponse.ListBean

    constructor(bean: RankPrimeResponse.ListBean){
        this.bean = bean
    }

}
