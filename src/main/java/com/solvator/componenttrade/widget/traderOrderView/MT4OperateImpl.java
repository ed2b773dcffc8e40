/*
 * Handles the order-detail actions for a trading order view: checking stop-loss and take-profit
 * input, closing an order, changing its stops, and showing a live price. Close and stop changes
 * are sent through HttpManager's trade API, and a response with a nonzero code or a failure is
 * shown as a toast. Live prices come from EventBus: setRealPrice stores a listener in a field and
 * registers this object, onEvent forwards each quote on the main thread, and cancelPriceListener
 * clears both listeners and unregisters. Because the instance is shared and each listener field
 * holds only one listener, a newer setRealPrice call replaces the earlier listener of the same
 * kind.
 */
package com.solvator.componenttrade.widget.traderOrderView;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.event.ShowPopupWindowEvent;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.api.TradeApi;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.newmodel.request.MT4GuadanOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.SpannableUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.componenttrade.R;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MT4OperateImpl implements OrderOperate {
    /**
     * Used only to write request bodies to the log as JSON.
     */
    private Gson gson=new Gson();

    @Override
    public boolean checkStopLimit(TraderOrderItem order, EditTextWithControl llTp, EditTextWithControl llSl, TextView hintSl, TextView hintTp, boolean isPendingOrder) {
        // Returns true when a pending order had an SL and the field was cleared to 0, or when an
        // open order had a TP and the field was cleared. Otherwise it returns OnlineTradeUtil's
        // verdict. For example, a pending order with SL 1.10 and an SL field of 0 yields true
        // without calling the util.
        return (order.getSL() != 0 && llSl.getValue() == 0 && isPendingOrder)
                || (order.getTP() != 0 && llTp.getValue() == 0 && !isPendingOrder)
                || OnlineTradeUtil.checkStopLimit(llSl,llTp,hintTp,hintSl,isPendingOrder);
    }

    @Override
    public void closeOrder(TraderOrderItem orderItem,int volume,boolean isBuy) {
        // When the user is not logged in or the symbol is empty, nothing is sent and nothing is
        // tracked.
        if (!UserManager.isLoggedIn() || TextUtils.isEmpty(orderItem.getSYMBOL())) {
            return;
        }
        MT4GuadanOrderRequest mt4GuadanOrderRequest = new MT4GuadanOrderRequest();
        int UserId = UserManager.getUserId();
        mt4GuadanOrderRequest.setUserID(UserId);
        mt4GuadanOrderRequest.setCode(211);
        // A buy maps to cmd 0 and a sell maps to cmd 1.
        mt4GuadanOrderRequest.setCmd(isBuy?0:1);
        String symbol = orderItem.getSYMBOL();
        mt4GuadanOrderRequest.setSymbol(symbol);
        if (UserManager.isProfessionalBroker()){
            // volume is sent in base units of the symbol
            OnlineOrderDataManager mOnlineOrderDataManager = OnlineOrderDataManager.getInstance();
            if (mOnlineOrderDataManager != null) {
                Map<String, Symbol> symbols = mOnlineOrderDataManager.getSymbolMap();
                if (symbols != null) {
                    Symbol sm = symbols.get(symbol);
                    if (sm!=null){
                        // For example, volume 3 with a base unit size of 1000 gives 3000. If the
                        // symbol is not in the map, no volume is set on this request.
                        mt4GuadanOrderRequest.setVolume(volume*sm.getBaseUnitSize());
                    }
                }

            }
        }else {
            mt4GuadanOrderRequest.setVolume(volume);
        }
        // Past this point mt4GuadanOrderRequest is read only for its ticket and for the log. The
        // close request carries its own volume.
        mt4GuadanOrderRequest.setTicket(orderItem.getTICKET());
        // The current time in milliseconds, as text.
        mt4GuadanOrderRequest.setTqid(System.currentTimeMillis() + "");

        LogUtils.d("close order info : " + gson.toJson(mt4GuadanOrderRequest));
        // The close goes to the trade API by ticket, volume (hundredths of a lot) turned into lots.
        // The popup event is posted once the server has closed the order, even when tracking is
        // skipped below.
        TradeOrderCloseRequest closeRequest = new TradeOrderCloseRequest();
        closeRequest.setTradeID(mt4GuadanOrderRequest.getTicket());
        // For example, volume 150 becomes 1.5 lots, whatever the broker type.
        closeRequest.setVolume(volume / 100.0);
        HttpManager.getInstance().getTradeApi().closeOrder(UserId, UserManager.getAccountIndex(), closeRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // A code of 0 is the only success case. Any other code toasts the server's
                    // message.
                    if (response.getCode() == 0) {
                        EventBus.getDefault().post(new ShowPopupWindowEvent());
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }, throwable -> ToastUtils.show(R.string.online_transaction_close_fail));

        // Tracking does not depend on the outcome of the close response.
        AccountListModel mInfo = UserManager.getUserCopy().getAccountListModel();
        String MT4Account = mInfo.getMT4Account();
        int BrokerID = mInfo.getBrokerId();
        BaseSymbolModel baseSymbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(symbol);
        // With no cached model for the symbol, the close is still sent but no event is tracked.
        if (baseSymbolModel==null){
            return;
        }

        String Symbol= OnlineOrderDataManager.getInstance().getSymbolName(baseSymbolModel.getBrokeIdSymbolName());
        // This records the order's own VOLUME, not the volume argument that was closed, together
        // with a fixed close label.
        StatisticsWrap.trackTradeEvent(UserId, MT4Account, AccountManager.getPlatformName(mInfo.getBrokerId()), BrokerID,
                baseSymbolModel.getBrokeIdSymbolName(), orderItem.getVOLUME(), Symbol, "平仓");
    }

    /**
     * 显示价格
     */
    private void refreshPrice(TraderOrderItem orderItemInfo, TextView onlinePrice, EditTextWithControl etOrderTakeProfit, EditTextWithControl etOrderStStopLose, TextView tvOrderStopLoseHint, TextView tvOrderTakeProfitHint,boolean isGuadan) {

        // The symbol model is looked up again on each refresh so the latest cached quote is shown.
        // An unknown symbol leaves all views unchanged.
        BaseSymbolModel mData = OnlineOrderDataManager.getInstance().getSymbolModel(orderItemInfo.getSYMBOL());
        if (mData==null){
            return;
        }
        displayPrice(orderItemInfo, mData,onlinePrice,isGuadan);
        // For an open order the SL/TP hints are recomputed from the current price on every
        // refresh. For a pending order they are set once in setRealPrice from the open price.
        if (!isGuadan){
            OnlineTradeUtil.setOrderStopLoseWin(mData, tvOrderTakeProfitHint, tvOrderStopLoseHint, etOrderStStopLose, etOrderTakeProfit,OnlineTradeUtil.isBuy(orderItemInfo));

        }
    }

    /**
     * Holds the listener from the latest setRealPrice call that takes the SL/TP fields. onEvent
     * calls it while the field is non-null.
     */
    private Emitter.Listener priceListener;
    @Override
    public void setRealPrice(TraderOrderItem orderItem, TextView onlinePrice, EditTextWithControl etOrderTakeProfit, EditTextWithControl etOrderStStopLose, TextView tvOrderStopLoseHint, TextView tvOrderTakeProfitHint, boolean isGuadan)   {
        // The price is shown once right away. Later refreshes come through priceListener, which
        // gets the quotes the price socket posts (onEvent).
        refreshPrice(orderItem, onlinePrice, etOrderTakeProfit, etOrderStStopLose,  tvOrderStopLoseHint,  tvOrderTakeProfitHint, isGuadan);

        // Without a symbol model the method returns here, so no prefill happens and no new
        // listener is set or registered.
        BaseSymbolModel mData = OnlineOrderDataManager.getInstance().getSymbolModel(orderItem.getSYMBOL());
        if (mData==null){
            return;
        }

        // Pending-order hints are based on the fixed open price, so they are set once here rather
        // than on each tick.
        if (isGuadan){
            OnlineTradeUtil.setGuadanStopLoseWin(mData, Double.valueOf(orderItem.getOPEN_PRICE()),
                    tvOrderTakeProfitHint, tvOrderStopLoseHint, etOrderStStopLose, etOrderTakeProfit, orderItem.isBuy());

        }

        //如果止损未设置，且传过来的位置不为0，就设置一次默认值
        if (etOrderStStopLose.getValue()==0&&orderItem.getSL()!=0&&mData!=null){
            // Values are written with the symbol's digit count.
            etOrderStStopLose.setValue(orderItem.getSL(),mData.getDigits());
        }
        //如果止盈未设置，且传过来的位置不为0，就设置一次默认值
        if (etOrderTakeProfit.getValue()==0&&orderItem.getTP()!=0){
            etOrderTakeProfit.setValue(orderItem.getTP(),mData.getDigits());

        }

        priceListener = os ->{
                // The first event argument is the quote that onEvent hands on.
                PriceEventResponse priceEventResponse = (PriceEventResponse) os[0];

                // String.valueOf turns a null symbol into the text "null" instead of throwing.
                // post queues the refresh on the view's UI thread.
                if (String.valueOf(orderItem.getSYMBOL()).equals(priceEventResponse.getOffersymb())) {
                    onlinePrice.post(() -> refreshPrice(orderItem, onlinePrice, etOrderTakeProfit, etOrderStStopLose, tvOrderStopLoseHint, tvOrderTakeProfitHint, isGuadan));
                }

        };
        // Registration is skipped if this object is already subscribed, so repeated calls are
        // harmless.
        registerPriceEvents();
    }



    /**
     * 设置止损
     */
    @Override
    public void setStopLose(TraderOrderItem info,double sl,boolean isGuadan) {
        // Passing false routes the value into the SL branch of sendStopRequest.
        sendStopRequest(info,isGuadan,sl,false);

    }

    /**
     * 设置止盈
     */
    @Override
    public void setStopWin(TraderOrderItem info,double tp,boolean isGuadan) {
        // Passing true routes the value into the TP branch of sendStopRequest.
        sendStopRequest(info,isGuadan,tp,true);

    }



    /**
     * Builds an SL or TP change request and sends it to the trade API. sub_cmd is 1 when the order
     * had no value before, 2 when it changes, 3 when SL is removed, and 4 when TP is removed.
     */
    private void sendStopRequest(TraderOrderItem orderItem, boolean isGuadan, double value, boolean isTakeProfit) {

        if (!UserManager.isLoggedIn()) {
            return;
        }

        MT4GuadanOrderRequest mt4GuadanOrderRequest = new MT4GuadanOrderRequest();
        // A pending order uses code 215 and an open order uses 212.
        mt4GuadanOrderRequest.setCode(isGuadan ? 215 : 212);
        mt4GuadanOrderRequest.setTicket(orderItem.getTICKET());
        mt4GuadanOrderRequest.setUserID(UserManager.getUserId());

        if (isTakeProfit) {
            // If there was no TP and the new value is also 0, there is nothing to change, so no
            // request is sent.
            if (orderItem.getTP() == 0d && value == 0d) {
                return;
            }
            // For example, an existing TP of 1.20 with value 0 gives sub_cmd 4. No TP before with
            // value 1.25 gives sub_cmd 1.
            if (orderItem.getTP() == 0d) {
                mt4GuadanOrderRequest.setSub_cmd(1);
            } else {
                if (value == 0d) {
                    mt4GuadanOrderRequest.setSub_cmd(4);

                }else {
                    mt4GuadanOrderRequest.setSub_cmd(2);

                }
            }
            // 0 is kept as null here; the trade API request below takes a 0 as the removal.
            mt4GuadanOrderRequest.setTp(value==0d?null:value);
        } else {
            // Same rules as the TP branch, except that removing an SL uses sub_cmd 3.
            if (orderItem.getSL() == 0d && value == 0d) {
                return;
            }
            if (orderItem.getSL() == 0d) {
                mt4GuadanOrderRequest.setSub_cmd(1);
            } else {
                if (value == 0d) {
                    mt4GuadanOrderRequest.setSub_cmd(3);

                }else {
                    mt4GuadanOrderRequest.setSub_cmd(2);

                }
            }
            // 0 is kept as null here; the trade API request below takes a 0 as the removal.
            mt4GuadanOrderRequest.setSl(value==0d?null:value);
        }
        LogUtils.i("Set TP : " + gson.toJson(mt4GuadanOrderRequest));
        // The change goes to the trade API by ticket with the order's other stop kept; a pending
        // order is modified at its open price. A refusal or failure is toasted.
        TradeOrderUpdateRequest updateRequest = new TradeOrderUpdateRequest();
        updateRequest.setTradeID(mt4GuadanOrderRequest.getTicket());
        // The stop that is not being edited is copied from the order. For example, changing TP to
        // 1.25 on an order with SL 1.10 sends TP 1.25 and SL 1.10. Removing TP sends TP 0.
        updateRequest.setTP(isTakeProfit ? value : orderItem.getTP());
        updateRequest.setSL(isTakeProfit ? orderItem.getSL() : value);
        if (isGuadan) {
            // Only a pending order sends a price, and that price is its open price.
            updateRequest.setPrice(Double.valueOf(orderItem.getOPEN_PRICE()));
        }
        TradeApi tradeApi = HttpManager.getInstance().getTradeApi();
        (isGuadan ? tradeApi.modifyPendingOrder(UserManager.getUserId(), UserManager.getAccountIndex(), updateRequest)
                : tradeApi.updateOrder(UserManager.getUserId(), UserManager.getAccountIndex(), updateRequest).cast(BaseResponse.class))
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // Success is silent. Only a nonzero code produces a toast.
                    if (response.getCode() != 0) {
                        ToastUtils.show(response.getMessage());
                    }
                }, throwable -> ToastUtils.show(R.string.setting_fail));

    }

    @Override
    public boolean checkStopLimit(OrderPositionResponse.TradePositionOrder orderItem, EditTextWithControl llTp, EditTextWithControl llSl, TextView hintSl, TextView hintTp, boolean isPendingOrder) {
        // This overload does no order-specific check and returns only OnlineTradeUtil's verdict.
        return OnlineTradeUtil.checkStopLimit(llSl,llTp,hintTp,hintSl,isPendingOrder);
    }

    /**
     * Holds the listener from the latest two-argument setRealPrice call. It is called from onEvent
     * alongside priceListener.
     */
    private Emitter.Listener handlerPriceListener ;
    @Override
    public void setRealPrice(TraderOrderItem orderItem, TextView onlinePrice) {
        // The price is shown at once. Later quotes for the same symbol trigger showPrice again
        // through the handler.
        showPrice(orderItem, onlinePrice);

                // The no-argument Handler binds to the Looper of the calling thread, where the
                // quotes handed on by onEvent are redrawn.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // showPrice reads the latest price again instead of using the message, so
                        // the message content does not matter.
                        showPrice(orderItem, onlinePrice);

                    }
                };
         handlerPriceListener = new Emitter.Listener() {
                 @Override
                 public void call(Object... args) {
                     PriceEventResponse priceEventResponse = (PriceEventResponse) args[0];

                     // Quotes for other symbols are ignored. A null order symbol compares as the
                     // text "null".
                     if (!String.valueOf(orderItem.getSYMBOL()).equals(priceEventResponse.getOffersymb())) {
                         return;
                     }else {
                         // Only the arrival of the message matters. handleMessage does not read
                         // the what-code 0.
                         handler.sendEmptyMessage(0);

                     }

                 }
             };
        // No-op if this object is already registered with EventBus.
        registerPriceEvents();
    }

    @Override
    public void setRealPrice(OrderPositionResponse.TradePositionOrder orderItem, TextView onlinePrice, EditTextWithControl etOrderTakeProfit,EditTextWithControl etOrderStStopLose, TextView tvOrderStopLoseHint, TextView tvOrderTakeProfitHint,   boolean isGuadan, boolean isBuy) {
        // This overload sets no price listener, so the view is drawn once per call and is not
        // updated by later quotes.
        updateOrderPrice(orderItem, onlinePrice,etOrderTakeProfit,etOrderStStopLose,tvOrderStopLoseHint,tvOrderTakeProfitHint,isGuadan,isBuy);

        BaseSymbolModel mData = OnlineOrderDataManager.getInstance().getSymbolModel(orderItem.getSymbol());
        if (mData==null){
            return;
        }

        // updateOrderPrice has already set these hints for a pending order, so for a pending order
        // they are computed twice with the same inputs.
        if (isGuadan){
            OnlineTradeUtil.setGuadanStopLoseWin(mData, Double.valueOf(orderItem.getOpenPrice()),
                    tvOrderTakeProfitHint, tvOrderStopLoseHint, etOrderStStopLose, etOrderTakeProfit, isBuy);

        }

        //如果止损未设置，且传过来的位置不为0，就设置一次默认值
        if (etOrderStStopLose.getValue()==0&&orderItem.getSL()!=0&&mData!=null){
            etOrderStStopLose.setValue(orderItem.getSL(),mData.getDigits());
        }
        //如果止盈未设置，且传过来的位置不为0，就设置一次默认值
        if (etOrderTakeProfit.getValue()==0&&orderItem.getTP()!=0){
            etOrderTakeProfit.setValue(orderItem.getTP(),mData.getDigits());

        }



    }

    @Override
    public void cancelPriceListener() {
        // Both fields are cleared before unregistering, so onEvent does nothing for any event
        // still being delivered.
        priceListener = null;
        handlerPriceListener = null;
        EventBus.getDefault().unregister(this);
    }

    private void registerPriceEvents() {
        // EventBus throws if the same subscriber is registered twice, so the check is needed
        // before each register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Hands each quote the price socket posts to the listeners set by setRealPrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PriceEventResponse priceEventResponse) {
        // With ThreadMode.MAIN both listeners run on the main thread. Both can fire for the same
        // quote when both are set.
        if (priceListener != null) {
            priceListener.call(priceEventResponse);
        }
        if (handlerPriceListener != null) {
            handlerPriceListener.call(priceEventResponse);
        }
    }

    private void showPrice(TraderOrderItem orderItem, TextView onlinePrice) {
        // Without a symbol model the text view is left as it was.
        BaseSymbolModel baseSymbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(orderItem.getSYMBOL());
        if (baseSymbolModel==null){
            return;
        }
        String bid = null;
        if (baseSymbolModel instanceof Symbol){
            Symbol symbol=(Symbol)baseSymbolModel;
            PriceEventResponse priceEventResponse = null;
            // When there is no socket, or its price map has no entry for the symbol, the symbol
            // model's cached price is used.
            if (NewAppSocket.Manager.SocketManagerHolder.getInstance().getSocket()!=null){
                priceEventResponse = NewAppSocket.Manager.SocketManagerHolder.getInstance().getSocket().getPriceMap().get(orderItem.getSYMBOL());

            }

            // A buy order shows the bid and a sell order shows the ask.
            if (orderItem.isBuy()) {
                String bidPrice = symbol.getBid();
                if (priceEventResponse!=null){
                    bidPrice = priceEventResponse.getBid();

                }

                bid = bidPrice;
            } else {
                String askPrice = symbol.getAsk();
                if (priceEventResponse!=null){
                    askPrice = priceEventResponse.getAsk();

                }
                bid = askPrice;

            }
            // The chosen price is formatted with the symbol's digit count before it is shown.
            bid = StringUtils.getStringByDigits(bid,symbol.getDigits());

        }else if (baseSymbolModel instanceof MT4Symbol){
            // Same selection as the Symbol branch, using the MT4Symbol's own prices and digits.
            MT4Symbol symbol=(MT4Symbol)baseSymbolModel;
            PriceEventResponse priceEventResponse = null;
            if (NewAppSocket.Manager.SocketManagerHolder.getInstance().getSocket()!=null){
                priceEventResponse = NewAppSocket.Manager.SocketManagerHolder.getInstance().getSocket().getPriceMap().get(orderItem.getSYMBOL());

            }

            if (orderItem.isBuy()) {
                String bidPrice = symbol.getBid();
                if (priceEventResponse!=null){
                    bidPrice = priceEventResponse.getBid();

                }

                bid = bidPrice;
            } else {
                String askPrice = symbol.getAsk();
                if (priceEventResponse!=null){
                    askPrice = priceEventResponse.getAsk();

                }
                bid = askPrice;

            }
            bid = StringUtils.getStringByDigits(bid,symbol.getDigits());

        }
        // If the model is neither type, bid is still null and the view shows empty text.
        onlinePrice.setText(bid);

    }


    /**
     * Picks the quote side from both direction and order state. A pending buy shows the ask, an
     * open buy shows the bid, a pending sell shows the bid, and an open sell shows the ask. Each
     * price is formatted to the symbol's digits and passed with its matching change value.
     */
    private void displayPrice(TraderOrderItem orderItemInfo, BaseSymbolModel data, TextView onlinePrice, boolean isGuadan) {

        if (orderItemInfo==null||data==null){
            return;
        }
        boolean isBuy = orderItemInfo.isBuy();
        if (data instanceof MT4Symbol) {
            MT4Symbol mt4Symbol = (MT4Symbol) data;
            if (isBuy) {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getAsk(),mt4Symbol.getDigits()), mt4Symbol.getAskChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getBid(),mt4Symbol.getDigits()), mt4Symbol.getBidChange()));
                }
            } else {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getBid(),mt4Symbol.getDigits()), mt4Symbol.getBidChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getAsk(),mt4Symbol.getDigits()), mt4Symbol.getAskChange()));
                }
            }
        } else if (data instanceof Symbol) {
            Symbol symbol = (Symbol) data;
            if (isBuy) {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getAsk(),symbol.getDigits()), symbol.getAskChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getBid(),symbol.getDigits()), symbol.getBidChange()));
                }
            } else {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getBid(),symbol.getDigits()), symbol.getBidChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getAsk(),symbol.getDigits()), symbol.getAskChange()));
                }
            }
        }

    }

    /**
     * 显示价格
     */
    public void updateOrderPrice(OrderPositionResponse.TradePositionOrder orderItemInfo, TextView onlinePrice, EditTextWithControl etOrderTakeProfit, EditTextWithControl etOrderStStopLose, TextView tvOrderStopLoseHint, TextView tvOrderTakeProfitHint, boolean isPending,boolean isBuy) {

        // Open positions get SL/TP hints from live data, while pending ones get them from their
        // open price. An unknown symbol leaves every view unchanged.
        BaseSymbolModel mData = OnlineOrderDataManager.getInstance().getSymbolModel(orderItemInfo.getSymbol());
        if (mData==null){
            return;
        }
        displayOrderPrice(orderItemInfo, mData, onlinePrice, isPending, isBuy);
        if (!isPending){
            OnlineTradeUtil.setOrderStopLoseWin(mData,tvOrderTakeProfitHint,tvOrderStopLoseHint,etOrderStStopLose,etOrderTakeProfit,isBuy);
        }else{
            OnlineTradeUtil.setGuadanStopLoseWin(mData, Double.valueOf(orderItemInfo.getOpenPrice()),
                    tvOrderTakeProfitHint, tvOrderStopLoseHint, etOrderStStopLose, etOrderTakeProfit, isBuy);
        }


    }


    /**
     * Works like displayPrice, but the buy side comes from the isBuy argument because a position
     * order is passed instead of a TraderOrderItem.
     */
    private void displayOrderPrice(OrderPositionResponse.TradePositionOrder orderItemInfo, BaseSymbolModel data, TextView onlinePrice, boolean isGuadan, boolean isBuy) {

        if (orderItemInfo==null||data==null){
            return;
        }
        boolean isBuy2 = isBuy;
        if (data instanceof MT4Symbol) {
            MT4Symbol mt4Symbol = (MT4Symbol) data;
            if (isBuy2) {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getAsk(),mt4Symbol.getDigits()), mt4Symbol.getAskChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getBid(),mt4Symbol.getDigits()), mt4Symbol.getBidChange()));
                }
            } else {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getBid(),mt4Symbol.getDigits()), mt4Symbol.getBidChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(mt4Symbol.getAsk(),mt4Symbol.getDigits()), mt4Symbol.getAskChange()));
                }
            }
        } else if (data instanceof Symbol) {
            Symbol symbol = (Symbol) data;
            if (isBuy2) {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getAsk(),symbol.getDigits()), symbol.getAskChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getBid(),symbol.getDigits()), symbol.getBidChange()));
                }
            } else {
                if (isGuadan) {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getBid(),symbol.getDigits()), symbol.getBidChange()));
                } else {
                    onlinePrice.setText(SpannableUtil.getOnlinePriceString(Utils.getApp(), StringUtils.getStringByDigits(symbol.getAsk(),symbol.getDigits()), symbol.getAskChange()));
                }
            }
        }

    }
}
