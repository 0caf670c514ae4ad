/*
 * Gets a PayU hash for one key from the server, hands it to a PayU hash listener, and reports
 * progress through the view model's hashKeyResult. fetch checks connectivity, passes a LOADING
 * state, builds the request map from the two constructor values and calls fetchPayuHash. The
 * no-network, IOException, success and HTTP-error branches each end with one call to
 * listener.onHashGenerated. That call maps firstValue to the hash on success and to null
 * otherwise.
 */
package com.mibeza.modules.dashboard.activity.subscription

import android.util.Log
import com.mibeza.model.GenericResponse
import com.mibeza.model.dummy.HashKeyResponse
import com.mibeza.model.dummy.PayUHashKeyGenerationRequestMap
import com.mibeza.utils.Resource
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.json.JSONObject
import java.io.IOException

/**
 * firstValue is the only key of the map given to the listener, and together with secondValue it
 * feeds PayUHashKeyGenerationRequestMap.
 */
class PayUHashKeyFetcher(
    private val ownerViewModel: SubscriptionViewModel,
    private val firstValue: String,
    private val secondValue: String,
    private val listener: PayUHashGenerationListener
) {

    suspend fun fetch() {
        if (!ownerViewModel.appConfig.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", ownerViewModel.hashKeyResult)
            listener.onHashGenerated(hashMapOf(firstValue to null))
            return
        }

        androidx.core.util.c.b("LOADING", null, null, ownerViewModel.hashKeyResult)

        ownerViewModel.userRepository.getValue("SESSION_INSTALLATION_ID")
        val payuHashKeyGenerationRequestMap = PayUHashKeyGenerationRequestMap(
            firstValue, secondValue
        ).generatePayUHashKEyRequestMap()

        // Only IOException is caught here. It is passed on with its message, and the listener
        // still receives a null hash for firstValue.
        val response = try { ownerViewModel.repository.api.fetchPayuHash(payuHashKeyGenerationRequestMap) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, ownerViewModel.hashKeyResult); listener.onHashGenerated(hashMapOf(firstValue to null)); return }
        if (response.isSuccessful) {
            // The SUCCESS state carries the whole response body and is posted directly, before the
            // hash is read out of it.
            val data = Resource("SUCCESS", response.body(), null)
            ownerViewModel.hashKeyResult.postValue(data)
            // The body is cast to HashKeyResponse. For example, a body whose data.hash is "abc"
            // gives the listener the map firstValue to "abc".
            val mHash: String = (response.body() as HashKeyResponse).data.hash
            val dataMap = HashMap<String, String?>()
            dataMap[firstValue] = mHash

            Log.e("serverHash", mHash)

            listener.onHashGenerated(dataMap)
        } else {
            val mError = response.errorBody()
            if (mError != null) {
                try {
                    val string = mError.string()
                    val jObjError = JSONObject(string)
                    // The message may come under "error"; expose it as "data"
                    if (jObjError.has("error")) {
                        jObjError.put("data", jObjError.getString("error"))
                    }
                    // data, response and status must all be present as strings. A missing key or a
                    // value of another type throws, and the catch below turns that into an ERROR
                    // with a null message.
                    val pojo = GenericResponse(
                        data = jObjError.get("data") as String,
                        response = jObjError.get("response") as String,
                        status = jObjError.get("status") as String
                    )

                    androidx.core.util.c.b("ERROR", null, pojo.data, ownerViewModel.hashKeyResult)
                } catch (e: Exception) {
                    Log.e("serverHash", "Unreadable error body", e)
                    androidx.core.util.c.b("ERROR", null, null, ownerViewModel.hashKeyResult)
                }
            }
            // This runs for every unsuccessful response, including one with no error body, where
            // no ERROR state is passed on at all.
            listener.onHashGenerated(hashMapOf(firstValue to null))
        }
    }
}
