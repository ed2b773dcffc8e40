/*
 * Holds one team member offered for removal, with a selection flag.
 */
package com.solvator.componentchat.ui.searchcontact.viewmodel

/**
 * managerTips has no default, so callers must pass it, even as null.
 */
data class RemoveTeamMemberViewModel(var account: String, var userId: Int, var userName: CharSequence = "",
                                     var isSelect: Boolean = false,var managerTips:String?)
