/*
 * Declares Retrofit GET endpoints that each return an RxJava Observable emitting the decoded body
 * inside the shared Response envelope. Every method carries the same header_extend marker header.
 * Paging, time-window and sorting arguments travel as query parameters, and no call sends a
 * request body.
 */
package com.solvator.basiclib.net.api;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarBalanceLogModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionStatisticsModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarFriendlyMeModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarShareConfigModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTeamChildrenModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTradingModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUserAggregationModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Referral programme on the star host: the user's level and tasks, invited friends, team trading
 * and commissions. Times are epoch seconds. Each call is marked for the network module, which sends
 * it to the star host (Config.BaseUrlManager.getFollowStarUrl()).
 */
public interface FollowStarApi {

    /**
     * Takes no arguments, so nothing in the URL names the user; the aggregated profile comes back
     * as one Response payload.
     */
    @Headers("header_extend: followstar")
    @GET("user/aggregation")
    Observable<Response<FollowStarUserAggregationModel>> getAggregationUser();

    /**
     * Latest earnings and withdrawals of all users, for the scrolling banner.
     */
    @Headers("header_extend: followstar")
    @GET("balance/log")
    Observable<Response<List<FollowStarBalanceLogModel>>> getBalanceLog();

    /**
     * Takes no parameters; the Observable emits a single Response holding the share configuration.
     */
    @Headers("header_extend: followstar")
    @GET("share/config")
    Observable<Response<FollowStarShareConfigModel>> getShareConfig();

    /**
     * Commission totals over the window from startTime to endTime, both sent as decimal query
     * values, e.g. startTime=1700000000&endTime=1700086400 spans 86400 seconds, one day.
     */
    @Headers("header_extend: followstar")
    @GET("commission/statistics")
    Observable<Response<FollowStarCommissionStatisticsModel>> getCommissionStatistics(@Query("startTime") int startTime,
                                                                                      @Query("endTime") int endTime);

    /**
     * Paged commission records. Retrofit leaves out a String query whose value is null, so passing
     * null for ticket, brokerId or account omits that parameter, while the int window and paging
     * values are always sent.
     */
    @Headers("header_extend: followstar")
    @GET("commission/list")
    Observable<Response<FollowStarCommissionModel>> getCommissionList(@Query("ticket") String ticket,
                                                                     @Query("brokerId") String brokerId,
                                                                     @Query("account") String account,
                                                                     @Query("startTime") int startTime,
                                                                     @Query("endTime") int endTime,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Team totals over the same startTime to endTime window; the result decodes into the same
     * statistics model as getCommissionStatistics, so both results have the same fields.
     */
    @Headers("header_extend: followstar")
    @GET("team/statistics")
    Observable<Response<FollowStarCommissionStatisticsModel>> getTeamStatistics(@Query("startTime") int startTime,
                                                                                @Query("endTime") int endTime);

    /**
     * Trading overview of the team under userId, paged by pageIndex and pageSize; orderBy is sent
     * as given and isDesc goes out as the text true or false.
     */
    @Headers("header_extend: followstar")
    @GET("team/trading")
    Observable<Response<FollowStarTradingModel>> getTradeTeamOverview(@Query("userId") int userId,
                                                                     @Query("startTime") int startTime,
                                                                     @Query("endTime") int endTime,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("orderBy") String orderBy,
                                                                     @Query("isDesc") boolean isDesc);

    /**
     * One page of invited friends; q is a search text, and a null q drops that parameter from the
     * query string.
     */
    @Headers("header_extend: followstar")
    @GET("friends")
    Observable<Response<FollowStarFriendlyMeModel>> getFriendlyMe(@Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("q") String q);

    /**
     * Team children under userId, with the same window, paging and sorting queries as
     * getTradeTeamOverview but decoded into the children model.
     */
    @Headers("header_extend: followstar")
    @GET("team/children")
    Observable<Response<FollowStarTeamChildrenModel>> getTeamChildren(@Query("userId") int userId,
                                                                      @Query("startTime") int startTime,
                                                                      @Query("endTime") int endTime,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("orderBy") String orderBy,
                                                                      @Query("isDesc") boolean isDesc);
}
