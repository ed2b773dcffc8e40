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
import retrofit2.http.Query;

/**
 * Referral programme on the star host: the user's level and tasks, invited friends, team trading
 * and commissions. Times are epoch seconds.
 */
public interface FollowStarApi {

    @GET("api/v1/star/user/aggregation")
    Observable<Response<FollowStarUserAggregationModel>> getAggregationUser();

    /**
     * Latest earnings and withdrawals of all users, for the scrolling banner.
     */
    @GET("api/v1/star/balance/log")
    Observable<Response<List<FollowStarBalanceLogModel>>> getBalanceLog();

    @GET("api/v1/star/share/config")
    Observable<Response<FollowStarShareConfigModel>> getShareConfig();

    @GET("api/v1/star/commission/statistics")
    Observable<Response<FollowStarCommissionStatisticsModel>> getCommissionStatistics(@Query("startTime") int startTime,
                                                                                      @Query("endTime") int endTime);

    @GET("api/v1/star/commission/list")
    Observable<Response<FollowStarCommissionModel>> getCommissionList(@Query("ticket") String ticket,
                                                                     @Query("brokerId") String brokerId,
                                                                     @Query("account") String account,
                                                                     @Query("startTime") int startTime,
                                                                     @Query("endTime") int endTime,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    @GET("api/v1/star/team/statistics")
    Observable<Response<FollowStarCommissionStatisticsModel>> getTeamStatistics(@Query("startTime") int startTime,
                                                                                @Query("endTime") int endTime);

    @GET("api/v1/star/team/trading")
    Observable<Response<FollowStarTradingModel>> getTradeTeamOverview(@Query("userId") int userId,
                                                                     @Query("startTime") int startTime,
                                                                     @Query("endTime") int endTime,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("orderBy") String orderBy,
                                                                     @Query("isDesc") boolean isDesc);

    @GET("api/v1/star/friends")
    Observable<Response<FollowStarFriendlyMeModel>> getFriendlyMe(@Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("q") String q);

    @GET("api/v1/star/team/children")
    Observable<Response<FollowStarTeamChildrenModel>> getTeamChildren(@Query("userId") int userId,
                                                                      @Query("startTime") int startTime,
                                                                      @Query("endTime") int endTime,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("orderBy") String orderBy,
                                                                      @Query("isDesc") boolean isDesc);
}
