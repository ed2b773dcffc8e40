package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class OrderNewPresenter_Factory implements Factory<OrderNewPresenter> {
  /**
   * Stateless factory shared as a singleton; each get() still returns a new presenter.
   */
  private static final OrderNewPresenter_Factory INSTANCE = new OrderNewPresenter_Factory();

  public static OrderNewPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public OrderNewPresenter get() {
    return new OrderNewPresenter();
  }
}
