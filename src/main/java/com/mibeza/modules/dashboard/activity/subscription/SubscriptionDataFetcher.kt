/*
 * Loads the subscription plans with fetchPlans and reports the result through the view model's
 * subscriptionResult. It follows the same sequence as the PayU fetchers: a no-network ERROR, then
 * LOADING, then SUCCESS or ERROR. For an unsuccessful response, the error body is read as JSON.
 * Its data field becomes the message, or its error field when that is present.
 */
package com.mibeza.modules.dashboard.activity.subscription

import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class SubscriptionDataFetcher(
    private val ownerViewModel: SubscriptionViewModel
) {

    suspend fun fetch() {
        if (!ownerViewModel.appConfig.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", ownerViewModel.subscriptionResult)
            return
        }

        androidx.core.util.c.b("LOADING", null, null, ownerViewModel.subscriptionResult)

        ownerViewModel.userRepository.getValue("SESSION_INSTALLATION_ID")
        val response = try { ownerViewModel.repository.api.fetchPlans() } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, ownerViewModel.subscriptionResult); return }

        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, ownerViewModel.subscriptionResult)
        } else {
            val mError = response.errorBody()
            // A null error body passes nothing on, which leaves subscriptionResult at LOADING.
            if (mError != null) {
                val string = mError.string()
                try {
                    val jObjError = JSONObject(string)
                    // The message may come under "error"; expose it as "data"
                    if (jObjError.has("error")) {
                        jObjError.put("data", jObjError.getString("error"))
                    }
                    // A missing key makes get throw JSONException, which the catch below turns
                    // into an ERROR carrying the HTTP status message. For example,
                    // {"error":"x","response":"r","status":"s"} gives the message x.
                    val pojo = GenericResponse(
                        data = jObjError.get("data") as String,
                        response = jObjError.get("response") as String,
                        status = jObjError.get("status") as String
                    )
                    androidx.core.util.c.b("ERROR", null, pojo.data, ownerViewModel.subscriptionResult)
                } catch (e: JSONException) {
                    androidx.core.util.c.b("ERROR", null, response.message(), ownerViewModel.subscriptionResult)
                }
            }
        }
    }
}
