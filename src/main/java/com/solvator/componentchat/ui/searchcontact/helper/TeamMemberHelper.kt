/*
 * Provides a process-wide cache of team member account suffixes, filled once from the NIM team
 * provider and handed to a LoadDataListener. The first call creates the cache and starts the
 * fetch, and later calls return the cached list directly once it holds entries. clearCache resets
 * the cache so the next call fetches again.
 */
package com.solvator.componentchat.ui.searchcontact.helper

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.team.model.TeamMember

object TeamMemberHelper {
    /**
     * Null means nothing has been requested yet; an empty list means a fetch was started or
     * returned no matching members.
     */
    private var memberCache: MutableList<String>? = null

    fun getMemberListByTeamId(teamId: String, listener: LoadDataListener) {
        synchronized(this) {
            // Only a non-empty cache short-circuits, so an empty result leads to a new fetch on
            // every call.
            if (memberCache != null && memberCache!!.isNotEmpty()) {
                listener.loadSuccess(memberCache ?: arrayListOf())
                return
            }
            if (memberCache == null) {
                memberCache = arrayListOf()
            }
            NimUIKit.getTeamProvider().fetchTeamMemberList(
                teamId,
                object : SimpleCallback<MutableList<TeamMember>?> {
                    override fun onResult(success: Boolean, result: MutableList<TeamMember>?, code: Int) {
                        if (success && result != null && result.isNotEmpty()) {
                            memberCache?.clear()
                            for (teamMember in result) {
                                // Only accounts containing both "uid" and "_" are kept; for
                                // example, "uid_42" is stored as "42".
                                if (teamMember.account.contains("uid")
                                    && teamMember.account.contains("_")
                                ) {
                                    // 截取账号中第一个 "_" 之后的部分
                                    memberCache?.add(
                                        teamMember.account.substring(
                                            teamMember.account.indexOf("_") + 1
                                        )
                                    )
                                }
                            }
                        }
                        // The listener gets the shared cache list itself, so it is also called
                        // after a failed or empty fetch, with whatever the cache holds.
                        listener.loadSuccess(memberCache ?: arrayListOf())
                    }
                })
        }
    }

    /**
     * Dropping the reference forces the next getMemberListByTeamId call to fetch again.
     */
    fun clearCache() {
        memberCache?.clear()
        memberCache = null
    }

    interface LoadDataListener {
        fun loadSuccess(teamList: MutableList<String>)
    }
}
