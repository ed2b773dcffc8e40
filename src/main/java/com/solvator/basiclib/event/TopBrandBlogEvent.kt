/*
 * Event holding a blog id and a topic id, which default to zero and an empty string.
 */
package com.solvator.basiclib.event

class TopBrandBlogEvent {

    var blogId:Int = 0

    var topicId:String = ""

}
