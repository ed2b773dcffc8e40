package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * App configuration: brokers to promote and the fast open / fast close trade settings.
 */
public interface ConfigBusiness {

    Observable<Response<BrandListResponse>> getBrandList(int isMineBroker);

    Observable<Boolean> getFastOpen(LifecycleProvider provider);

    Observable<Boolean> getFastClose(LifecycleProvider provider);

    Observable<Boolean> setFastClose(LifecycleProvider provider, boolean enable);
}
