/*
 * Holds process-wide account state in a singleton: the cached account list, the current user id,
 * the valid-account and lock flags, and pure predicates that classify accounts by integer role,
 * type, status and broker codes. setAccounts, clearAccounts and loadUserListFromSp replace the
 * list in place, and saves go through put under "user_list_info". setAccounts also posts
 * UserAccountListRefreshFinishEvent. refreshHasValidAccount combines isTraderType,
 * isSpecialAccount and isBlocked to set hasValidAccount. SAM bind states map to SAMAccountStatus
 * codes through getBindStatus and getMamStatusCode.
 */
package com.solvator.basiclib.manager

import android.annotation.SuppressLint
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.event.UserAccountListRefreshFinishEvent
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListNewModel
import com.solvator.basiclib.net.model.newmodel.response.AccountOtherListModel
import com.solvator.basiclib.utils.get
import com.solvator.basiclib.utils.put
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 用户账号管理器
 * 处理用户账号列表、角色判断等账号相关功能
 *
 */
object AccountManager {

    //是否有有效账号
    @JvmField
    var hasValidAccount:Boolean = false

    //是否账户被冻结
    @JvmField
    var isAccountLocked:Boolean = false

    /**
     * Starts empty and changes only through setCurrentUserId.
     */
    private var currentUserId:String = ""


    // API 角色代码
    const val TRADER_ROLE = 2      // 交易员角色
    /**
     * Same value as MAM_ACCOUNT_TYPE, but isMamRole checks it against roles, while isMamType
     * checks MAM_ACCOUNT_TYPE against account types.
     */
    const val MAM_ROLE = 3 
        
    /**
     * Shared cache that every writer here clears and refills in place, so holders of this
     * reference see updates. Edits made directly through the field are saved only when a later
     * setAccounts or clearAccounts stores the list.
     */
    @JvmField
    var accountList:ArrayList<AccountListModel> = arrayListOf()

    /**
     * 获取可见账号列表
     */
    @JvmStatic
    fun getVisibleAccounts(): ArrayList<AccountListModel> {
        // The result is a new list, so callers may change it without touching accountList. A row
        // stays only with showStatus 1, a userType other than UserAccountStatus.INACTIVE (1) and
        // isExpired false.
        val filteredList = arrayListOf<AccountListModel>()
        filteredList.addAll(
            accountList.filter {
               it.showStatus == 1 && it.userType != UserAccountStatus.INACTIVE &&!it.isExpired
        })
        return filteredList
    }

    /**
     * 由其他账户列表数据生成账户列表
     */
    @JvmStatic
    fun fromOtherList(data: AccountOtherListModel): ArrayList<AccountListModel> {
         val accounts = arrayListOf<AccountListModel>()
        accounts.addAll(data.items)
        return accounts
    }

    
    /**
     * 获取角色标签
     */
    @JvmStatic
    fun getRoleLabel(role: Int, accountType: Int): String {
        // Example: role 3 with a type that UserManager.isInvestorType accepts gives "MAM "
        // followed by the trader string; role 2 with a non-investor type gives an empty string.
        var roleName = if (UserManager.isInvestorType(accountType)) ResUtils.getString(R.string.trader) else ""
        if (isMamRole(role)) {
            roleName = "MAM $roleName"
        }
        return roleName
    }


    /**
     * 由 AccountListNewModel 生成账户列表
    */
    @JvmStatic
    fun fromNewList(data: AccountListNewModel):ArrayList<AccountListModel>{
        // This local list shadows the object's accountList; primary always comes first, followed
        // by data.list in its order.
        val accountList:ArrayList<AccountListModel> = arrayListOf()
        accountList.add(data.primary)
        accountList.addAll(data.list)
        return accountList
    }


    /**
     * 获取当前用户ID
    */
    @JvmStatic
    fun getCurrentUserId(): String {
        return currentUserId
    }

    /**
     * 从SP加载账户列表
    */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUserListFromSp() {
        // The emitted value is unused; map does the read so that it runs under applySchedulers. A
        // stored value that fails the cast goes to the error callback and leaves accountList as it
        // was.
        Observable.just("")
            .map {
                get("user_list_info") as List<AccountListModel>
            }.applySchedulers()
            .subscribe({ list ->
                accountList.clear()
                accountList.addAll(list)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 是否既非交易员角色也非MAM账户类型
     *
     * @param role 角色
     */
    @JvmStatic
    fun isClient(accountType: Int, role: Int): Boolean {
        return !isTraderRole(role) && !isMamType(accountType)
    }

    @JvmStatic
    fun isMamType(role: Int): Boolean {
        return role == MAM_ACCOUNT_TYPE
    }

    @JvmStatic
    fun isSpecialAccount(role: Int, status: Int): Boolean {
        // getMamStatusCode gives 64 for status 3 and 80 otherwise, and REJECTED and CLOSED are
        // both 64. So this is true exactly for role 2 with any status other than 3.
        return isTraderRole(role)&&getMamStatusCode(status)!= AccountManager.SAMAccountStatus.REJECTED && getMamStatusCode(status)!= AccountManager.SAMAccountStatus.CLOSED
    }

    @JvmStatic
    fun isTraderType(role: Int): Boolean {
        return role == 2
    }

    /**
     * 账号是否被锁定
    */
    @JvmStatic
    fun isBlocked(status: Int, accountIndex: Int): Boolean {
        // Example: status -4 is blocked at any index; status 3 is blocked only when accountIndex
        // is -1.
        return status == -4 || (status == 3&&accountIndex == -1)
    }

    /**
     * 是否是MAM账号
    */
    @JvmStatic
    fun isMamRole(role: Int): Boolean {
        return role == MAM_ROLE
    }

    /**
     * 审核状态是否是审核中
    */
    @JvmStatic
    fun isTraderPending(role: Int, status: Int): Boolean {
        return isTraderRole(role)&&status == -2
    }

    /**
     * 是否是审核中的account
    */
    @JvmStatic
    fun isTraderPendingAudit(role: Int, status: Int, showStatus: Int): Boolean {
        return isTraderRole(role)&&status == -2&&showStatus == 1
    }

    @JvmStatic
    fun isTraderRole(role: Int): Boolean {
        return role == TRADER_ROLE
    }

    /**
     * 判断当前角色是否为 Trader
     */
    @JvmStatic
    fun isCurrentUserTrader(): Boolean {
        val user = UserManager.getUserCopy()
        // With no user or no account model, the role falls back to TRADER_ROLE, so the result is
        // true.
        val accountType = if (user == null || user.accountListModel==null) TRADER_ROLE else user.accountListModel!!.accountType
        return isTraderRole(accountType)
    }

    /**
     * 是否是PA账号
    */
    @JvmStatic
    fun isPersonalRole(role: Int): Boolean {
        return role == 1
    }

    /**
     * 清除账户列表 & 账户验证状态
     */
    @JvmStatic
    fun clearAccounts() {
        accountList.clear()
        // Saving the empty list overwrites the stored copy, so loadUserListFromSp cannot bring old
        // accounts back; no refresh event is posted here.
        saveAccountList()
        hasValidAccount = false
    }

    @JvmStatic
    fun setAccounts(it: List<AccountListModel>?) {
        // The clear comes before the null check. A null argument therefore empties the cache but
        // neither saves nor posts the event, and the stored list keeps its old rows.
        accountList.clear()
        if(it != null){
            accountList.addAll(it)
            saveAccountList()
            EventBus.getDefault().post(UserAccountListRefreshFinishEvent())
        }
    }


    @SuppressLint("CheckResult")
    private fun saveAccountList() {
        // A copy is saved, so later changes to accountList while put is pending do not alter what
        // is written.
        Observable.just(ArrayList(accountList))
            .map {
                put("user_list_info",it)
                it
            }.applySchedulers()
            .subscribe({
            }, { it.printStackTrace() })
    }

    /**
     * 刷新是否存在有效的Trader账户（非特殊账户，非锁定）
    */
    @JvmStatic
    fun refreshHasValidAccount(accounts:List<AccountListModel>){
        // Example: userType 2, accountType 2, status 3 and accountIndex 0 is valid. The same row
        // with accountIndex -1 is blocked, and with status 1 it is special.
        val validAccount = accounts.firstOrNull { isTraderType(it.userType) && !isSpecialAccount(it.accountType,it.status) && !isBlocked(it.status,it.accountIndex) }
            hasValidAccount = validAccount!=null
    }

    @JvmStatic
    fun setCurrentUserId(value:String){
        currentUserId = value
    }

    const val MAM_ACCOUNT_TYPE = 3

    fun getAccountLabel(role: Int, accountType: Int): String {
        // Only role 1 gets a label: mam_trader when accountType is 3, trader otherwise. Every
        // other role maps to the empty string resource.
        return ResUtils.getString(when {
            isPersonalRole(role) -> {
                if(isMamRole(accountType)) R.string.mam_trader
                else R.string.trader
            }
            else -> R.string.empty
        })
    }

    /**
     * Accounts of the demo broker (see [getPlatformName]) expire after daysToExpire.
     */
    @JvmStatic
    fun isExpirableBroker(brokerId: Int): Boolean = getPlatformName(brokerId) == "DEMO"

    /**
     * Demo accounts are listed without their account index.
     */
    @JvmStatic
    fun isHideIndexBroker(brokerId: Int): Boolean = isExpirableBroker(brokerId)

    /**
     * SAM accounts are the MAM account type; their status codes are in [SAMAccountStatus].
     */
    @JvmStatic
    fun isSAMAccount(accountType: Int): Boolean = isMamType(accountType)

    /**
     * The bind state of a SAM account as a [SAMAccountStatus] code. bindFlag 0: appStatus -2 is
     * rejected, anything else pending. bindFlag 1: 3 or 5 approved, -2 suspended (the password
     * changed), anything else rejected. Other flags are pending.
     */
    @JvmStatic
    fun getBindStatus(appStatus: Int, bindFlag: Int): Int {
        return when (bindFlag) {
            0 -> if (appStatus == -2) SAMAccountStatus.REJECTED else SAMAccountStatus.PENDING
            1 -> when (appStatus) {
                3, 5 -> SAMAccountStatus.APPROVED
                -2 -> SAMAccountStatus.SUSPENDED
                else -> SAMAccountStatus.REJECTED
            }
            else -> SAMAccountStatus.PENDING
        }
    }

    /**
     * A SAM account whose MT4 password changed since it was bound.
     */
    @JvmStatic
    fun isAppPassError(accountType: Int, appStatus: Int, bindFlag: Int): Boolean {
        return isSAMAccount(accountType) && bindFlag == 1 && appStatus == -2
    }

    /**
     * An account with a password error has no net value to show.
     */
    @JvmStatic
    fun isNetValueUnavailable(accountType: Int, appStatus: Int, bindFlag: Int): Boolean {
        return isAppPassError(accountType, appStatus, bindFlag)
    }

    /**
     * The createTime of each account the user chose to ignore, stored as JSON under
     * "ignore_account"; empty when nothing is stored.
     */
    @JvmStatic
    fun getIgnoreAccountList(): MutableList<String> {
        // A parse error is printed and, like a null parse result, falls back to a new empty list,
        // so callers always get a mutable list.
        val json = SPUtils.getInstance().getString("ignore_account", "")
        return try {
            Gson().fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: mutableListOf()
    }

    /**
     * The demo broker's accounts (see [getPlatformName]).
     */
    @JvmStatic
    fun isDemoBroker(brokerId: Int): Boolean = isExpirableBroker(brokerId)

    /**
     * An account the user trades on himself: any non-SAM account, or a SAM account whose bind is
     * approved.
     */
    @JvmStatic
    fun isOwnTDBAccount(accountType: Int, appStatus: Int, bindFlag: Int): Boolean {
        return !isSAMAccount(accountType) || getBindStatus(appStatus, bindFlag) == SAMAccountStatus.APPROVED
    }

    /**
     * Sorts the account rows, the account in use first, then by account index: a mutable list in
     * place (and answered), any other list as a sorted copy.
     */
    @JvmStatic
    fun <T> sortAccountList(list: List<AccountManageItemViewModel<T>>): List<AccountManageItemViewModel<T>> {
        // false sorts before true, so rows in use come first, and an index that is not an integer
        // sorts last. Example: (unused,"2"), (used,"5"), (unused,"x") becomes "5", "2", "x".
        val order = compareBy<AccountManageItemViewModel<T>>({ !it.isUse }, { it.index.toIntOrNull() ?: Int.MAX_VALUE })
        if (list is MutableList) {
            list.sortWith(order)
            return list
        }
        return list.sortedWith(order)
    }

    /**
     * Same label as [getRoleLabel] for the account's types.
     */
    @JvmStatic
    fun getAccountRoleName(userType: Int, accountType: Int): String = getRoleLabel(accountType, userType)

    /**
     * Like getAccountRoleName, this passes accountType as getRoleLabel's role and userType as the
     * type checked by UserManager.isInvestorType.
     */
    @JvmStatic
    fun getUserAccountTypeName(userType: Int, accountType: Int): String = getRoleLabel(accountType, userType)

    /**
     * 用户账号状态常量
     */
    object UserAccountStatus {
        const val ACTIVE = 0      // 活跃状态
        const val INACTIVE = 1    // 未激活状态
        const val FROZEN = 2      // 冻结状态
    }

    /**
     * MAM账号状态常量
    */
    object SAMAccountStatus{
        const val PENDING = 16 
        const val APPROVED = 48 //正常使用
        /**
         * REJECTED and CLOSED share 64, the code getMamStatusCode returns for status 3.
         */
        const val REJECTED = 64
        const val CLOSED = 64
        const val SUSPENDED = 80
    }

    /**
    * 审核状态常量
    */
    object AuditStatus {
        const val NOT_SUBMITTED = 0    // 未提交
        const val AUDIT_PENDING = 1    // 等待审核
        const val AUDIT_APPROVED = 2   // 审核通过
        const val AUDIT_REJECTED = 3   // 审核拒绝
    }

    @JvmStatic
    fun getPlatformName(platform: Int): String {
        // Maps broker ids 1 to 6 to names, and any other id to an empty string. isExpirableBroker
        // and the checks built on it are therefore true only for id 3.
        return when (platform) {
            1 -> "PICO"
            2 -> "RH"
            3 -> "DEMO"
            4 -> "FH"
            5 -> "KVB"
            6 -> "KVB_Prime"
            else -> ""
        }
    }
    /**
     * 将状态转换为SAM账户状态码
     *
     * @param mamStatus
     */
    @JvmStatic
    fun getMamStatusCode(mamStatus: Int): Int {
        // Only 3 maps to 64 (REJECTED and CLOSED); every other value, including 0 and negatives,
        // maps to 80 (SUSPENDED).
        return if (mamStatus == 3)
                    64
                else
                    80
    }

}
