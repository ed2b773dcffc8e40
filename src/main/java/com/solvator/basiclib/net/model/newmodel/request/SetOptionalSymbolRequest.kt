package com.solvator.basiclib.net.model.newmodel.request

/**
 * Starts as an empty list, and callers fill in symbol names before sending.
 */
class SetOptionalSymbolRequest {

    /**
     * 交易产品名字
     */
    var prioritySymbols: ArrayList<String> = arrayListOf()

}
