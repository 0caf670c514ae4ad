/*
 * Sends one analytics payload by POST. Each push builds a fresh Ktor client with silent logging,
 * lets the payload fill in the request for the url, and then hands the response, or any failure,
 * back to the payload.
 */
package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.AnalyticsPayload
import io.ktor.client.HttpClient
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse

class UploadTask(private val sender: AnalyticsPayload, private val url: String) {

    suspend fun push() {
        try {
            val client = HttpClient {
                install(Logging, LoggingConfigurator)
            }
            // use closes the client after the call, whether it returns or throws.
            client.use {
                it.post<HttpResponse>(sender.buildRequest(HttpRequestBuilder(), url)).run {
                    sender.onResponse(this)
                }
            }
        } catch (e: Throwable) {
            // Any failure, from building the client to handling the response, is reported
            sender.onFailure()
        }
    }

}
