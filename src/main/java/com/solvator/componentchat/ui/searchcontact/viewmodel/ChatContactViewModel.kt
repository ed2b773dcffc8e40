/*
 * Holds one row of contact search results, a user or a team when isTeam is set, with display text
 * and two optional tips.
 */
package com.solvator.componentchat.ui.searchcontact.viewmodel

/**
 * Only userId must be passed; iconRes defaults to -1 and the text fields to empty or null.
 */
data class ChatContactViewModel(var userId: String,
                                var userIcon: String = "",
                                var userName: CharSequence = "",
                                var firstTip: CharSequence? = null,
                                var secondTip: CharSequence? = null,
                                var iconRes: Int = -1,
                                var isTeam: Boolean = false)
