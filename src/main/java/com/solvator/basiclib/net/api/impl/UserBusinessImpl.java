/*
 * Implements UserBusiness by calling HttpManager's social API and turning each response into an
 * RxJava Observable shaped for callers. Most methods apply bindUntilDestroyAndSchedule from the
 * base class with the caller's LifecycleProvider, but fetchCurrentUserInfo, getAccounts,
 * getProperty and getVcode return unbound streams. All eleven order-list methods that return a
 * Pair4 map their page through the shared mapOrderPage function. Some calls also write shared
 * state: UserManager's user and account info, AccountManager's account list, a SPUtils entry and
 * an EventBus UserStatusChangeEvent. switchAccounts chains into getAccounts(true), so a successful
 * switch refreshes the stored account.
 */
package com.solvator.basiclib.net.api.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.Pair4;
import com.solvator.basiclib.constants.Constants;
import com.solvator.basiclib.data.viewmodel.MPLineChartViewModel;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.inter.UserBusiness;
import com.solvator.basiclib.net.model.basemodel.FlagResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.ChatRoom;
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.GetGraphicsModel;
import com.solvator.basiclib.net.model.newmodel.response.GetProperty;
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetUserFanAndAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionStatisticModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserBusinessImpl extends BaseBusinessImpl implements UserBusiness {

    /**
     * Builds the mapper that every order-list method here uses to turn a ResponsePage into (list,
     * totalPage, totalRow, pageCount), annotating each order with its display names. platformType
     * is captured and passed to OnlineOrderDataManager for each symbol lookup.
     */
    @NonNull
    private Function<ResponsePage<TraderOrderItem>, Pair4<List<TraderOrderItem>, Integer,
            Integer, Integer>> mapOrderPage(int platformType) {
        return page -> {
            // Defaults are what callers get for a null page, null data or an empty list: an empty
            // list, one page, zero rows and zero items on this page.
            int totalPage = 1;
            int totalRow = 0;
            int pageCount = 0;

            if (page != null && page.getData() != null) {
                List<TraderOrderItem> dataList = page.getData().getList();
                if (dataList != null && dataList.size() > 0) {
                    for (TraderOrderItem customerOrderPosition : dataList) {
                        String symbolCnName = OnlineOrderDataManager.getInstance()
                                .getChineseName(platformType, customerOrderPosition.getSYMBOL());
                        // A null name skips the rest of this item, so its converted symbol is not
                        // set either; the item itself stays in the returned list.
                        if (symbolCnName == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(symbolCnName)) {
                            customerOrderPosition.setSymbolCnName(symbolCnName);
                        }

                        // The StandardSymbol field is read directly and copied into the converted
                        // symbol only when it is non-empty.
                        String convertedSymbol = customerOrderPosition.StandardSymbol;
                        if (!TextUtils.isEmpty(convertedSymbol)) {
                            customerOrderPosition.setConvertedSymbol(convertedSymbol);
                        }
                    }

                    // totalPage is the ceiling of totalRow / pageSize done in integers, for
                    // example 45 rows at 20 per page gives 45 / 20 = 2, remainder 5 > 0, so 3
                    // pages.
                    totalRow = page.getData().getRowCount();
                    int pageSize = page.getData().getPageSize();
                    totalPage = totalRow / pageSize;
                    // 多一个
                    if (totalRow % pageSize > 0) {
                        totalPage += 1;
                    }
                    // pageCount is the number of items on this page, which on the last page can be
                    // less than pageSize, for example 5 in the 45-row case.
                    pageCount = dataList.size();
                    return new Pair4<>(dataList, totalPage, totalRow, pageCount);
                }
            }
            return new Pair4<>(new ArrayList<>(), totalPage, totalRow, pageCount);
        };
    }

    /**
     * Fetches the current user without lifecycle binding or scheduling. A response with no data
     * emits nothing rather than null, and doOnNext stores the info in UserManager before the
     * subscriber receives it.
     */
    public Observable<CurrentUserInfo> fetchCurrentUserInfo() {
        return HttpManager.getInstance()
                .getSocialApi()
                .getCurrentUserInfo()
                .filter(response -> response != null && response.getData() != null)
                .map(Response::getData)
                .doOnNext(UserManager::updateUserInfo);
    }

    /**
     * Asks the server whether the nickname may be edited. Binding and scheduling are applied
     * before the filter and map, so both run downstream of that transformer; a response without
     * data emits no item.
     */
    @Override
    public Observable<FlagResponse> checkNickNameCanEdit(LifecycleProvider provider) {
        return HttpManager.getInstance()
                .getSocialApi()
                .checkNickNameCanEdit()
                .compose(bindUntilDestroyAndSchedule(provider))
                .filter(response -> response != null && response.getData() != null)
                .map(response -> {
                    if (response == null || response.getData() == null) {
                        return null;
                    }
                    return response.getData();
                });
    }

    /**
     * Passes the paged subscription-order request straight through with only lifecycle binding and
     * scheduling; the raw ResponsePage reaches the caller unchanged.
     */
    @Override
    public Observable<ResponsePage<SubscriptionDetailBillModel>> getAccountSubscriptionOrders(
            LifecycleProvider provider,
            int traderId,
            int pageIndex,
            int pageSize,
            int returnTotalCount) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getAccountSubscriptionOrders(traderId, pageIndex, pageSize, returnTotalCount)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Loads the user's accounts and, as a side effect, syncs them into AccountManager or
     * UserManager depending on isDefault. This stream is not bound or scheduled here;
     * switchAccounts relies on it and applies its own binding.
     */
    @Override
    public Observable<List<AccountListModel>> getAccounts(boolean isDefault) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getMineAccount()
                .map(response -> {
                    // A null response or missing data yields an empty list and touches no stored
                    // state.
                    if (response != null && response.getData() != null) {
                        List<AccountListModel> list = AccountManager.fromNewList(response.getData());
                        boolean changed = false;
                        for (AccountListModel model : list) {
                            // 获取账号信息的时候把信息存一下
                            if (!isDefault) {
                                AccountManager.setAccounts(list);
                                AccountManager.refreshHasValidAccount(list);
                                continue;
                            }
                            // With isDefault true, only the first account is examined because of
                            // the break below; changed becomes true when its index differs from
                            // the one UserManager currently holds.
                            if (model.getAccountIndex() != UserManager.getAccountIndex()) {
                                changed = true;
                            }
                            // The first account is written into UserManager whether or not its
                            // index changed.
                            UserManager.updateAccountInfo(model);
                            break;
                        }
                        // The status event is posted only after UserManager has been updated, so
                        // listeners that read UserManager see the new account; an empty list never
                        // posts.
                        if (changed) {
                            EventBus.getDefault().post(new UserStatusChangeEvent(true));
                        }
                        return list;
                    }
                    return new ArrayList<AccountListModel>();
                });
    }

    /**
     * Forwards the currency pair and query map to the follow-trader info endpoint and returns the
     * raw Response with binding and scheduling.
     */
    @Override
    public Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInfo(LifecycleProvider provider,
            String currencyPair, Map<String, Object> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getFollowTraderInfo(currencyPair, map)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Same as the currency-pair variant but without a pair, using the trader subscribe-info
     * endpoint.
     */
    @Override
    public Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInitInfo(
            LifecycleProvider provider, Map<String, Object> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getTraderSubscribeInfo(map)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Unwraps the commission summary, dropping responses without data; here the filter and map
     * come before binding and scheduling.
     */
    @Override
    public Observable<CommissionSummary> getCommissionSummary(LifecycleProvider provider) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getCommissionSummary()
                .filter(response -> response != null && response.getData() != null)
                .map(response -> {
                    if (response != null && response.getData() != null) {
                        return response.getData();
                    }
                    return null;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Lifecycle-bound counterpart of fetchCurrentUserInfo; it also stores the result in
     * UserManager through doOnNext.
     */
    @Override
    public Observable<CurrentUserInfo> getCurrentUserInfo(LifecycleProvider provider) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getCurrentUserInfo()

                .compose(bindUntilDestroyAndSchedule(provider))
                .filter(response -> response != null && response.getData() != null)
                .map(Response::getData)
                .doOnNext(UserManager::updateUserInfo)
                ;
    }

    /**
     * Picks the trader or customer graphics endpoint by isTrader, then converts each day into one
     * chart point, ordered from earliest to latest.
     */
    @Override
    public Observable<List<MPLineChartViewModel>> getGraphics(LifecycleProvider provider, boolean isTrader,
                                                              String from, String to) {
        Observable<Response<GetGraphicsModel>> service;
        if (isTrader) {
            service = HttpManager.getInstance().getSocialApi().getGraphicsOfTrader(from, to);
        } else {
            service = HttpManager.getInstance().getSocialApi().getGraphicsOfCustomer(from, to);
        }
        return service
                .filter(response -> response.getData() != null)
                .map((Response<GetGraphicsModel> response) -> {
                    List<GetGraphicsModel.DaysBean> list = response.getData().getDays();
                    List<MPLineChartViewModel> listViewModels = new ArrayList<>();
                    if (list.size() > 0) {
                        // Only the first and last entries are compared, both parsed with the
                        // yyyy/MM/dd pattern, to decide whether the server list runs backwards.
                        long last = TimeUtils.INSTANCE.parseDateTime(list.get(list.size() - 1).getDateString(), "yyyy/MM/dd")
                                .getMillis();
                        long first = TimeUtils.INSTANCE.parseDateTime(list.get(0).getDateString(), "yyyy/MM/dd").getMillis();
                        // If the last day parses to an earlier time than the first, the list is
                        // reversed in place, so the chart always starts at the older end; equal
                        // ends leave the order as is.
                        if (last < first) {
                            Collections.reverse(list);
                        }

                        for (GetGraphicsModel.DaysBean days : list) {
                            // Each point carries total profit, daily profit, equity and the day
                            // formatted as month and day, in that argument order.
                            listViewModels.add(new MPLineChartViewModel(
                                    days.getTotalProfit(),
                                    days.getProfit(),
                                    days.getEquity(),
                                    days.getDateStringToMMdd()));
                        }
                    }
                    // An empty days list produces an empty point list rather than no emission.
                    return listViewModels;
                })
                .compose(bindUntilDestroyAndSchedule(provider));
    }


    /**
     * Fetches the guide status for the logged-in user and caches it as JSON. While logged out, or
     * when the response has no data, nothing is emitted.
     */
    @Override
    public Observable<GuideStatusResponse> getGuideStatus(LifecycleProvider provider) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getGuideStatus()
                .compose(bindUntilDestroyAndSchedule(provider))
                .filter(response -> UserManager.isLoggedIn() && response != null && response.getData() != null)
                .map(response -> {
                    if (!UserManager.isLoggedIn()) {
                        return null;
                    }
                    if (response != null && response.getData() != null) {
                        GuideStatusResponse data = response.getData();
                        // Having an access key forces the mobile status to true regardless of what
                        // the server returned.
                        if (UserManager.hasAccessKey()) {
                            data.setAccountMobileStatus(true);
                        }
                        // The current user id is stamped on the data before saving, so the cached
                        // JSON records which user it belongs to.
                        data.setUserId(UserManager.getUserId());
                        // The whole object is serialized with Gson and stored under the
                        // register_guide key, replacing any earlier value.
                        SPUtils.getInstance().put("register_guide", new Gson().toJson(data));
                        return data;
                    }
                    return null;
                });
    }

    /**
     * Requests holding orders for a date range with caller-supplied filters, then maps the page
     * through mapOrderPage before binding and scheduling.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>>
    getHoldingOrdersOfUserAccount(
            int platformType,
            LifecycleProvider provider,
            String from,
            String to,
            int pageIndex,
            int pageSize,
            Map<String, String> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getHoldingOrdersOfUserAccount(from, to, pageIndex, pageSize, map)
                .map(mapOrderPage(platformType))
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Returns the raw order page for the caller's filter map, passing the withTotal literal that
     * the other order calls also use.
     */
    @Override
    public Observable<ResponsePage<TraderOrderItem>> getNewOrders(LifecycleProvider provider,
            int pageIndex,
            int pageSize,
            Map<String, String> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrders(pageIndex, pageSize, "withTotal", map)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Builds the filter map from orderStatus and returns the mapped order page.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>>
    getOrders(
            int platformType, LifecycleProvider provider,
            int pageIndex,
            int pageSize, Constants.OrdersOfUserAccount.OrderStatus orderStatus) {
        Map<String, String> params = new HashMap<>();
        // A null orderStatus sends an empty filter map.
        if (orderStatus != null) {
            params.put(orderStatus.getKey(), orderStatus.getValue());
            // Only CLOSE adds the close-time page field; other statuses send just their own key
            // and value.
            if (orderStatus.equals(Constants.OrdersOfUserAccount.OrderStatus.CLOSE)) {
                params.put(Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getKey(),
                        Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getValue());
            }
        }
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrders(pageIndex, pageSize, "withTotal", params)
                .map(mapOrderPage(platformType))
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Same filter building as getOrders, but for the user-account endpoint with a from/to range.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>>
    getOrdersOfUserAccount(int platformType,
                           LifecycleProvider provider, String from, String to,
                           int pageIndex, int pageSize,
                           Constants.OrdersOfUserAccount.OrderStatus orderStatus) {
        Map<String, String> params = new HashMap<>();
        if (orderStatus != null) {
            params.put(orderStatus.getKey(), orderStatus.getValue());
            if (orderStatus.equals(Constants.OrdersOfUserAccount.OrderStatus.CLOSE)) {
                params.put(Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getKey(),
                        Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getValue());
            }
        }
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrdersOfUserAccount(from, to, pageIndex, pageSize, "withTotal", params)
                .map(mapOrderPage(platformType))
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Uses the user-account endpoint with the caller's map, passing ORDER where the other
     * user-account calls pass withTotal.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>>
    getOrdersOfUserAccountNew(int platformType,
            LifecycleProvider provider, String from, String to,
            int pageIndex, int pageSize,
            Map<String, String> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrdersOfUserAccount(from, to, pageIndex, pageSize, "ORDER", map)
                .map(mapOrderPage(platformType))
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Pending orders always send the open-time page field and no other filter.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>>
    getPendingOrders(
            int platformType,
            LifecycleProvider provider,
            int pageIndex,
            int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.OrdersOfUserAccount.PageField.OPEN_TIME.getKey(),
                Constants.OrdersOfUserAccount.PageField.OPEN_TIME.getValue());
        return HttpManager.getInstance()
                .getSocialApi()
                .getPendingOrders(pageIndex, pageSize, params)
                .map(mapOrderPage(platformType))
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Forwards the symbol to the position-statistic endpoint and returns the raw Response with
     * binding and scheduling.
     */
    @Override
    public Observable<Response<OrderPositionStatisticModel>> getPositionStatistic(LifecycleProvider provider,
            String symbol) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getPositionStatistic(symbol)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Unwraps property data for one account without lifecycle binding or scheduling; a response
     * without data emits nothing.
     */
    @Override
    public Observable<GetProperty> getProperty(int accountId) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getProperty(accountId)
                .filter(response -> response != null && response.getData() != null)
                .map(response -> {
                    if (response != null && response.getData() != null) {
                        return response.getData();
                    }
                    return null;
                });
    }

    /**
     * Unlike the filtering methods, a missing response body here becomes an empty list, so the
     * subscriber always gets one item per response.
     */
    @Override
    public Observable<List<ChatRoom>> getRoomListByUserId(LifecycleProvider provider, int userId) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getRoomListByUserId(userId)
                .compose(bindUntilDestroyAndSchedule(provider))
                .map(response -> {
                    if (response != null && response.getData() != null) {
                        return response.getData();
                    }
                    return new ArrayList<>();
                });
    }

    /**
     * Copies the four social counters from the user's social info into a new Info object;
     * fansCount on the source maps to fanCount on the target.
     */
    @Override
    public Observable<GetUserFanAndAttentionResponse.Info> getUserFanAndAttentionResponse(
            LifecycleProvider provider,
            int userId) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getUserInfoSocial2(userId)
                .compose(bindUntilDestroyAndSchedule(provider))
                .filter(response -> response != null && response.getData() != null)
                .map(response -> {
                    if (response != null && response.getData() != null) {
                        SocialUserInfo data = response.getData();
                        GetUserFanAndAttentionResponse.Info info = new GetUserFanAndAttentionResponse.Info();
                        info.setAttentionCount(data.getAttentionCount());
                        info.setBlogCount(data.getBlogCount());
                        info.setCollectCount(data.getCollectCount());
                        info.setFanCount(data.getFansCount());
                        return info;
                    }
                    return null;
                });
    }

    /**
     * Emits the content string of the response data, with no null checks, binding or scheduling.
     */
    @Override
    public Observable<String> getVcode() {
        return HttpManager.getInstance()
                .getSocialApi()
                .getVcode()
                .map(response -> response.getData().getContent())
                ;
    }

    /**
     * Switches the active account, then reloads accounts so UserManager reflects the switch. Emits
     * true after the reload on success and false when the server does not confirm.
     */
    @Override
    public Observable<Boolean> switchAccounts(LifecycleProvider provider, int accountId) {
        return HttpManager.getInstance()
                .getSocialApi()
                .switchAccount(accountId)
                .map(response -> response.getData() != null && response.getData().isSuccess())
                .flatMap(aBoolean -> {
                    if (aBoolean) {
                        // getAccounts(true) updates UserManager with the first account and may
                        // post UserStatusChangeEvent; the list itself is discarded in favour of
                        // TRUE.
                        return getAccounts(true).map(list -> Boolean.TRUE);
                    } else {
                        return Observable.just(Boolean.FALSE);
                    }
                })
                .compose(bindUntilDestroyAndSchedule(provider))
                ;
    }


    /**
     * Overload that sends the caller's map as is, forwarding its two ints in the positions the
     * paged overload uses for page index and page size.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getPendingOrders(int type,
            LifecycleProvider provider, int from, int to, Map<String, String> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getPendingOrders(from, to, map)
                .map(mapOrderPage(type))
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Overload of getOrders that takes a ready filter map instead of an orderStatus, again
     * forwarding its two ints as the page index and page size.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrders(int type,
            LifecycleProvider provider, int from, int to, Map<String, String> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrders(from, to, "withTotal", map)
                .map(mapOrderPage(type))
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    /**
     * Overload of getOrdersOfUserAccount that takes the caller's filter map directly instead of
     * building one from an orderStatus.
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccount(int type,
            LifecycleProvider provider, String from, String to, int pageIndex, int pageSize, Map<String, String> map) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrdersOfUserAccount(from, to, pageIndex, pageSize, "withTotal", map)
                .map(mapOrderPage(type))
                .compose(bindUntilDestroyAndSchedule(provider));
    }
}
