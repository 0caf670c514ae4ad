/*
 * Submits a contact ticket and reports each stage to ticketResponse as a Resource whose state is
 * ERROR, LOADING or SUCCESS. Offline, it publishes ERROR at once. Otherwise it publishes LOADING,
 * reads the stored session id, builds the request map and calls createTicket. The success body or
 * the parsed error message becomes the final value.
 */
package com.mibeza.modules.dashboard.fragments.contactUs

import com.mibeza.model.GenericResponse
import com.mibeza.model.TicketDataRequest
import com.mibeza.model.TicketResponse
import com.mibeza.utils.Resource
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

suspend fun  ContactUsViewModel.submitSaveButton() {
    if (!helper.isNetworkAvailable()) {
        val result = Resource<TicketResponse>("ERROR", null, "You are not connected to the internet")
        ticketResponse.apply { value = result }
    }
    else
    {
        val loadingResult =Resource<TicketResponse>("LOADING", null, null)
        ticketResponse.apply { value = loadingResult }
        val sessionID=ticketRepository.getValue("SESSION_INSTALLATION_ID")
        if(sessionID==null)
        {
            // With no stored session id no request is sent, and LOADING remains the last published
            // value.
            return
        }
        // message must hold a value here, since !! throws on null.
        val request= TicketDataRequest(message.value!!,sessionID,title).generateTicketRequestMap()
        // Only IOException is caught: it becomes ERROR with the exception message, and the return
        // skips response handling.
        val apiResponse = try { repository.api.createTicket(request) } catch (e: IOException) { ticketResponse.apply { value = Resource<TicketResponse>("ERROR", null, e.message) }; return }
        if (apiResponse.isSuccessful) {
            ticketResponse.apply { value = Resource<TicketResponse>("SUCCESS", apiResponse.body(), null) }
        } else {
            // A null error body publishes nothing after LOADING.
            apiResponse.errorBody()?.let {
                // An unparseable body becomes an empty object, so optString yields "" and ERROR
                // carries an empty message.
                val json = try { JSONObject(it.string()) } catch (e: JSONException) { JSONObject() }
                // Some error bodies carry the message under "error" instead of "data"
                if (json.has("error")) {
                    json.put("data", json.get("error"))
                }
                val errorResponse = GenericResponse(
                    data = json.optString("data"),
                    response = json.optString("response"),
                    status = json.optString("status")
                )

                val result = Resource<TicketResponse>("ERROR", null, errorResponse.data)
                ticketResponse.apply { value = result }

            }
        }
    }
}
