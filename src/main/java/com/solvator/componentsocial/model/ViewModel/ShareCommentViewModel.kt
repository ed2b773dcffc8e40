/*
 * Carries the fields of a shared comment card, each nullable and unset until assigned, and is
 * Serializable.
 */
package com.solvator.componentsocial.model.ViewModel

import java.io.Serializable

class ShareCommentViewModel: Serializable {

    var comment: String? = null

    var start: String? = null

    var imageUrl: String? = null

    var userInfo: String? = null

    var identityImage: Int? = null

    var identityVisible: Int? = null

    var recommend: String? = null
}
