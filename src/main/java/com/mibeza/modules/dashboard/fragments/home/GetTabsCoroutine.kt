/*
 * Fetches the menu and tab header for type "h" and publishes its progress to menuResponse as a
 * Resource. Offline, it publishes ERROR at once. Otherwise it publishes LOADING, calls fetchMenu
 * and then publishes SUCCESS with the body or ERROR with the parsed message. On success it also
 * stores the logo URL and alignment in homeRepository for later reads. HomeFragment launches it in
 * viewModelScope when its view is created.
 */
package com.mibeza.modules.dashboard.fragments.home

import com.mibeza.model.GenericResponse
import com.mibeza.model.LeftMenuAndTabHeaderResponse
import com.mibeza.model.LeftMenuTabHeaderRequest
import com.mibeza.utils.Resource
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

suspend fun HomeFragmentViewModel.getTabs(  ) {
    if (!helper.isNetworkAvailable()) {
        val result = Resource<LeftMenuAndTabHeaderResponse>("ERROR", null, "You are not connected to the internet")
        menuResponse.apply { value = result }
    }
    else
    {
        val loadingResult = Resource<LeftMenuAndTabHeaderResponse>("LOADING", null, null)
        menuResponse.apply { value = loadingResult }
        val sessionID=homeRepository.getValue("SESSION_INSTALLATION_ID")
        val request= LeftMenuTabHeaderRequest("h").generateLeftMenuRequestMap()
        val apiResponse = try { repository.api.fetchMenu(request) } catch (e: IOException) { menuResponse.apply { value = Resource<LeftMenuAndTabHeaderResponse>("ERROR", null, e.message) }; return }
        if (apiResponse.isSuccessful) {
            // Tagged before publishing, so observers of SUCCESS see menuType already set on the
            // same body.
            apiResponse.body()?.menuType="h"
            menuResponse.apply { value = Resource<LeftMenuAndTabHeaderResponse>("SUCCESS", apiResponse.body(), null) }
            // Logo values are saved only when logo_data is present, and only after SUCCESS is
            // published.
            apiResponse.body()?.logo_data?.let { logoData ->
                homeRepository.putValue("LOGO_IMAGE_URL",logoData.image_url)
                homeRepository .putValue("LOGO_ALIGNMENT",logoData.alignment)
            }
        } else {
            apiResponse.errorBody()?.let {
                // A malformed body falls back to an empty object, so every optString below returns
                // "".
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

                // Only the data field reaches observers. response and status are parsed but not
                // published.
                val result = Resource<LeftMenuAndTabHeaderResponse>("ERROR", null, errorResponse.data)
                menuResponse.apply { value = result }

            }
        }
    }
}
