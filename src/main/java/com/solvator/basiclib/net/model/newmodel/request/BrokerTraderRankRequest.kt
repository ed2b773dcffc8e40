/*
 * Request carrying a single broker ID and a list of broker IDs.
 */
package com.solvator.basiclib.net.model.newmodel.request

class BrokerTraderRankRequest {
    //券商Id
    var BrokerID : Int? = 0
    //券商Id列表
    var BrokerIds :ArrayList<Int>? = arrayListOf()
}
