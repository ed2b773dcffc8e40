/*
 * Turns the leaderboard screen's sort option and list type into the query fields of the trader
 * leaderboard request. It also passes the risk-control and notice requests straight through to
 * SocialApi. The Observables are returned as SocialApi gives them, with no schedulers or error
 * handling added here.
 */
package com.solvator.componentfollowtraders.services

import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.NoticeBean
import com.solvator.basiclib.net.model.newmodel.response.TraderLeaderboardBean
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel

import io.reactivex.Observable

import javax.inject.Inject

class LeaderboardNetService @Inject constructor(private val api: SocialApi) {

    /**
     * Each pair of sortByOption values shares one column: even values sort descending and odd
     * values ascending, and values outside 0 to 11 keep Score. For example, option 5 with type 1
     * gives Pips, asc, brokerId 0, groupId 13.
     */
    fun fetchTraderLeaderboard(page: Int, pageSize: Int, sortByOption: Int, type: Int): Observable<Response<TraderLeaderboardBean>> {
        var orderBy = "Score"
        when (sortByOption) {
            // Options 0 and 1 sort by Score only for type 0, and by Money for any other type.
            0, 1 -> { if(type == 0)  orderBy = "Score" else orderBy = "Money" }
            2, 3 -> { orderBy = "FactorProfitEquity" }
            4, 5 -> { orderBy = "Pips" }
            6, 7 -> { orderBy = "Weeks" }
            8, 9 -> { orderBy = "TimePossessionAverage" }
            10, 11 -> { orderBy = "FanCount" }
        }
        var sort = ""
        if(sortByOption % 2 == 0) {
            sort = "desc"
        } else {
            sort = "asc"
        }
        var brokerId = 0
        var groupId = 13
        // Type 0 filters by broker 13, and every other type filters by group 13, with the unused
        // id left at 0.
        if(type == 0){
            brokerId = 13
            groupId = 0
        }
        return api.getTraderLeaderboard(page, pageSize, orderBy, sort, brokerId, groupId)
    }

    fun fetchRiskControl(accountIndex: Int): Observable<Response<AccountRiskControlSettingModel>> {
        return api.getRiskControlForAccount(accountIndex)
    }

    fun fetchLeaderBoardNotice(): Observable<Response<NoticeBean>> {
        return api.getLeaderBoardNotice()
    }
}
