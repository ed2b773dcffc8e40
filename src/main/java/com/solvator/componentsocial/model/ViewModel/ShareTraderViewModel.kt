/*
 * Holds nullable avatar, name and profitability text for a shared trader card.
 */
package com.solvator.componentsocial.model.ViewModel

import java.io.Serializable

class ShareTraderViewModel: Serializable {
    var avatar: String? = null
    var name: String? = null
    var profitability: String? = null
}
