/*
 * Wraps the injected SocialApi in Observables for sign-in, registration, verification codes,
 * account binding, follow and subscription settings, risk control and equity protection. Most
 * methods copy their arguments into a request object, or pass them straight on, and return the API
 * Observable unchanged. A few methods also change local state, and they do it inside map or
 * doOnNext, so it happens only when a subscriber receives a response. getAccount updates
 * UserManager and AccountManager and can post UserStatusChangeEvent. The current-user-info calls
 * push data into UserManager. The code senders and avatar calls store timestamps in SPUtils.
 * Methods that need the store name cast Utils.getApp() to FollowMeApp, so they only work when the
 * running application is that class.
 */
package com.solvator.basiclib.net.api.impl

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.viewmodel.LoginResponse
import com.solvator.basiclib.data.viewmodel.UserModel
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.OkResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.basemodel.SubscribeBrokerResponse
import com.solvator.basiclib.net.model.newmodel.request.BrokerListRequest
import com.solvator.basiclib.net.model.newmodel.request.CheckExistRequest
import com.solvator.basiclib.net.model.newmodel.request.CheckUserInfoModel
import com.solvator.basiclib.net.model.newmodel.request.CodeVerifyRequest
import com.solvator.basiclib.net.model.newmodel.request.EmailRegisterPasswordRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowEditRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowSetRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowStatusSetRequest
import com.solvator.basiclib.net.model.newmodel.request.ForgetPasswordRequest
import com.solvator.basiclib.net.model.newmodel.request.GlobalRiskControlRequest
import com.solvator.basiclib.net.model.newmodel.request.LoginRequest
import com.solvator.basiclib.net.model.newmodel.request.LoginThreeNetWordRequest
import com.solvator.basiclib.net.model.newmodel.request.LogoutRequest
import com.solvator.basiclib.net.model.newmodel.request.MobileRegisterRequest
import com.solvator.basiclib.net.model.newmodel.request.RegisterRequestBody
import com.solvator.basiclib.net.model.newmodel.request.RegisterThreeNetworkRequest
import com.solvator.basiclib.net.model.newmodel.request.ResetPwdRequest
import com.solvator.basiclib.net.model.newmodel.request.RiskSettingRequest
import com.solvator.basiclib.net.model.newmodel.request.SetEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.request.SetNickNameRequest
import com.solvator.basiclib.net.model.newmodel.request.SetSubscribePriceRequest
import com.solvator.basiclib.net.model.newmodel.request.SettingTraderRequest
import com.solvator.basiclib.net.model.newmodel.request.ThirdPlatformLoginRequest
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterEmailRequest
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterPhoneRequest
import com.solvator.basiclib.net.model.newmodel.request.ToggleEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeLoginRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifyEmailCodeRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifySMScodeRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.AvatarUploadResponse
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean
import com.solvator.basiclib.net.model.newmodel.response.CheckNickBean
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo
import com.solvator.basiclib.net.model.newmodel.response.FCashAndFCoinResponse
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusModel
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusResponse
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.GlobalRiskControlResponse
import com.solvator.basiclib.net.model.newmodel.response.LoginThreeNetWordResponse
import com.solvator.basiclib.net.model.newmodel.response.PersonalInfoBean
import com.solvator.basiclib.net.model.newmodel.response.PushSettingBean
import com.solvator.basiclib.net.model.newmodel.response.RandomNickBean
import com.solvator.basiclib.net.model.newmodel.response.ResponseSMSCode
import com.solvator.basiclib.net.model.newmodel.response.Result
import com.solvator.basiclib.net.model.newmodel.response.SearchBrokerListResponse
import com.solvator.basiclib.net.model.newmodel.response.SetRiskControlForAccountModel
import com.solvator.basiclib.net.model.newmodel.response.SetSubscriptionPriceBean
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionCountsResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse
import com.solvator.basiclib.net.model.newmodel.response.GetBrokerInfoResponse
import com.solvator.basiclib.net.model.newmodel.request.SimpleResponseMessage
import com.solvator.basiclib.net.model.newmodel.request.SetGuaranteeRequest
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionPriceBean
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformListBean
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformLoginResponse
import com.solvator.basiclib.net.model.newmodel.response.ThreePlatResponse
import com.solvator.basiclib.net.model.newmodel.response.TraderSettingBean
import com.solvator.basiclib.net.model.newmodel.response.UserAutoReplyModel
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel
import com.solvator.basiclib.net.model.newmodel.response.UserSymbolBean
import com.solvator.basiclib.net.model.newmodel.response.VerifyCodeResponse
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.parseToInt

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Keeps no state of its own beyond the injected api, so instances are interchangeable. All shared
 * state it touches lives in UserManager, AccountManager, SPUtils and the default EventBus.
 */
class UserNetService @Inject constructor(private val api: SocialApi) {

    /**
     * With a model, the user is logged in before the account list is requested, and the first
     * returned account is attached through UserManager.login. Without a model, only the stored
     * account info is refreshed. On failure the result is an empty list and neither manager is
     * touched.
     */
    fun getAccount(model: UserModel? = null): Observable<List<AccountListModel>> {
        // This runs as soon as getAccount is called, even if the returned Observable is never
        // subscribed or the request later fails.
        if (model != null) {
            UserManager.login(model)
        }
        // mineAccount is read as a property, and map turns each response into the account list,
        // running the manager updates below on the emitting thread.
        return api.mineAccount.map {
            if (it.isSuccess) {
                // The raw response data is converted by AccountManager.fromNewList, and everything
                // after this works on that converted list, not on it.data.
                val accounts = AccountManager.fromNewList(it.data)
                val hasSingleAccount = accounts.size == 1
                // needRefresh is true only for exactly one account. For example, 0 accounts and 3
                // accounts both set it to false, while 1 account sets it to true.
                UserManager.needRefresh = hasSingleAccount
                var account: AccountListModel? = null
                // The first account in the list is treated as the current one. On an empty list
                // neither updateAccountInfo nor UserManager.login runs, but setAccounts below still
                // stores the empty list.
                if (accounts.size > 0) {
                    account = accounts[0]
                }
                if (account != null) {
                    if (model == null) {
                        // notify listeners only when the current account switched
                        val changed = account.accountIndex != UserManager.getAccountIndex()
                        // changed was computed on the line above, before this call, so it compares
                        // the new first account with the index stored before this refresh.
                        UserManager.updateAccountInfo(account)
                        if (changed) {
                            EventBus.getDefault().post(UserStatusChangeEvent(true))
                        }
                    } else {
                        // With a model, the account is attached through login and no
                        // UserStatusChangeEvent is posted, even if the index differs.
                        UserManager.login(model, account)
                    }
                }
                // These two calls run on every successful response, so a successful empty list
                // clears the stored accounts while leaving the current user as it was.
                AccountManager.setAccounts(accounts)
                AccountManager.refreshHasValidAccount(accounts)
                accounts
            } else {
                // A failed response becomes a new empty list instead of an error, so subscribers
                // see a failure and a successful empty account list the same way.
                ArrayList()
            }
        }
    }

    /**
     * FollowEditRequest takes no closeType, unlike the FollowSetRequest built in
     * setTempFollowSetting, so a close type cannot be changed through this call.
     */
    fun setFollowSetting(accountIndex: Int, buyType: Int, ratio: Double, followType: Int,
                         followDirection: Int): Observable<BaseResponse> {
        val request = FollowEditRequest(buyType,  ratio, followType, followDirection)
        return api.setFollowSetting(accountIndex, request)
    }

    /**
     * nation arrives as a String and is converted with parseToInt before it goes into the request.
     * target is passed to the API beside the body, not inside it.
     */
    fun codeVerify(target: String, email: String, mobile: String, nation: String, code: String): Observable<Response<FlagResponse>> {
        val request = CodeVerifyRequest()
        request.email = email
        request.mobile = mobile
        request.nation = nation.parseToInt()
        request.code = code
        return api.codeVerify(target, request)
    }

    /**
     * Copies the five fields into a RegisterThreeNetworkRequest and sends it unchanged. No local
     * state is touched, even when registration succeeds.
     */
    fun registerThreeNetwork(store: String, platform: String, mobile: String, signature: String, password: String): Observable<Response<LoginResponse>> {
        val request = RegisterThreeNetworkRequest()
        request.store = store
        request.platform = platform
        request.mobile = mobile
        request.signature = signature
        request.password = password
        return api.registerThreeNetwork(request)
    }

    /**
     * This shares the endpoint with unbindThirdPlatform, and only the literal "bind" differs. Note
     * the API order is openid, platform, action, nickname, not this method's parameter order.
     */
    fun bindThirdPlatform(openid: String, nickname: String, platform: String): Observable<Response<FlagResponse>> {
        return api.bindThirdPlatform(openid, platform, "bind", nickname)
    }

    fun thirdRegisterEmail(signature: String, email: String, code: String, password: String): Observable<Response<LoginResponse>> {
        val request = ThirdRegisterEmailRequest()
        request.signature = signature
        request.email = email
        request.code = code
        request.password = password
        return api.thirdRegisterEmail(request)
    }

    fun getSubscriptionPrice(accountIndex: String): Observable<Response<SubscriptionPriceBean>> {
        return api.getSubscriptionPrice(accountIndex)
    }

    /**
     * Same call as bindThirdPlatform, with the action literal "untie".
     */
    fun unbindThirdPlatform(openid: String, nickname: String, platform: String): Observable<Response<FlagResponse>> {
        return api.bindThirdPlatform(openid, platform, "untie", nickname)
    }

    /**
     * Passes the nick straight through. The CheckNickBean result is not inspected here.
     */
    fun checkNickExist(nick: String): Observable<Response<CheckNickBean>> {
        return api.checkNickExist(nick)
    }

    fun setTraderPromise(accountIndex: Int, promise: String): Observable<BaseResponse> {
        return api.setTraderPromise(accountIndex, promise)
    }

    fun unfollowSymbol(symbol: String): Observable<Response<OkResponse>> {
        return api.unfollowSymbol(symbol)
    }

    /**
     * The FollowStatusModel is returned as is. Setting the status goes through
     * setTraderFollowStatus with a caller-built request.
     */
    fun getTraderFollowStatus(accountIndex: Int, subId: Int): Observable<Response<FollowStatusModel>> {
        return api.getTraderFollowStatus(accountIndex, subId)
    }

    /**
     * areaCode is converted to the request's numeric nation with parseToInt. remember and platform
     * are forwarded exactly as given.
     */
    fun verifyCodeLogin(mobile: String, areaCode: String, code: String, remember: Boolean, platform: String): Observable<Response<LoginResponse>> {
        val request = VerifyCodeLoginRequest()
        request.mobile = mobile
        request.nation = areaCode.parseToInt()
        request.code = code
        request.remember = remember
        request.platform = platform
        return api.verifyCodeLogin(request)
    }

    fun setTraderFollowStatus(accountIndex: Int, request: FollowStatusSetRequest): Observable<BaseResponse> {
        return api.setTraderFollowStatus(accountIndex, request)
    }

    /**
     * Builds the login request from the three values. Unlike signInByThirdPlatform, no store name
     * or area code is added.
     */
    fun thirdPlatformLogin(openid: String, platform: String, token: String): Observable<Response<ThirdPlatformLoginResponse>> {
        val request = ThirdPlatformLoginRequest()
        request.openid = openid
        request.platform = platform
        request.token = token
        return api.thirdPlatformLogin(request)
    }

    fun enableFastOpen(): Observable<Response<FastOpenCloseOrderResponse>> {
        return api.enableFastOpen()
    }

    fun getDefaultAvatar(): Observable<Response<Result>> {
        return api.getDefaultAvatar()
    }

    /**
     * Only account and password vary. The remaining five API arguments are always the fixed values
     * false, 0 and three empty strings.
     */
    fun signIn(account: String, password: String): Observable<Response<UserModel>> {
        return api.signIn(account, password, false, 0, "", "", "")
    }

    fun getBrokerProcessRules(brokerId: Int): Observable<Response<BrokerProcessRulerBean>> {
        return api.getBrokerProcessRules(brokerId)
    }

    fun verifyEmailCode(email: String, code: String): Observable<Response<FlagResponse>> {
        val request = VerifyEmailCodeRequest()
        request.email = email
        request.code = code
        return api.verifyEmailCode(request)
    }

    fun verifySMSCode(phone: String, code: String): Observable<Response<FlagResponse>> {
        val request = VerifySMScodeRequest()
        request.mobile = phone
        request.smscode = code
        return api.verifySMSCode(request)
    }

    fun isCanReSetNickName(): Observable<Response<FlagResponse>> {
        return api.isCanReSetNickName()
    }

    fun setNickAndAvatar(avatar: String, nick: String): Observable<Response<FlagResponse>> {
        val request = SetNickNameRequest()
        request.avatar = avatar
        request.nickname = nick
        return api.setNickAndAvatar(request)
    }

    /**
     * The API expects one combined key made of the user id, an underscore and the account index.
     * For example, userId "123" with accountIndex "2" is sent as "123_2".
     */
    fun getEquityBy1S(userId: String, accountIndex: String): Observable<Response<GetEquityResponse>> {
        return api.getEquityBy1S("${userId}_${accountIndex}")
    }

    /**
     * This and the other sendSmsCodeFor methods differ only in the type literal given to
     * sendSmsCode. An empty countryCode is replaced there by the current user's nation.
     */
    fun sendSmsCodeForReset(mobile: String, captcha: String, countryCode: String): Observable<ResponseSMSCode> {
        return sendSmsCode(mobile, captcha, countryCode, "reset")
    }

    fun sendSmsCodeForLogin(mobile: String, captcha: String, countryCode: String): Observable<ResponseSMSCode> {
        return sendSmsCode(mobile, captcha, countryCode, "login")
    }

    fun sendSmsCodeForBind(mobile: String, captcha: String, countryCode: String): Observable<ResponseSMSCode> {
        return sendSmsCode(mobile, captcha, countryCode, "tobind")
    }

    /**
     * The map is forwarded unchanged as the request parameters. Its keys are whatever the caller
     * puts in.
     */
    fun getTraderSubscribeInfo(request: Map<String, Any>): Observable<Response<GetTraderSubscribeInfoResponse>> {
        return api.getTraderSubscribeInfo(request)
    }

    /**
     * Unlike setFollowSetting, this includes closeType and returns a SubscribeBrokerResponse
     * rather than a BaseResponse.
     */
    fun setTempFollowSetting(accountIndex: Int, buyType: Int, closeType: Int, ratio: Double, followType: Int,
                             followDirection: Int): Observable<SubscribeBrokerResponse> {
        val request = FollowSetRequest(buyType, closeType, ratio, followType, followDirection)
        return api.setTempFollowSetting(accountIndex, request)
    }

    fun getPersonalInfo(): Observable<Response<PersonalInfoBean>> {
        return api.personalInfo
    }

    /**
     * The success flag is dropped by map, and only the data part is emitted, so callers cannot
     * tell a failed response from one without data.
     */
    fun getFCashAndFCoinOverview(): Observable<FCashAndFCoinResponse?> {
        return api.fCoinAndFCashOverview.map {
            it.data
        }
    }

    fun isShowLottery(): Observable<Response<FlagResponse>> {
        return api.isShowLottery()
    }

    /**
     * The boolean is turned into the integer the API takes: true sends 1 and false sends 2.
     */
    fun unbindSAMAccount(mt4Account: String, accountIndex: Int, isTrader: Boolean): Observable<BaseResponse> {
        return api.unbindSAMAccount(mt4Account, accountIndex, if (isTrader) 1 else 2)
    }

    fun delBindAccount(accountIndex: String): Observable<BaseResponse> {
        return api.delBindAccount(accountIndex)
    }

    fun getUserAutoReplies(mT4Account: String, brokerId: String): Observable<Response<UserAutoReplyModel>> {
        return api.getUserAutoReplies(mT4Account, brokerId)
    }

    fun checkAccount(account: String, nation: String): Observable<Response<CheckUserInfoModel>> {
        return api.checkAccount(account, nation)
    }

    /**
     * Like getTraderSubscribeInfo, but with the account passed separately from the query map.
     */
    fun getFollowTraderInfo(account: String, request: Map<String, Any>): Observable<Response<GetTraderSubscribeInfoResponse>> {
        return api.getFollowTraderInfo(account, request)
    }

    /**
     * nation is converted with parseToInt, while code, platform and password are copied unchanged.
     */
    fun mobileRegister(mobile: String, nation: String, code: String, platform: String, password: String): Observable<Response<LoginResponse>> {
        val request = MobileRegisterRequest()
        request.mobile = mobile
        request.nation = nation.parseToInt()
        request.code = code
        request.platform = platform
        request.password = password
        return api.mobileRegister(request)
    }

    fun getRiskControlForAccount(accountIndex: Int): Observable<Response<AccountRiskControlSettingModel>> {
        return api.getRiskControlForAccount(accountIndex)
    }

    /**
     * The platform is always "android", and the store comes from FollowMeApp.getFlavorMarket(). A
     * different Application class would make the cast throw before any request is built.
     */
    fun registerByCode(account: String, code: String, areaCode: String, captcha: String, invite: String, password: String): Observable<Response<UserModel>> {
        val body = RegisterRequestBody()
        body.account = account
        body.password = password
        body.code = code
        body.countryCode = areaCode
        body.captcha = captcha
        body.invite = invite
        body.platform = "android"
        body.store = (Utils.getApp() as FollowMeApp).getFlavorMarket()
        return api.registerByCode(body)
    }

    /**
     * source is an Int passed into the request without checks. The platform is taken from the
     * caller here, unlike registerByCode.
     */
    fun setEmailRegisterPassword(email: String, code: String, password: String, platform: String, source: Int): Observable<Response<LoginResponse>> {
        val request = EmailRegisterPasswordRequest()
        request.email = email
        request.code = code
        request.password = password
        request.platform = platform
        request.source = source
        return api.setEmailRegisterPassword(request)
    }

    fun disableFastClose(): Observable<Response<FastOpenCloseOrderResponse>> {
        return api.disableFastClose()
    }

    /**
     * The first API argument is always 3, and the parameters reach the API in the order 3, closed,
     * index, which differs from this method's order.
     */
    fun setPushSetting(index: Int, closed: Boolean): Observable<Response<Any>> {
        return api.setPushSetting(3, closed, index)
    }

    fun getRiskControlForTrader(traderId: String, accountIndex: Int): Observable<Response<RiskControlSettingModel>> {
        return api.getRiskControlForTrader(traderId, accountIndex)
    }

    /**
     * On a successful response the data is written to UserManager before the subscriber gets it. A
     * failed response passes through without changing stored user info.
     */
    fun getCurrentUserInfo(): Observable<Response<CurrentUserInfo>> {
        return api.currentUserInfo.doOnNext {
            if (it.isSuccess) {
                UserManager.updateUserInfo(it.data)
            }
        }
    }

    /**
     * Same body as getCurrentUserInfo: a second read of the same endpoint, with the same
     * UserManager update on success.
     */
    fun refreshCurrentUserInfo(): Observable<Response<CurrentUserInfo>> {
        return api.currentUserInfo.doOnNext {
            if (it.isSuccess) {
                UserManager.updateUserInfo(it.data)
            }
        }
    }

    fun searchBrokerList(brokerName: String, pageIndex: Int, pageSize: Int): Observable<Response<SearchBrokerListResponse>> {
        return api.searchBrokerList(brokerName, pageIndex, pageSize)
    }

    fun getGlobalRiskControl(): Observable<Response<GlobalRiskControlResponse>> {
        return api.globalRiskControl
    }

    /**
     * The user id is read from UserManager when this method is called, not when the Observable is
     * subscribed, so a later account change does not affect a request already built.
     */
    fun getFollowsOfCustomer(pageIndex: Int, pageSize: Int, followType: Int, followStatus: Int): Observable<ResponsePage<SubscriptionListModel>> {
        return api.getFollowsOfCustomer(UserManager.getUserId(), pageIndex, pageSize, followType, followStatus)
                .doOnNext { response ->
                    if (response.isSuccess) {
                        response.data
                    }
                }
    }

    fun updateStrategy(accountIndex: Int, text: String): Observable<BaseResponse> {
        return api.updateStrategy(accountIndex, text)
    }

    /**
     * nation goes through parseToInt like the other request builders. type is forwarded as given.
     */
    fun forgetPassword(account: String, type: String, code: String, password: String, nation: String): Observable<Response<FlagResponse>> {
        val request = ForgetPasswordRequest()
        request.account = account
        request.type = type
        request.code = code
        request.password = password
        request.nation = nation.parseToInt()
        return api.forgetPassword(request)
    }

    /**
     * The file is sent as a form part named "pic" and named "avatarImg-<current
     * millis>.<extension>". The extension comes from FileUtil.getFileType with "jpg" as the second
     * argument, and the same value forms the "image/<extension>" media type. For example, a file
     * whose type resolves to png is sent as avatarImg-<millis>.png with media type image/png.
     */
    fun uploadAvatar(imageFile: File, extra: String?): Observable<Response<AvatarUploadResponse>> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pic", "avatarImg-" + System.currentTimeMillis() + "." + FileUtil.getFileType(imageFile.getName(), "jpg"), RequestBody.create(
                        MediaType.parse("image/" + FileUtil.getFileType(imageFile.getName(), "jpg")), imageFile))
        val body = builder.build()
        // After a successful upload, the current time in milliseconds is stored as a String under
        // avatar_change_date. The send-time keys below store a Long instead.
        return api.avatarUpload(body).doOnNext {
            if (it.isSuccess) {
                val now = System.currentTimeMillis()
                SPUtils.getInstance().put("avatar_change_date", now.toString())
            }
        }
    }

    /**
     * Uses the same userId_accountIndex key as getEquityBy1S, only against a different endpoint.
     */
    fun getEquity(userId: String, accountIndex: String): Observable<Response<GetEquityResponse>> {
        return api.getEquity("${userId}_${accountIndex}")
    }

    /**
     * Each sendEmailCodeFor method passes a fixed type literal to sendEmailCode, which also
     * records the send time on success.
     */
    fun sendEmailCodeForLogin(email: String): Observable<BaseResponse> {
        return sendEmailCode(email, "login")
    }

    fun sendEmailCodeForBind(email: String): Observable<BaseResponse> {
        return sendEmailCode(email, "tobind")
    }

    fun sendEmailCodeForRegister(email: String): Observable<BaseResponse> {
        return sendEmailCode(email, "register")
    }

    fun sendEmailCodeForReset(email: String): Observable<BaseResponse> {
        return sendEmailCode(email, "reset")
    }

    /**
     * nation is stored as a String here, while the other request builders in this class convert it
     * with parseToInt.
     */
    fun thirdRegisterPhone(signature: String, nation: String, code: String, mobile: String, password: String): Observable<Response<LoginResponse>> {
        val request = ThirdRegisterPhoneRequest()
        request.signature = signature
        request.mobile = mobile
        request.nation = nation
        request.code = code
        request.password = password
        return api.thirdRegisterPhone(request)
    }

    /**
     * addBrokerToTrader and deleteBrokerToTrader take the same BrokerListRequest shape and differ
     * only in the endpoint.
     */
    fun addBrokerToTrader(accountIndex: String, request: BrokerListRequest): Observable<BaseResponse> {
        return api.addBrokerToTrader(accountIndex, request)
    }

    /**
     * Either email or mobile may carry the value being checked. Both are always sent, with nation
     * converted by parseToInt.
     */
    fun checkAccountExist(email: String, mobile: String, nation: String): Observable<Response<FlagResponse>> {
        val request = CheckExistRequest()
        request.email = email
        request.mobile = mobile
        request.nation = nation.parseToInt()
        return api.checkAccountExist(request)
    }

    fun loginThreeNetWork(token: String): Observable<Response<LoginThreeNetWordResponse>> {
        val request = LoginThreeNetWordRequest()
        request.token = token
        return api.loginThreeNetWork(request)
    }

    fun getFcoinRewardPoolInfo(): Observable<Response<FCoinsStatusResponse>> {
        return api.fcoinRewardPoolInfo
    }

    fun deleteBrokerToTrader(accountIndex: String, request: BrokerListRequest): Observable<BaseResponse> {
        return api.deleteBrokerToTrader(accountIndex, request)
    }

    /**
     * The values are forwarded unchanged, including the captcha. Compare verifyCodeLogin, which
     * converts the area code to an Int.
     */
    fun signInByCode(account: String, code: String, areaCode: String, captcha: String): Observable<Response<UserModel>> {
        return api.signInByCode(account, code, areaCode, captcha)
    }

    fun getRandomNick(nickname: String): Observable<Response<RandomNickBean>> {
        return api.getRandomNick(nickname)
    }

    fun disableFastOpen(): Observable<Response<FastOpenCloseOrderResponse>> {
        return api.disableFastOpen()
    }

    fun getUserInfoSocial2(userId: Int): Observable<Response<SocialUserInfo>> {
        return api.getUserInfoSocial2(userId)
    }

    /**
     * filter drops unsuccessful responses, so on failure the Observable completes without emitting
     * a URL and without an error. Only a successful response reaches map and yields data.postUrl.
     */
    fun getOpenAccountUrl(brokerId: Int, type: Int, source: Int): Observable<String> {
        return api.getOpenAccountUrl(brokerId, type, source)
                .filter {
                    it.isSuccess
                }
                .map {
                    it.data.postUrl
                }
    }

    fun getThirdPlatformList(): Observable<Response<ThirdPlatformListBean>> {
        return api.thirdPlatformList
    }

    /**
     * The type literal "binded" is for an already bound account, as opposed to "tobind" in
     * sendSmsCodeForBind.
     */
    fun sendSmsCodeForBoundAccount(mobile: String, captcha: String, countryCode: String): Observable<ResponseSMSCode> {
        return sendSmsCode(mobile, captcha, countryCode, "binded")
    }

    fun getBrokerWhiteList(accountIndex: String): Observable<Response<List<BrokerListModel>>> {
        return api.getBrokerWhiteList(accountIndex)
    }

    /**
     * The API key is the broker id, an underscore and the account index. For example, brokerId 5
     * with accountIndex 2 becomes "5_2". disableMt4AccountAutoReply uses the same format.
     */
    fun setMt4AccountAutoReply(brokerId: Int, accountIndex: Int, content: String): Observable<Response<Any>> {
        return api.setMt4AccountAutoReply("${brokerId}_$accountIndex", content)
    }

    fun getUserBrokerType(): Observable<Response<UserBrandTypeModel>> {
        return api.userBrokerType
    }

    /**
     * logout sends the platform inside a LogoutRequest, while signOut below calls a different
     * endpoint with no arguments. Neither clears UserManager here.
     */
    fun logout(platform: String): Observable<Response<FlagResponse>> {
        val request = LogoutRequest()
        request.platform = platform
        return api.logout(request)
    }

    fun signOut(): Observable<Response<Any>> {
        return api.signOut()
    }

    /**
     * Note the argument order: the request comes first and the account index second, both here and
     * in the API call.
     */
    fun setSubscriptionPrice(price: SetSubscribePriceRequest, accountIndex: Int): Observable<Response<SetSubscriptionPriceBean>> {
        return api.setSubscriptionPrice(price, accountIndex)
    }

    fun enableFastClose(): Observable<Response<FastOpenCloseOrderResponse>> {
        return api.enableFastClose()
    }

    fun getCountByAccount(accountIndex: String): Observable<Response<SubscriptionCountsResponse>> {
        return api.getCountByAccount(accountIndex)
    }

    fun sendSmsCodeForRegister(mobile: String, captcha: String, countryCode: String): Observable<ResponseSMSCode> {
        return sendSmsCode(mobile, captcha, countryCode, "register")
    }

    fun getAccountPromise(userId: String, accountIndex: String): Observable<Response<GetAccountPromiseResponse>> {
        return api.getAccountPromise(userId, accountIndex)
    }

    fun getSymbolsOfUser(): Observable<Response<UserSymbolBean>> {
        return api.symbolsOfUser
    }

    /**
     * Both the set and toggle calls use the userId_accountIndex key and return the updated
     * GetEquityResponse.
     */
    fun setProtectedEquityInfo(userId: String, accountIndex: String, body: SetEquityInfoRequest): Observable<Response<GetEquityResponse>> {
        return api.setProtectedEquityInfo("${userId}_${accountIndex}", body)
    }

    fun toggleProtectedEquityInfoStatus(userId: String, accountIndex: String, body: ToggleEquityInfoRequest): Observable<Response<GetEquityResponse>> {
        return api.toggleProtectedEquityInfoStatus("${userId}_${accountIndex}", body)
    }

    fun settingTraderParams(accountIndex: String, request: SettingTraderRequest): Observable<BaseResponse> {
        return api.settingTraderParams(accountIndex, request)
    }

    fun getPushSetting(): Observable<Response<PushSettingBean>> {
        return api.pushSetting
    }

    /**
     * The request is nullable and is forwarded as is, including a null value.
     */
    fun setGlobalRiskControl(request: GlobalRiskControlRequest?): Observable<Response<GlobalRiskControlResponse>> {
        return api.setGlobalRiskControl(request)
    }

    fun getFcoinsInfo(): Observable<Response<FCoinsStatusModel>> {
        return api.fcoinsInfo
    }

    fun getFollow(traderIndex: String, accountIndex: Int): Observable<Response<GetFollowResponse>> {
        return api.getFollow(traderIndex, accountIndex)
    }

    /**
     * Uses the "binded" type literal, matching sendSmsCodeForBoundAccount.
     */
    fun sendEmailCodeForBound(email: String): Observable<BaseResponse> {
        return sendEmailCode(email, "binded")
    }

    fun getTraderIsAllowSubscribe(accountIndex: String): Observable<Response<TraderSettingBean>> {
        return api.getTraderIsAllowSubscribe(accountIndex)
    }

    /**
     * Like getFCashAndFCoinOverview, only the data part is emitted and the success flag is
     * dropped.
     */
    fun getSubscribePriceAndButton(
        traderId: Int,
        accountIndex: Int,
        subId: Int,
        newH5: Boolean
    ): Observable<SubscibePriceAndButtonResponse?> {
        return api.getTraderPriceAndSubscribeButton(traderId, accountIndex, subId, newH5)
            .map {
                it.data
            }
    }

    fun setRiskControlForAccount(request: RiskSettingRequest): Observable<Response<SetRiskControlForAccountModel>> {
        return api.setRiskControlForAccount(request)
    }

    /**
     * reverseFollowFlag is a String and is forwarded unchanged. Its allowed values are not checked
     * here.
     */
    fun setRiskControlForTraderFollowType(traderId: String, accountIndex: Int, reverseFollowFlag: String): Observable<BaseResponse> {
        return api.setRiskControlForTraderFollowType(traderId, accountIndex, reverseFollowFlag)
    }

    fun getOverviewOfAccount(userId: String, accountIndex: String): Observable<Response<GetOverviewOfAccountResponse>> {
        return api.getOverviewOfAccount(userId, accountIndex)
    }

    /**
     * The change time is recorded only when the response succeeds and its data flag is true. A
     * successful response with flag false leaves avatar_change_date as it was.
     */
    fun setAvatar(url: String): Observable<Response<FlagResponse>> {
        return api.setAvatar(url).doOnNext {
                    if (it.isSuccess) {
                        if (it.data.flag) {
                            val now = System.currentTimeMillis()
                            SPUtils.getInstance().put("avatar_change_date", now.toString())
                        }
                    }
                }
    }

    /**
     * Besides the caller's values, this sends the store from FollowMeApp.getFlavorMarket() and the
     * value AreaCodeUtil.getAreaCode returns for "86".
     */
    fun signInByThirdPlatform(openId: String, platform: String, nick: String, avatarUrl: String): Observable<Response<ThreePlatResponse>> {
        return api.signInByThirdPlatform(openId, platform, nick, (Utils.getApp() as FollowMeApp).getFlavorMarket(), avatarUrl, AreaCodeUtil.getAreaCode("86"))
    }

    fun setUserNickname(id: Long, nick: String): Observable<Response<Result>> {
        return api.setUserNickname(id, nick)
    }

    /**
     * Adds the fixed platform "android" and the store name to the token, the same way
     * registerByCode does.
     */
    fun quickLogin(token: String): Observable<Response<UserModel>> {
        return api.quickLogin(token, "android", (Utils.getApp() as FollowMeApp).getFlavorMarket())
    }

    fun postIntentionalUser(email: String): Observable<Response<OkResponse>> {
        return api.postIntentionalUser(email)
    }

    /**
     * The third ResetPwdRequest argument is always an empty string. Only account, pwd, code and
     * captcha come from the caller.
     */
    fun resetPassword(account: String, pwd: String, code: String, captcha: String): Observable<Response<FlagResponse>> {
        val request = ResetPwdRequest(account, pwd, "", code, captcha)
        return api.reSetPwd(request)
    }

    /**
     * Only an exactly empty countryCode triggers the fallback, so a blank code of spaces is sent
     * unchanged. If no user is stored, the fallback itself becomes an empty string.
     */
    private fun sendSmsCode(mobile: String, captcha: String, countryCode: String, type: String): Observable<ResponseSMSCode> {
        var finalCountryCode = countryCode
        // without a country code, fall back to the logged-in user's one
        if (countryCode.length == 0) {
            val user = UserManager.getUserCopy()
            finalCountryCode = user?.nation ?: ""
        }
        // remember when the last code was sent successfully
        return api.getSMScode(mobile, captcha, finalCountryCode, type).doOnNext {
            if (it.isSuccess) {
                val now = System.currentTimeMillis()
                // The time is stored as a Long, and only after a successful response, so a failed
                // send does not update last_send_sms_time.
                SPUtils.getInstance().put("last_send_sms_time", now)
            }
        }
    }

    /**
     * Mirrors sendSmsCode without a country code, storing a Long under
     * last_send_email_verify_code_time only when isSuccess is true.
     */
    private fun sendEmailCode(email: String, type: String): Observable<BaseResponse> {
        // remember when the last code was sent successfully
        return api.sendEmailCode(email, type).doOnNext { baseResponse ->
            if (baseResponse.isSuccess) {
                val now = System.currentTimeMillis()
                SPUtils.getInstance().put("last_send_email_verify_code_time", now)
            }
        }
    }

    /**
     * Passes the target and body straight through. Unlike the sendSmsCode and sendEmailCode
     * helpers, this records no send time.
     */
    fun sendVerifyCode(target: String, body: VerifyCodeBode): Observable<Response<VerifyCodeResponse>> {
        return api.sendVerifyCode(target, body)
    }

    /**
     * remember is always true and platform is always "android" for this login, and nation is
     * already an Int, so no conversion is needed.
     */
    fun newPasswordLogin(account: String, password: String, nation: Int): Observable<Response<LoginResponse>> {
        val request = LoginRequest()
        request.account = account
        request.password = password
        request.remember = true
        request.platform = "android"
        request.nation = nation
        return api.newPasswordLogin(request)
    }

    /**
     * Uses the same brokerId_accountIndex key as setMt4AccountAutoReply.
     */
    fun disableMt4AccountAutoReply(brokerId: Int, accountIndex: Int): Observable<Response<Any>> {
        return api.disableMt4AccountAutoReply("${brokerId}_${accountIndex}")
    }

    fun bindPhoneOrEmail(account: String, verifyCode: String, countryCode: String, imageCode: String): Observable<Response<FlagResponse>> {
        // a country code means a phone number, otherwise an e-mail address
        val type = if (countryCode.isNotEmpty()) "1" else "2"
        // The derived type is passed fourth, after countryCode, and the image code last.
        return api.bindPhoneOrEmail(account, verifyCode, countryCode,  type, imageCode)
    }


    fun getProtectRecord(userId: String, accountIndex: String): Observable<Response<ProtectRecordResponse>> {
        return api.getProtectRecord(userId, accountIndex)
    }

    /** followers of the signed-in user's account accountIndex, one page */
    fun getFollowerOfTraderList(accountIndex: Int, pageIndex: Int, pageSize: Int, followQueryType: Int): Observable<ResponsePage<SubscriptionListModel>> {
        // The user id is read from UserManager at call time. The four Int arguments are
        // accountIndex, pageIndex, pageSize and followQueryType, in that order.
        return api.getFollowsOfCustomer(UserManager.getUserId(), accountIndex, pageIndex, pageSize, followQueryType)
    }

    /** makes account accountIndex the current one */
    fun changAccount(accountIndex: Int): Observable<Response<SimpleResponseMessage>> {
        // Only the server call is made. Neither UserManager nor AccountManager is updated here,
        // unlike the account refresh in getAccount.
        return api.switchAccount(accountIndex)
    }

    /**
     * The request comes first and the account index second, the same order the API call takes.
     */
    fun setGuarantee(request: SetGuaranteeRequest, index: Int): Observable<BaseResponse> {
        return api.setGuarantee(request, index)
    }

    /**
     * The broker id is a String here, while getBrokerProcessRules takes an Int.
     */
    fun getBrokerInfoByBrokerId(brokerId: String): Observable<Response<GetBrokerInfoResponse>> {
        return api.getBrokerInfoByBrokerId(brokerId)
    }
}
