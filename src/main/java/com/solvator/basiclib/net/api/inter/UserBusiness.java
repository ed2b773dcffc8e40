/*
 * Declares user and account calls, every one returning an Observable for the caller to subscribe
 * to; most take a LifecycleProvider, while getAccounts, getProperty and getVcode take none. Most
 * order queries emit a Pair4 of a TraderOrderItem list and three Integers, and come in overloads
 * keyed by an OrderStatus enum or a filter Map.
 */
package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.callback.Pair4;
import com.solvator.basiclib.constants.Constants;
import com.solvator.basiclib.data.viewmodel.MPLineChartViewModel;
import com.solvator.basiclib.net.model.basemodel.FlagResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.ChatRoom;
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.GetProperty;
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetUserFanAndAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionStatisticModel;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

/**
 * User business: profile, accounts and subscriptions; implemented by UserBusinessImpl.
 */
public interface UserBusiness {

    Observable<FlagResponse> checkNickNameCanEdit(LifecycleProvider provider);

    Observable<ResponsePage<SubscriptionDetailBillModel>> getAccountSubscriptionOrders( LifecycleProvider provider, int traderId, int pageIndex, int pageSize, int returnTotalCount);

    Observable<List<AccountListModel>> getAccounts(boolean isDefault);

    /**
     * The two back-testing calls send their query as a Map of Object values; only the chart form
     * also takes a currencyPair.
     */
    Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInfo(LifecycleProvider provider, String currencyPair, Map<String, Object> map);

    Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInitInfo( LifecycleProvider provider, Map<String, Object> map);

    Observable<CommissionSummary> getCommissionSummary(LifecycleProvider provider);

    Observable<CurrentUserInfo> getCurrentUserInfo(LifecycleProvider provider);

    Observable<List<MPLineChartViewModel>> getGraphics(LifecycleProvider provider, boolean isTrader, String from, String to);

    Observable<GuideStatusResponse> getGuideStatus(LifecycleProvider provider);

    /**
     * Each Pair4 order call puts an int platform or type first and the provider second, the
     * reverse of the other calls.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getHoldingOrdersOfUserAccount( int platformType, LifecycleProvider provider, String from, String to, int pageIndex, int pageSize, Map<String, String> map);

    Observable<ResponsePage<TraderOrderItem>> getNewOrders(LifecycleProvider provider, int pageIndex, int pageSize, Map<String, String> map);

    /**
     * Java picks between the two getOrders forms by the last argument's type, OrderStatus here and
     * Map at the later form; a bare null there matches both and fails to compile.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrders( int platformType, LifecycleProvider provider, int pageIndex, int pageSize, Constants.OrdersOfUserAccount.OrderStatus orderStatus);

    /**
     * Same overload rule as getOrders: this seven-argument form takes an OrderStatus last, the
     * later one a Map, and getOrdersOfUserAccountNew has the Map shape under its own name.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccount(int platformType, LifecycleProvider provider, String from, String to, int pageIndex, int pageSize, Constants.OrdersOfUserAccount.OrderStatus orderStatus);

    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccountNew(int platformType, LifecycleProvider provider, String from, String to, int pageIndex, int pageSize, Map<String, String> map);

    /**
     * The two getPendingOrders forms differ in arity: four arguments here, five with a Map at the
     * later form, whose ints are named from and to.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getPendingOrders( int platformType, LifecycleProvider provider, int pageIndex, int pageSize);

    Observable<Response<OrderPositionStatisticModel>> getPositionStatistic(LifecycleProvider provider, String symbol);

    /**
     * Takes only an account id and no lifecycle provider, so the subscriber owns disposal.
     */
    Observable<GetProperty> getProperty(int accountId);

    Observable<List<ChatRoom>> getRoomListByUserId(LifecycleProvider provider, int userId);

    Observable<GetUserFanAndAttentionResponse.Info> getUserFanAndAttentionResponse( LifecycleProvider provider, int userId);

    /**
     * Takes no arguments at all and emits its result as a plain String.
     */
    Observable<String> getVcode();

    Observable<Boolean> switchAccounts(LifecycleProvider provider, int accountId);

    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getPendingOrders(int type, LifecycleProvider provider, int from, int to, Map<String, String> map);

    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrders(int type, LifecycleProvider provider, int from, int to, Map<String, String> map);

    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccount(int type, LifecycleProvider provider, String from, String to, int pageIndex, int pageSize, Map<String, String> map);
}
