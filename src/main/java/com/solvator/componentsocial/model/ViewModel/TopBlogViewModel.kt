package com.solvator.componentsocial.model.ViewModel

/**
 * A pinned blog in the brand page's top list: its id, the text shown as title and the
 * "author · time" line under it.
 */
class TopBlogViewModel {
    var blogId: Int = 0
    var title: String? = null
    var subTitle: String? = null
}
