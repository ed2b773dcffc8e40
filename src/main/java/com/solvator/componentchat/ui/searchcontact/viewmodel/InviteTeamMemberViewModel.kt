/*
 * Holds one person who can be invited to a team, with display text, two optional tips and two
 * flags.
 */
package com.solvator.componentchat.ui.searchcontact.viewmodel

/**
 * isInTeam and isSelect start false, and both take part in the generated equals and hashCode.
 */
data class InviteTeamMemberViewModel(var userId: String,
                                     var userIcon: String = "",
                                     var userName: CharSequence = "",
                                     var firstTip: CharSequence? = null,
                                     var secondTip: CharSequence? = null,
                                     var isInTeam: Boolean = false,
                                     var isSelect: Boolean = false
)
