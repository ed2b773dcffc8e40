/*
 * Event with an integer tag fixed by its constructor, while the other fields start at defaults and
 * are set afterwards.
 */
package com.solvator.basiclib.event

class OnTopicDataSuccessEvent {
    val tag: Int

    /**
     * 经纪人id
     * */
    var brokerId = 0

    /**
     * 经纪人名字
     * */
    var brokerName: String = ""

    var hasEliteBlog: Boolean = false

    var topicId: String = ""

    constructor(tag: Int) {
        this.tag = tag
    }
}
