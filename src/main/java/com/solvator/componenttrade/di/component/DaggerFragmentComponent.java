/*
 * Supplies the trade module's fragment presenters, wiring several of them with services taken from
 * a shared AppComponent. The Builder requires a non-null AppComponent before build(). After that,
 * inject methods read socialApi() and userBusiness() from it each time they need one, with no
 * caching. Presenters with dependencies are first created through a factory or constructor, and
 * private inject helpers then fill their fields before a fragment receives them. Some fragments
 * get a presenter directly through MFragment_MembersInjector.injectPresenter, while others get a
 * provider passed to their own members injector, so the presenter is built only when that provider
 * is called.
 */
package com.solvator.componenttrade.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.fragment.BuzzCutFragment;
import com.solvator.componenttrade.ui.fragment.LimitOrderFragment;
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment;
import com.solvator.componenttrade.ui.fragment.MAMOrdersFragment;
import com.solvator.componenttrade.ui.fragment.MAMOrdersHoldingFragment;
import com.solvator.componenttrade.ui.fragment.MAMOrdersHoldingFragment_MembersInjector;
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment;
import com.solvator.componenttrade.ui.fragment.PendingOrderFragment;
import com.solvator.componenttrade.ui.fragment.CustomOrderFragment;
import com.solvator.componenttrade.ui.fragment.CustomOrderFragment_MembersInjector;
import com.solvator.componenttrade.ui.fragment.TraderOrdersFragment;
import com.solvator.componenttrade.ui.fragment.TraderOrdersFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TraderPositionPresenter;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;
import com.solvator.componenttrade.ui.fragment.SubscribeDetailBillFragment;
import com.solvator.componenttrade.ui.fragment.SubscribeDetailOrderFragment;
import com.solvator.componenttrade.ui.fragment.SymbolSearchFragment;
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment;
import com.solvator.componenttrade.ui.fragment.MineTraderDetailFragment2;
import com.solvator.componenttrade.ui.fragment.MineTraderDetailFragment2_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TraderOrderPresenter;
import com.solvator.componenttrade.ui.presenter.TraderOrderPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.TraderOrderPresenter_MembersInjector;
import com.solvator.componenttrade.ui.presenter.BuzzCutFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.CustomOrderPresenter;
import com.solvator.componenttrade.ui.presenter.CustomOrderPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.CustomOrderPresenter_MembersInjector;
import com.solvator.componenttrade.ui.presenter.LimitOrderFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.MAMOrdersHoldingPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.MarketTransactionPresenter;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter;
import com.solvator.componenttrade.ui.presenter.TraderMainNewPresenter;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {

  /**
   * Set once in initialize. Every dependency lookup below goes through it, and build() guarantees
   * it is non-null.
   */
  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh UserNetService on each call from the AppComponent's socialApi; a null socialApi
   * throws NullPointerException instead of producing a service.
   */
  private UserNetService getUserNetService() {
    return new UserNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Chain of new objects on every call: socialApi feeds a UserNetService, which is passed to the
   * TraderMainNewPresenter constructor.
   */
  private TraderMainNewPresenter getTraderMainNewPresenter() {
    return new TraderMainNewPresenter(getUserNetService());
  }

  /**
   * Two steps in this order: create the bare presenter, then fill its userBusiness field, so the
   * fragment never receives it with that field still unset.
   */
  private SubscribeDetailOrderPresenter getSubscribeDetailOrderPresenter() {
    return injectSubscribeDetailOrderPresenter(SubscribeDetailOrderPresenter_Factory.newInstance());
  }

  /**
   * Same create-then-fill pattern, but the helper sets two fields, socialApi and userBusiness.
   */
  private SubscribeDetailBillPresenter getSubscribeDetailBillPresenter() {
    return injectSubscribeDetailBillPresenter(SubscribeDetailBillPresenter_Factory.newInstance());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SymbolSearchFragment symbolSearchFragment) {
    injectSymbolSearchFragment(symbolSearchFragment);
  }

  private SymbolSearchFragment injectSymbolSearchFragment(SymbolSearchFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new SymbolSearchPresenter());
    return instance;
  }

  @Override
  public void inject(LimitOrderFragment limitOrderFragment) {
    injectLimitOrderFragment(limitOrderFragment);
  }

  private LimitOrderFragment injectLimitOrderFragment(LimitOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new LimitOrderFragmentPresenter());
    return instance;
  }

  @Override
  public void inject(LimitTransactionFragment limitTransactionFragment) {
    injectLimitTransactionFragment(limitTransactionFragment);
  }

  private LimitTransactionFragment injectLimitTransactionFragment(LimitTransactionFragment instance) {
    // LimitTransactionFragment receives a MarketTransactionPresenter, the same type as
    // MarketTransactionFragment, each as its own instance.
    MFragment_MembersInjector.injectPresenter(instance, new MarketTransactionPresenter());
    return instance;
  }

  @Override
  public void inject(BuzzCutFragment buzzCutFragment) {
    injectBuzzCutFragment(buzzCutFragment);
  }

  private BuzzCutFragment injectBuzzCutFragment(BuzzCutFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new BuzzCutFragmentPresenter());
    return instance;
  }

  @Override
  public void inject(MarketTransactionFragment marketTransactionFragment) {
    injectMarketTransactionFragment(marketTransactionFragment);
  }

  private MarketTransactionFragment injectMarketTransactionFragment(MarketTransactionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new MarketTransactionPresenter());
    return instance;
  }

  @Override
  public void inject(QuotesTradeFragment quotesTradeFragment) {
    injectQuotesTradeFragment(quotesTradeFragment);
  }

  private QuotesTradeFragment injectQuotesTradeFragment(QuotesTradeFragment instance) {
    // Goes through getTraderMainNewPresenter, so injecting this fragment depends on socialApi()
    // being non-null.
    MFragment_MembersInjector.injectPresenter(instance, getTraderMainNewPresenter());
    return instance;
  }

  @Override
  public void inject(SubscribeDetailOrderFragment subscribeDetailOrderFragment) {
    injectSubscribeDetailOrderFragment(subscribeDetailOrderFragment);
  }

  private SubscribeDetailOrderFragment injectSubscribeDetailOrderFragment(SubscribeDetailOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getSubscribeDetailOrderPresenter());
    return instance;
  }

  @Override
  public void inject(TraderToolsFragment traderToolsFragment) {
    injectTraderToolsFragment(traderToolsFragment);
  }

  private TraderToolsFragment injectTraderToolsFragment(TraderToolsFragment instance) {
    // Gets the base EPresenter rather than a screen-specific subclass.
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(SubscribeDetailBillFragment subscribeDetailBillFragment) {
    injectSubscribeDetailBillFragment(subscribeDetailBillFragment);
  }

  private SubscribeDetailBillFragment injectSubscribeDetailBillFragment(SubscribeDetailBillFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getSubscribeDetailBillPresenter());
    return instance;
  }

  /**
   * Fills the fields through setters rather than the constructor. If userBusiness() returns null,
   * NullPointerException stops injection after socialApi has already been set on the instance.
   */
  private SubscribeDetailBillPresenter injectSubscribeDetailBillPresenter(SubscribeDetailBillPresenter instance) {
    SubscribeDetailBillPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    SubscribeDetailBillPresenter_MembersInjector.injectUserBusiness(instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SubscribeDetailOrderPresenter injectSubscribeDetailOrderPresenter(SubscribeDetailOrderPresenter instance) {
    SubscribeDetailOrderPresenter_MembersInjector.injectUserBusiness(instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PendingOrderFragment pendingOrderFragment) {
    injectPendingOrderFragment(pendingOrderFragment);
  }

  private PendingOrderFragment injectPendingOrderFragment(PendingOrderFragment instance) {
    // PendingOrderFragment is given a CustomOrderPresenter with userBusiness already filled, built
    // the same way as for CustomOrderFragment.
    MFragment_MembersInjector.injectPresenter(instance, getCustomOrderPresenter());
    return instance;
  }

  @Override
  public void inject(MAMOrdersFragment mamOrdersFragment) {
    // Injects inline without a private helper; the presenter is a plain EPresenter.
    MFragment_MembersInjector.injectPresenter(mamOrdersFragment, new EPresenter());
  }

  @Override
  public void inject(MAMOrdersHoldingFragment mamOrdersHoldingFragment) {
    // The userBusiness lookup sits inside a provider lambda, so its null check runs only when that
    // lambda is invoked, not when this method builds the injector.
    MAMOrdersHoldingFragment_MembersInjector.create(MAMOrdersHoldingPresenter_Factory.create(() -> Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method")))
        .injectMembers(mamOrdersHoldingFragment);
  }

  @Override
  public void inject(CustomOrderFragment customOrderFragment) {
    // Method reference: every time the injector calls this provider, getCustomOrderPresenter
    // builds and fills a new presenter.
    CustomOrderFragment_MembersInjector.create(this::getCustomOrderPresenter).injectMembers(customOrderFragment);
  }

  @Override
  public void inject(TraderOrdersFragment traderOrdersFragment) {
    // Created eagerly, outside the provider, so it exists before the fragment's injector runs.
    TraderPositionPresenter presenter = new TraderPositionPresenter();
    // Direct field assignment instead of a members injector; a null userBusiness throws here
    // before the fragment is touched.
    presenter.userBusiness = Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method");
    // The lambda captures this single presenter, so repeated provider calls all return the same
    // instance.
    TraderOrdersFragment_MembersInjector.create(() -> presenter).injectMembers(traderOrdersFragment);
  }

  @Override
  public void inject(MineTraderDetailFragment2 mineTraderDetailFragment2) {
    // Unlike TraderOrdersFragment, the presenter is created and given userBusiness inside the
    // lambda, so each provider call yields a separate, fully filled presenter.
    MineTraderDetailFragment2_MembersInjector.create(() -> {
      TraderOrderPresenter presenter = TraderOrderPresenter_Factory.create().get();
      TraderOrderPresenter_MembersInjector.injectUserBusiness(presenter, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
      return presenter;
    }).injectMembers(mineTraderDetailFragment2);
  }

  /**
   * Shared by PendingOrderFragment and CustomOrderFragment: newInstance first, then userBusiness
   * injection, a new presenter per call.
   */
  private CustomOrderPresenter getCustomOrderPresenter() {
    return injectCustomOrderPresenter(CustomOrderPresenter_Factory.newInstance());
  }

  private CustomOrderPresenter injectCustomOrderPresenter(CustomOrderPresenter instance) {
    CustomOrderPresenter_MembersInjector.injectUserBusiness(instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same contract as the activity builder: an AppComponent must be set before build(), and a later
   * set replaces it.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      // Throws IllegalStateException when setAppComponent was never called, so no component can
      // exist without its AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException. Returning this lets the setter and
      // build() be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
