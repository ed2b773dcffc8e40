/*
 * Singleton function object; each call returns whatever OnlineOrderDataManager.getInstance()
 * gives.
 */
package com.solvator.componenttrade.ui.fragment

import com.solvator.basiclib.manager.OnlineOrderDataManager

object MT4TraderMainFragmentNewDataManagerInitializer : () -> OnlineOrderDataManager {

    override fun invoke(): OnlineOrderDataManager {
        return OnlineOrderDataManager.getInstance()
    }
}
