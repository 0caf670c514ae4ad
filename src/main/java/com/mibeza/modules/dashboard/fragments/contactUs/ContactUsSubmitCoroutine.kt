package com.mibeza.modules.dashboard.fragments.contactUs

import com.mibeza.model.GenericResponse
import com.mibeza.model.TicketDataRequest
import com.mibeza.model.TicketResponse
import com.mibeza.utils.Resource
import org.json.JSONObject

/**
 * Posts LOADING and then SUCCESS or ERROR to ticketResponse. When offline, it posts only ERROR and
 * sends no request.
 */
suspend fun  ContactUsViewModel.submitSaveButton() {
    if (!helper.isConnected) {
        val result = Resource<TicketResponse>(Resource.Status.ERROR)
        result.message = "You are not connected to the internet"
        ticketResponse.apply { value = result }
    }
    else
    {
        val loadingResult =Resource<TicketResponse>(Resource.Status.LOADING)
        ticketResponse.apply { value = loadingResult }
        val sessionID=ticketRepository.getValue("SESSION_INSTALLATION_ID")
        if(sessionID==null)
        {
            return
        }
        val request= TicketDataRequest(message.text,sessionID,title).generateTicketRequestMap()
        val apiResponse = repository.apiService.submitTicket(request)
        if (apiResponse.isSuccessful) {
            // Retrofit may return a null body even on success, so SUCCESS can carry null data.
            ticketResponse.apply { value = Resource<TicketResponse>(Resource.Status.SUCCESS).apply {
                this.data=apiResponse.body()
            } }
        } else {
            apiResponse.errorBody()?.let {
                val json = JSONObject(it.string())
                // Some error bodies carry the message under "error" instead of "data"
                if (json.has("error")) {
                    json.put("data", json.get("error"))
                }
                val errorResponse = GenericResponse(
                    json.opt("data") as String?,
                    json.opt("response") as String?,
                    json.opt("status") as String?
                )

                // The message shown is the "error" value when the body has one, otherwise "data".
                val result = Resource<TicketResponse>(Resource.Status.ERROR)
                result.message = errorResponse.data
                ticketResponse.apply { value = result }

            }
        }
    }
}
