/*
 * Loads the left menu into menuLiveData as a status-tagged Resource. Offline or on an IOException
 * it posts ERROR with a message; otherwise it posts LOADING, requests the menu, then posts SUCCESS
 * with the body or ERROR with text taken from the error body's JSON.
 */
package com.mibeza.modules.dashboard.activity

import com.mibeza.model.GenericResponse
import com.mibeza.model.LeftMenuTabHeaderRequest
import com.mibeza.utils.Resource
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

internal suspend fun DashBoardViewModel.getLeftMenu() {

    if(!utility.isNetworkAvailable()){
        menuLiveData.postValue(Resource("ERROR", null, "You are not connected to the internet"))
    }else {
        menuLiveData.postValue(Resource("LOADING", null, null))
        repository.getValue("SESSION_INSTALLATION_ID")
        val map = LeftMenuTabHeaderRequest("l").generateLeftMenuRequestMap()
        // Only IOException is caught here, posting its message and returning; other exceptions
        // reach the caller.
        val response = try { userRepository.api.fetchMenu(map) } catch (e: IOException) { menuLiveData.postValue(Resource("ERROR", null, e.message)); return }
        if (response.isSuccessful) {
            // The body is tagged with the same "l" code the request was built from; a null body
            // still posts SUCCESS with null data.
            response.body()?.let { body ->
                body.menuType = "l"
            }
            menuLiveData.postValue(Resource("SUCCESS", response.body(), null))
        } else {
            // A null error body posts nothing, so observers keep the LOADING state.
            response.errorBody()?.let {
                // string() consumes the error body, so it is read once; text that is not a JSON
                // object yields an empty object.
                val jsonObject = try {
                    JSONObject(it.string())
                } catch (e: JSONException) {
                    JSONObject()
                }
                // An "error" entry replaces the "data" entry so the message is read from one key
                if (jsonObject.has("error"))
                    jsonObject.put("data", jsonObject.get("error"))

                // For {"error":"Bad token"} the posted message is "Bad token"; a missing key gives
                // an empty string.
                menuLiveData.postValue(
                    Resource(
                        "ERROR", null, GenericResponse(
                            data = jsonObject.optString("data"),
                            response = jsonObject.optString("response"),
                            status = jsonObject.optString("status"),
                        ).data
                    )
                )
            }
        }
    }
}
