/*
 * Plain mutable holder for one brand-page comment; unset fields read as empty strings, 0, or "0"
 * for start.
 */
package com.solvator.componentsocial.model.ViewModel

/**
 *  品牌主页 评论Mode
 */
class BrandHomePageCommentViewModel {
    var blogId = 0 // 这是主贴的id

    var name = ""

    var time = ""
    var sourceId = ""
    var userId = ""
    var likeCount: Int = 0
    var commentCount: Int = 0
    var imageUrl = ""
    var comment = ""

    var identityVisible = 0
    var identityImage = 0
    var recommend = ""
    var start = "0"
    var lots = ""
    var title = ""

}
