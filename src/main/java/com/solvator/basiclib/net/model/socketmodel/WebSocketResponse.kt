package com.solvator.basiclib.net.model.socketmodel

/**
 * A frame pushed by the trade websocket: a [MessageType] value and its payload, parsed again by
 * type.
 */
class WebSocketResponse {
    var type: String? = null
    var data: Any? = null
}
