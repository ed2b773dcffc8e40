/*
 * Builds the trade module's activity presenters and attaches them to each activity through members
 * injection. A Builder must receive a non-null AppComponent before build() creates the component.
 * That AppComponent is the only state this class keeps, and only getSymbolGatherPresenter reads
 * from it, asking it for socialApi. Most inject overloads construct a presenter and hand it to
 * MActivity_MembersInjector.injectPresenter. Two instead pass a presenter provider to the
 * activity's own members injector. No presenter is stored in a field here, so activities that
 * share a presenter type still receive separate objects.
 */
package com.solvator.componenttrade.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.activity.BuzzLimitOrderDetailActivity;
import com.solvator.componenttrade.ui.activity.HistoryOrderActivity;
import com.solvator.componenttrade.ui.activity.NewTradeActivity;
import com.solvator.componenttrade.ui.activity.OrderNewActivity;
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity;
import com.solvator.componenttrade.ui.activity.ShareOrderActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartDemoActivity;
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity;
import com.solvator.componenttrade.ui.activity.SymbolDetailNewActivity;
import com.solvator.componenttrade.ui.activity.SymbolFollowerActivity;
import com.solvator.componenttrade.ui.activity.SymbolGatherActivity;
import com.solvator.componenttrade.ui.activity.SymbolOrderActivity;
import com.solvator.componenttrade.ui.activity.TradeActivity;
import com.solvator.componenttrade.ui.activity.TradeActivity_MembersInjector;
import com.solvator.componenttrade.ui.activity.TradeChangeAccountPopActivity;
import com.solvator.componenttrade.ui.activity.TradeChangeAccountPopActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TraderMainPopPresenter_Factory;
import com.solvator.componenttrade.ui.activity.SymbolSearchActivity;
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity;
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter;
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter;
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter;
import com.solvator.componenttrade.ui.presenter.ShareOrderPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolDetailNewPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolDetailPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolFollowerPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolGatherPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter;
import com.solvator.componenttrade.ui.presenter.TradeAgreementPresenter;
import com.solvator.componenttrade.ui.presenter.TradePresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Copied from the Builder in initialize and never reassigned; it is non-null by the time any
   * inject method runs, because build() refuses a missing AppComponent.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the
   * AppComponent.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks appComponent.socialApi() on every call rather than caching it, then wraps the result in a
   * new SymbolGatherPresenter; a null from the AppComponent throws NullPointerException with the
   * given message instead of building a presenter around null.
   */
  private SymbolGatherPresenter getSymbolGatherPresenter() {
    return new SymbolGatherPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the only construction step, and it runs before any inject overload can be reached, so
   * appComponent is set for all of them.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SymbolDetailActivity symbolDetailActivity) {
    injectSymbolDetailActivity(symbolDetailActivity);
  }

  /**
   * Shared pattern for the private helpers: construct the presenter with no arguments, set it on
   * the activity through the common MActivity injector, and return the same activity.
   */
  private SymbolDetailActivity injectSymbolDetailActivity(SymbolDetailActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolDetailPresenter());
    return instance;
  }

  @Override
  public void inject(SymbolChartActivity symbolChartActivity) {
    injectSymbolChartActivity(symbolChartActivity);
  }

  private SymbolChartActivity injectSymbolChartActivity(SymbolChartActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolChartPresenter());
    return instance;
  }

  @Override
  public void inject(ShareOrderActivity shareOrderActivity) {
    injectShareOrderActivity(shareOrderActivity);
  }

  private ShareOrderActivity injectShareOrderActivity(ShareOrderActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new ShareOrderPresenter());
    return instance;
  }

  @Override
  public void inject(TradeAgreementActivity tradeAgreementActivity) {
    injectTradeAgreementActivity(tradeAgreementActivity);
  }

  private TradeAgreementActivity injectTradeAgreementActivity(TradeAgreementActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new TradeAgreementPresenter());
    return instance;
  }

  @Override
  public void inject(SymbolChartDemoActivity symbolChartDemoActivity) {
    injectSymbolChartDemoActivity(symbolChartDemoActivity);
  }

  /**
   * Gets its own SymbolChartPresenter, separate from the one given to SymbolChartActivity; nothing
   * here shares one instance between activities.
   */
  private SymbolChartDemoActivity injectSymbolChartDemoActivity(SymbolChartDemoActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolChartPresenter());
    return instance;
  }

  @Override
  public void inject(OrderNewActivity orderNewActivity) {
    injectOrderNewActivity(orderNewActivity);
  }

  private OrderNewActivity injectOrderNewActivity(OrderNewActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new OrderNewPresenter());
    return instance;
  }

  @Override
  public void inject(SymbolFollowerActivity symbolFollowerActivity) {
    injectSymbolFollowerActivity(symbolFollowerActivity);
  }

  private SymbolFollowerActivity injectSymbolFollowerActivity(SymbolFollowerActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolFollowerPresenter());
    return instance;
  }

  @Override
  public void inject(SymbolSearchActivity symbolSearchActivity) {
    injectSymbolSearchActivity(symbolSearchActivity);
  }

  private SymbolSearchActivity injectSymbolSearchActivity(SymbolSearchActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolSearchPresenter());
    return instance;
  }

  @Override
  public void inject(SymbolGatherActivity symbolGatherActivity) {
    injectSymbolGatherActivity(symbolGatherActivity);
  }

  private SymbolGatherActivity injectSymbolGatherActivity(SymbolGatherActivity instance) {
    // Unlike its siblings, this presenter depends on the AppComponent, so it goes through
    // getSymbolGatherPresenter and can fail with NullPointerException if socialApi() returns null.
    MActivity_MembersInjector.injectPresenter(instance, getSymbolGatherPresenter());
    return instance;
  }

  @Override
  public void inject(ProfitAndLossActivity profitAndLossActivity) {
    injectProfitAndLossActivity(profitAndLossActivity);
  }

  private ProfitAndLossActivity injectProfitAndLossActivity(ProfitAndLossActivity instance) {
    // ProfitAndLossActivity also receives a SymbolChartPresenter, the same type used by both chart
    // activities, as a new instance.
    MActivity_MembersInjector.injectPresenter(instance, new SymbolChartPresenter());
    return instance;
  }

  @Override
  public void inject(SymbolOrderActivity symbolOrderActivity) {
    injectSymbolOrderActivity(symbolOrderActivity);
  }

  private SymbolOrderActivity injectSymbolOrderActivity(SymbolOrderActivity instance) {
    // Gets the base EPresenter rather than a screen-specific subclass.
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(TradeChangeAccountPopActivity tradeChangeAccountPopActivity) {
    // Bypasses MActivity_MembersInjector: the activity's own members injector is built around the
    // presenter factory and applied at once, so how the presenter is obtained depends on that
    // injector and factory.
    TradeChangeAccountPopActivity_MembersInjector.create(TraderMainPopPresenter_Factory.create()).injectMembers(tradeChangeAccountPopActivity);
  }

  @Override
  public void inject(SymbolDetailNewActivity symbolDetailNewActivity) {
    injectSymbolDetailNewActivity(symbolDetailNewActivity);
  }

  private SymbolDetailNewActivity injectSymbolDetailNewActivity(SymbolDetailNewActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolDetailNewPresenter());
    return instance;
  }

  @Override
  public void inject(TradeActivity tradeActivity) {
    // Passes TradePresenter::new as the provider, so each time the activity's injector asks for a
    // presenter it gets a newly constructed TradePresenter.
    TradeActivity_MembersInjector.create(TradePresenter::new).injectMembers(tradeActivity);
  }

  @Override
  public void inject(NewTradeActivity newTradeActivity) {
    injectNewTradeActivity(newTradeActivity);
  }

  private NewTradeActivity injectNewTradeActivity(NewTradeActivity instance) {
    // Same TradePresenter type as TradeActivity, but here it is set directly through the common
    // injector instead of through a provider.
    MActivity_MembersInjector.injectPresenter(instance, new TradePresenter());
    return instance;
  }

  @Override
  public void inject(HistoryOrderActivity historyOrderActivity) {
    injectHistoryOrderActivity(historyOrderActivity);
  }

  private HistoryOrderActivity injectHistoryOrderActivity(HistoryOrderActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new HistoryOrderNewPresenter());
    return instance;
  }

  @Override
  public void inject(BuzzLimitOrderDetailActivity buzzLimitOrderDetailActivity) {
    injectBuzzLimitOrderDetailActivity(buzzLimitOrderDetailActivity);
  }

  private BuzzLimitOrderDetailActivity injectBuzzLimitOrderDetailActivity(BuzzLimitOrderDetailActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new BuzzLimitOrderDetailPresenter());
    return instance;
  }

  /**
   * Collects the AppComponent. setAppComponent must be called before build(), and calling it again
   * replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // A builder never given an AppComponent fails here with IllegalStateException naming the
      // missing type, for example build() called straight after builder().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so build() sees null only when this setter
      // was never called. Returning this allows builder().setAppComponent(app).build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
