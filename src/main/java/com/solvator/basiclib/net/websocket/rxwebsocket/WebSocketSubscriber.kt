package com.solvator.basiclib.net.websocket.rxwebsocket

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Listener of one websocket connection that hands its events to simple hooks: onOpen with the
 * socket, onMessage with the text, onError, onClose; subclasses send through the socket they get
 * in onOpen. Whoever owns the connection calls onPrepare
 * before connecting, onReconnect before a new attempt and [dispose] to end it.
 */
abstract class WebSocketSubscriber : WebSocketListener() {

    private var socket: WebSocket? = null

    /**
     * Runs onPreDispose while the socket can still send, closes it normally, then onDispose.
     */
    fun dispose() {
        onPreDispose()
        socket?.close(1000, null)
        socket = null
        onDispose()
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
        onOpen(webSocket)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        onMessage(text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        socket = null
        onClose()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        socket = null
        onError(t)
    }

    open fun onPrepare() {}

    open fun onOpen(webSocket: WebSocket) {}

    open fun onMessage(text: String) {}

    open fun onReconnect() {}

    open fun onError(e: Throwable) {}

    open fun onClose() {}

    open fun onPreDispose() {}

    open fun onDispose() {}
}
