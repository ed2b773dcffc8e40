/*
 * Wires up the app's HTTP stack for Dagger: a lenient Gson and one OkHttpClient feed a shared
 * Retrofit.Builder, which builds four API interfaces against three base URLs and passes them to
 * HttpManager. Every call through that client first passes InitOkhttpClientInterceptor. It can
 * send a marked request to another host, and it stamps device, language and auth headers, plus
 * account headers on trade URLs. The logging interceptor runs next, then the ticket and token
 * network interceptors. The companion holds the header-building helpers, the timeouts, the cache
 * setup and a TLS 1.2 switch for older Android versions, all used by initOkhttpClient.
 */
package com.solvator.basiclib.di.module

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.di.component.CustomLoggingInterceptor
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.TradeApi
import com.solvator.basiclib.net.interceptor.HttpLoggingSensorInterceptor
import com.solvator.basiclib.net.interceptor.TicketInterceptor
import com.solvator.basiclib.net.interceptor.TokenInterceptor
import com.solvator.basiclib.net.sslandmtm.Tls12SocketFactory
import com.solvator.basiclib.sdkwrap.PushWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.MachineInfo
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.VersionUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Lenient parsing lets Gson accept JSON that a strict reader would reject, such as
        // unquoted names or single-quoted strings.
        gsonBuilder.setLenient()
        return gsonBuilder.create()
    }

    @Singleton
    @Provides
    fun provideCustomLoggingInterceptor(): CustomLoggingInterceptor {
        // Bodies are logged only when the app allows changing hosts; otherwise the level is NONE
        // and nothing is logged.
        return CustomLoggingInterceptor().setLevel(
            if (!FollowMeApp.getInstance().isCanChangeHost) CustomLoggingInterceptor.Level.NONE
            else CustomLoggingInterceptor.Level.BODY
        )
    }

    @Singleton
    @Provides
    fun provideHttpLoggingSensorInterceptor(): HttpLoggingSensorInterceptor {
        return HttpLoggingSensorInterceptor().setLevel(
            if (!FollowMeApp.getInstance().isCanChangeHost) HttpLoggingSensorInterceptor.Level.NONE
            else HttpLoggingSensorInterceptor.Level.BODY
        )
    }

    @Singleton
    @Provides
    fun provideTokenInterceptor(): TokenInterceptor {
        return TokenInterceptor()
    }

    @Singleton
    @Provides
    fun provideTicketInterceptor(): TicketInterceptor {
        return TicketInterceptor()
    }

    @Singleton
    @Provides
    fun provideJsApi(retrofitBuilder: Retrofit.Builder): JsApi {
        // The Retrofit.Builder is a shared singleton, so each provider sets its own baseUrl just
        // before build(); JsApi and FollowStarApi share the hybrid URL.
        return retrofitBuilder
            .baseUrl(Config.getHybridUrl())
            .build()
            .create(JsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideFollowStarApi(retrofitBuilder: Retrofit.Builder): FollowStarApi {
        return retrofitBuilder
            .baseUrl(Config.getHybridUrl())
            .build()
            .create(FollowStarApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSocialApi(retrofitBuilder: Retrofit.Builder): SocialApi {
        return retrofitBuilder
            .baseUrl(Config.getMapiUrl())
            .build()
            .create(SocialApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTradeApi(retrofitBuilder: Retrofit.Builder): TradeApi {
        return retrofitBuilder
            .baseUrl(Config.getTradeURL())
            .build()
            .create(TradeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideHttpManager(
        jsApi: JsApi,
        socialApi: SocialApi,
        tradeApi: TradeApi,
        followStarApi: FollowStarApi,
        okHttpClient: OkHttpClient
    ): HttpManager {
        // The arguments are passed by position in the order HttpManager's constructor takes them,
        // which differs from this method's parameter order.
        return HttpManager(socialApi, jsApi, followStarApi, tradeApi, okHttpClient)
    }

    @Singleton
    @Provides
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient, gson: Gson): Retrofit.Builder {
        // API calls returning RxJava 2 types subscribe on the scheduler from
        // RxUtils.getSchedulerIO() unless the caller chooses another.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(RxUtils.getSchedulerIO()))
    }

    @Singleton
    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        builder: OkHttpClient.Builder,
        loggingInterceptor: CustomLoggingInterceptor,
        tokenInterceptor: TokenInterceptor,
        ticketInterceptor: TicketInterceptor
    ): OkHttpClient {
        // The injected builder is a singleton, and initOkhttpClient changes it in place before
        // building.
        return initOkhttpClient(builder, loggingInterceptor, tokenInterceptor, ticketInterceptor)
    }

    /**
     * The private constructor means the only instance is INSTANCE, which every client built by
     * initOkhttpClient shares.
     */
    private class InitOkhttpClientInterceptor private constructor() : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val lang = MultiLanguageUtil.getInstance().currentLanguage
            val request = chain.request()
            val requestBuilder = request.newBuilder()
            // Only the first "header_extend" value is checked, compared without case, so
            // "FollowStar" also triggers the rewrite.
            val headers = request.headers("header_extend")
            if (headers != null && headers.size > 0) {
                val headerValue = headers[0]
                val newHeaderValue = headerValue.lowercase(Locale.getDefault())
                if ("followstar" == newHeaderValue) {
                    // The marker header is dropped so that it never reaches the server.
                    requestBuilder.removeHeader("header_extend")
                    val originalHttpUrl = request.url()
                    val url = originalHttpUrl.toString()
                    // The text replace swaps scheme plus host for the FollowStar base and keeps
                    // the path and query; for example, a host-A URL with path "/a?b=1" becomes the
                    // FollowStar base followed by "/a?b=1".
                    val oldHost = originalHttpUrl.scheme() + "://" + originalHttpUrl.host()
                    val newHost = Config.BaseUrlManager.getFollowStarUrl()
                    val newUrl = url.replace(oldHost, newHost)
                    requestBuilder.url(HttpUrl.get(newUrl))
                }
            }

            // setHeader replaces any value the caller set, so these headers always carry the
            // current values.
            setHeader(request, requestBuilder, "x-sdk-info", sdkInfo)
            setHeader(request, requestBuilder, "x-app-info", appInfo)
            setHeader(request, requestBuilder, "Connection", "close")
            setHeader(request, requestBuilder, "lang", lang)
            // When no user is stored, an empty serviceArea is still sent.
            val serviceArea = UserManager.getUserCopy()?.serviceArea ?: ""
            setHeader(request, requestBuilder, "serviceArea", serviceArea)

            // A "trade/token" request from a logged-out user gets an empty Authorization value;
            // every other request gets the stored authorization header.
            setHeader(
                request,
                requestBuilder,
                "Authorization",
                if (chain.request().url().toString().lowercase(Locale.getDefault()).contains("trade/token")
                    && !UserManager.isLoggedIn()
                ) ""
                else UserManager.getAuthorizationHeader()
            )

            // A request counts as a trade call when its full URL, lowercased, contains the
            // lowercased trade base URL.
            if (chain.request().url().toString().lowercase(Locale.getDefault())
                    .contains(Config.getTradeURL().lowercase(Locale.getDefault()))
            ) {
                // 如果是交易请求，还需要添加 OS 和 App-Version
                setHeader(request, requestBuilder, "OS", "Android")
                setHeader(request, requestBuilder, "App-Version", VersionUtil.getVersionNameString(FollowMeApp.instance.application))

                // 如果请求的是当前用户的当前账号，还需要添加 isDemoExpired 字段
                val uidKey = "uid"
                // If the uid or index query parameter is missing, queryParameter returns null, the
                // comparison below fails and isDemoExpired is not sent.
                val uidIndex = request.url().queryParameter(uidKey)
                val indexKey = "index"
                val indexOfIndex = request.url().queryParameter(indexKey)
                // For example, uid=42&index=1 matches only when the user id is 42 and the account
                // index is 1.
                if (uidIndex == UserManager.getUserId().toString() && indexOfIndex == UserManager.getAccountIndex().toString()) {
                    setHeader(
                        request,
                        requestBuilder,
                        "isDemoExpired",
                        (UserManager.getUserCopy()?.accountListModel?.isExpired() ?: false).toString()
                    )
                }

                // The token is also sent as a USER_TOKEN cookie, but only on trade calls and only
                // while logged in.
                if (UserManager.isLoggedIn()) {
                    setHeader(request, requestBuilder, "Cookie", "USER_TOKEN=${UserManager.getToken()}")
                }
            }
            // The rebuilt request, with any host rewrite and the new headers, goes down the chain,
            // so the logging interceptor added after this one sees the final headers.
            return chain.proceed(requestBuilder.build())
        }

        companion object {

            val INSTANCE = InitOkhttpClientInterceptor()
        }
    }

    companion object {

        /** Placeholder like Config.cryptSecret: the real key of the code-request signature is not in the tree. */
        @JvmStatic
        fun getSignKey(): String = "SIGN_KEY_PLACEHOLDER"

        /**
         * Both timeouts are in seconds and are applied by initOkhttpClient.
         */
        private var connectTimeout: Long = 20

        private var readTimeout: Long = 20

        /**
         * A new map is built on each access, so later changes to login or language show up.
         */
        val commonHeaders: HashMap<String, String>
            get() {
                val headers = HashMap<String, String>()
                headers["x-app-info"] = appInfo
                headers["x-sdk-info"] = sdkInfo
                // Unlike the interceptor, this sends an empty Authorization whenever the user is
                // logged out, whatever the URL.
                headers["Authorization"] = if (UserManager.isLoggedIn()) UserManager.getAuthorizationHeader() else ""
                headers["lang"] = MultiLanguageUtil.getInstance().currentLanguage
                headers["Connection"] = "close"
                return headers
            }

        val appInfo: String
            get() {
                val versionName = VersionUtil.getVersionName(FollowMeApp.getInstance())
                // The fixed 31 is the second field of the header.
                val versionCode = 31
                val machineCode = machineCode
                val model = Build.MODEL
                val systemRelease = Build.VERSION.RELEASE

                // The result is six fields joined by semicolons: version name, 31, machine code,
                // device model, Android release and flavor market.
                return "$versionName;$versionCode;$machineCode;$model;$systemRelease;${FollowMeApp.getInstance().flavorMarket}"
            }

        private val machineCode: String
            get() = MachineInfo.getMachineCode(FollowMeApp.getInstance())

        val sdkInfo: String
            get() {
                // The result is three fields joined by semicolons: device identifier, statistics
                // distinct id and push token.
                val deviceIdentifier = deviceIdentifier
                val distinctId = StatisticsWrap.getDistinctId2()
                val pushToken = PushWrap.getDeviceToken()
                return "$deviceIdentifier;$distinctId;$pushToken"
            }

        /**
         * The anonymous id is fetched again for each check; if it is empty, "null", "(null)" or
         * the fixed value below, the push token is used instead.
         */
        private val deviceIdentifier: String
            get() = if (!TextUtils.equals(StatisticsWrap.getSensorAnonymousId(), "")
                    && !TextUtils.equals(StatisticsWrap.getSensorAnonymousId(), "null")
                    && !TextUtils.equals(StatisticsWrap.getSensorAnonymousId(), "(null)")
                    && !TextUtils.equals(StatisticsWrap.getSensorAnonymousId(), "02:00:00:00:00:00")) {
                StatisticsWrap.getSensorAnonymousId()
            } else PushWrap.getDeviceToken()

        fun setHeader(request: Request, newBuilder: Request.Builder, key: String, value: String) {
            // The check looks at the original request, but the builder started as a copy of it, so
            // removing and then adding always leaves exactly one value for the key.
            if (request.headers().names().contains(key)) {
                newBuilder.removeHeader(key)
                newBuilder.addHeader(key, value)
            } else {
                newBuilder.addHeader(key, value)
            }
        }

        fun initOkhttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: CustomLoggingInterceptor,
            tokenInterceptor: TokenInterceptor,
            ticketInterceptor: TicketInterceptor
        ): OkHttpClient {

            // 超时时间
            var clientBuilder = builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
            // 配置缓存大小 10M
            if (!Config.BaseUrlManager.isBetaOrDev()) {
                // The response cache is used only outside beta and dev builds and lives in the app
                // cache directory.
                val context = Utils.getApp()
                val cacheDirectory = context.cacheDir
                // 10 × 1024 × 1024 = 10,485,760 bytes.
                val cacheSize = 10 * 1024 * 1024L
                clientBuilder = clientBuilder.cache(Cache(cacheDirectory, cacheSize))
            }
            // Application interceptors run in the order added, before a connection exists; ticket
            // and then token run as network interceptors on each network attempt, retries
            // included.
            clientBuilder.addInterceptor(InitOkhttpClientInterceptor.INSTANCE)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(ticketInterceptor)
                .addNetworkInterceptor(tokenInterceptor)
                .retryOnConnectionFailure(true)
            // SSL证书配置
            enableTls12(builder)
            // clientBuilder and builder are the same object, because OkHttp's builder methods
            // return this, so both the settings made through clientBuilder and the TLS setup apply
            // here.
            return builder.build()
        }

        /**
         * On API 16 to 21, where TLS v1.2 is not enabled by default, sets a
         * [Tls12SocketFactory] and connection specs that allow TLS v1.2.
         */
        fun enableTls12(builder: OkHttpClient.Builder) {
            // The range is inclusive, so SDK versions 16 through 21 are covered and newer versions
            // keep OkHttp's defaults.
            if (Build.VERSION.SDK_INT in 16..21) {
                try {
                    // Passing null for all three init arguments makes the context use the default
                    // key managers, trust managers and random source.
                    val sc = SSLContext.getInstance("TLSv1.2").apply {
                        init(null, null, null)
                    }
                    builder.sslSocketFactory(Tls12SocketFactory(sc.socketFactory))

                    // The list starts with a MODERN_TLS spec limited to TLS 1.2, then falls back
                    // to COMPATIBLE_TLS, and CLEARTEXT still allows plain HTTP.
                    val cs: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2).build()

                    val specs: MutableList<ConnectionSpec> = ArrayList()
                    specs.add(cs)
                    specs.add(ConnectionSpec.COMPATIBLE_TLS)
                    specs.add(ConnectionSpec.CLEARTEXT)

                    builder.connectionSpecs(specs)
                } catch (e: Exception) {
                    // The exception is only logged and not rethrown, so building the client goes
                    // on without this setup.
                    LogUtils.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e)
                }

            }
        }
    }
}
