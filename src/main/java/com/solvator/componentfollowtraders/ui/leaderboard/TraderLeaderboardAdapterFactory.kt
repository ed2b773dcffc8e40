/*
 * Supplies a TraderLeaderboardAdapter built on a new empty list each time it is invoked.
 */
package com.solvator.componentfollowtraders.ui.leaderboard

import com.solvator.componentfollowtraders.adapter.TraderLeaderboardAdapter
import com.solvator.componentfollowtraders.viewModel.TraderLeaderboardItemViewBean

internal object TraderLeaderboardAdapterFactory : () -> TraderLeaderboardAdapter {

    override fun invoke(): TraderLeaderboardAdapter {
        // Each call creates its own list, so separately created adapters do not start from one
        // shared list.
        val list = arrayListOf<TraderLeaderboardItemViewBean>()
        return TraderLeaderboardAdapter(list)
    }
}
