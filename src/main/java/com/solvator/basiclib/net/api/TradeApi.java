/*
 * Declares the Retrofit endpoints of the trade host as RxJava Observables. Most paths embed userId
 * and accountIndex, which Retrofit substitutes as decimal text into the URL template. GET calls
 * carry no body, while POST calls send their request object as the body, serialized by the
 * converter the Retrofit instance was built with. Results come in four shapes: Response wrapping a
 * payload, BaseResponse when only the outcome comes back, ResponsePageCommon for symbol pages, and
 * the bare K-line history model.
 */
package com.solvator.basiclib.net.api;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.newmodel.request.BrokerTypeRequest;
import com.solvator.basiclib.net.model.newmodel.request.ExportOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetOptionalSymbolRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOpenOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.BatchCloseRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradePendingOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest;
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest;
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserAccountsResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse;
import com.solvator.basiclib.net.model.newmodel.response.FmSymbolStdRequest;
import com.solvator.basiclib.net.model.newmodel.response.FmSymbolStdResponse;
import com.solvator.basiclib.net.model.newmodel.response.NewSymbolItem;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;
import com.solvator.basiclib.net.model.newmodel.response.SocketSymbolTypeMap;
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse;
import com.solvator.basiclib.net.model.newmodel.response.OptionalSymbolListResponse;
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Trade host: account summary, orders and positions, symbols and K-line history of one account,
 * addressed by user id and account index.
 */
public interface TradeApi {

    /**
     * Summary of one account; for userId 12 and accountIndex 0 the path becomes
     * trade/v1/users/12/accounts/0/summary.
     */
    @GET("trade/v1/users/{userId}/accounts/{accountIndex}/summary")
    Observable<Response<AccountSummaryResponse>> getAccountInfo(@Path("userId") int userId,
                                                                @Path("accountIndex") int accountIndex);

    /**
     * Positions filtered by the posted TradeOrderPositionRequest; getPenddingOrders posts to this
     * same path with a different body type.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/positions")
    Observable<Response<OrderPositionResponse>> getPositions(@Path("userId") int userId,
                                                             @Path("accountIndex") int accountIndex,
                                                             @Body TradeOrderPositionRequest request);

    /**
     * Closed orders filtered by UserOrderRequest; an overload of the same name posts a
     * HistoryOrderRequest to this path, and Java picks between them by the static type of the body
     * argument.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/history")
    Observable<Response<OrderPositionResponse>> getHistoryOrder(@Path("userId") int userId,
                                                                @Path("accountIndex") int accountIndex,
                                                                @Body UserOrderRequest request);

    /**
     * Symbols the account has traded, as a plain list inside the Response.
     */
    @GET("trade/v1/users/{userId}/accounts/{accountIndex}/traded-symbols")
    Observable<Response<List<TradedSymbolsResponse>>> getTradedSymbols(@Path("userId") int userId,
                                                                       @Path("accountIndex") int accountIndex);

    /**
     * The path holds no user or account, so any such selection must travel in the
     * ExportOrderRequest body; only the BaseResponse outcome comes back.
     */
    @POST("trade/v1/orders/export")
    Observable<BaseResponse> exportOrders(@Body ExportOrderRequest request);

    /**
     * Opens an order from the posted request; the payload is a single TradePositionOrder rather
     * than a whole OrderPositionResponse.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/open")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> open(@Path("userId") int userId,
                                                                         @Path("accountIndex") int accountIndex,
                                                                         @Body TradeOpenOrderRequest request);

    /**
     * Places a pending order; like open, it answers with one TradePositionOrder.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/pending")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> pending(@Path("userId") int userId, @Path("accountIndex") int accountIndex,
                                     @Body TradePendingOrderRequest request);

    /**
     * Changes an existing order through TradeOrderUpdateRequest and returns a TradePositionOrder;
     * modifyPendingOrder sends the same body type to a different path.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/update")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> updateOrder(@Path("userId") int userId,
                                                                                @Path("accountIndex") int accountIndex,
                                                                                @Body TradeOrderUpdateRequest request);

    /**
     * Same request type as updateOrder but on the pending-order path, and only the BaseResponse
     * outcome is returned, with no order payload.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/pending/update")
    Observable<BaseResponse> modifyPendingOrder(@Path("userId") int userId, @Path("accountIndex") int accountIndex,
                                                @Body TradeOrderUpdateRequest request);

    /**
     * Closes one order described by TradeOrderCloseRequest and returns that order as a
     * TradePositionOrder.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/close")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> closeOrder(@Path("userId") int userId,
                                                                               @Path("accountIndex") int accountIndex,
                                                                               @Body TradeOrderCloseRequest request);

    /**
     * Closes several orders in one call; the payload is a full OrderPositionResponse rather than a
     * single order.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/batchclose")
    Observable<Response<OrderPositionResponse>> batchCloseOrder(@Path("userId") int userId,
                                                                @Path("accountIndex") int accountIndex,
                                                                @Body BatchCloseRequest request);

    /**
     * Cancels one pending order identified by TradeSingleOrderIdRequest; success is read from the
     * BaseResponse alone.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/pending/cancel")
    Observable<BaseResponse> cancelPending(@Path("userId") int userId, @Path("accountIndex") int accountIndex,
                                           @Body TradeSingleOrderIdRequest request);

    /**
     * Sends the same single-id body as cancelPending to the unbind path and likewise returns only
     * BaseResponse.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/orders/unbind")
    Observable<BaseResponse> unbindorder(@Path("userId") int userId, @Path("accountIndex") int accountIndex,
                                         @Body TradeSingleOrderIdRequest request);

    /**
     * Writes the optional-symbol selection with a POST; getOptionalSymbols reads it back with a
     * GET on the same path, the HTTP method alone telling the two apart.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/symbols/optional")
    Observable<BaseResponse> setOptionalSymbols(@Path("userId") int userId, @Path("accountIndex") int accountIndex,
                                                @Body SetOptionalSymbolRequest request);

    /**
     * Posts an FmSymbolStdRequest, a type kept in the response package, and receives an
     * FmSymbolStdResponse.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/symbols/std")
    Observable<Response<FmSymbolStdResponse>> getFmStdSymbols(@Path("userId") int userId,
                                                              @Path("accountIndex") int accountIndex,
                                                              @Body FmSymbolStdRequest request);

    /**
     * Symbol list of the account as a ResponsePageCommon page of NewSymbolItem, requested without
     * paging arguments.
     */
    @GET("trade/v1/users/{userId}/accounts/{accountIndex}/symbols")
    Observable<ResponsePageCommon<NewSymbolItem>> getNewSymbolList(@Path("userId") int userId,
                                                                  @Path("accountIndex") int accountIndex);

    /**
     * Reads the optional symbols stored by setOptionalSymbols from the same path.
     */
    @GET("trade/v1/users/{userId}/accounts/{accountIndex}/symbols/optional")
    Observable<Response<OptionalSymbolListResponse>> getOptionalSymbols(@Path("userId") int userId,
                                                                       @Path("accountIndex") int accountIndex);

    /**
     * Demo counterpart of getNewSymbolList, with the same page shape and path parameters but the
     * symbols/demo suffix.
     */
    @GET("trade/v1/users/{userId}/accounts/{accountIndex}/symbols/demo")
    Observable<ResponsePageCommon<NewSymbolItem>> getNewDemoSymbolList(@Path("userId") int userId,
                                                                      @Path("accountIndex") int accountIndex);

    /**
     * Symbol type map global to the host: no user or account appears in the path.
     */
    @GET("trade/v1/symbols/types")
    Observable<Response<SocketSymbolTypeMap>> getSymbolTypeList();

    /**
     * userId and accountIndex are -1 where the chart is not tied to an account.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/kline")
    Observable<TradingViewDetailHistoryResponse> getTradingViewDetailHistory(@Path("userId") int userId,
                                                                             @Path("accountIndex") int accountIndex,
                                                                             @Body KlineRequest request);

    /**
     * Broker type lookup with no path parameters; all input is in the BrokerTypeRequest body.
     */
    @POST("trade/v1/brokers/type")
    Observable<Response<BrokerSymbolsResponse>> getBrokerType(@Body BrokerTypeRequest request);

    /**
     * The trading accounts of the signed-in user; isDefault asks for the default account first.
     */
    @GET("trade/v1/users/accounts")
    Observable<Response<UserAccountsResponse>> getAccounts(@Query("isDefault") boolean isDefault);

    /**
     * The account's pending orders: the order list endpoint, asked with the pending request type.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/positions")
    Observable<Response<OrderPositionResponse>> getPenddingOrders(@Path("userId") int userId,
                                                                  @Path("accountIndex") int accountIndex,
                                                                  @Body com.solvator.basiclib.net.model.newmodel.request.PendingOrderRequest request);

    /**
     * The account's closed orders, asked with the history request the history screens fill.
     */
    @POST("trade/v1/users/{userId}/accounts/{accountIndex}/history")
    Observable<Response<OrderPositionResponse>> getHistoryOrder(@Path("userId") int userId,
                                                                @Path("accountIndex") int accountIndex,
                                                                @Body com.solvator.basiclib.net.model.newmodel.request.HistoryOrderRequest request);
}
