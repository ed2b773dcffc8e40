package com.solvator.basiclib.net.api.impl;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.inter.AuthBusiness;
import com.solvator.basiclib.net.model.newmodel.response.ResponseSMSCode;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * Verification codes on the social API, scheduled and bound to the caller's lifecycle.
 */
public class AuthBusinessImpl extends BaseBusinessImpl implements AuthBusiness {

    /**
     * SMS code for the phone check of account opening, as the e-mail code of that flow.
     */
    @Override
    public Observable<ResponseSMSCode> getSMScodeByNation(LifecycleProvider provider, String mobile, String captcha) {
        return HttpManager.getInstance().getSocialApi().getSMScodeByNation(mobile, captcha, "open")
                .compose(bindUntilDestroyAndSchedule(provider));
    }
}
