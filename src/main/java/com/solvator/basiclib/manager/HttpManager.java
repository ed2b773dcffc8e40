/*
 * Holds the network API clients and the OkHttp client passed in at construction and exposes them
 * through getters, several of which are aliases for the same object. The shared instance is the
 * one stored on the application object, so getInstance returns whatever that object holds.
 */
package com.solvator.basiclib.manager;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.TradeApi;

import okhttp3.OkHttpClient;

public class HttpManager {

    private SocialApi socialApi;
    private JsApi jsApi;
    private FollowStarApi followStarApi;

    private TradeApi tradeApi;

    private OkHttpClient okHttpClient;


    public HttpManager(SocialApi socialApi, JsApi jsApi, FollowStarApi followStarApi, TradeApi tradeApi,
                       OkHttpClient okHttpClient) {
        this.socialApi = socialApi;
        this.jsApi = jsApi;
        this.followStarApi = followStarApi;
        this.tradeApi = tradeApi;
        this.okHttpClient = okHttpClient;
    }

    public static HttpManager getInstance(){
        // Returns null if the application object has not set its httpManager field yet.
        return FollowMeApp.getInstance().httpManager;
    }

    public FollowStarApi getFollowStarApi() {
        return followStarApi;
    }

    public JsApi getJsApi() {
        return jsApi;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public SocialApi getSocialApi() {
        return socialApi;
    }

    public TradeApi getTradeApi() {
        return tradeApi;
    }

    /**
     * Replacing the trade API changes what getTradeApi, getHttpService and getTradeService all
     * return from then on.
     */
    public void setTradeApi(TradeApi tradeApi) {
        this.tradeApi = tradeApi;
    }

    /**
     * The REST API (SocialApi) under the names its callers use.
     */
    public SocialApi getApi() {
        return socialApi;
    }

    public SocialApi getApiService() {
        return socialApi;
    }

    public SocialApi getAccountService() {
        return socialApi;
    }

    public SocialApi getAccountApi() {
        return socialApi;
    }

    /**
     * The trade API under the names its callers use.
     */
    public TradeApi getHttpService() {
        return tradeApi;
    }

    public TradeApi getTradeService() {
        return tradeApi;
    }
}
