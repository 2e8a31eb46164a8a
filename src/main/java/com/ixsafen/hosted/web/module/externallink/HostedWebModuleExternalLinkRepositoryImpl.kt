/*
 * Fetches a URL with OkHttp inside a cancellable coroutine and sorts the response into one of two
 * results. If the Content-Type mentions pdf, the body is read and wrapped in a JavaScript snippet
 * holding the bytes as Base64. Any other response yields UrlSuccess. Cancelling the coroutine
 * cancels the enqueued call.
 */
package com.ixsafen.hosted.web.module.externallink

import android.util.Base64
import java.io.IOException
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

final class HostedWebModuleExternalLinkRepositoryImpl(private val okHttpClient: OkHttpClient) :
    HostedWebModuleExternalLinkRepository {

    override suspend fun fetchExternalLink(url: URL): Result<HostedWebModuleExternalLinkResult> {
        return suspendCancellableCoroutine {
            val request = Request.Builder()
                .url(url)
                .build()

            val call = okHttpClient.newCall(request)
            // enqueue runs the request on OkHttp's own threads, so the coroutine suspends instead
            // of blocking; the callback resumes it.
            call.enqueue(FetchExternalLinkCallback(continuation = it))

            it.invokeOnCancellation {
                // Cancels only this request's call.
                call.cancel()
            }
        }
    }

    @Suppress("UNUSED_EXPRESSION", "EXPERIMENTAL_FEATURE_WARNING")
    private class FetchExternalLinkCallback(
        private val continuation: CancellableContinuation<Result<HostedWebModuleExternalLinkResult>>,
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // Every transport failure maps to this same message, and the cause is not attached.
            continuation.resume(Result.failure(IOException("Failed to retrieve PDF bytes")))
        }

        override fun onResponse(call: Call, response: Response) {
            // A missing header becomes empty and so leads to UrlSuccess; the test is a substring
            // match, so "application/pdf" qualifies.
            if (response.header("Content-Type").orEmpty().contains("pdf")) {
                val bytes = response.body?.bytes()

                if (bytes != null) {
                    // NO_WRAP keeps the Base64 free of line breaks, so the single-quoted
                    // JavaScript string literal stays on one line.
                    val pdfJsInjection = "var pdfBase64 = '${
                        Base64.encodeToString(
                            bytes,
                            Base64.NO_WRAP
                        )
                    }';" + "loadPDF('cors');"

                    continuation.resume(Result.success(PdfSuccess(jsCode = pdfJsInjection)))
                } else {
                    continuation.resume(Result.failure(IOException("Failed to retrieve PDF bytes")))
                }
            } else {
                continuation.resume(Result.success(UrlSuccess))
            }
        }
    }
}
