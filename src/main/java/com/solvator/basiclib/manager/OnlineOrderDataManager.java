/*
 * Holds the symbol catalogue used for online orders as one lazily created instance. Each
 * socket-connect event starts three HTTP fetches that share one CountDownLatch: demo symbols, the
 * live symbol list with its std names, and the symbol categories. A background task then waits up
 * to 20 seconds, groups symbols by category, requests the user's selected symbols and posts
 * success or failure events. Every call that reads symbols checks
 * UserManager.isProfessionalBroker() to choose between the Symbol and MT4Symbol collections.
 * Selected symbols are subscribed for prices and saved as JSON per user and account, and the
 * shared volatile fields are replaced by fetches, initData and clearAll.
 */
package com.solvator.basiclib.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.SymbolTypeModel;
import com.solvator.basiclib.event.CustomListFailedEvent;
import com.solvator.basiclib.event.LoadSymbolEvent;
import com.solvator.basiclib.event.OrderTypeDataChange;
import com.solvator.basiclib.event.OrderTypeDataChangeDeal;
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent;
import com.solvator.basiclib.event.SocketOnConnectEvent;
import com.solvator.basiclib.event.SocketOnDisconnectEvent;
import com.solvator.basiclib.event.SymbolLoadFailuerEvent;
import com.solvator.basiclib.event.SymbolLoadSuccessEvent;
import com.solvator.basiclib.event.SymbolsErrorEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.model.FmException;
import com.solvator.basiclib.net.model.newmodel.response.FmSymbolStdRequest;
import com.solvator.basiclib.net.model.newmodel.response.FmSymbolStdResponse;
import com.solvator.basiclib.net.model.newmodel.response.NewSymbolItem;
import com.solvator.basiclib.net.model.newmodel.response.SocketSymbolTypeMap;
import com.solvator.basiclib.net.websocket.FMWebSocketSubscriber;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线开仓需要的symbol数据管理
 */
public class OnlineOrderDataManager {

    /**
     * The one instance, created under the class lock in getInstance; destroy sets it back to null
     * so the next getInstance builds a fresh object.
     */
    private static volatile OnlineOrderDataManager instance;
    /**
     * Keyed by the server symbol string stored as offersymb and rebuilt by fetchSymbolList; read
     * when the user is a professional broker.
     */
    private volatile Map<String, Symbol> symbolMap = new HashMap<>();
    /**
     * Built from the same server list as symbolMap but as MT4Symbol entries with tick and contract
     * fields; read when the professional-broker check is false.
     */
    private volatile Map<String, MT4Symbol> mt4SymbolMap;
    /**
     * Filled by fetchDemoSymbols from a separate endpoint; unlike the two maps above, the same map
     * object is cleared and refilled rather than swapped.
     */
    private volatile Map<String, MT4Symbol> demoSymbolMap; //模拟挂单的 symbol
    /**
     * Category id to visible, tradable Symbols, rebuilt by groupSymbolsByType on each load; null
     * until the first grouping, or an empty array after clearAll.
     */
    private volatile SparseArray<List<Symbol>> symbolsByType;
    private volatile SparseArray<List<MT4Symbol>> mt4SymbolsByType;
    private volatile SparseArray<List<MT4Symbol>> demoSymbolsByType;
    /**
     * A non-empty list makes fetchSymbolTypes skip its request, and each grouping method walks it
     * to decide which category keys get a list.
     */
    private volatile ArrayList<SymbolTypeModel> symbolTypes = new ArrayList<>();
    /**
     * A non-null value, together with two non-empty maps, makes fetchSymbolList skip both
     * requests; clearAll sets it back to null to force a refetch.
     */
    private volatile List<FmSymbolStdResponse.SymbolsBean> stdSymbolList;
    private Gson gson = new Gson();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Result of prepareSymbolData after the latch wait; isLoaded and hasOrderData both return it.
     */
    private boolean loaded;
    /**
     * These five handles exist so disposeRequests can cancel the running load task and each of its
     * requests.
     */
    private Disposable loadDisposable;
    private Disposable demoDisposable;
    private Disposable symbolListDisposable;
    private Disposable symbolTypeDisposable;
    private Disposable optionalDisposable;
    private int selectedCount;
    private List<MT4Symbol> selectedMt4Symbols;
    private List<Symbol> selectedSymbols;
    private CountDownLatch latch;
    private WebSocket socket;

    /**
     * Running initData here registers the instance on EventBus and gives it empty maps before any
     * event can arrive.
     */
    private OnlineOrderDataManager() {
        initData();
    }

    /**
     * Builds one list per category in symbolTypes, each by a full pass over symbolMap in map
     * order. A category with no matching symbol still gets an empty list, so a known id returns an
     * empty list instead of null.
     */
    private void groupSymbolsByType() {
        // The old array is cleared before being replaced, so a caller still holding it from
        // getSymbolsByTypeMap sees it empty rather than stale.
        if (symbolsByType != null) {
            symbolsByType.clear();
        }
        symbolsByType = new SparseArray<>();
        if (symbolMap != null) {
            for (int i = 0; i < symbolTypes.size(); i++) {
                int typeIdInt = symbolTypes.get(i).getTypeIdInteger();
                List<Symbol> list = new ArrayList<>();
                for (Symbol symbol : symbolMap.values()) {
                    // The test comes down to: not missing, trade enabled, and open or close
                    // enabled, with symbolType equal to the category id. Example: trade true, open
                    // false, close true is kept; trade false is dropped whatever open and close
                    // say.
                    if (!symbol.isMiss() && ((symbol.isTradeEnable() && symbol.isOpenEnable())
                            || (symbol.isTradeEnable() && symbol.isCloseEnable()))
                            && symbol.getSymbolType() == typeIdInt) {
                        list.add(symbol);
                    }
                }

                symbolsByType.put(typeIdInt, list);
            }
        }
    }

    /**
     * Posts three events in this order: symbol load failure, socket disconnect, then a custom-list
     * failure whose message is the server connection error string from resources.
     */
    private void notifyLoadFailed() {
        EventBus.getDefault().post(new SymbolLoadFailuerEvent());
        EventBus.getDefault().post(new SocketOnDisconnectEvent());
        CustomListFailedEvent customListFailedEvent = new CustomListFailedEvent();
        customListFailedEvent.setMsg(ResUtils.getString2(R.string.server_connect_err));
        EventBus.getDefault().post(customListFailedEvent);
    }

    /**
     * The same filter and per-category lists as groupSymbolsByType, applied to mt4SymbolMap for
     * users who are not professional brokers.
     */
    private void groupMt4SymbolsByType() {
        if (mt4SymbolsByType != null) {
            mt4SymbolsByType.clear();
        }
        mt4SymbolsByType = new SparseArray<>();
        if (mt4SymbolMap != null) {
            for (int i = 0; i < symbolTypes.size(); i++) {
                int typeIdInt = symbolTypes.get(i).getTypeIdInteger();
                List<MT4Symbol> list = new ArrayList<>();
                for (MT4Symbol symbol : mt4SymbolMap.values()) {
                    if (!symbol.isMiss() && ((symbol.isTradeEnable() && symbol.isOpenEnable())
                            || (symbol.isTradeEnable() && symbol.isCloseEnable()))
                            && symbol.getSymbolType() == typeIdInt) {
                        list.add(symbol);
                    }
                }
                mt4SymbolsByType.put(typeIdInt, list);
            }
        }
    }

    private void notifyLoadSymbol() {
        EventBus.getDefault().post(new LoadSymbolEvent());
    }

    /**
     * Only the map for the current broker kind is checked, and a null or empty one returns false,
     * which loadSymbols stores in loaded. Demo grouping runs first in every case. The flag only
     * decides whether the live grouping is rebuilt.
     */
    private boolean prepareSymbolData(boolean onlineSymbols) {
        groupDemoSymbolsByType();
        if (UserManager.isProfessionalBroker()) {
            if (symbolMap == null || symbolMap.size() <= 0) return false;
            if (onlineSymbols) groupSymbolsByType();
        } else {
            if (mt4SymbolMap == null || mt4SymbolMap.size() <= 0)
                return false;
            if (onlineSymbols) groupMt4SymbolsByType();
        }
        return true;
    }

    /**
     * Posts the data-loaded event and then the symbol-load success event.
     */
    private void notifyLoadSuccess() {
        EventBus.getDefault().post(new SocketLoadDataSucccessEvent());
        EventBus.getDefault().post(new SymbolLoadSuccessEvent());
    }

    private void submitSelectedSymbols(List<String> symbolNames) {
    }

    /**
     * Each of the five handles is disposed only if it is set and still active; with nothing
     * running the call has no effect.
     */
    private void disposeRequests() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (demoDisposable != null && !demoDisposable.isDisposed()) {
            demoDisposable.dispose();
        }
        if (symbolListDisposable != null && !symbolListDisposable.isDisposed()) {
            symbolListDisposable.dispose();
        }
        if (symbolTypeDisposable != null && !symbolTypeDisposable.isDisposed()) {
            symbolTypeDisposable.dispose();
        }
        if (optionalDisposable != null && !optionalDisposable.isDisposed()) {
            optionalDisposable.dispose();
        }
    }

    /**
     * Linear scan of mt4SymbolMap for the first symbol whose std name equals the argument under
     * TextUtils.equals; returns null when none matches.
     */
    private MT4Symbol findMt4SymbolByBrokeIdName(String brokeIdName) {
        for (MT4Symbol s : mt4SymbolMap.values()) {
            if (TextUtils.equals(s.getBrokeIdSymbolName(), brokeIdName)) {
                return s;
            }
        }

        return null;
    }

    /**
     * Builds symbolMap and mt4SymbolMap from the live list, then sends every listed symbol to a
     * second endpoint and writes the returned std names onto the matching entries. The latch is
     * counted down once on every exit: cache hit, account guard, success, or an error anywhere in
     * the chain.
     */
    @SuppressLint("CheckResult")
    private void fetchSymbolList(CountDownLatch latch) {
        // Both maps filled and a std list present means an earlier load completed, so no request
        // is sent.
        if (symbolMap != null && symbolMap.size() > 0 && mt4SymbolMap != null && mt4SymbolMap.size() > 0
                && stdSymbolList != null) {
            latch.countDown();
            return;
        }
        // A logged-in user with a negative user id or an account index of zero or below cannot
        // form the request, so the fetch only counts down. A user who is not logged in still sends
        // it.
        if (UserManager.isLoggedIn()
                && (UserManager.getUserId() < 0 || UserManager.getAccountIndex() <= 0)) {
            latch.countDown();
            return;
        }
        // The previous request is disposed before a new one is sent.
        if (symbolListDisposable != null) symbolListDisposable.dispose();
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "symbols列表开始");

        symbolListDisposable = HttpManager.getInstance().getTradeApi()
                .getNewSymbolList(UserManager.getUserId(), UserManager.getAccountIndex())

                .map(response -> {
                    // A non-zero code throws FmException, which skips every later step and reaches
                    // the error lambda with that code and message.
                    if (response.getCode() != 0) {
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "symbols列表失败:" + response.getCode() + "--" + response.getMessage());
                        throw new FmException(response.getCode(), response.getMessage());
                    }
                    // SymbolsErrorEvent(-1) is posted on each zero-code response, before the list
                    // is parsed.
                    EventBus.getDefault().post(new SymbolsErrorEvent(-1));
                    return response.getData();
                })

                .map(response -> {

                    // New maps are filled here and assigned once complete, so symbols the server
                    // no longer lists do not linger and readers keep the previous maps until then.
                    // LinkedHashMaps keep the server order.
                    Map<String, Symbol> newSymbolMap = new LinkedHashMap<>();
                    Map<String, MT4Symbol> newMt4SymbolMap = new LinkedHashMap<>();

                    for (NewSymbolItem symbolItem : response.getList()) {
                        // Items with a null or empty symbol go into neither map.
                        if (TextUtils.isEmpty(symbolItem.getSymbol())) continue;

                        Symbol symbolInfo = new Symbol();
                        symbolInfo.setAsk(StringUtils.getStringByDigits(symbolItem.getAsk(), symbolItem.getDigits()));
                        symbolInfo.setBid(StringUtils.getStringByDigits(symbolItem.getBid(), symbolItem.getDigits()));
                        symbolInfo.setDigits(symbolItem.getDigits());
                        symbolInfo.setOffersymb("" + symbolItem.getSymbol());
                        symbolInfo.setInsType(symbolItem.getGroup());
                        symbolInfo.setUserSelected(false);
                        symbolInfo.setSymbolType(symbolItem.getGroup());
                        symbolInfo.setDefault(symbolItem.isDefault());
                        // The show flag is inverted into miss, and the grouping methods leave
                        // missing symbols out.
                        symbolInfo.setMiss(!symbolItem.isShowEnable());
                        symbolInfo.setOpenEnable(symbolItem.isOpenEnable());
                        symbolInfo.setCloseEnable(symbolItem.isCloseEnable());
                        symbolInfo.setTradeEnable(symbolItem.isTradeEnable());
                        symbolInfo.setMissEnable(!symbolItem.isShowEnable());
                        symbolInfo.setMaxNum(symbolItem.getMaxNum());
                        symbolInfo.setMinNum(symbolItem.getMinNum());
                        // Both pointsize and stepNum take the item's numStep.
                        symbolInfo.setPointsize(symbolItem.getNumStep());
                        symbolInfo.setStepNum(symbolItem.getNumStep());
                        symbolInfo.setPipCost(symbolItem.getPipCost());
                        symbolInfo.setSymbolOpen(symbolItem.getOpen());
                        symbolInfo.setStops_level(symbolItem.getStopsLevel());
                        symbolInfo.setCondDistEntryLimit(symbolItem.getCondDistEntryLimit());
                        symbolInfo.setCondDistEntryStop(symbolItem.getCondDistEntryStop());
                        symbolInfo.setCondDistStopForTrade(symbolItem.getCondDistStopForTrade());
                        symbolInfo.setCondDistLimitForTrade(symbolItem.getCondDistLimitForTrade());
                        // When two items share a symbol string, the later one replaces the earlier
                        // value, while the LinkedHashMap keeps the key in its first position.
                        newSymbolMap.put(symbolInfo.getOffersymb(), symbolInfo);

                        // The MT4Symbol copy gets the shared trading fields plus profit mode, tick
                        // value, tick size and contract size. It has no pipCost, pointsize or
                        // cond-dist values.
                        MT4Symbol mt4 = new MT4Symbol();
                        mt4.setAsk(StringUtils.getStringByDigits(symbolItem.getAsk(), symbolItem.getDigits()));
                        mt4.setBid(StringUtils.getStringByDigits(symbolItem.getBid(), symbolItem.getDigits()));
                        mt4.setDigits(symbolItem.getDigits());
                        mt4.setSymbol("" + symbolItem.getSymbol());
                        mt4.setInsType(symbolItem.getGroup());
                        mt4.setSymbolType(symbolItem.getGroup());
                        mt4.setUserSelected(false);
                        mt4.setDefault(symbolItem.isDefault());
                        mt4.setMiss(!symbolItem.isShowEnable());
                        mt4.setOpenEnable(symbolItem.isOpenEnable());
                        mt4.setCloseEnable(symbolItem.isCloseEnable());
                        mt4.setTradeEnable(symbolItem.isTradeEnable());
                        mt4.setMissEnable(!symbolItem.isShowEnable());
                        mt4.setMaxNum(symbolItem.getMaxNum());
                        mt4.setMinNum(symbolItem.getMinNum());
                        mt4.setStepNum(symbolItem.getNumStep());
                        mt4.setStops_level(symbolItem.getStopsLevel());
                        mt4.setMt4SymbolOpen(symbolItem.getOpen());
                        mt4.setProfitMode(symbolItem.getProfitMode());
                        mt4.setTickprice(symbolItem.getTickValue());
                        mt4.setTicksize(symbolItem.getTickSize());
                        mt4.setContractsize(symbolItem.getContractSize());
                        newMt4SymbolMap.put(mt4.getSymbol(), mt4);
                    }
                    symbolMap = newSymbolMap;
                    mt4SymbolMap = newMt4SymbolMap;

                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "symbols列表成功");
                    return response;
                })
                .flatMap(response -> {
                    // The request list is built from the raw response, so it follows the server's
                    // item order.
                    List<String> oriSymbolsList = new ArrayList<>();
                    for (NewSymbolItem item : response.getList()) {
                        oriSymbolsList.add(item.getSymbol());
                    }
                    FmSymbolStdRequest request = new FmSymbolStdRequest();
                    request.setSymbolList(oriSymbolsList);
                    // flatMap chains the std request onto the list result, so a failure in either
                    // request reaches the same error lambda.
                    return HttpManager.getInstance().getTradeApi().getFmStdSymbols(UserManager.getUserId(), UserManager.getAccountIndex(), request);
                })
                .map(response -> {
                    // Same code check as the first response; a non-zero code becomes an
                    // FmException.
                    if (response.getCode() != 0) {
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "symbols列表失败:" + response.getCode() + "--" + response.getMessage());
                        throw new FmException(response.getCode(), response.getMessage());
                    }
                    return response.getData();
                })
                .map(stdSymbolsResponse -> {

                    // A null or empty std list leaves stdSymbolList unchanged. On a first load it
                    // stays null, so the cache check above fails and the next load requests both
                    // lists again.
                    if (stdSymbolsResponse.getSymbols() != null && stdSymbolsResponse.getSymbols().size() > 0) {
                        stdSymbolList = stdSymbolsResponse.getSymbols();
                        for (FmSymbolStdResponse.SymbolsBean bean : stdSymbolList) {
                            String symbol = bean.getSymbol();

                            // Entries are matched by the original symbol key; std entries whose
                            // symbol is in neither map are ignored.
                            Symbol profession = symbolMap.get(symbol);
                            if (profession != null) {
                                profession.setBrokeIdSymbolName(bean.getStdSymbol());
                            }

                            MT4Symbol mt4Symbol = mt4SymbolMap.get(symbol);
                            if (mt4Symbol != null) {
                                mt4Symbol.setBrokeIdSymbolName(bean.getStdSymbol());
                            }
                        }
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "symbols-std成功");
                    }
                    return stdSymbolsResponse;
                })
                .compose(RxUtils.Schedulers_io())
                .subscribe(response -> {
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "symbols和std成功");
                    latch.countDown();
                }, e -> {
                    e.printStackTrace();
                    latch.countDown();
                    try {
                        // Only FmException errors post a SymbolsErrorEvent: the server code and
                        // message, or code 1 when the message is empty. Other errors such as
                        // network failures are only printed and logged.
                        if (e instanceof FmException) {
                            FmException fmException = (FmException) e;
                            int code = fmException.getCode();
                            String msg = e.getMessage();
                            if (!TextUtils.isEmpty(msg)) {
                                EventBus.getDefault().post(new SymbolsErrorEvent(code, msg));
                            } else {
                                EventBus.getDefault().post(new SymbolsErrorEvent(1));
                            }
                        }
                    } catch (Exception tt) {
                        // An exception while building the event still posts SymbolsErrorEvent(1).
                        EventBus.getDefault().post(new SymbolsErrorEvent(1));
                        tt.printStackTrace();
                    }
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "symbols失败:" + e.getMessage());
                });
    }

    /**
     * Linear scan of symbolMap for the first Symbol whose std name equals the argument; null when
     * none matches.
     */
    private Symbol findSymbolByBrokeIdName(String brokeIdName) {
        for (Symbol s : symbolMap.values()) {
            if (TextUtils.equals(s.getBrokeIdSymbolName(), brokeIdName)) {
                return s;
            }
        }

        return null;
    }

    /**
     * Loads demo symbols as MT4Symbol entries and takes each std name straight from the item's
     * standard symbol field, with no second request. Any non-empty demoSymbolMap skips the
     * request. The latch is counted down on every path, and a failure posts no event.
     */
    @SuppressLint("CheckResult")
    private void fetchDemoSymbols(CountDownLatch latch) {
        if (demoSymbolMap != null && demoSymbolMap.size() > 0) {
            latch.countDown();
            return;
        }
        if (demoDisposable != null) demoDisposable.dispose();
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "requestDemoData开始");
        demoDisposable = HttpManager.getInstance().getTradeApi().getNewDemoSymbolList(UserManager.getUserId(), UserManager.getAccountIndex())
                .map(response -> {
                    if (response.getCode() != 0) {
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "requestDemoData失败code==" + response.getCode() + "==" + response.getMessage());
                        throw new FmException(response.getCode(), response.getMessage());
                    }
                    // A non-zero code throws FmException; otherwise the item list inside data is
                    // passed on.
                    return response.getData().getList();
                })
                .map(new Function<List<NewSymbolItem>, Map<String, MT4Symbol>>() {
                    @Override
                    public Map<String, MT4Symbol> apply(List<NewSymbolItem> symbolList) {
                        // The existing map object is reused, so references returned earlier by
                        // getDemoSymbolMap see the new contents after the clear and refill.
                        if (demoSymbolMap == null) demoSymbolMap = new HashMap<>();
                        demoSymbolMap.clear();

                        // No empty-symbol filter runs here. Keys are "" plus the symbol, and a
                        // later duplicate replaces the earlier entry.
                        for (NewSymbolItem symbolItem : symbolList) {
                            MT4Symbol mt4Symbol = new MT4Symbol();
                            mt4Symbol.setAsk(StringUtils.getStringByDigits(symbolItem.getAsk(), symbolItem.getDigits()));
                            mt4Symbol.setBid(StringUtils.getStringByDigits(symbolItem.getBid(), symbolItem.getDigits()));
                            mt4Symbol.setDigits(symbolItem.getDigits());
                            mt4Symbol.setSymbol("" + symbolItem.getSymbol());
                            mt4Symbol.setInsType(symbolItem.getGroup());
                            mt4Symbol.setSymbolType(symbolItem.getGroup());
                            mt4Symbol.setBrokeIdSymbolName(symbolItem.getStandardSymbol());
                            mt4Symbol.setUserSelected(false);
                            mt4Symbol.setDefault(symbolItem.isDefault());
                            mt4Symbol.setMiss(!symbolItem.isShowEnable());
                            mt4Symbol.setMaxNum(symbolItem.getMaxNum());
                            mt4Symbol.setMinNum(symbolItem.getMinNum());
                            mt4Symbol.setStepNum(symbolItem.getNumStep());
                            mt4Symbol.setStops_level(symbolItem.getStopsLevel());
                            mt4Symbol.setTradeEnable(symbolItem.isTradeEnable());
                            mt4Symbol.setOpenEnable(symbolItem.isOpenEnable());
                            mt4Symbol.setCloseEnable(symbolItem.isCloseEnable());
                            mt4Symbol.setMissEnable(!symbolItem.isShowEnable());
                            mt4Symbol.setMt4SymbolOpen(symbolItem.getOpen());
                            mt4Symbol.setProfitMode(symbolItem.getProfitMode());
                            mt4Symbol.setTickprice(symbolItem.getTickValue());
                            mt4Symbol.setTicksize(symbolItem.getTickSize());
                            mt4Symbol.setContractsize(symbolItem.getContractSize());
                            demoSymbolMap.put(mt4Symbol.getSymbol(), mt4Symbol);
                        }
                        return demoSymbolMap;
                    }
                })
                .compose(RxUtils.Schedulers_io())
                .subscribe(map -> {
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "requestDemoData成功");
                    latch.countDown();
                }, throwable -> {
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "requestDemoData失败:" + throwable.getMessage());
                    throwable.printStackTrace();
                    latch.countDown();
                });
    }

    /**
     * Loads the symbol categories with titles in three languages. Any non-empty symbolTypes skips
     * the request, and the latch is counted down after success or failure.
     */
    @SuppressLint("CheckResult")
    private void fetchSymbolTypes(CountDownLatch latch) {
        if (symbolTypes != null && symbolTypes.size() > 0) {
            latch.countDown();
            return;
        }
        if (symbolTypeDisposable != null) symbolTypeDisposable.dispose();
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "requestSymbolTypeAllData开始");
        symbolTypeDisposable = HttpManager.getInstance().getTradeApi().getSymbolTypeList()
                .subscribeOn(RxUtils.getSchedulerIO())
                .subscribe(response -> {
                    // A new list is built locally and assigned once complete, so holders of the
                    // previous list from getSymbolTypes keep it unchanged.
                    ArrayList<SymbolTypeModel> symbolTypes = new ArrayList<>();
                    //解析
                    for (SocketSymbolTypeMap.ListBean listBean : response.getData().getList()) {
                        // Each ListBean carries one language name with key/value pairs of category
                        // id and title. The outer loop runs once per language, so the same ids
                        // come up once per language.
                        for (SocketSymbolTypeMap.ListBean.SymbolTypeKVBean symbolTypeKV : listBean.getSymbolTypeKV()) {
                            SymbolTypeModel symbolTypeModel = new SymbolTypeModel();
                            // The integer key becomes both the string type id and the sort value.
                            symbolTypeModel.setTypeId(String.valueOf(symbolTypeKV.getKey()));
                            symbolTypeModel.setSort(symbolTypeKV.getKey());
                            // Duplicates are filtered by SymbolTypeModel.equals. The loop below
                            // then writes this language's title onto each model whose type id
                            // matches, so the three languages' titles land on the same model.
                            if (!symbolTypes.contains(symbolTypeModel)) {
                                symbolTypes.add(symbolTypeModel);
                            }
                            //放入list
                            for (SymbolTypeModel typeModel : symbolTypes) {
                                if (typeModel.getTypeId().equals(String.valueOf(symbolTypeKV.getKey()))) {
                                    // Names other than the three listed are ignored. A null name
                                    // makes the String switch throw, and the subscriber routes
                                    // that to the error lambda, which still counts down.
                                    switch (listBean.getName()) {
                                        case "zh-CN":
                                            typeModel.setZhCN(symbolTypeKV.getValue());
                                            break;
                                        case "en-US":
                                            typeModel.setEnUS(symbolTypeKV.getValue());
                                            break;
                                        case "zh-HK":
                                            typeModel.setZhHK(symbolTypeKV.getValue());
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    // A fixed extra category with id and sort 9999 is added unless an equal model
                    // already came from the server. Its titles come from R.string.others, and
                    // "Other" for English.
                    SymbolTypeModel other = new SymbolTypeModel();
                    other.setTypeId(String.valueOf(9999));
                    other.setSort(9999);
                    other.setZhCN(ResUtils.getString2(R.string.others));
                    other.setEnUS("Other");
                    other.setZhHK(ResUtils.getString2(R.string.others));
                    if (!symbolTypes.contains(other)) symbolTypes.add(other);
                    // The final order follows SymbolTypeModel's own Comparable implementation.
                    Collections.sort(symbolTypes);
                    // The local list shadows the field, so the outer instance is named explicitly
                    // for the assignment.
                    OnlineOrderDataManager.this.symbolTypes = symbolTypes;

                    // The count goes down only after the new list is assigned, so the grouping in
                    // loadSymbols iterates the fresh categories.
                    latch.countDown();
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "requestSymbolTypeAllData成功");
                }, throwable -> {
                    throwable.printStackTrace();
                    latch.countDown();
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "requestSymbolTypeAllData失败:" + throwable.getMessage());
                });
    }

    /**
     * Double-checked locking. The volatile field means a thread that sees a non-null instance also
     * sees a fully constructed one.
     */
    public static OnlineOrderDataManager getInstance() {
        if (instance == null) {
            synchronized (OnlineOrderDataManager.class) {
                if (instance == null) {
                    instance = new OnlineOrderDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sorts in place by offersymb in String natural order; for example "EURUSD" comes before
     * "GBPUSD".
     */
    private void sortSymbols(List<Symbol> list) {
        Collections.sort(list, (o1, o2) -> o1.getOffersymb().compareTo(o2.getOffersymb()));
    }

    /**
     * Same filter as the other groupings, but nothing is done when demoSymbolMap is null, and the
     * previous array is replaced without being cleared.
     */
    private void groupDemoSymbolsByType() {
        if (demoSymbolMap != null) {
            demoSymbolsByType = new SparseArray<>();
            for (int i = 0; i < symbolTypes.size(); i++) {
                int typeIdInt = symbolTypes.get(i).getTypeIdInteger();
                List<MT4Symbol> list = new ArrayList<>();
                for (MT4Symbol symbol : demoSymbolMap.values()) {
                    if (!symbol.isMiss() && ((symbol.isTradeEnable() && symbol.isOpenEnable())
                            || (symbol.isTradeEnable() && symbol.isCloseEnable()))
                            && symbol.getSymbolType() == typeIdInt) {
                        list.add(symbol);
                    }
                }

                demoSymbolsByType.put(typeIdInt, list);
            }
        }
    }

    /**
     * Sorts in place by the MT4Symbol symbol string in natural order.
     */
    private void sortMt4Symbols(List<MT4Symbol> list) {
        Collections.sort(list, (o1, o2) -> o1.getSymbol().compareTo(o2.getSymbol()));
    }

    /**
     * 获取自选symbols数据
     */
    @SuppressLint("CheckResult")
    private synchronized void fetchOptionalSymbols() {
        // A user who is not logged in gets no request and no event. The next guard skips accounts
        // with an invalid user id or account index, by the same rule as fetchSymbolList.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        if (UserManager.isLoggedIn()
                && (UserManager.getUserId() < 0 || UserManager.getAccountIndex() <= 0)) {
            return;
        }
        if (optionalDisposable != null) optionalDisposable.dispose();
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "getNewSymbolList开始");

        optionalDisposable = HttpManager.getInstance().getTradeApi()
                .getOptionalSymbols(UserManager.getUserId(), UserManager.getAccountIndex())
                .map(response -> {
                    if (response.getCode() != 0) {
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(),
                                "getNewSymbolList失败code==" + response.getCode() + "--" + response
                                        .getMessage());
                        throw new FmException(response.getCode(), response.getMessage());
                    }
                    return response.getData();
                })
                .map(response -> {
                    // A null priority list becomes an empty one, which later selects the symbols
                    // flagged as default.
                    if (response.getPrioritySymbols() == null) {
                        return new ArrayList<String>();
                    }
                    return response.getPrioritySymbols();
                })
                .compose(RxUtils.Schedulers_io())
                .subscribe(list -> {
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(),
                            "getNewSymbolList请求成功 " + list.size());
                    // Flags in both maps are reset whatever the broker kind, so a symbol the
                    // server no longer lists as a priority does not stay selected.
                    for (Symbol s : symbolMap.values()) {
                        s.setUserSelected(false);
                    }

                    for (MT4Symbol s : mt4SymbolMap.values()) {
                        s.setUserSelected(false);
                    }

                    // The existing lists are cleared and reused, so lists handed out earlier by
                    // getSelectedSymbols or getSelectedMt4Symbols change along with them.
                    if (selectedSymbols == null) {
                        selectedSymbols = new ArrayList<>();
                    } else {
                        selectedSymbols.clear();
                    }

                    if (selectedMt4Symbols == null) {
                        selectedMt4Symbols = new ArrayList<>();
                    } else {
                        selectedMt4Symbols.clear();
                    }

                    if (list.size() > 0) {
                        if (UserManager.isProfessionalBroker()) {
                            // Each priority name is matched against every map value's symbol name,
                            // so the selection follows the server's priority order. Example:
                            // ["B","A"] adds B's match before A's, and two entries sharing a name
                            // are both added.
                            for (String s : list) {
                                for (Symbol symbol : symbolMap.values()) {
                                    if (TextUtils.equals(symbol.getSymbolName(), s)) {
                                        symbol.setUserSelected(true);
                                        selectedSymbols.add(symbol);
                                    }
                                }
                            }
                        } else {
                            for (String s : list) {
                                for (MT4Symbol symbol : mt4SymbolMap.values()) {
                                    if (TextUtils.equals(symbol.getSymbolName(), s)) {
                                        symbol.setUserSelected(true);
                                        selectedMt4Symbols.add(symbol);
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // With no server selection, each symbol flagged as default is selected, in
                        // map order, which is the order of the server's list.
                        if (UserManager.isProfessionalBroker()) {
                            for (Symbol symbol : symbolMap.values()) {
                                if (symbol.isDefault()) {
                                    symbol.setUserSelected(true);
                                    selectedSymbols.add(symbol);
                                }
                            }
                        } else {
                            for (MT4Symbol symbol : mt4SymbolMap.values()) {
                                if (symbol.isDefault()) {
                                    symbol.setUserSelected(true);
                                    selectedMt4Symbols.add(symbol);
                                }
                            }
                        }
                    }

                    // The names of the selected symbols are collected again from the filled list
                    // to build the price subscription.
                    List<String> customList = new ArrayList<>();
                    if (UserManager.isProfessionalBroker()) {
                        for (Symbol symbol : selectedSymbols) {
                            customList.add(symbol.getSymbolName());
                        }
                    } else {
                        for (MT4Symbol symbol : selectedMt4Symbols) {
                            customList.add(symbol.getSymbolName());
                        }
                    }

                    // Prices are subscribed only when something is selected, but saveCustomList
                    // runs in every case. An empty selection is therefore still stored and still
                    // posts OrderTypeDataChangeDeal.
                    if (customList.size() > 0) {
                        subscribeSymbols(customList);
                    }
                    saveCustomList();
                }, e -> {
                    e.printStackTrace();
                    try {
                        // Same FmException mapping as fetchSymbolList. In addition, every failure
                        // here ends with a CustomListFailedEvent carrying the data-load-fail
                        // string.
                        if (e instanceof FmException) {
                            FmException fmException = (FmException) e;
                            int code = fmException.getCode();
                            String msg = e.getMessage();
                            if (!TextUtils.isEmpty(msg)) {
                                EventBus.getDefault().post(new SymbolsErrorEvent(code, msg));
                            } else {
                                EventBus.getDefault().post(new SymbolsErrorEvent(1));
                            }
                        }

                    } catch (Exception tt) {
                        EventBus.getDefault().post(new SymbolsErrorEvent(1));
                        tt.printStackTrace();
                    }
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(),
                            "getNewSymbolList请求失败:" + e.getMessage());
                    CustomListFailedEvent customListFailedEvent = new CustomListFailedEvent();
                    customListFailedEvent.setMsg(ResUtils.getString2(R.string.data_load_fail));
                    EventBus.getDefault().post(customListFailedEvent);
                });
    }

    /**
     * 订阅
     */
    @SuppressLint("CheckResult")
    private void subscribeSymbols(List<String> symbols) {
        // When NewAppSocket has no subscriber, the symbols are not subscribed and the call is not
        // retried.
        FMWebSocketSubscriber subscriber = NewAppSocket.Manager.Companion.getInstance().getSubscriber();
        if (subscriber != null) {
            subscriber.subscribeSymbolPrice(UserManager.getBrokerId(), UserManager.getAccountNumber(),
                    symbols);
        }
    }

    /**
     * Runs one full load under the instance lock. After at most 20 seconds the background task
     * goes on whether or not every fetch has counted down. prepareSymbolData then decides the
     * outcome from whatever maps exist at that moment.
     */
    @SuppressLint("CheckResult")
    private synchronized void loadSymbols() {
        disposeRequests();
        // One count per fetch below. Each fetch counts down exactly once on every path: the cache
        // hit, the guard return, and both result lambdas. If a new path skips its countDown, this
        // load waits the full timeout. They start here, under the same lock as disposeRequests, so
        // an earlier load's thread can never dispose this load's requests.
        CountDownLatch latch = new CountDownLatch(3);
        fetchDemoSymbols(latch);
        fetchSymbolList(latch);
        fetchSymbolTypes(latch);
        // Observable.just("") only moves the blocking await onto the IO scheduler, away from the
        // main thread that onEvent calls this from.
        loadDisposable = Observable.just("")
                .subscribeOn(RxUtils.getSchedulerIO())
                .subscribe((String str) -> {
                    try {
                        latch.await(20, TimeUnit.SECONDS);
                        // Passing true rebuilds the live groupings as well as the demo one.
                        loaded = prepareSymbolData(true);
                        // The selected-symbol request starts even when loading failed. Its result
                        // arrives asynchronously and may come after the success event.
                        refreshOptionalSymbols();
                        // Success is posted only when loaded came out true, failure otherwise.
                        if (loaded) {
                            notifyLoadSuccess();
                        } else {
                            notifyLoadFailed();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                    // An error in the waiting task itself posts the full set of failure events.
                    notifyLoadFailed();
                });
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // The check keeps a second initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resets loaded, the three symbol maps and the selected lists. symbolTypes, stdSymbolList
        // and the grouped arrays keep their values.
        loaded = false;
        demoSymbolMap = new HashMap<>();
        mt4SymbolMap = new LinkedHashMap<>();
        symbolMap = new LinkedHashMap<>();
        selectedSymbols = new ArrayList<>();
        selectedMt4Symbols = new ArrayList<>();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * After this, the getters for the nulled maps return new empty maps, and getInstance creates a
     * new, re-registered instance.
     */
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposeRequests();
        mt4SymbolMap = null;
        symbolMap = null;
        selectedSymbols.clear();
        selectedMt4Symbols.clear();
        instance = null;
        loaded = false;
    }

    /**
     * 重新获取自选
     */
    public void resubmitSelected() {
        // selectedCount is reset. Each symbol in the selected list for the current broker kind is
        // marked selected again, and its std name is collected.
        selectedCount = 0;
        List<String> list = new ArrayList<>();
        if (UserManager.isProfessionalBroker()) {

            if (selectedSymbols != null && selectedSymbols.size() > 0) {
                for (Symbol symbol : selectedSymbols) {
                    symbol.setUserSelected(true);
                    list.add(symbol.getBrokeIdSymbolName());
                }
            }
        } else {
            for (MT4Symbol symbol : selectedMt4Symbols) {
                symbol.setUserSelected(true);
                list.add(symbol.getBrokeIdSymbolName());
            }
        }
        submitSelectedSymbols(list);
    }

    /**
     * 保存自选列表
     */
    @SuppressLint("CheckResult")
    public void saveCustomList() {
        // Serializing and writing run on the IO scheduler under the key "custom_list_" plus user
        // id and account index; for user 12 and index 3 the key is "custom_list_12_3".
        Observable.just("").map(s -> {
            String toJson;
            if (UserManager.isProfessionalBroker()) {
                toJson = new Gson().toJson(selectedSymbols);
            } else {
                toJson = new Gson().toJson(selectedMt4Symbols);
            }
            // Gson writes a null list as the text "null", so this check only skips an empty
            // string.
            if (!TextUtils.isEmpty(toJson)) {
                SPUtils.getInstance()
                        .put("custom_list_" + UserManager.getUserId() + "_" + UserManager.getAccountIndex(),
                                toJson);
            }
            return "";
        }).subscribeOn(RxUtils.getSchedulerIO()).subscribe(s -> {
        }, Throwable::printStackTrace);
        // The log line and OrderTypeDataChangeDeal(-1) go out on the calling thread right away,
        // without waiting for the write to finish.
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "自选列表处理成功:");

        EventBus.getDefault().post(new OrderTypeDataChangeDeal(-1));
    }

    /**
     * 通过 symbol 获取对应匹配的商品信息model
     *
     * @param symbolName symbol 名称
     * @return 商品信息model
     */
    public BaseSymbolModel getSymbolModel(String symbolName) {
        // Goes through the getters, so a null map yields null for the lookup rather than a
        // NullPointerException.
        if (UserManager.isProfessionalBroker()) {
            return getSymbolMap().get(symbolName);
        } else {
            return getMt4SymbolMap().get(symbolName);
        }
    }

    /**
     * 获取已自选的商品名称集合
     */
    public List<String> getSelectedSymbolNames() {
        // Builds a new list on every call, so changing the result does not affect the stored
        // selection.
        List<String> customList = new ArrayList<>();
        if (UserManager.isProfessionalBroker()) {
            if (selectedSymbols != null) {
                for (int i = 0; i < selectedSymbols.size(); i++) {
                    customList.add(selectedSymbols.get(i).getSymbolName());
                }
            }
        } else {
            if (selectedMt4Symbols != null) {
                for (int i = 0; i < selectedMt4Symbols.size(); i++) {
                    customList.add(selectedMt4Symbols.get(i).getSymbolName());
                }
            }
        }

        return customList;
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        // Unlike initData, this also empties symbolTypes, stdSymbolList and all three groupings,
        // so the next load fetches all three sources again. The selected lists are cleared in
        // place.
        disposeRequests();
        stdSymbolList = null;
        demoSymbolMap = new HashMap<>();
        loaded = false;
        symbolTypes = new ArrayList<>();
        mt4SymbolsByType = new SparseArray<>();
        symbolsByType = new SparseArray<>();
        demoSymbolsByType = new SparseArray<>();
        mt4SymbolMap = new LinkedHashMap<>();
        symbolMap = new LinkedHashMap<>();
        selectedSymbols.clear();
        selectedMt4Symbols.clear();
    }

    /**
     * Null before the first grouping. A type of zero or below returns the selected Symbols, and an
     * unknown positive type returns null from SparseArray.get.
     */
    public List<Symbol> getSymbolsByType(int type) {
        if (symbolsByType == null) return null;

        if (type <= 0) {
            return getSelectedSymbols();
        }
        return symbolsByType.get(type);
    }

    public void setSelectedMt4Symbols(List<MT4Symbol> selectedMt4Symbols) {
        this.selectedMt4Symbols = selectedMt4Symbols;
    }

    /**
     * Null before the first demo grouping. There is no zero-or-below case here: the type is looked
     * up directly.
     */
    public List<MT4Symbol> getDemoSymbolsByType(int type) {
        if (demoSymbolsByType == null) return null;
        return demoSymbolsByType.get(type);
    }

    /**
     * Replaces the map without regrouping; the grouped arrays change only on the next load.
     */
    public void setMt4SymbolMap(Map<String, MT4Symbol> mt4SymbolMap) {
        this.mt4SymbolMap = mt4SymbolMap;
    }

    /**
     * When the field is null, a new empty map is returned, so anything put into it is not kept.
     */
    public Map<String, MT4Symbol> getDemoSymbolMap() {
        if (demoSymbolMap != null) {
            return demoSymbolMap;
        }

        return new HashMap<>();
    }

    public void setMt4SymbolsByType(
            SparseArray<List<MT4Symbol>> mt4SymbolsByType) {
        this.mt4SymbolsByType = mt4SymbolsByType;
    }

    public void setSymbolMap(Map<String, Symbol> symbolMap) {
        this.symbolMap = symbolMap;
    }

    /**
     * Same rules as getSymbolsByType for the MT4Symbol grouping: null before grouping, the
     * selected list for a type of zero or below.
     */
    public List<MT4Symbol> getMt4SymbolsByType(int type) {
        if (mt4SymbolsByType == null) return null;

        if (type <= 0) {
            return getSelectedMt4Symbols();
        }
        return mt4SymbolsByType.get(type);
    }

    public void setSymbolsByType(SparseArray<List<Symbol>> symbolsByType) {
        this.symbolsByType = symbolsByType;
    }

    public List<MT4Symbol> getSelectedMt4Symbols() {
        if (selectedMt4Symbols == null) {
            return new ArrayList<>();
        }
        return selectedMt4Symbols;
    }

    /**
     * socket 连接成功回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketOnConnectEvent event) {
        // Each connect runs a full reload. Because loadSymbols starts by disposing requests, a
        // reconnect cancels the previous load's requests.
        loadSymbols();
    }

    public Map<String, MT4Symbol> getMt4SymbolMap() {
        if (mt4SymbolMap != null) {
            return mt4SymbolMap;
        }

        return new HashMap<>();
    }

    public SparseArray<List<MT4Symbol>> getMt4TypeMap() {
        // Can be null before the first MT4 grouping.
        return mt4SymbolsByType;
    }

    public List<Symbol> getSelectedSymbols() {
        if (selectedSymbols == null) {
            return new ArrayList<>();
        }
        return selectedSymbols;
    }

    @SuppressLint("CheckResult")
    public synchronized void refreshOptionalSymbols() {
        fetchOptionalSymbols();
    }

    /**
     * Looks the symbol up by key in the map for the current broker kind and returns its Chinese
     * name, or null when it is absent.
     */
    public String getChineseName(int type, String symbol) {
        if (UserManager.isProfessionalBroker()) {
            BaseSymbolModel data = symbolMap.get(symbol);
            return data != null ? data.getChineseName() : null;
        } else {
            BaseSymbolModel data = mt4SymbolMap.get(symbol);
            return data != null ? data.getChineseName() : null;
        }
    }

    public Map<String, Symbol> getSymbolMap() {
        if (symbolMap != null) {
            return symbolMap;
        }

        return new HashMap<>();
    }

    public SparseArray<List<Symbol>> getSymbolsByTypeMap() {
        return symbolsByType;
    }

    /**
     * 获取所有商品类别
     */
    public ArrayList<SymbolTypeModel> getSymbolTypes() {
        return symbolTypes;
    }

    public String findTypeNameOfSymbol(String symbol) {
        // A title is returned only once a grouping exists. The search matches std names
        // and returns the zh-CN title.
        if (symbolsByType != null || mt4SymbolsByType != null) {
            // Categories are walked in symbolTypes order, and the first group that holds a symbol
            // with this std name wins. Example: a std name found only in type 2 returns type 2's
            // zh-CN title. Anything not found returns "".
            for (int i = 0; i < symbolTypes.size(); i++) {
                int type = symbolTypes.get(i).getTypeIdInteger();
                String typeTitle = symbolTypes.get(i).getZhCN();
                if (UserManager.isProfessionalBroker()) {
                    List<Symbol> symbols = getSymbolsByType(type);
                    // An empty or missing group is skipped and the search goes on to later
                    // types.
                    if (symbols == null || symbols.isEmpty()) {
                        continue;
                    }

                    for (Symbol e : symbols) {
                        if (TextUtils.equals(e.getBrokeIdSymbolName(), symbol)) {
                            return typeTitle;
                        }
                    }
                } else {
                    List<MT4Symbol> symbols = getMt4SymbolsByType(type);
                    if (symbols == null || symbols.isEmpty()) {
                        continue;
                    }

                    for (MT4Symbol e : symbols) {
                        if (TextUtils.equals(e.getBrokeIdSymbolName(), symbol)) {
                            return typeTitle;
                        }
                    }
                }
            }
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderTypeDataChange event) {
        // An event that asks for a refresh runs its own refreshDataList first.
        // OrderTypeDataChangeDeal with the event's type is then posted, on the main thread.
        if (event.isNeedRefresh()) {
            event.refreshDataList();
        }
        EventBus.getDefault().post(new OrderTypeDataChangeDeal(event.getType()));
    }

    /** Whether the symbol lists the open orders are priced from have arrived. */
    public boolean hasOrderData() {
        // Returns the same flag as isLoaded.
        return loaded;
    }

    /** The name of the symbol listed under a broker-qualified name, or null. */
    public String getSymbolName(String brokeIdSymbolName) {
        // Walks the map for the current broker kind in its order and returns the first symbol name
        // whose std name equals the argument.
        for (BaseSymbolModel model : UserManager.isProfessionalBroker() ? getSymbolMap().values() : getMt4SymbolMap().values()) {
            if (model.getBrokeIdSymbolName() != null && model.getBrokeIdSymbolName().equals(brokeIdSymbolName)) {
                return model.getSymbolName();
            }
        }
        return null;
    }
}
