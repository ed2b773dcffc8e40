package com.solvator.componenttrade.model.viewmodel

/**
 * Followers of a symbol, as shown in the avatar row of the symbol detail page.
 */
class SymbolFollowerBean {

    class Follower(var avatarUrl: String?, var userId: String)
}
