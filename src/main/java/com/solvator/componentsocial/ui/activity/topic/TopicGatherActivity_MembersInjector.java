/*
 * Injects a TopicGatherActivity by taking a TopicGatherPresenter from the held provider and
 * handing it to MActivity_MembersInjector.injectPresenter, so the activity receives its presenter
 * through the shared base-activity injection step.
 */
package com.solvator.componentsocial.ui.activity.topic;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.TopicGatherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicGatherActivity_MembersInjector implements MembersInjector<TopicGatherActivity> {
    private final Provider<TopicGatherPresenter> presenterProvider;

    public TopicGatherActivity_MembersInjector(Provider<TopicGatherPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TopicGatherActivity> create(Provider<TopicGatherPresenter> presenterProvider) {
        return new TopicGatherActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TopicGatherActivity instance) {
        // The provider is queried on every injectMembers call, so each injected activity gets
        // whatever instance the provider returns at that moment.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
