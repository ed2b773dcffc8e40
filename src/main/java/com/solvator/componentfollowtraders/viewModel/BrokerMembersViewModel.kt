/*
 * Holds one broker member's user id, an optional name and intro, and the isVUser flag as a mutable
 * data class.
 */
package com.solvator.componentfollowtraders.viewModel

data class BrokerMembersViewModel (var userId:Int,
                                   var name:String?,
                                   var intro:String?,
                                   var isVUser:Boolean)
