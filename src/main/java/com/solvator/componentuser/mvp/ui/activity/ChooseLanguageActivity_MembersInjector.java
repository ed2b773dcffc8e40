/*
 * Fills a ChooseLanguageActivity with a base EPresenter and a JsApi: injectMembers reads both
 * providers, sends the presenter through the shared activity injector, then writes the JsApi
 * straight into the activity's jsApi field through injectJsApi.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLanguageActivity_MembersInjector implements MembersInjector<ChooseLanguageActivity> {

    private final Provider<EPresenter> presenterProvider;
    private final Provider<JsApi> jsApiProvider;

    public ChooseLanguageActivity_MembersInjector(Provider<EPresenter> presenterProvider, Provider<JsApi> jsApiProvider) {
        this.presenterProvider = presenterProvider;
        this.jsApiProvider = jsApiProvider;
    }

    public static MembersInjector<ChooseLanguageActivity> create(Provider<EPresenter> presenterProvider, Provider<JsApi> jsApiProvider) {
        return new ChooseLanguageActivity_MembersInjector(presenterProvider, jsApiProvider);
    }

    @Override
    public void injectMembers(ChooseLanguageActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectJsApi(instance, jsApiProvider.get());
    }

    /**
     * A plain field assignment with no null check: the jsApi field must be visible from this
     * package for the write to compile, and a null from the provider is stored as it is.
     */
    public static void injectJsApi(ChooseLanguageActivity instance, JsApi jsApi) {
        instance.jsApi = jsApi;
    }

}
