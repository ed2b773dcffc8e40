package com.solvator.basiclib.net.model.socketmodel

/**
 * A frame sent to the trade websocket: an [ActionType] value, the account it is about and its
 * data (symbols or accounts).
 */
class WebSocketRequest {
    var type: String? = null
    var identity: Mt4Account? = null
    var data: Any? = null

    /**
     * An account on a broker server; equal accounts are tracked once.
     */
    data class Mt4Account(var brokerID: Int, var account: String)
}
