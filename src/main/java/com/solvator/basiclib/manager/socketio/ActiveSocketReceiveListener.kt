package com.solvator.basiclib.manager.socketio

/**
 * Receives the pushes of the types it registered with [ActiveValueSocket].
 */
interface ActiveSocketReceiveListener<T> {
    fun receivePush(type: Int, data: T)
}
