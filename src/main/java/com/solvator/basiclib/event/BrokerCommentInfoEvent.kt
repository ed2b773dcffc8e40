/*
 * Event holding an optional comment-header response, which stays null until a caller assigns it.
 */
package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.response.BrandTopCommentResponse

/**
 * 评论头部信息
 */
class BrokerCommentInfoEvent {

    var info: BrandTopCommentResponse? = null

}
