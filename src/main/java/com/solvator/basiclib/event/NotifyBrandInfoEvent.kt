/*
 * Serializable holder of a brand page's details, whose list of sub-broker ids starts empty rather
 * than null.
 */
package com.solvator.basiclib.event

import java.io.Serializable

/** Brand page data handed to its fragments. */
class NotifyBrandInfoEvent : Serializable {
    var BrandType: Int = 0
    var brandId: Int = 0
    var brandName: String? = null
    var AuthStatus: Int = 0
    var userId: Int = 0
    var CompanyWebsite: String? = null
    var CompanyEmail: String? = null
    var SimpleDesc: String? = null
    var Enable: Boolean = false
    var evaluationType: Int = 0
    var canEvaluate: Boolean = false
    var brokerId: Int = 0
    var subBrokerIdList: ArrayList<Int> = ArrayList()
}
