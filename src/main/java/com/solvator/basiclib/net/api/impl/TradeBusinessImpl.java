/*
 * Implements the TradeBusiness calls by forwarding each one to the social or trade API held by
 * HttpManager and reshaping the reply for the caller. Most methods return an Observable whose map
 * unwraps the Response envelope into its data, an empty default or the whole envelope, and then
 * compose the provider's lifecycle binding. The other methods return void and hand the raw
 * Observable to BaseBusinessImpl helpers (subscribeData, subscribePageList,
 * subscribePageWithTotal, subscribeRecyclerPage), which deliver results to a callback. The K-line
 * methods first build a time window with KTimeUtil, then convert the history reply into
 * SymnbolKLineModel lists through TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels,
 * passing the caller's cached list along.
 */
package com.solvator.basiclib.net.api.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.newmodel.request.GetAccountIndex;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfoWithReturnUserModel;
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest;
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
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserInfo;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.GetInvestorRankV3RequestDateType;
import com.solvator.basiclib.utils.KTimeUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so every call builds its own request and Observable chain, and calls do not
 * depend on each other's order.
 */
public class TradeBusinessImpl extends BaseBusinessImpl implements TradeBusiness {
    @Override
    public Observable<Response<GetAccountIndex>> getAccountIndex(LifecycleProvider provider, String nickname, String accountId) {
        // Query parameters are added only when they carry a value, so a call with neither a usable
        // account nor a nickname sends an empty map.
        Map<String, String> params = new HashMap<>();
        // The values "-1" and "0" are treated like an empty id and left out of the query. For
        // example, accountId "0" with nickname "abc" sends only nickname=abc.
        if (!TextUtils.isEmpty(accountId) && !accountId.equals("-1") && !accountId.equals("0")) {
            params.put("accountId", accountId);
        }

        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }

        // The identity map passes the Response envelope through unchanged, so the caller reads
        // code and data itself.
        return HttpManager.getInstance().getSocialApi().getAccountIndex(params)
                .map(response -> response)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<Response<SymbolAnalyzeBean>> getAnalyzeData(LifecycleProvider provider, String symbol) {
        // The map returns the response in both branches, so the envelope reaches the caller as it
        // arrived.
        return HttpManager.getInstance().getSocialApi().getAnalyzeData(symbol)
                .map(response -> response != null ? response : null)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<Pair<String, DayAccountBalanceAndEquityResponse>> getBalanceeChartData(LifecycleProvider provider, int traderId, int type, long time) {
        // traderId is sent as a string, built by concatenating it with "".
        return HttpManager.getInstance().getSocialApi()
                .getDayAccountBalanceAndEquityList(traderId + "", type, time)
                .map(response -> {
                    // Pairs the chart data with its last update time so the caller can show both
                    // from one emission; nothing is paired when the envelope or its data is
                    // missing.
                    if (response != null && response.getData() != null) {
                        return new Pair<>(response.getData().getLastUpdateTime(), response.getData());
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<BrokerDetailResponse> getBrokerDetail(LifecycleProvider provider, int brokerId) {
        // Unlike most methods here, the map comes after the lifecycle and scheduling compose, so
        // the unwrap to getData runs downstream of that transformer.
        return HttpManager.getInstance().getSocialApi().getBrokerDetail(brokerId)
                .compose(bindUntilDestroyAndSchedule(provider))
                .map(response -> response != null ? response.getData() : null);
    }

    @Override
    public Observable<List<BrokerMemberResponse>> getBrokerMembers(LifecycleProvider provider, int brokerId) {
        // A missing envelope or list becomes a new empty ArrayList, so subscribers can iterate the
        // result without a null check.
        return HttpManager.getInstance().getSocialApi().getBrokerMember(brokerId)
                .map(listResponse -> (listResponse != null && listResponse.getData() != null) ? listResponse.getData() : new ArrayList<BrokerMemberResponse>())
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public void getCustomers(LifecycleProvider provider,
                             GetInvestorRankV3RequestDateType date,
                             XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack) {
        // Reads paging, sorting and the search nickname from the request wrapper; date and its
        // request data must be non-null, since they are dereferenced here without a check.
        GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType dateType = date.getRequestData();
        int pageIndex = dateType.getPageIndex();
        int pageSize = dateType.getPageSize();
        // Integer codes become the server's text keys. For example, sortType 2 with direction 1
        // sends "BizROI" and "desc"; an unknown code becomes "".
        String rankSortBy = convertSortType(dateType.getSortType());
        String sortByDirection = convertDirectionType(dateType.getDirectionType());

        String nickname = dateType.getNickName();

        // subscribeRecyclerPage in the base class subscribes the request and reports the page to
        // the list widget's callback, so this method returns nothing.
        this.subscribeRecyclerPage(provider,
                HttpManager.getInstance().getSocialApi().getCustomers(pageIndex, pageSize, dateType.getTimeRange(), rankSortBy, sortByDirection, nickname),
                responseCallBack);
    }

    @Override
    public Observable<DailyProfitResponse> getDailyProfit(LifecycleProvider provider, int traderId, int days) {
        return HttpManager.getInstance().getSocialApi().getDailyProfit(traderId + "", days)
                .map(response -> {
                    // Unlike its neighbours, this unwrap also requires isSuccess(), so an envelope
                    // that holds data but reports failure yields no data.
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        return response.getData();
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<DayAccountMoneyAndEquityResponse> getDayAccountMoneyAndEquityList(LifecycleProvider provider, int traderId, int type, long time) {
        return HttpManager.getInstance().getSocialApi()
                .getDayAccountMoneyAndEquityList(traderId + "", type, time)
                .map(response -> {
                    // Gives the bare data object only when both the envelope and its data are
                    // present.
                    if (response != null && response.getData() != null) {
                        return response.getData();
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<List<SymnbolKLineModel>> getDemoKLineData(final String symnbol, String dateType, Boolean ishasCashe, final List<SymnbolKLineModel> kLineMeodels, int pageSize, final List<SymnbolKLineModel> newKLineModels) {
        // Single-element arrays let the lambdas below overwrite the window bounds, which a plain
        // local captured by a lambda would not allow. Both bounds are in milliseconds until the
        // request divides them by 1000.
        final long[] startTime = {0};
        final long[] endTime = {0};

        return Observable.just("")
                .map(s -> KTimeUtil.getStartTime(dateType, pageSize, 1))
                .flatMap(startAndEnd -> {
                    startTime[0] = startAndEnd[0];
                    endTime[0] = startAndEnd[1];

                    // With a non-empty cache and ishasCashe set, the window ends at the first
                    // cached bar and reaches pageSize periods back, to load history older than
                    // what is held. For example, a first bar with time range "3600" gives an end
                    // of 3,600,000 ms.
                    if (kLineMeodels.size() > 0 && ishasCashe) {
                        long cashTime = Long.parseLong(kLineMeodels.get(0).getTimeRang()) * 1000L;
                        startTime[0] = KTimeUtil.getBeforeStage(dateType, cashTime, pageSize);
                        endTime[0] = cashTime;
                    } else if (pageSize > 0 && newKLineModels.size() > 0) {
                        // With several new bars, the window runs from pageSize periods before the
                        // first bar up to the last bar's time.
                        if (newKLineModels.size() > 1) {
                            long newKLinetartTime = Long.parseLong(newKLineModels.get(0).getTimeRang()) * 1000L;
                            startTime[0] = KTimeUtil.getBeforeStage(dateType, newKLinetartTime, pageSize);
                            // A start computed before zero is clamped to zero.
                            if (startTime[0] <= 0) {
                                startTime[0] = 0;
                            }
                            endTime[0] = Long.parseLong(newKLineModels.get(newKLineModels.size() - 1).getTimeRang()) * 1000L;
                        } else {
                            // With a single new bar, that bar's time is both the anchor for the
                            // look-back and the end of the window.
                            long newKLinetartTime = Long.parseLong(newKLineModels.get(0).getTimeRang()) * 1000L;
                            startTime[0] = KTimeUtil.getBeforeStage(dateType, newKLinetartTime, pageSize);
                            if (startTime[0] <= 0) {
                                startTime[0] = 0;
                            }
                            endTime[0] = newKLinetartTime;
                        }
                    }

                    // The bar resolution is sent as the string form of
                    // KTimeUtil.getBeforeStage(dateType), and both bounds are converted from
                    // milliseconds to seconds.
                    KlineRequest requestData = new KlineRequest(symnbol, KTimeUtil.getBeforeStage(dateType) + "", startTime[0] / 1000, endTime[0] / 1000);

                    // This variant sends -1 for both the user and the account id instead of
                    // reading them from UserManager.
                    return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(-1, -1, requestData);
                })
                .map(tradingViewDetailHistoryResponse -> TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(tradingViewDetailHistoryResponse, kLineMeodels))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<DepositModel> getDepositContent(LifecycleProvider provider, int accountId) {
        // Response::getData unwraps without a null check, so the caller gets whatever data field
        // the envelope holds.
        return HttpManager.getInstance().getSocialApi().getDepositContent(accountId)
                .map(Response::getData)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public void getFollowOrdersOfOrder(LifecycleProvider provider, int pageIndex, int pageSize,
                                             long orderId,
                                             String orderSynchronizationId, ResponseCallback<ArrayList<FollowTraderOrderItem>> callback) {

        // Every option is sent as a string; the status key carries the orderSynchronizationId
        // argument, and orderId goes in the path argument of the API call.
        Map<String, String> options = new HashMap<>();
        options.put("pageIndex", pageIndex + "");
        options.put("pageSize", pageSize + "");
        options.put("status", orderSynchronizationId + "");

        // subscribePageList in the base class subscribes the request and delivers the page's list
        // to the callback.
        subscribePageList(provider, HttpManager.getInstance()
                .getSocialApi()
                .getFollowOrdersOfOrder(orderId, options), callback);
    }

    @Override
    public Observable<List<FollowersFollowTraderResponse>> getFollowProfitChartData(LifecycleProvider provider, int traderId, int days) {
        return HttpManager.getInstance().getSocialApi()
                .getFollowerFollowTraderList(traderId + "", days)
                .map(response -> {
                    // Three levels are checked, envelope, data and list, and any missing level
                    // gives an empty list rather than no emission.
                    if (response != null && response.getData() != null && response.getData().getList() != null) {
                        return response.getData().getList();
                    }

                    return new ArrayList<FollowersFollowTraderResponse>();
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public void getFollowers(LifecycleProvider provider, int timeRange, int sortType, int pageIndex, int pageSize,
                                   Map<String, String> options, ResponseCallback<Pair<ArrayList<FollowModel>, Integer>> callback) {
        // The request is built here and then subscribed by subscribePageWithTotal, whose callback
        // type pairs the list of followers with an Integer count.
        Observable<ResponsePageCommon<FollowModel>> listObservable =  HttpManager.getInstance()
                .getSocialApi()
                .getFollowers(pageIndex, pageSize, timeRange, sortType, options);

        subscribePageWithTotal(provider, listObservable, callback);
    }

    @Override
    public Observable<List<SymnbolKLineModel>> getKLineData(String symnbol, String dateType, long startTime, long endTime, int pageSize, final List<SymnbolKLineModel> kLineMeodels) {

        return Observable.just("")
                .map(s -> KTimeUtil.getStartTime(dateType, 0, 1))
                .flatMap(startAndEnd -> {
                    KlineRequest requestData = new KlineRequest(symnbol, KTimeUtil.getBeforeStage(dateType) + "", startTime, endTime);

                    // The current user's id and account index come from UserManager at the moment
                    // the request is built.
                    return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(UserManager.getUserId(), UserManager.getAccountIndex(), requestData);
                })
                .map(tradingViewDetailHistoryResponse -> {
                    // Any non-zero result code is turned into a RuntimeException whose message is
                    // that code, so subscribers see it in onError and conversion is skipped.
                    if (tradingViewDetailHistoryResponse.getCode() != 0) {
                        throw new RuntimeException(tradingViewDetailHistoryResponse.getCode() + "");
                    }
                    return tradingViewDetailHistoryResponse;
                })
                .map(tradingViewDetailHistoryResponse -> TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(tradingViewDetailHistoryResponse, kLineMeodels))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<List<SymnbolKLineModel>> getKLineDataForTrading(final String symnbol, String dateType, Boolean ishasCashe, final List<SymnbolKLineModel> kLineMeodels, int pageSize, final List<SymnbolKLineModel> newKLineModels) {
        // Same window selection as getDemoKLineData: cache-anchored, anchored on the new bars, or
        // the default from getStartTime; only the request end and the ids differ.
        final long[] startTime = {0};
        final long[] endTime = {0};
        return Observable.just("")
                .map(s -> KTimeUtil.getStartTime(dateType, pageSize, 1))
                .flatMap(startAndEnd -> {
                    startTime[0] = startAndEnd[0];
                    endTime[0] = startAndEnd[1];

                    // Cache case: end at the first cached bar, start pageSize periods before it,
                    // to page further into the past.
                    if (kLineMeodels.size() > 0 && ishasCashe) {
                        long cashTime = Long.parseLong(kLineMeodels.get(0).getTimeRang()) * 1000L;
                        startTime[0] = KTimeUtil.getBeforeStage(dateType, cashTime, pageSize);
                        endTime[0] = cashTime;
                    } else if (pageSize > 0 && newKLineModels.size() > 0) {
                        // Several new bars span the window from before the first bar to the last
                        // bar.
                        if (newKLineModels.size() > 1) {
                            long newKLinetartTime = Long.parseLong(newKLineModels.get(0).getTimeRang()) * 1000L;
                            startTime[0] = KTimeUtil.getBeforeStage(dateType, newKLinetartTime, pageSize);
                            if (startTime[0] <= 0) {
                                startTime[0] = 0;
                            }
                            endTime[0] = Long.parseLong(newKLineModels.get(newKLineModels.size() - 1).getTimeRang()) * 1000L;
                        } else {
                            // A single new bar serves as both the look-back anchor and the window
                            // end.
                            long newKLinetartTime = Long.parseLong(newKLineModels.get(0).getTimeRang()) * 1000L;
                            startTime[0] = KTimeUtil.getBeforeStage(dateType, newKLinetartTime, pageSize);
                            if (startTime[0] <= 0) {
                                startTime[0] = 0;
                            }
                            endTime[0] = newKLinetartTime;
                        }
                    }

                    // 历史K线结束时间，需要加上一个周期
                    long appendPeriod = KTimeUtil.getBeforeStage(dateType);
                    // The period value is multiplied by 60 to give seconds before it is added to
                    // the end, already in seconds. For example, a period of 15 extends the end by
                    // 900 seconds.
                    long requestEndTime = endTime[0] / 1000 + appendPeriod * 60L;

                    // The start is sent in seconds, and the period string doubles as the bar
                    // resolution.
                    KlineRequest requestData = new KlineRequest(symnbol, KTimeUtil.getBeforeStage(dateType) + "", startTime[0] / 1000, requestEndTime);

                    // Uses the current user and account from UserManager, unlike the demo
                    // variant's -1 ids.
                    return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(UserManager.getUserId(), UserManager.getAccountIndex(), requestData);
                })
                .map(tradingViewDetailHistoryResponse -> {
                    // A non-zero code becomes an error carrying that code as its message, so a
                    // failed query never reaches the converter.
                    if (tradingViewDetailHistoryResponse.getCode() != 0) {
                        throw new RuntimeException(tradingViewDetailHistoryResponse.getCode() + "");
                    }
                    return tradingViewDetailHistoryResponse;
                })
                .map(tradingViewDetailHistoryResponse -> TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(tradingViewDetailHistoryResponse, kLineMeodels))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public void getMamSummaryOfTrade(LifecycleProvider provider, int traderId, int days,
                                             ResponseCallback<MAMSummaryTrader> callback) {
        // subscribeData in the base class subscribes the request and delivers the MAMSummaryTrader
        // data to the callback.
        Observable<Response<MAMSummaryTrader>> ob = HttpManager.getInstance()
                .getSocialApi()
                .getSummaryOfTrader(traderId, days);
        subscribeData(provider, ob, callback);
    }

    @Override
    public void getNewOrders(LifecycleProvider provider, int pageIndex, int pageSize, Map<String, String> filter,
                                   ResponseCallback<ArrayList<FollowTraderOrderItemV2>> responseCallback) {
        // Calls the same getOrdersFollower endpoint with the same arguments as getOrders, so both
        // methods deliver the same kind of page to their callbacks.
        subscribePageList(provider, HttpManager.getInstance()
                .getSocialApi()
                .getOrdersFollower(pageIndex, pageSize, filter), responseCallback);
    }

    @Override
    public void getOrders(LifecycleProvider provider, int pageIndex, int pageSize, Map<String, String> filter,
                                ResponseCallback<ArrayList<FollowTraderOrderItemV2>> responseCallback) {

        // Identical request and delivery to getNewOrders: the filter map is passed straight
        // through to the API.
        subscribePageList(provider, HttpManager.getInstance()
                .getSocialApi()
                .getOrdersFollower(pageIndex, pageSize, filter), responseCallback);
    }

    @Override
    public Observable<PositionDurationResponse> getOrdersHoldingTimeChartData(LifecycleProvider provider, int traderId, int days) {
        return HttpManager.getInstance().getSocialApi()
                .getPositionDuration(traderId + "", days)
                .map(response -> {
                    // A missing envelope or data gives a freshly constructed, empty
                    // PositionDurationResponse instead of no value.
                    if (response != null && response.getData() != null) {
                        return response.getData();
                    }

                    return new PositionDurationResponse();
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<List<MamProductInfo>> getProducts(String searchKey, int pageIndex, int pageSize) {
        // No lifecycle provider is taken here: the chain only gets RxUtils.applySchedulers before
        // its map, so cancelling is up to the subscriber.
        return HttpManager.getInstance()
                .getSocialApi()
                .getProducts(searchKey, pageIndex, pageSize)
                .compose(RxUtils.applySchedulers())
                .map(pageResponse -> {
                    // pageResponse itself is dereferenced without a null check; only the data and
                    // its list are checked.
                    if (pageResponse.getData() != null && pageResponse.getData().getList() != null) {
                        return pageResponse.getData().getList();
                    }

                    return null;
                });
    }

    @Override
    public Observable<List<ProfitAndLossAnalysisResponse.HourAndWeekListBean>> getProfitAndLossAnalysis(LifecycleProvider provider, int traderId, int days, String createdTime) {
        return HttpManager.getInstance().getSocialApi()
                .getProfitAndLossAnalysis(traderId + "", days, createdTime)
                .map(response -> {
                    // The hour and week list is the only part of the analysis returned; anything
                    // missing yields a new empty list.
                    if (response != null && response.getData() != null && response.getData().getHourAndWeekList() != null) {
                        return response.getData().getHourAndWeekList();
                    }

                    return new ArrayList<ProfitAndLossAnalysisResponse.HourAndWeekListBean>();
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<RelationOfUserResponse> getRelationOfUser(LifecycleProvider provider, int userId, int traderId) {
        return HttpManager.getInstance()
                .getSocialApi().getRelationOfUser(userId, traderId)
                .map(response -> {
                    // A missing reply gives a new empty RelationOfUserResponse, so the caller
                    // always receives an object to read.
                    if(response!=null && response.getData()!=null){
                        return response.getData();
                    }
                    return new RelationOfUserResponse();
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<Relations> getRelations(LifecycleProvider provider) {
        return HttpManager.getInstance().getSocialApi()
                .getRelations()
                .map(response -> {
                    // Returns the Relations data only when the envelope and its data exist.
                    if(response!=null&&response.getData()!=null){
                        return response.getData();
                    }
                    return null;
                }).compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public void getRiskControlForAccount(LifecycleProvider provider,
                                               int accountId,
                                               ResponseCallback<AccountRiskControlSettingModel> responseCallback) {
         // The account's risk-control settings go through subscribeData to the callback.
         subscribeData(provider, HttpManager.getInstance().getSocialApi().getRiskControlForAccount(accountId), responseCallback);
    }

    @Override
    public void getRiskControlForTrader(LifecycleProvider provider, int accountId, int traderId, int platFormType, ResponseCallback<RiskControlSettingModel> responseCallback) {
        // The trader key joins both ids with an underscore; for example, account 12 and trader 34
        // send "12_34".
        subscribeData(provider, HttpManager.getInstance().getSocialApi().getRiskControlForTrader(accountId + "_" + traderId, platFormType), responseCallback);
    }

    @Override
    public Observable<StatisticsOfAccount> getStatisticsOfAccount(LifecycleProvider provider, int accountId, int followType) {
        // accountId is sent as a string together with followType.
        return  HttpManager.getInstance().getSocialApi()
                .getStatisticsOfAccount(accountId + "", followType)
                .map(response -> {
                    if (response != null && response.getData() != null) {
                        return response.getData();
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<List<SubscriptionListModel>> getSubscribeList(LifecycleProvider provider, int pageIndex,
                                                                    int pageSize,
                                                                    int timeRange,
                                                                    int sortType,
                                                                    int sortTypeDirect,
                                                                    Map<String, String> filter,
                                                                    int searchType) {
        return HttpManager.getInstance().getSocialApi()
                .getFollowsOfCustomer(pageIndex, pageSize, timeRange, sortType, sortTypeDirect, filter, searchType)
                .map(response -> {
                    // Only the envelope and data are checked, so a data object without a list
                    // passes its list field on as it is.
                    if (response != null && response.getData() != null) {
                        return response.getData().getList();
                    }
                    return new ArrayList<SubscriptionListModel>();
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<SubscibePriceAndButtonResponse> getSubscribePriceAndButton(LifecycleProvider provider, int SubAccountId, int followType, int shieldInitialProfit, boolean useNewEquity) {
        // response is dereferenced without a null check, so a reply with no envelope is not
        // handled by this map.
        return HttpManager.getInstance().getSocialApi()
                .getTraderPriceAndSubscribeButton(SubAccountId, followType, shieldInitialProfit, useNewEquity)
                .map(response -> {
                    if (response.getData() != null) {
                        return response.getData();
                    }
                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<SubscribeProfitChartResponse> getSubscribeProfitChart(LifecycleProvider provider, int traderid) {
        // Composes only bindUntilDestroy, not the scheduling variant, so no thread switch is set
        // for this chain in this class.
        return HttpManager.getInstance().getSocialApi()
                .getSubscribeProfitChart(traderid)
                .map(response -> {
                    if (response.getData() != null) {
                        return response.getData();
                    }
                    return null;
                }).compose(bindUntilDestroy(provider));
    }

    @Override
    public Observable<Pair<String, List<SymbolAnalysisResponse.SymbolListBean>>> getSymbolAnalysisChartData(LifecycleProvider provider, int traderId, int type) {
        return HttpManager.getInstance().getSocialApi()
                .getSymbolAnalysis(traderId + "", type)
                .map(symbolAnalysisResponseResponse -> {
                    // Pairs the last update time with the symbol list, in the same way as
                    // getBalanceeChartData.
                    if (symbolAnalysisResponseResponse != null && symbolAnalysisResponseResponse.getData() != null) {
                        return new Pair<>(symbolAnalysisResponseResponse.getData().getLastUpdateTime(), symbolAnalysisResponseResponse.getData().getSymbolList());
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<SymbolMonthAnalysisResponse> getSymbolMonthAnalysisReport(LifecycleProvider provider,
                                                                                int traderId, int type, long time, int num) {
        // traderId is sent as a string; type, time and num go to the report endpoint unchanged.
        return HttpManager.getInstance().getSocialApi()
                .getSymbolMonthAnalysisReport(traderId + "", type, time, num)
                .map(symbolMonthAnalysisResponseResponse -> {
                    if (symbolMonthAnalysisResponseResponse != null && symbolMonthAnalysisResponseResponse.getData() != null) {
                        return symbolMonthAnalysisResponseResponse.getData();
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<ResponsePage<PositionTraderBean>> getSymbolPositionTraderList(LifecycleProvider provider,
                                                                                    String symbol,
                                                                                    int pageIndex,
                                                                                    int pageSize) {
        // The identity map keeps the full page envelope, so the caller sees the paging fields
        // along with the traders.
        return HttpManager.getInstance()
                .getSocialApi()
                .getSymbolPositionTraderList(symbol, pageIndex, pageSize)
                .map(response1 -> response1)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<SymbolStatisticResponse> getSymbolStatistic(String symbol) {
        // Takes no lifecycle provider; the chain only gets RxUtils.applySchedulers, so
        // unsubscribing is the caller's task.
        return HttpManager.getInstance().getSocialApi()
                .getSymbolStatistic(symbol)
                .map(response -> {
                    if (response != null && response.getData() != null) {
                        return response.getData();
                    }

                    return null;
                })
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<ResponsePage<SymbolFollowResponse>> getTopicFollower(LifecycleProvider provider, int topicId, int pageIndex, int pageSize) {
        return HttpManager.getInstance().getSocialApi().
                getTopicFollower(topicId, pageIndex, pageSize)
                .map(symbolFollowResponse -> {
                    // The whole page envelope is returned when its data exists, not just the data.
                    if (symbolFollowResponse.getData() != null) {
                        return symbolFollowResponse;
                    }

                    return null;

                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<Response<TopicIdBean>> getTopicId(LifecycleProvider provider, String symbol) {
        return HttpManager.getInstance().getSocialApi()
                .getTopicId(symbol)
                .map(symbolTopicModel -> {
                    // The full Response is returned when it holds a topic id, so the caller can
                    // still read its code and message.
                    if (symbolTopicModel.getData() != null) {
                        return symbolTopicModel;
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<ResponsePage2<CommonTopicModel>> getTopicInfo(LifecycleProvider provider, int topicId) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getTopicInfo(topicId, 1, 15)
                .map(commonTopicResponse -> {
                    if (commonTopicResponse.getData() != null) {
                        return commonTopicResponse;
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<Response<List<SymbolTopicBean>>> getTopicOfUser(LifecycleProvider provider) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getTopicOfUser()
                .map(listResponse -> {
                    // Returns the whole envelope when the topic list exists.
                    if (listResponse.getData() != null) {
                        return listResponse;
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<List<TradeOpenResponse>> getTradeOpening(String symbol, int accountId) {
        // Neither lifecycle binding nor scheduling is composed here, so the subscriber decides
        // threads and disposal.
        return HttpManager.getInstance().getSocialApi()
                .getTradeOpening(symbol, accountId)
                .map(tradeOpeningResponseResponse -> {
                    if(tradeOpeningResponseResponse!=null && tradeOpeningResponseResponse.getData()!=null){
                        return tradeOpeningResponseResponse.getData();
                    }
                    return null;
                });
    }

    @Override
    public void getTraders(LifecycleProvider provider, final String symbol, String languageStr, int pageIndex, int pageSize,
                                 int rankSortBy, String sortByDirection,
                                 String timeRangeList, String traderType,
                                 XRecyclerViewWithLoadingEx.ResponseCallBack callback) {

        int pointType, directionType;
        // The condition is true for every value except -2: -2 gives pointType 0 and directionType
        // 13, while any other value, including -3, gives pointType 13 and directionType 0.
        if (rankSortBy == -3 || rankSortBy != -2) {
            pointType = 13;
            directionType = 0;
        } else {
            pointType = 0;
            directionType = 13;
        }

        // rankSortBy itself is not sent; the call passes a fixed 30 in its place alongside the two
        // values chosen above.
        subscribeRecyclerPage(provider, HttpManager.getInstance().getSocialApi().getTraders(symbol, languageStr, pageIndex,
                pageSize, 30, sortByDirection, timeRangeList,  traderType, pointType, directionType), callback);
    }

    @Override
    public Observable<List<GetMyAttentionResponse>> getUserAttentions(LifecycleProvider provider, int userId,
                                                                      int pageIndex, int pageSize, ResponseCallback callback) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getUserAttentions(userId, pageIndex, pageSize)
                .map(response -> {
                    // The total count is reported through callback.onSuccess inside the map,
                    // before the item list is emitted, and only when the items exist.
                    if (response != null && response.getData() != null && response.getData().getItems() != null) {
                        callback.onSuccess(response.getData().getCount());
                        return response.getData().getItems();
                    }

                    return new ArrayList<GetMyAttentionResponse>();
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<List<GetMyAttentionResponse>> getUserFans(LifecycleProvider provider, int userId, int pageIndex, int pageSize, ResponseCallback callback) {
        return HttpManager.getInstance().getSocialApi()
                .getUserFans(userId, pageIndex, pageSize)
                .map(response -> {
                    // As in getUserAttentions, the count goes to the callback from within the map,
                    // ahead of the emitted list.
                    if (response != null && response.getData() != null && response.getData().getItems() != null) {
                        callback.onSuccess(response.getData().getCount());
                        return response.getData().getItems();
                    }

                    return new ArrayList<GetMyAttentionResponse>();
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public void getUserInfo(LifecycleProvider provider, String languageStr, int userId, ResponseCallback<GetUserInfoWithReturnUserModel> callback) {
        // userId is sent as a string, and the result goes to the callback through subscribeData.
        Observable<Response<GetUserInfoWithReturnUserModel>> ouObservable = HttpManager.getInstance().getSocialApi().getUserInfoStyle2(languageStr, String.valueOf(userId));
        subscribeData(provider, ouObservable, callback);
    }

    @Override
    public void unfollowOrder(LifecycleProvider provider, long orderSynchronizationId, ResponseCallback<Boolean> callback) {

        // Subscribes here rather than returning the Observable: scheduling comes first, then the
        // binding to the provider's destroy event.
        HttpManager.getInstance().getSocialApi().unfollowOrder(orderSynchronizationId)
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilDestroy(provider))
                .subscribe(response -> {
                    // A reply flagged as unsuccessful is reported through onFail, with a Throwable
                    // wrapping the server's message.
                    if (response.isSuccess()) {
                        callback.onSuccess(true);
                    } else {
                        callback.onFail(new Throwable(response.getMessage()));
                    }

                }, throwable -> callback.onFail(throwable));
    }

    @Override
    public Observable<UserInfo> getUserInfo(LifecycleProvider provider, String userId, String customerId) {
        // Unwraps two levels, data and then user, so a reply without a user gives no UserInfo.
        return HttpManager.getInstance().getSocialApi()
                .getUserInfo(userId, customerId)
                .map(response -> {
                    if (response != null && response.getData() != null && response.getData().getUser() != null) {
                        return response.getData().getUser();
                    }

                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<List<SymnbolKLineModel>> getKLineData(final String symnbol, String dateType, long startTime, long endTime,
                                                            int userId, int accountId,
                                                            final List<SymnbolKLineModel> kLineMeodels) {
        // Same flow as the other getKLineData overload, but the user and account ids come from the
        // arguments instead of UserManager.
        return Observable.just("")
                .map(s -> KTimeUtil.getStartTime(dateType, 0, 1))
                .flatMap(startAndEnd -> {
                    KlineRequest requestData = new KlineRequest(symnbol, KTimeUtil.getBeforeStage(dateType) + "", startTime, endTime);

                    return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(userId, accountId, requestData);
                })
                .map(tradingViewDetailHistoryResponse -> {
                    // A non-zero code is rethrown as an error carrying the code, which stops the
                    // conversion step.
                    if (tradingViewDetailHistoryResponse.getCode() != 0) {
                        throw new RuntimeException(tradingViewDetailHistoryResponse.getCode() + "");
                    }
                    return tradingViewDetailHistoryResponse;
                })
                .map(tradingViewDetailHistoryResponse -> TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(tradingViewDetailHistoryResponse, kLineMeodels))
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Turns a direction code into the server keyword: 0 gives "asc", 1 gives "desc", and any other
     * value gives the empty string.
     */
    public String convertDirectionType(int directionType) {
        switch (directionType) {
            case 0:
                return "asc";
            case 1:
                return "desc";
        }

        return "";
    }

    /**
     * Maps codes 0 to 5 to the sort keys sent by getCustomers; any other code falls through to the
     * empty string.
     */
    public String convertSortType(int sortType) {
        switch (sortType) {
            case 0:
                return "FollowProfit";
            case 1:
                return "Point";
            case 2:
                return "BizROI";
            case 3:
                return "AVGPoint";
            case 4:
                return "Orders";
            case 5:
                return "Weeks";
        }

        return "";
    }

    /**
     * Maps codes 0 to 12 to statistic sort keys through a default branch; any code outside that
     * range gives the empty string.
     */
    public String convertStatisticSortType(int sortType) {
        switch (sortType) {
            case 0:
                return "MeIndex";
            case 1:
                return "FollowProfit";
            case 2:
                return "Point";
            case 3:
                return "Retracement";
            case 4:
                return "FoucsCount";
            case 5:
                return "Weeks";
            case 6:
                return "ROI";
            case 7:
                return "MaxPoint";
            case 8:
                return "LostPoint";
            case 9:
                return "AVGTradeTime";
            case 10:
                return "Orders";
            case 11:
                return "ProfitFactor";
            case 12:
                return "RecentOrdes";
            default:
                return "";
        }
    }

    /**
     * The user's bound trading accounts; a missing list comes back empty.
     */
    @Override
    public Observable<List<UserAccountsModel>> getAccountsOfUser(LifecycleProvider provider, int userId) {
        // response itself is not null-checked; a missing data object or a missing account list
        // each produce a new empty ArrayList.
        return HttpManager.getInstance().getSocialApi()
                .getAccountsOfUser(userId)
                .map(response -> {
                    List<UserAccountsModel> accounts = response.getData() == null ? null : response.getData().getAccounts();
                    return accounts == null ? new ArrayList<UserAccountsModel>() : accounts;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }
}
