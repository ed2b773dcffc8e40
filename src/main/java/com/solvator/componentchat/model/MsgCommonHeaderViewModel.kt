package com.solvator.componentchat.model

/**
 * One row of the praise / comment / at-me lists: who acted, on which blog, and what the blog shows
 * (its first image, or else its text). type is 1 for praise, 2 for comment, 3 for at-me.
 */
class MsgCommonHeaderViewModel {
    var type: Int = 0
    var blogId: Int = 0
    var userId: Int = 0
    var nickName: String? = null
    /** Nothing sets it: the presenters write the action into content. */
    var action: String = ""
    var content: String = ""
    var imageUrl: String? = null
    var body: String? = null
    var time: String? = null

    /** The acting user, whose avatar the row shows. */
    val avatar: Int get() = userId

    /** The acting user's name, as the list shows it. */
    val userName: String? get() = nickName

    /** The blog's first image, as the list shows it. */
    val picUrl: String? get() = imageUrl

    /** The blog's text, shown when it has no image. */
    val blogContent: String? get() = body
}
