/*
 * Declares the trading calls in two styles: most return an Observable that the caller subscribes
 * to, while getCustomers, getTraders and several order, follower and risk control calls return
 * void and report through a ResponseCallback or an XRecyclerViewWithLoadingEx.ResponseCallBack.
 * Most calls take a LifecycleProvider; the K-line, product, symbol statistic and trade opening
 * calls take none. Some results come wrapped in a Response, ResponsePage or ResponsePage2 envelope
 * and others as bare payloads, so subscribers read them differently. Several results pair a value
 * with an extra item through android.util.Pair.
 */
package com.solvator.basiclib.net.api.inter;

import android.util.Pair;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.newmodel.request.GetAccountIndex;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfoWithReturnUserModel;
import com.solvator.basiclib.net.model.newmodel.response.BrokerDetailResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerMemberResponse;
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel;
import com.solvator.basiclib.net.model.newmodel.response.DailyProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountBalanceAndEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.DepositModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowTraderOrderItemV2;
import com.solvator.basiclib.net.model.newmodel.response.FollowersFollowTraderResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.MAMSummaryTrader;
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo;
import com.solvator.basiclib.net.model.newmodel.response.PositionDurationResponse;
import com.solvator.basiclib.net.model.newmodel.response.PositionTraderBean;
import com.solvator.basiclib.net.model.newmodel.response.ProfitAndLossAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.RelationOfUserResponse;
import com.solvator.basiclib.net.model.newmodel.response.Relations;
import com.solvator.basiclib.net.model.newmodel.response.StatisticsOfAccount;
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeProfitChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean;
import com.solvator.basiclib.net.model.newmodel.response.SymbolFollowResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolMonthAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolStatisticResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicBean;
import com.solvator.basiclib.net.model.newmodel.response.TopicIdBean;
import com.solvator.basiclib.net.model.newmodel.response.TradeOpenResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserInfo;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.GetInvestorRankV3RequestDateType;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.Observable;
import java.util.ArrayList;
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel;
import java.util.List;
import java.util.Map;

/**
 * Trading business: accounts, orders, charts and statistics; implemented by TradeBusinessImpl.
 */
public interface TradeBusiness {

    /**
     * The envelope is returned unopened, so the subscriber checks its code before reading the
     * account index payload.
     */
    Observable<Response<GetAccountIndex>> getAccountIndex(LifecycleProvider provider, String nickname, String accountId);

    Observable<Response<SymbolAnalyzeBean>> getAnalyzeData(LifecycleProvider provider, String symbol);

    /**
     * Emits a Pair whose first item is a String alongside the balance and equity chart payload;
     * read the two with first and second.
     */
    Observable<Pair<String, DayAccountBalanceAndEquityResponse>> getBalanceeChartData(LifecycleProvider provider, int traderId, int type, long time);

    Observable<BrokerDetailResponse> getBrokerDetail(LifecycleProvider provider, int brokerId);

    Observable<List<BrokerMemberResponse>> getBrokerMembers(LifecycleProvider provider, int brokerId);

    /**
     * Returns nothing; rows reach the list widget only through its ResponseCallBack, with the
     * period given as a GetInvestorRankV3RequestDateType.
     */
    void getCustomers(LifecycleProvider provider, GetInvestorRankV3RequestDateType date, XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack);

    Observable<DailyProfitResponse> getDailyProfit(LifecycleProvider provider, int traderId, int days);

    Observable<DayAccountMoneyAndEquityResponse> getDayAccountMoneyAndEquityList(LifecycleProvider provider, int traderId, int type, long time);

    /**
     * Takes no lifecycle provider, so a subscriber must dispose of it itself; ishasCashe is a
     * boxed Boolean and so can be passed as null.
     */
    Observable<List<SymnbolKLineModel>> getDemoKLineData(String symnbol, String dateType, Boolean ishasCashe, List<SymnbolKLineModel> kLineMeodels, int pageSize, List<SymnbolKLineModel> newKLineModels);

    Observable<DepositModel> getDepositContent(LifecycleProvider provider, int accountId);

    /**
     * Identifies the order by a long orderId and a String orderSynchronizationId, while
     * unfollowOrder takes the synchronization id as a long.
     */
    void getFollowOrdersOfOrder(LifecycleProvider provider, int pageIndex, int pageSize, long orderId, String orderSynchronizationId, ResponseCallback<ArrayList<FollowTraderOrderItem>> callback);

    Observable<List<FollowersFollowTraderResponse>> getFollowProfitChartData(LifecycleProvider provider, int traderId, int days);

    /**
     * The callback gets a Pair of the follower list and an Integer; the options map is passed
     * beside the time range, sort type and paging values.
     */
    void getFollowers(LifecycleProvider provider, int timeRange, int sortType, int pageIndex, int pageSize, Map<String, String> options, ResponseCallback<Pair<ArrayList<FollowModel>, Integer>> callback);

    /**
     * Overloaded by arity with the later getKLineData: this form takes one int, pageSize, after
     * the time range, while the other takes userId and accountId.
     */
    Observable<List<SymnbolKLineModel>> getKLineData(String symnbol, String dateType, long startTime, long endTime, int pageSize, List<SymnbolKLineModel> kLineMeodels);

    /**
     * Shares the exact parameter list of getDemoKLineData, so the method name alone decides which
     * one a call reaches.
     */
    Observable<List<SymnbolKLineModel>> getKLineDataForTrading(String symnbol, String dateType, Boolean ishasCashe, List<SymnbolKLineModel> kLineMeodels, int pageSize, List<SymnbolKLineModel> newKLineModels);

    void getMamSummaryOfTrade(LifecycleProvider provider, int traderId, int days, ResponseCallback<MAMSummaryTrader> callback);

    /**
     * getNewOrders and getOrders share one signature, a filter map with paging and an ArrayList
     * callback, so only the name separates them.
     */
    void getNewOrders(LifecycleProvider provider, int pageIndex, int pageSize, Map<String, String> filter, ResponseCallback<ArrayList<FollowTraderOrderItemV2>> responseCallback);

    void getOrders(LifecycleProvider provider, int pageIndex, int pageSize, Map<String, String> filter, ResponseCallback<ArrayList<FollowTraderOrderItemV2>> responseCallback);

    Observable<PositionDurationResponse> getOrdersHoldingTimeChartData(LifecycleProvider provider, int traderId, int days);

    Observable<List<MamProductInfo>> getProducts(String searchKey, int pageIndex, int pageSize);

    Observable<List<ProfitAndLossAnalysisResponse.HourAndWeekListBean>> getProfitAndLossAnalysis(LifecycleProvider provider, int traderId, int days, String createdTime);

    Observable<RelationOfUserResponse> getRelationOfUser(LifecycleProvider provider, int userId, int traderId);

    Observable<Relations> getRelations(LifecycleProvider provider);

    /**
     * The two risk control calls differ: the account form needs only accountId, the trader form
     * also a traderId and platform type, and each answers with its own model type.
     */
    void getRiskControlForAccount(LifecycleProvider provider, int accountId, ResponseCallback<AccountRiskControlSettingModel> responseCallback);

    void getRiskControlForTrader(LifecycleProvider provider, int accountId, int traderId, int platFormType, ResponseCallback<RiskControlSettingModel> responseCallback);

    Observable<StatisticsOfAccount> getStatisticsOfAccount(LifecycleProvider provider, int accountId, int followType);

    Observable<List<SubscriptionListModel>> getSubscribeList(LifecycleProvider provider, int pageIndex, int pageSize, int timeRange, int sortType, int sortTypeDirect, Map<String, String> filter, int searchType);

    Observable<SubscibePriceAndButtonResponse> getSubscribePriceAndButton(LifecycleProvider provider, int SubAccountId, int followType, int shieldInitialProfit, boolean useNewEquity);

    Observable<SubscribeProfitChartResponse> getSubscribeProfitChart(LifecycleProvider provider, int traderid);

    /**
     * Emits a Pair of a String and the symbol list, the same pairing pattern as
     * getBalanceeChartData.
     */
    Observable<Pair<String, List<SymbolAnalysisResponse.SymbolListBean>>> getSymbolAnalysisChartData(LifecycleProvider provider, int traderId, int type);

    Observable<SymbolMonthAnalysisResponse> getSymbolMonthAnalysisReport(LifecycleProvider provider, int traderId, int type, long time, int num);

    /**
     * Returns the paging envelope, so the subscriber reads rows and any paging fields from
     * ResponsePage itself.
     */
    Observable<ResponsePage<PositionTraderBean>> getSymbolPositionTraderList(LifecycleProvider provider, String symbol, int pageIndex, int pageSize);

    Observable<SymbolStatisticResponse> getSymbolStatistic(String symbol);

    Observable<ResponsePage<SymbolFollowResponse>> getTopicFollower(LifecycleProvider provider, int topicId, int pageIndex, int pageSize);

    /**
     * getTopicId and getTopicOfUser return Response envelopes while getTopicInfo uses
     * ResponsePage2, so each subscriber unpacks a different wrapper.
     */
    Observable<Response<TopicIdBean>> getTopicId(LifecycleProvider provider, String symbol);

    Observable<ResponsePage2<CommonTopicModel>> getTopicInfo(LifecycleProvider provider, int topicId);

    Observable<Response<List<SymbolTopicBean>>> getTopicOfUser(LifecycleProvider provider);

    /**
     * Takes a symbol and accountId and emits a list, with no lifecycle provider to end the
     * subscription.
     */
    Observable<List<TradeOpenResponse>> getTradeOpening(String symbol, int accountId);

    /**
     * Sort direction, time ranges and trader type are passed as Strings and rankSortBy as an int;
     * results go only to the list widget callback.
     */
    void getTraders(LifecycleProvider provider, String symbol, String languageStr, int pageIndex, int pageSize, int rankSortBy, String sortByDirection, String timeRangeList, String traderType, XRecyclerViewWithLoadingEx.ResponseCallBack callback);

    /**
     * Both returns an Observable and takes an untyped ResponseCallback; getUserFans has the same
     * shape, so the two match at the call site.
     */
    Observable<List<GetMyAttentionResponse>> getUserAttentions(LifecycleProvider provider, int userId, int pageIndex, int pageSize, ResponseCallback callback);

    Observable<List<GetMyAttentionResponse>> getUserFans(LifecycleProvider provider, int userId, int pageIndex, int pageSize, ResponseCallback callback);

    /**
     * Overloaded with the later getUserInfo by parameter types: this void form takes an int userId
     * and a callback, the Observable form two Strings.
     */
    void getUserInfo(LifecycleProvider provider, String languageStr, int userId, ResponseCallback<GetUserInfoWithReturnUserModel> callback);

    void unfollowOrder(LifecycleProvider provider, long orderSynchronizationId, ResponseCallback<Boolean> callback);

    Observable<UserInfo> getUserInfo(LifecycleProvider provider, String userId, String customerId);

    /**
     * Passing userId and accountId as ints after the time range picks this overload; with a single
     * int the pageSize form is chosen instead.
     */
    Observable<List<SymnbolKLineModel>> getKLineData(String symnbol, String dateType, long startTime, long endTime, int userId, int accountId, List<SymnbolKLineModel> kLineMeodels);

    Observable<List<UserAccountsModel>> getAccountsOfUser(LifecycleProvider provider, int userId);
}
