/*
 * Function object that returns OnlineOrderDataManager.getInstance() each time it is invoked.
 */
package com.solvator.componenttrade.ui.fragment

import com.solvator.basiclib.manager.OnlineOrderDataManager

internal object OnlineOrderDataProvider : () -> OnlineOrderDataManager {
    override fun invoke(): OnlineOrderDataManager {
        return OnlineOrderDataManager.getInstance()
    }

}
