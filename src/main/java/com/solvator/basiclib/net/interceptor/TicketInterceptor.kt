package com.solvator.basiclib.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor slot of the REST client. The code gives it no ticket handling of its own,
 * so it passes each request through unchanged.
 */
class TicketInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
