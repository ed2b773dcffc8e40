/*
 * Request body holding a list of trade IDs, empty by default.
 */
package com.solvator.basiclib.net.model.newmodel.request

class BatchCloseRequest {

    /**
     * 交易ID
     */
    var tradeIDs: MutableList<Int> = mutableListOf()

}
