/*
 * Keeps the signed-in user as a process-wide singleton. currentUser holds the user and its
 * selected account, and loggedIn is the session flag; most queries return false, zero or an empty
 * value unless both are present. login and loadUserFromCache fill currentUser. login, logout and
 * the two update methods write the user as JSON to SharedPreferences through saveUserToCache, so a
 * later loadUserFromCache can restore it. logout also clears the fallback token and the chat SDK
 * sign-in. Many helpers only map numeric roles, user types, broker ids and gender codes to flags,
 * string resources or drawable ids, without touching the state.
 */
package com.solvator.basiclib.manager

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.data.viewmodel.UserModel
import com.solvator.basiclib.event.UserInfoRefreshFinishEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.google.gson.JsonSyntaxException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

object UserManager {

    /**
     * Set by login or by restoring from cache; every account query reads through it, and logout
     * sets it to null.
     */
    private var currentUser: User? = null

    /**
     * isLoggedIn also requires currentUser to have an account model, so this flag being true is
     * not enough on its own.
     */
    private var loggedIn = false

    /**
     * Kept only in memory and changed only while logged in; getMaxPositionLots returns "0" while
     * logged out, and logout does not clear it.
     */
    private var maxPositionLots: String = ""

    private var cardType: Int = 0
    /**
     * getToken returns this when currentUser is null or has no token; setToken and setDefaultToken
     * write only here.
     */
    private var defaultToken: String = ""

    /**
     * Unlike maxPositionLots and cardType, this is set and read with no login check.
     */
    private var positionLimit: Int = 0

    /**
     * Read once when the object initialises; getAppVersionCodeOrDefault returns "-1" if it is
     * empty.
     */
    @JvmField
    var appVersionCode: String = AppUtils.getAppVersionCode().toString()

    @JvmField
    var needRefresh: Boolean = false

    @JvmField
    var isFirstLogin = false

    @JvmStatic
    fun getAppVersionCodeOrDefault(): String {
        return if (TextUtils.isEmpty(appVersionCode)) ("-1") else appVersionCode
    }

    @JvmStatic
    fun isSpecialBroker(): Boolean {
        if (!isLoggedIn()) return false
        val broker = currentUser?.accountListModel?.brokerID
        // True only for broker ids 3, 4, 5 and 6; the overload that takes a broker id checks the
        // same set without the login check.
        return broker == 4 || broker == 5 || broker == 6 || broker == 3
    }

    @JvmStatic
    fun hasEmail(): Boolean {
        return !TextUtils.isEmpty(currentUser?.accountEmail)
    }

    @JvmStatic
    fun hasAccessKey(): Boolean {
        return !TextUtils.isEmpty(currentUser?.accountMobile)
    }

    @JvmStatic
    fun isLegacyBroker(): Boolean {
        if (!isLoggedIn()) return false
        // A null brokerID counts as 0, so it passes the under-100 test; for example 99 gives true
        // and 100 gives false.
        val broker = currentUser?.accountListModel?.brokerID?:0
        return broker < 100
    }

    @JvmStatic
    fun isAttestedUser(): Boolean {
        if (!isLoggedIn()) return false
        val role = currentUser?.accountRole ?:0
        return isCertifiedType(role)
    }


    @JvmStatic
    fun isCertifiedType(role: Int): Boolean {
        return role == 2 || role == 5 ||
                role == 4 || role == 6 || role == 3
    }

    @JvmStatic
    fun isBrokerAccountType(): Boolean {
        if (!isLoggedIn()) return false
        val broker = currentUser?.accountListModel?.brokerID?:0
        // The classification comes from AccountManager.isMamType; isValidBrokerId applies the same
        // check to any id, whether or not a user is logged in.
        return AccountManager.isMamType(broker)
    }

    @JvmStatic
    fun isValidBrokerId(broker: Int): Boolean {
        return AccountManager.isMamType(broker)
    }

    @JvmStatic
    fun isBrokerMatch(brokerId: Int): Boolean {
        if (!isLoggedIn()) return false
        val broker = currentUser?.accountListModel?.brokerID
        return broker == brokerId
    }

    @JvmStatic
    fun isProfessionalBroker(): Boolean {
        if (!isLoggedIn()) return false
        val broker = currentUser?.accountListModel?.brokerID
        return broker == 4
    }

    @JvmStatic
    fun isLoggedIn(): Boolean {
        // Every getter guarded by this returns its default when the user has no account model,
        // even if login set the flag.
        return loggedIn && currentUser?.accountListModel != null
    }

    @JvmStatic
    fun isManagedAccount(): Boolean {
        if (!isLoggedIn()) return false
        val role =  currentUser?.accountListModel?.accountType
        return role == 3
    }

    /** Whether an account of this type is not a trader's account (nobody follows it). */
    @JvmStatic
    fun isNonTraderAccountType(accountType: Int): Boolean {
        return !AccountManager.isTraderRole(accountType)
    }

    @JvmStatic
    fun isManagedType(role: Int): Boolean {
        return role == 3
    }

    @JvmStatic
    fun isOfficialUser(): Boolean {
        if (!isLoggedIn()) return false
        val role = currentUser?.accountRole?:0
        return isOfficialType(role)
    }

    @JvmStatic
    fun isOfficialType(role: Int): Boolean {
        return role == 1
    }

    @JvmStatic
    fun isStandardBroker(): Boolean {
        if (!isLoggedIn()) return false
        val broker = currentUser?.accountListModel?.brokerID
        return broker == 1
    }

    @JvmStatic
    fun isCurrentUser(userId: Int): Boolean {
        if (!isLoggedIn()) return false
        // Compares against User.id; while logged out no id matches.
        return currentUser?.let { userId == it.id } ?: false
    }

    @JvmStatic
    fun isInvestorUser(): Boolean {
        if (!isLoggedIn()) return false
        val userType = currentUser?.accountListModel?.userType?:0
        return isInvestorType(userType)
    }

    @JvmStatic
    fun isInvestorType(userType: Int): Boolean {
        return userType == 1
    }

    @JvmStatic
    fun isPendingAuth(): Boolean {
        if (!isLoggedIn()) return false
        // Pending means an attested or official role with certLayout 0; for example role 2 with
        // certLayout 0 gives true, and with certLayout 1 gives false. isCertifiedNormal applies
        // the same rule to explicit values.
        return if (isAttestedUser() || isOfficialUser()) {
            currentUser?.certLayout == 0
        } else {
            false
        }
    }

    @JvmStatic
    fun isCertifiedNormal(role: Int, certLayout: Int): Boolean {
        return (isCertifiedType(role) || isOfficialType(role)) && certLayout == 0
    }

    @JvmStatic
    fun getAccountIndex(): Int {
        if (!isLoggedIn()) return 0
        return currentUser?.accountListModel?.accountIndex?:0
    }

    /**
     * The current account's index, as getAccountIndex reads it; ignored while logged out.
     */
    @JvmStatic
    fun setCurrentAccountIndex(accountIndex: Int) {
        if (!isLoggedIn()) return
        // Changes only the in-memory model; it reaches the cache only when login, logout or an
        // update method next calls saveUserToCache.
        currentUser?.accountListModel?.accountIndex = accountIndex
    }

    /**
     * User type 1 is the trader (see getUserTypeName).
     */
    @JvmStatic
    fun isTrader(userType: Int): Boolean = isInvestorType(userType)

    @JvmStatic
    fun isTrader(): Boolean = isInvestorUser()

    @JvmStatic
    fun isPremiumType(role: Int): Boolean {
        return role == 6
    }

    @JvmStatic
    fun getAvatarIconByType(role: Int): Int {
        // Uses AvatarImage's role checks and tests certification before official, the reverse of
        // the order in getAvatarIconRes.
        return if (AvatarImage.isCertification(role)) {
            R.mipmap.followme_v2_attestation_head_icon
        } else if (AvatarImage.isOfficial(role)) {
            R.mipmap.followme_v2_official_head_icon
        } else {
            R.mipmap.transport
        }
    }

    @JvmStatic
    fun isApprovedInvestor(): Boolean {
        if (!isLoggedIn()) return false
        currentUser?.let {
            // Role 2 with certLayout 1, the same pair that isCertifiedTrader tests for explicit
            // values.
            return it.accountRole == 2 && it.certLayout == 1
        }
        return false
    }

    @JvmStatic
    fun getAuthorizationHeader(): String {
        // The token "abc" gives "Bearer abc"; with no token the result is an empty string.
        return if (getToken().isNotEmpty()) {
            "Bearer " + getToken()
        } else {
            ""
        }
    }

    @JvmStatic
    fun isCertifiedTrader(role: Int, certLayout: Int): Boolean {
        return role == 2 && certLayout == 1
    }

    @JvmStatic
    fun formatBirthday(brithday: Long): String {
        // The input is in seconds since the epoch; 0 and values at or below the lower bound fall
        // back to the no_set string.
        if (0L != brithday && brithday > -2209017943L) {
            try {
                // Multiplying the seconds by 1000 gives the milliseconds DateTime expects,
                // formatted in the default time zone; for example 86400 becomes the day after the
                // epoch.
                return DateTime(brithday * 1000).toString("yyyy/MM/dd")
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
        return ResUtils.getString2(R.string.no_set)
    }

    @JvmStatic
    fun logout() {
        // The flag and the user are cleared before saving, so saveUserToCache writes an empty
        // user_info and skips the last_login keys, which keep the previous avatar and nickname.
        setLoggedIn(false)
        currentUser = null
        // Empties the fallback token, so getToken returns "" once currentUser is null.
        setToken("")
        saveUserToCache()
        // The chat signs out with the user, and the next user signs in to it with their own account
        NIMClient.getService(AuthService::class.java).logout()
        // After the SDK logout, the stored chat sign-in entry and the DemoCache account are
        // dropped too.
        SPUtils.getInstance().remove("YINXIN_LOGIN_USER_INFO")
        DemoCache.clearAccount()
    }

    @JvmStatic
    val bloodType: String
        get() = ResUtils.getString2(when (currentUser?.bloodGroup) {
            0 -> R.string.A
            1 -> R.string.B
            2 -> R.string.AB
            3 -> R.string.O
            else -> R.string.unknown
        })

    @JvmStatic
    fun updateAccountInfo(accountListModel: AccountListModel) {
        // Ignored while logged out; otherwise it replaces the account model and saves the whole
        // user.
        if (isLoggedIn()) {
            currentUser?.let {
                it.replaceAccountListModel(accountListModel)
                saveUserToCache()
            }
        }
    }

    @JvmStatic
    fun getBloodTypeName(bloodGroup: Int): String {
        return ResUtils.getString2(when (bloodGroup) {
            0 -> R.string.A
            1 -> R.string.B
            2 -> R.string.AB
            3 -> R.string.O
            else -> R.string.unknown
        })
    }

    @JvmStatic
    fun updateUserInfo(userInfo: CurrentUserInfo) {
        if (isLoggedIn()) {
            currentUser?.let {
                it.updateFrom(userInfo)
                saveUserToCache()
                // Posted after the cache write, so subscribers of UserInfoRefreshFinishEvent see
                // the saved user.
                EventBus.getDefault().post(UserInfoRefreshFinishEvent())
            }
        }
    }

    @JvmStatic
    fun getBrokerId(): Int {
        // Being logged out and a missing broker id both give 3.
        if (!isLoggedIn()) return 3
        return currentUser?.accountListModel?.brokerID?:3
    }

    @JvmStatic
    fun getUserId(): Int {
        if (!isLoggedIn()) return -1
        return currentUser?.id?:-1
    }

    /**
     * 保存用户信息到磁盘缓存中
     */
    private fun saveUserToCache() {
        // The last-login avatar and nickname are written only while logged in, so logout leaves
        // the earlier values in place.
        if (isLoggedIn()) {
            SPUtils.getInstance().put("last_login_avatar", currentUser?.avatar)
            SPUtils.getInstance().put("last_login_nickname", currentUser?.nickName)
        }
        if (currentUser == null) {
            // The true argument makes SPUtils commit synchronously instead of calling apply;
            // loadUserFromCache treats the empty string as having no cached user.
            SPUtils.getInstance().put("user_info", "", true)
        } else {
            SPUtils.getInstance().put("user_info", Gson().toJson(currentUser), true)
        }
    }

    @JvmStatic
    fun getBrokerLogoUrl(brokerId : Int):String {
        return "https://cdn.social-trading.example/images/broker/app/$brokerId/${brokerId}_40_40@2x.png"
    }

    @JvmStatic
    fun getHeadUrl(userId: Int):String{
        // For example, userId 42 gives the Config avatar base followed by "42/164/164".
        return Config.getAvatarUrl() + userId  + "/164/164"
    }

    @JvmStatic
    fun getCurrentUserPageUrl():String {
        // There is no login check; with no user, the page for id 0 is built.
        return getUserPageUrl(currentUser?.id?:0)
    }

    @JvmStatic
    fun getUserPageUrl(userId: Int):String {
        return "http://www.social-trading.example/UserPage/${userId}"
    }

    @JvmStatic
    fun getAvatarIconRes(role: Int, userType: Int, accountType: Int): Int {
        // Official is checked before certified; after that, userType picks the icon and
        // accountType 3 picks the managed variant. For example, role 0, userType 2 and accountType
        // 3 give icon_follower_mam.
        return when {
            isOfficialType(role) -> R.mipmap.followme_v2_official_head_icon
            isCertifiedType(role) -> R.mipmap.followme_v2_attestation_head_icon
            else -> when (userType) {
                1 -> if (accountType == 3) R.mipmap.icon_trader_mam else R.mipmap.icon_trader
                2 -> if (accountType == 3) R.mipmap.icon_follower_mam else R.mipmap.icon_follower_2
                0, 3 -> R.mipmap.followme_v2_icon_common_big
                else -> R.mipmap.transport
            }
        }
    }


    @JvmStatic
    fun getUserTypeName(userType: Int) =
            ResUtils.getString2(when (userType) {
                0 -> R.string.user_type_normal
                1 -> R.string.user_type_trader
                2 -> R.string.user_type_investor
                3 -> R.string.user_type_auth_user
                else -> R.string.unknown
            })


    @JvmStatic
    fun loadUserFromCache(): User? {
        val userString = SPUtils.getInstance().getString(
                "user_info", "")
        // An empty entry leaves currentUser untouched, so the flag then follows whatever user is
        // already in memory.
        if (!TextUtils.isEmpty(userString)) {
            try {
                currentUser = Gson().fromJson(userString, User::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            // older caches stored a UserModel; rebuild the account from it
            if (currentUser == null || currentUser!!.accountListModel == null) {
                // Cleared first, so a parsed User with no account model does not remain when the
                // fallback parse fails.
                currentUser = null
                val userModel = try {
                    Gson().fromJson(userString, UserModel::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                // Only a UserModel that has accountInfo is rebuilt; its account fields are copied
                // into a new AccountListModel, and the strategy description comes from the
                // UserModel itself.
                if (userModel != null && userModel.accountInfo != null) {
                    val accountListModel = AccountListModel()
                    val accountInfoModel = userModel.accountInfo

                    accountListModel.account = accountInfoModel.mt4Account
                    accountListModel.brokerID = accountInfoModel.brokerId
                    accountListModel.accountType = accountInfoModel.accountType
                    accountListModel.userType = accountInfoModel.userType
                    accountListModel.strategyDescription = userModel.strategyDescription
                    accountListModel.accountIndex = accountInfoModel.accountIndex
                    currentUser = User(userModel, accountListModel)
                }
            }
        }
        // Login state here depends only on whether a user ends up in memory.
        setLoggedIn(currentUser != null)
        return currentUser
    }


    @JvmStatic
    fun login(user: UserModel, defaultAccountListModel: AccountListModel?=null) {
        // Replaces any previous user and saves it at once; isLoggedIn still depends on the new
        // user having an account model.
        setLoggedIn(true)
        currentUser = User(user, defaultAccountListModel)
        saveUserToCache()
    }

    @JvmStatic
    fun getAvatarResForType(useType: Int, gender: Int): Int {
        // The official check is applied to the useType argument; official gives the transport icon
        // whatever the gender.
        return if (isOfficialType(useType)) {
            R.mipmap.transport
        } else when (gender) {
            0 -> R.mipmap.followme_v2_icon_boy
            1 -> R.mipmap.followme_v2_icon_girl
            else -> R.mipmap.transport
        }
    }

    @JvmStatic
    fun getUserGenderAvatarRes() = if (isOfficialUser()){ R.mipmap.transport } else {
        when (currentUser?.gender) {
            0 -> R.mipmap.followme_v2_icon_boy
            1 -> R.mipmap.followme_v2_icon_girl
            else -> R.mipmap.transport
        }
    }

    @JvmStatic
    fun getGenderAvatarRes(gender : Int):Int {
        return when (gender) {
            0 -> R.mipmap.followme_v2_icon_boy
            1 -> R.mipmap.followme_v2_icon_girl
            else -> R.mipmap.transport
        }
    }

    @JvmStatic
    fun getCardTypeRes(): Int {
        // Returns a string resource id, not text; idType 0 to 4 map to card_type_1 to card_type_5.
        return when (currentUser?.idType) {
            0 -> R.string.card_type_1
            1 -> R.string.card_type_2
            2 -> R.string.card_type_3
            3 -> R.string.card_type_4
            4 -> R.string.card_type_5
            else -> R.string.unknown
        }
    }

    @JvmStatic
    fun getGenderName() = ResUtils.getString2(when (currentUser?.gender) {
        0 -> R.string.man
        1 -> R.string.woman
        else -> R.string.unknown
    })

    @JvmStatic
    fun getGenderNameById(gender: Int) = ResUtils.getString2(when (gender) {
        0 -> R.string.man
        1 -> R.string.woman
        else -> R.string.unknown
    })

    @JvmStatic
    fun getAccountNumber(): String {
        if (!isLoggedIn()) return ""
        return currentUser?.accountListModel?.account?:""
    }

    @JvmStatic
    fun getAccountDescription(): String {
        if (!isLoggedIn()) return ""
        // Assumes the logged-in account model has accountType and userType set; if either is null,
        // the !! operator throws NullPointerException.
        val accountType = currentUser?.accountListModel?.accountType!!
        val userType =  currentUser?.accountListModel?.userType!!
        return AccountManager.getRoleLabel(accountType, userType)
    }


    @JvmStatic
    fun getNickname(): String {
        if (!isLoggedIn()) return ""
        return currentUser?.nickName?:""
    }

    @JvmStatic
    fun getBrokerName(): String {
        if (!isLoggedIn()) return ""
        return currentUser?.accountListModel?.brokerName?:""
    }

    @JvmStatic
    fun getMaxPositionLots(): String {
        if (!isLoggedIn()) return "0"
        return maxPositionLots
    }


    @JvmStatic
    fun setMaxPositionLots(maxPositionLots: String) {
        if (isLoggedIn()) {
            this.maxPositionLots = maxPositionLots
        }
    }

    @JvmStatic
    fun getCardType(): Int {
        if (!isLoggedIn()) return 0
        return cardType
    }

    @JvmStatic
    fun setCardType(cardType: Int) {
        if (isLoggedIn()) {
            this.cardType = cardType
        }
    }

    @JvmStatic
    fun setDefaultToken(token: String) {
        // Writes only the fallback token, so it has no effect on getToken while currentUser
        // carries its own token.
        setToken(token)
    }

    @JvmStatic
    fun setPositionLimit(positionLimit: Int) {
        this.positionLimit = positionLimit
    }

    @JvmStatic
    fun getPositionLimit(): Int {
        return positionLimit
    }

    private fun setLoggedIn(value: Boolean) {
        loggedIn = value
    }

    @JvmStatic
    fun getToken(): String {
        // The user's own token takes precedence; the fallback is used only when there is no user
        // or the user's token is null.
        return currentUser?.token?: defaultToken
    }

    private fun setToken(token: String) {
        defaultToken = token
    }

    @JvmStatic
    fun getUserCopy(): User? {
        return if ( currentUser  == null){
            null
        }else {
            // Hands out the result of clone() rather than the shared field, or null when there is
            // no user.
            currentUser!!.clone()
        }
    }

    /** Whether [brokerId] is one of the special brokers that isSpecialBroker() checks for the current account. */
    @JvmStatic
    fun isSpecialBroker(brokerId: Int): Boolean {
        return brokerId == 4 || brokerId == 5 || brokerId == 6 || brokerId == 3
    }
}
