/*
 * Mutable amount, enabled flag and texts for one item; index starts at -1.
 */
package com.solvator.componentfollowtraders.viewModel

class FollowChangeAccountBean {
    var amount = 0.0

    var enabled = false

    var index = -1

    var label = ""

    var hint = ""

    var detail = ""
}
