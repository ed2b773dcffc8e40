/*
 * getTradeAd takes a lifecycle provider and emits the bare payload, while getNotice takes none and
 * emits the whole Response envelope, leaving the code check and data read to its subscriber.
 */
package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.NoticeBean;
import com.solvator.basiclib.net.model.newmodel.response.TradeAdResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * Common content: the trade page advertisement and the notice banner.
 */
public interface CommonBusiness {

    Observable<TradeAdResponse> getTradeAd(LifecycleProvider provider);

    Observable<Response<NoticeBean>> getNotice();
}
