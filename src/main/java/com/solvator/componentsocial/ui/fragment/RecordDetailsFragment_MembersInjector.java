/*
 * Dagger members injector for RecordDetailsFragment: on each injectMembers call the stored
 * Provider is asked for an OrderDetailsPresenter, and that presenter is handed together with the
 * fragment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDetailsFragment_MembersInjector implements
        MembersInjector<RecordDetailsFragment> {
    private final Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

    public RecordDetailsFragment_MembersInjector(
            Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
        this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
    }

    public static MembersInjector<RecordDetailsFragment> create(
            Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
        return new RecordDetailsFragment_MembersInjector(orderDetailsPresenterProvider);
    }

    @Override
    public void injectMembers(RecordDetailsFragment instance) {
        // get() runs once per injection, so whether fragments share a presenter depends on the
        // provider's binding.
        MFragment_MembersInjector.injectPresenter(instance, orderDetailsPresenterProvider.get());
    }
}
