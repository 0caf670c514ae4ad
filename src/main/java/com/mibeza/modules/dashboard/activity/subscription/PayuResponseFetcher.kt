/*
 * Sends the PayU result parameters to the server with submitPayuResponse and reports the outcome
 * through the view model's genericResult. fetch checks connectivity and passes a LOADING state. It
 * then passes either a SUCCESS state carrying the response body, or an ERROR state. The ERROR
 * message comes from the IOException, from the parsed error body, or from the HTTP status message.
 */
package com.mibeza.modules.dashboard.activity.subscription

import android.util.Log
import com.mibeza.model.GenericResponse
import org.json.JSONObject
import java.io.IOException

class PayuResponseFetcher(
    private val ownerViewModel: SubscriptionViewModel,
    private val requestParams: Map<String, String>
) {

    suspend fun fetch() {
        if (!ownerViewModel.appConfig.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", ownerViewModel.genericResult)
            return
        }

        androidx.core.util.c.b("LOADING", null, null, ownerViewModel.genericResult)

        ownerViewModel.userRepository.getValue("SESSION_INSTALLATION_ID")
        // An IOException ends the fetch after an ERROR state carrying the exception's message.
        val response = try { ownerViewModel.repository.api.submitPayuResponse(requestParams) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, ownerViewModel.genericResult); return }

        if (response.isSuccessful) {
            Log.d("response", "t   $response")
            androidx.core.util.c.b("SUCCESS", response.body(), null, ownerViewModel.genericResult)
        } else {
            val mError = response.errorBody()
            // When the error body is null, nothing further is passed on, so genericResult stays at
            // the LOADING state set above.
            if (mError != null) {
                val string = mError.string()
                try {
                val jObjError = JSONObject(string)
                // The message may come under "error"; expose it as "data"
                if (jObjError.has("error")) {
                    jObjError.put("data", jObjError.getString("error"))
                }
                val pojo = GenericResponse(
                    data = jObjError.get("data") as String,
                    response = jObjError.get("response") as String,
                    status = jObjError.get("status") as String
                )
                androidx.core.util.c.b("ERROR", null, pojo.data, ownerViewModel.genericResult)
                } catch (e: Exception) {
                    // Any failure while parsing or casting the error JSON falls back to the HTTP
                    // status message of the response.
                    androidx.core.util.c.b("ERROR", null, response.message(), ownerViewModel.genericResult)
                }
            }
        }
    }
}
