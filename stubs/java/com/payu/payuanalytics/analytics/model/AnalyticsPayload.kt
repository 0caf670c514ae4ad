// Stand-in for PayU's analytics SDK (not served): one analytics upload, which builds its own
// request and hears how it went.
package com.payu.payuanalytics.analytics.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

interface AnalyticsPayload {
    fun buildRequest(builder: HttpRequestBuilder, url: String): HttpRequestBuilder

    fun onResponse(response: HttpResponse)

    fun onFailure()
}
