/*
 * Fetches transaction history and reports each outcome through c.b, passing a status label, a
 * body, a message and historyData. No network, an IOException, an unparsable error body and a
 * server error each give "ERROR" and return early. A successful response gives "SUCCESS" with the
 * body.
 */
package com.mibeza.modules.payment.transactionhistory

import androidx.core.util.c

import com.mibeza.model.GenericResponse

import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun TransactionViewModel.TransactionHistoryCoroutine(){

    if (!preferences.isNetworkAvailable()){
        c.b("ERROR", null, "You are not connected to the internet", historyData)
        return
    }

    authRepository.getValue("SESSION_INSTALLATION_ID")

    // A network exception is reported with its own message, and the function returns before the
    // result is used.
    val result = try { repository.api.fetchTransactionHistory() } catch (e: IOException) { c.b("ERROR", null, e.message, historyData); return }

    if (result.isSuccessful){
        c.b("SUCCESS", result.body(), null, historyData)
    }else{
        // The error body is read once here. If it is null, nothing at all is reported for the
        // failed response.
        val errorBody = result.errorBody()?.string()
        if (errorBody != null) {
            val mainObject = try {
                JSONObject(errorBody)
            } catch (e: JSONException) {
                c.b("ERROR", null, "Unable to load transaction history", historyData)
                return
            }
            // Some error bodies carry the message under "error" instead of "data"
            if (mainObject.has("error"))
                // For example, {"error":"Expired","status":"fail"} ends with data "Expired". Keys
                // missing from the body become "" through optString.
                mainObject.put("data",  mainObject.getString("error"))
            val response = GenericResponse(
                data = mainObject.optString("data"),
                response = mainObject.optString("response"),
                status = mainObject.optString("status")
            )

            // Only the data text reaches c.b; the response and status fields are built but not
            // passed on.
            c.b("ERROR", null, response.data, historyData)
        }
    }

}

/** The fetch as a coroutine block for Java's launch: TransactionHistoryCoroutine(viewModel, null). */
class TransactionHistoryCoroutine(val viewModel: TransactionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoking simply runs the extension on the held view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.TransactionHistoryCoroutine()
}
