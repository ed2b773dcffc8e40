/*
 * Holds one row of a MAM strategy list: title and id come through the constructor, and every other
 * field is set afterwards, so the data-class equals, hashCode, copy and toString cover only those
 * two. The status code is derived from the status text by updateStatus, using the companion's
 * numeric constants. The status, productName and productId getters are read-only aliases of
 * statusCode, title and id.
 */
package com.solvator.componentuser.model

/**
 *
 * desc   : 用户个人中心页我的MAM策略列表数据类
 */
data class MineMAMProductViewModel(
        var title: String,
        var id: Int) {

    /**
     * Each alias is given its target's value when the companion is initialised, so
     * STATUS_WAITING_FULL is 3 and STATUS_VERIFYING and STATUS_CHECKING are 2. Because these are
     * var, later assignments to any of them change what updateStatus stores.
     */
    companion object {
        var STATUS_TRADING = 0x004 //交易中
        var STATUS_PENDING = 0x003 //待秒杀
        var STATUS_REVIEWING = 0x002 //待审核
        var STATUS_SETTLING = 0x005 //待结算
        var STATUS_IDLE = 0x001 //审核失败
        var STATUS_WAITING_FULL = STATUS_PENDING
        var STATUS_VERIFYING = STATUS_REVIEWING
        var STATUS_CHECKING = STATUS_REVIEWING
        var STATUS_RELEASING = 0x006 //no status text gives this code
    }

    var statusCode: Int = 0 //状态码：0：无；1：审核失败；2：待审核；3：待秒杀；4：交易中；5：待结算
    var iconUrl: String? = null
    var subtitle: String? = null
    var endDate: String? = null
    var summary: String? = null
    var rule: String? = null
    var type: String? = null
    var validDays: String? = null
    var period: String? = null
    var cycle: String? = null
    var startDate: String? = null
    var price: String? = null
    var memo: String? = null
    var profit: String? = null
    var minAmount: String? = null
    var mamNote: String? = null
    var shortDesc: String? = null
    var category: String? = null
    var detail: String? = null
    var tag: String? = null
    var createTime: Long = 0
    var enabled: Boolean = false
    var statusText: String? = null
    var sortOrder: Int = 0

    /**
     * These getters are recomputed on every read, so status follows each later updateStatus call.
     */
    val status: Int get() = statusCode
    val productName: String get() = title
    val productId: Int get() = id
    var isSelfProduct: Boolean = false
    var myBalance: String? = null
    var futureRoi: String? = null
    var myFutureRoi: String? = null
    var participateProfit: String? = null
    var futureTradingDate: String? = null
    var beginMoney: String? = null
    var targetPeople: String? = null
    var maxDrawdown: String? = null
    var tradeTime: String? = null
    var currentProductMoney: String? = null
    var currentFollowPeople: String? = null
    var finishTime: Long = 0
    var productBalance: String? = null
    var currentRoi: String? = null
    var remainingDays: String? = null
    var ccbsValue: String? = null
    var ccssValue: String? = null
    var myCurrentProfit: String? = null
    var endTime: String? = null
    var joinBalance: String? = null
    var expectROI: String? = null
    var expectProfit: String? = null
    var minFollowBalance: String? = null
    var expectFollowerCount: String? = null
    var balance: String? = null
    var followerCountText: String? = null
    var equity: String? = null
    var roi: String? = null
    var currentProfit: String? = null
    var profitRatio: String? = null
    var daysLeft: String? = null
    var retreatMode: String? = null
    var positionOrders: String? = null
    var positionLots: String? = null
    var expectDays: String? = null
    var expectPeriod: String? = null
    var expectEndTime: String? = null
    var expectStartTime: Long = 0
    var showHistoryOrder: Boolean = false
    var followerCount: Int = 0


    /**
     * Always overwrites statusText, but statusCode is only changed when the text is non-null. For
     * example, "Pending" gives 3 when isMamEstablished is true and 1 when it is false.
     */
    fun updateStatus(statusText: String?, isMamEstablished: Boolean) {
        this.statusText = statusText
        statusText?.let {
            // Matching is an exact, case-sensitive string comparison. Any other text, such as
            // "pending", sets the code to 0.
            this.statusCode = when (it) {
                "Reviewing" -> if (isMamEstablished) STATUS_REVIEWING else STATUS_IDLE
                "Pending" -> if (isMamEstablished) STATUS_PENDING else STATUS_IDLE
                "Trading" -> STATUS_TRADING
                "Settling" -> STATUS_SETTLING
                else -> 0
            }
        }
    }
}
