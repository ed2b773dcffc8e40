/*
 * Caches the current trading account's figures (balance, margin, equity, profits, volume) fetched
 * from the trade API and broadcasts them as one OrderDataChange event on EventBus. refresh starts
 * a request on the IO scheduler, cancelling any still in flight; the first map copies the asset
 * fields and posts the event, and the second switches the local account when the server reports a
 * different one. release clears the figures and drops the singleton, so the next getInstance
 * builds a new, empty manager.
 */
package com.solvator.basiclib.manager;

import android.annotation.SuppressLint;

import com.solvator.basiclib.event.OrderDataChange;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.basiclib.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述请求用户相关的信息
 */
public class UserInfoManager {
    private double grossProfit;
    private double equity;
    private double marginFree;
    private double margin;
    private double balance;
    private double totalProfit;
    private double credit;
    private double volume;

    /**
     * Public, and written on the IO thread by requestAccountInfo like the other figures.
     */
    public double floatProfit;
    /**
     * The same object is reset and refilled on every successful response and posted each time, so
     * subscribers holding it see later updates too.
     */
    private OrderDataChange orderDataChange = new OrderDataChange();

    private Disposable refreshDisposable;

    /**
     * volatile lets getInstance double-check without locking on the common path.
     */
    private static volatile UserInfoManager instance;

    private UserInfoManager() {
    }

    private void resetData() {
        marginFree = 0;
        margin = 0;
        equity = 0;
        balance = 0;
        grossProfit = 0;
        totalProfit = 0;
        floatProfit = 0;
        credit = 0;
        volume = 0;
        orderDataChange.reset();
        // Dropping the static instance makes getInstance create a new manager; a caller still
        // holding this one keeps it with zeroed figures.
        instance = null;
    }

    public static UserInfoManager getInstance() {
        UserInfoManager local = instance;
        if (local == null) {
            synchronized (UserInfoManager.class) {
                local = instance;
                if (local == null) {
                    local = new UserInfoManager();
                    instance = local;
                }
            }
        }

        return local;
    }

    // 获取账户信息, 更新数据后通过EventBus发送
    @SuppressLint("CheckResult")
    private void requestAccountInfo() {

        //取消之前的请求
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            // Only the latest request carries on; an earlier one still in flight is disposed.
            refreshDisposable.dispose();
        }

        refreshDisposable =
                HttpManager.getInstance().getTradeApi().getAccountInfo(UserManager.getUserId(), UserManager.getAccountIndex())
                        .map(new Function<Response<AccountSummaryResponse>, AccountSummaryResponse>() {
                            @Override
                            public AccountSummaryResponse apply(Response<AccountSummaryResponse> response) throws Exception {
                                // Code 0 is treated as success; any other code leaves the cached
                                // figures unchanged and only logs the code and message.
                                if (response.getCode() == 0) {
                                    AccountSummaryResponse.AssetBean asset = response.getData().getAsset();

                                    grossProfit = asset.getGrossProfit();
                                    balance = asset.getBalance();
                                    credit = asset.getCredit();
                                    margin = asset.getMargin();
                                    marginFree = asset.getMarginFree();
                                    equity = asset.getEquity();
                                    floatProfit = asset.getProfit();
                                    // Example: gross profit 120.5 and float profit -20.5 give a
                                    // totalProfit of 100.0.
                                    totalProfit = grossProfit + floatProfit;
                                    volume = asset.getVolume();
                                    orderDataChange.reset();
                                    orderDataChange.setData(OrderDataChange.WitchData.canUseMargin, marginFree);
                                    orderDataChange.setData(OrderDataChange.WitchData.usedMargin, margin);
                                    orderDataChange.setData(OrderDataChange.WitchData.balance, balance);
                                    orderDataChange.setData(OrderDataChange.WitchData.totalProfit, totalProfit);
                                    orderDataChange.setData(OrderDataChange.WitchData.netValue, equity);
                                    orderDataChange.setData(OrderDataChange.WitchData.openProfit, grossProfit);
                                    orderDataChange.setData(OrderDataChange.WitchData.floatProfit, floatProfit);
                                    orderDataChange.setVolume(volume);
                                    orderDataChange.setTimeZone(response.getData().getTimezone());
                                    EventBus.getDefault().post(orderDataChange);
                                } else {
                                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "getAccountInfo失败" + "code==" + response.getCode() + "==" + response.getMessage());
                                }

                                // The data is returned even for a failed code; if it is null,
                                // RxJava's map signals a NullPointerException, which ends the
                                // chain in the error consumer where it is logged.
                                return response.getData();
                            }
                        }).map(new Function<AccountSummaryResponse, AccountSummaryResponse>() {
                    @Override
                    public AccountSummaryResponse apply(AccountSummaryResponse response) throws Exception {
                        // 请求账户信息时,返回当前账户信息
                        if (response.getIdentity() != null && response.getIdentity().getAccount() != null) {
                            // 当前账户
                            String account = response.getIdentity().getAccount();
                            // The account is checked again under the class lock so two responses
                            // racing on the IO scheduler switch accounts only once.
                            if (!account.equals(UserManager.getAccountNumber())) {
                                synchronized (UserInfoManager.class) {
                                    if (!account.equals(UserManager.getAccountNumber())) {
                                        // Only an account present in AccountManager.accountList is
                                        // switched to; if none matches, nothing changes and no
                                        // event is posted.
                                        for (int i = 0; i < AccountManager.accountList.size(); i++) {
                                            AccountListModel accountModel = AccountManager.accountList.get(i);
                                            if (account.equals(accountModel.getAccount())) {
                                                // 不同账户登录,切换账户
                                                UserManager.updateAccountInfo(accountModel);
                                                UserStatusChangeEvent changeEvent = new UserStatusChangeEvent(true);
                                                EventBus.getDefault().post(changeEvent);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return response;
                    }
                }).subscribeOn(RxUtils.getSchedulerIO()).subscribe(new Consumer<AccountSummaryResponse>() {
                    @Override
                    public void accept(AccountSummaryResponse response) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "getAccountInfo失败" + "msg==" + throwable.getMessage());
                    }
                });
    }

    public double getBalance() {
        return balance;
    }

    public double getCredit() {
        return credit;
    }

    public double getVolume() {
        return volume;
    }

    public double getMargin() {
        return margin;
    }

    public double getMarginFree() {
        return marginFree;
    }

    public double getEquity() {
        return equity;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public OrderDataChange getOrderDataChange() {
        return orderDataChange;
    }

    public double getTotalProfit() {
        return totalProfit;
    }


    public void release() {
        resetData();
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    // 手动刷新账户信息
    public void refresh() {
        requestAccountInfo();
    }

    public void resetOrderDataChange() {
        // A new object replaces the shared one; the request pipeline reads the field each time, so
        // later updates go into the new object while holders of the old one stop getting changes.
        orderDataChange = new OrderDataChange();
    }
}
