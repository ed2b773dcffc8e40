/*
 * Returns whatever OnlineOrderDataManager.getInstance() gives, fetched anew on each call.
 */
package com.solvator.componenttrade.ui.activity

import com.solvator.basiclib.manager.OnlineOrderDataManager

internal val DataManagerFactory = { OnlineOrderDataManager.getInstance() }
