/*
 * Removes the given interceptors from K()'s collection, then passes each to a, in order.
 */
package com.ixsafen.api.client

import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.replaceInterceptors(interceptors: List<Interceptor>) {
    K().removeAll(interceptors)
    interceptors.forEach { a(it) }
}
