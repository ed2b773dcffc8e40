package com.solvator.basiclib.data.jsmodel

/**
 * Message to a blog page that its comments changed: `{detail: {code, data: {refreshCode}}}`.
 */
class CommentRefreshModel {
    var detail: DetailBean? = null

    class DetailBean {
        var code: String? = null
        var data: DataBean? = null

        class DataBean {
            var refreshCode: Int = 0
        }
    }
}
