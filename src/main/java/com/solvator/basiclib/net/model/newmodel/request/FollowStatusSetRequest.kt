package com.solvator.basiclib.net.model.newmodel.request

/**
 * Turns following of a trader on or off for one account.
 */
class FollowStatusSetRequest(var accountId: Int = 0, var status: Int = 0)
