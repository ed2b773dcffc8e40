package com.solvator.basiclib.net.model.socketmodel

/**
 * Message types pushed by the trade websocket.
 */
enum class MessageType(val value: String) {
    MessageType_Quote("quote"),
    MessageType_Signal("signal"),
    MessageType_Status("status")
}
