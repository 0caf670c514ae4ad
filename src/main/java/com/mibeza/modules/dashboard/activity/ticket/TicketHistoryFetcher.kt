/*
 * Loads the ticket history and reports it through the view model's ticketsState. It also wraps
 * that load as a suspend function object that Java code can launch. fetch checks connectivity,
 * calls fetchTicketHistory, and passes either a SUCCESS state with the body or an ERROR state with
 * a message. Unlike the subscription fetchers, it passes no LOADING state before the request.
 */
package com.mibeza.modules.dashboard.activity.ticket

import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TicketHistoryFetcher(
    private val ownerViewModel: TicketViewModel
) {

    suspend fun fetch() {
        if (!ownerViewModel.connectivity.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", ownerViewModel.ticketsState)
            return
        }

        ownerViewModel.authRepository.getValue("SESSION_INSTALLATION_ID")
        val response = try {
            ownerViewModel.ticketRepository.api.fetchTicketHistory()
        } catch (e: IOException) {
            androidx.core.util.c.b("ERROR", null, e.message, ownerViewModel.ticketsState)
            return
        }

        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, ownerViewModel.ticketsState)
        } else {
            val mError = response.errorBody()
            // With no error body, nothing is passed on, so ticketsState keeps whatever value it
            // held before.
            if (mError != null) {
                val string = mError.string()
                try {
                    val jObjError = JSONObject(string)
                    // The message may come under "error"; expose it as "data"
                    if (jObjError.has("error")) {
                        jObjError.put("data", jObjError.getString("error"))
                    }
                    // A missing key raises JSONException and a non-string value raises
                    // ClassCastException. Both are caught below, and the exception's own message
                    // becomes the ERROR message instead of the HTTP status message.
                    val pojo = GenericResponse(
                        jObjError.get("data") as String,
                        jObjError.get("response") as String,
                        jObjError.get("status") as String
                    )
                    androidx.core.util.c.b("ERROR", null, pojo.data, ownerViewModel.ticketsState)
                } catch (e: JSONException) {
                    androidx.core.util.c.b("ERROR", null, e.message, ownerViewModel.ticketsState)
                } catch (e: ClassCastException) {
                    androidx.core.util.c.b("ERROR", null, e.message, ownerViewModel.ticketsState)
                }
            }
        }
    }
}

/** The fetch as a coroutine block for Java's launch: FetchTicketsCoroutine(viewModel, null). */
class FetchTicketsCoroutine(val viewModel: TicketViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation builds a new TicketHistoryFetcher and does not use the scope it receives, so
     * the fetch runs in the context of whichever coroutine launched it.
     */
    override suspend fun invoke(scope: CoroutineScope) = TicketHistoryFetcher(viewModel).fetch()
}
