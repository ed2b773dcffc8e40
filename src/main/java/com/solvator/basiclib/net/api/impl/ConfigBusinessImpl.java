/*
 * Fetches app configuration from the social API of the HttpManager singleton. getBrandList hands
 * back the request as built. The fast open, fast close and set fast close calls all pass their
 * request through enableFlag, so the three share one pipeline and one lifecycle binding.
 * setFastClose chooses between the enable and disable endpoints instead of sending the flag as a
 * parameter.
 */
package com.solvator.basiclib.net.api.impl;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.api.inter.ConfigBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * Configuration on the social API. The fast open / close answers are reduced to their enable flag,
 * scheduled and bound to the given lifecycle.
 */
public class ConfigBusinessImpl extends BaseBusinessImpl implements ConfigBusiness {

    @Override
    public Observable<Response<BrandListResponse>> getBrandList(int isMineBroker) {
        // No lifecycle binding or scheduling is applied here, so the subscriber picks the threads
        // and must dispose of the subscription itself.
        return HttpManager.getInstance().getSocialApi().getBrokerInfoPop(isMineBroker);
    }

    @Override
    public Observable<Boolean> getFastOpen(LifecycleProvider provider) {
        return enableFlag(provider, HttpManager.getInstance().getSocialApi().getFastOpenStatus());
    }

    @Override
    public Observable<Boolean> getFastClose(LifecycleProvider provider) {
        return enableFlag(provider, HttpManager.getInstance().getSocialApi().getFastCloseStatus());
    }

    @Override
    public Observable<Boolean> setFastClose(LifecycleProvider provider, boolean enable) {
        // The Boolean emitted is the flag read back from the answer, not the enable argument, so
        // the caller sees the resulting state as reported.
        return enableFlag(provider, enable ? HttpManager.getInstance().getSocialApi().enableFastClose()
                : HttpManager.getInstance().getSocialApi().disableFastClose());
    }

    private Observable<Boolean> enableFlag(LifecycleProvider provider,
                                           Observable<Response<FastOpenCloseOrderResponse>> observable) {
        // SociaResultFunc runs before the payload is read; if the answer's data is null,
        // getData().isEnable() throws and RxJava delivers it as onError.
        return observable
                .map(new SociaResultFunc<>())
                .map(response -> response.getData().isEnable())
                .compose(bindUntilDestroyAndSchedule(provider));
    }
}
