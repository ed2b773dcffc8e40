package com.solvator.basiclib.net.api.impl;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.api.inter.CommonBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.NoticeBean;
import com.solvator.basiclib.net.model.newmodel.response.TradeAdResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * Common content on the social API.
 */
public class CommonBusinessImpl extends BaseBusinessImpl implements CommonBusiness {

    /**
     * The advertisement of a successful answer, scheduled and bound to the lifecycle; a failed
     * answer ends the stream with an FmException.
     */
    @Override
    public Observable<TradeAdResponse> getTradeAd(LifecycleProvider provider) {
        return HttpManager.getInstance().getSocialApi().getTradeAd()
                .map(new SociaResultFunc<>())
                .map(Response::getData)
                .compose(bindUntilDestroyAndSchedule(provider));
    }

    @Override
    public Observable<Response<NoticeBean>> getNotice() {
        return HttpManager.getInstance().getSocialApi().getLeaderBoardNotice();
    }
}
