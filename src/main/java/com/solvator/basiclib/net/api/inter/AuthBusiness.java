/*
 * Declares a single call that takes a lifecycle provider, a mobile number and a captcha and emits
 * the SMS code answer as an Observable.
 */
package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.net.model.newmodel.response.ResponseSMSCode;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * Verification codes outside the login flow.
 */
public interface AuthBusiness {

    Observable<ResponseSMSCode> getSMScodeByNation(LifecycleProvider provider, String mobile, String captcha);
}
