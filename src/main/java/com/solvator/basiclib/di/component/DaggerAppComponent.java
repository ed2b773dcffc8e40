/*
 * Hand-written Dagger-style component that wires the app's network stack and business objects from
 * AppModule and NetworkModule. initialize wraps each module method in a DoubleCheck provider, so
 * each object is created on its first get and then reused for the life of the component. The
 * network chain runs from the interceptors and OkHttpClient builder to the client, then a Retrofit
 * builder with Gson, then four API objects, and finally HttpManager. The accessors and the two
 * inject methods only read from these providers. Builder requires an AppModule and supplies a
 * default NetworkModule.
 */
package com.solvator.basiclib.di.component;

import com.google.gson.Gson;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.application.FollowMeApp_MembersInjector;
import com.solvator.basiclib.di.module.AppModule;
import com.solvator.basiclib.di.module.NetworkModule;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.mvp.base.NormalWebPresenter;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.TradeApi;
import com.solvator.basiclib.net.api.inter.AuthBusiness;
import com.solvator.basiclib.net.api.inter.CommonBusiness;
import com.solvator.basiclib.net.api.inter.ConfigBusiness;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.api.inter.UserBusiness;
import com.solvator.basiclib.net.interceptor.TicketInterceptor;
import com.solvator.basiclib.net.interceptor.TokenInterceptor;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.webview.NormalWebActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * {@link AppComponent} over {@link AppModule} and {@link NetworkModule}, written as Dagger's
 * generated component: every binding is a scoped singleton.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<FollowMeApp> followMeApplicationProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;
    private Provider<CustomLoggingInterceptor> provideCustomLoggingInterceptorProvider;
    private Provider<TokenInterceptor> provideTokenInterceptorProvider;
    private Provider<TicketInterceptor> provideTicketInterceptorProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
    private Provider<JsApi> provideJsApiProvider;
    private Provider<SocialApi> provideSocialApiProvider;
    private Provider<TradeApi> provideTradeApiProvider;
    private Provider<FollowStarApi> provideFollowStarApiProvider;
    private Provider<HttpManager> provideHttpManagerProvider;
    private Provider<AuthBusiness> authBusinessProvider;
    private Provider<ConfigBusiness> configBusinessProvider;
    private Provider<TradeBusiness> tradeBusinessProvider;
    private Provider<UserBusiness> userBusinessProvider;
    private Provider<ServiceFeeBusiness> serviceFeeBusinessProvider;
    private Provider<MicroBlogBusiness> microBlogBusinessProvider;
    private Provider<CommonBusiness> commonBusinessProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked the modules.
     */
    private DaggerAppComponent(AppModule appModule, NetworkModule networkModule) {
        initialize(appModule, networkModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * One instance per component, made on first use.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
        // DoubleCheck locks on the first get, so concurrent callers still receive a single
        // instance.
        return DoubleCheck.provider(provider);
    }

    /**
     * The lambdas read the other provider fields only when get is called, so these assignments may
     * be in any order as long as all of them finish before the first get.
     */
    private void initialize(final AppModule appModule, final NetworkModule networkModule) {
        followMeApplicationProvider = scoped(appModule::followMeApplication);
        provideGsonProvider = scoped(networkModule::provideGson);
        provideOkHttpClientBuilderProvider = scoped(networkModule::provideOkHttpClientBuilder);
        provideCustomLoggingInterceptorProvider = scoped(networkModule::provideCustomLoggingInterceptor);
        provideTokenInterceptorProvider = scoped(networkModule::provideTokenInterceptor);
        provideTicketInterceptorProvider = scoped(networkModule::provideTicketInterceptor);
        // Building the client pulls in the builder and the three interceptors, which this one
        // cached client then shares.
        provideOkHttpClientProvider = scoped(() -> networkModule.provideOkHttpClient(
                provideOkHttpClientBuilderProvider.get(), provideCustomLoggingInterceptorProvider.get(),
                provideTokenInterceptorProvider.get(), provideTicketInterceptorProvider.get()));
        // The Retrofit builder receives the same Gson instance that gson() returns.
        provideRetrofitBuilderProvider = scoped(() -> networkModule.provideRetrofitBuilder(
                provideOkHttpClientProvider.get(), provideGsonProvider.get()));
        // All four APIs come from the one Retrofit builder, so they share the client and its
        // interceptors.
        provideJsApiProvider = scoped(() -> networkModule.provideJsApi(provideRetrofitBuilderProvider.get()));
        provideSocialApiProvider = scoped(() -> networkModule.provideSocialApi(provideRetrofitBuilderProvider.get()));
        provideTradeApiProvider = scoped(() -> networkModule.provideTradeApi(provideRetrofitBuilderProvider.get()));
        provideFollowStarApiProvider = scoped(() -> networkModule.provideFollowStarApi(provideRetrofitBuilderProvider.get()));
        // HttpManager takes the client as well, the same instance the APIs use.
        provideHttpManagerProvider = scoped(() -> networkModule.provideHttpManager(
                provideJsApiProvider.get(), provideSocialApiProvider.get(), provideTradeApiProvider.get(),
                provideFollowStarApiProvider.get(), provideOkHttpClientProvider.get()));
        // The business objects are built from AppModule alone and depend on no other provider
        // here.
        authBusinessProvider = scoped(appModule::authBusiness);
        configBusinessProvider = scoped(appModule::configBusiness);
        tradeBusinessProvider = scoped(appModule::tradeBusiness);
        userBusinessProvider = scoped(appModule::userBusiness);
        serviceFeeBusinessProvider = scoped(appModule::serviceFeeBusiness);
        microBlogBusinessProvider = scoped(appModule::microBlogBusiness);
        commonBusinessProvider = scoped(appModule::commonBusiness);
    }

    @Override
    public FollowMeApp followMeApplication() {
        return followMeApplicationProvider.get();
    }

    @Override
    public void inject(FollowMeApp followMeApp) {
        // If nothing has used the network chain yet, this first injection builds all of it through
        // HttpManager.
        FollowMeApp_MembersInjector.injectHttpManager(followMeApp, provideHttpManagerProvider.get());
    }

    @Override
    public void inject(NormalWebActivity activity) {
        // Each activity gets a new presenter rather than a cached one, but all presenters share
        // the single Gson.
        NormalWebActivity_MembersInjector.injectPresenter(activity, new NormalWebPresenter(provideGsonProvider.get()));
    }

    @Override
    public FollowStarApi followStarApi() {
        return provideFollowStarApiProvider.get();
    }

    @Override
    public SocialApi socialApi() {
        return provideSocialApiProvider.get();
    }

    @Override
    public JsApi jsApi() {
        return provideJsApiProvider.get();
    }

    @Override
    public AuthBusiness authBusiness() {
        return authBusinessProvider.get();
    }

    @Override
    public ConfigBusiness configBusiness() {
        return configBusinessProvider.get();
    }

    @Override
    public TradeBusiness tradeBusiness() {
        return tradeBusinessProvider.get();
    }

    @Override
    public UserBusiness userBusiness() {
        return userBusinessProvider.get();
    }

    @Override
    public ServiceFeeBusiness serviceFeeBusiness() {
        return serviceFeeBusinessProvider.get();
    }

    @Override
    public MicroBlogBusiness microBlogBusiness() {
        return microBlogBusinessProvider.get();
    }

    @Override
    public CommonBusiness commonBusiness() {
        return commonBusinessProvider.get();
    }

    @Override
    public Gson gson() {
        return provideGsonProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null module fails here with a NullPointerException rather than later in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException when appModule was never set.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // NetworkModule has a no-argument constructor, so callers may leave it out.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            return new DaggerAppComponent(appModule, networkModule);
        }
    }
}
