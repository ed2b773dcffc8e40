package com.solvator.componenttrade.model.viewmodel

/**
 * One trader holding the symbol, as the position-trader list shows it.
 */
class PositionTraderItemBean {
    var nickName: String? = null
    var userId: Int = 0
    var avatarUrl: String? = null
    var name: String? = null
    var accountIndex: Int = 0
    var account: String? = null
    var score: Double = 0.0
    var isIsPTA: Boolean = false
    var moneyClose: String? = null
    private var priceText: CharSequence? = null

    // attentionHe: the user follows this trader; attentionMe: this trader follows the user.
    var isFollowed: Boolean = false
    var isFollower: Boolean = false

    val isPta: Boolean
        get() = isIsPTA

    val isFollowing: Boolean
        get() = isFollowed

    val profit: String?
        get() = moneyClose

    val price: CharSequence?
        get() = priceText

    fun setPrice(price: CharSequence?) {
        priceText = price
    }

    fun setAttentionHe(attentionHe: Boolean) {
        isFollowed = attentionHe
    }

    fun setAttentionMe(attentionMe: Boolean) {
        isFollower = attentionMe
    }
}
