package com.mibeza.modules.dashboard.fragments.home

import com.mibeza.model.GenericResponse
import com.mibeza.model.LeftMenuAndTabHeaderResponse
import com.mibeza.model.LeftMenuTabHeaderRequest
import com.mibeza.utils.Resource
import org.json.JSONObject

/**
 * Loads the "h" menu and posts LOADING, then SUCCESS or ERROR, to menuResponse. When offline, it
 * posts only ERROR and sends no request.
 */
suspend fun HomeFragmentViewModel.getTabs(  ) {
    if (!helper.isConnected) {
        val result = Resource<LeftMenuAndTabHeaderResponse>(Resource.Status.ERROR)
        result.message = "You are not connected to the internet"
        menuResponse.apply { value = result }
    }
    else
    {
        val loadingResult = Resource<LeftMenuAndTabHeaderResponse>(Resource.Status.LOADING)
        menuResponse.apply { value = loadingResult }
        val sessionID=homeRepository.getValue("SESSION_INSTALLATION_ID")
        val request= LeftMenuTabHeaderRequest("h").generateLeftMenuRequestMap()
        val apiResponse = repository.apiService.getLeftMenuAndTabHeader(request)
        if (apiResponse.isSuccessful) {
            // The body is tagged "h" before it is posted, so observers receive menuType already
            // set.
            apiResponse.body()?.menuType="h"
            menuResponse.apply { value = Resource<LeftMenuAndTabHeaderResponse>(Resource.Status.SUCCESS).apply {
                this.data=apiResponse.body()
            } }
            // Logo URL and alignment are stored only after a successful fetch. A failed fetch
            // keeps the earlier values.
            homeRepository.putValue("LOGO_IMAGE_URL",apiResponse.body()?.logo_data!!.image_url)
            homeRepository .putValue("LOGO_ALIGNMENT",apiResponse.body()?.logo_data!!.alignment)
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

                // The message is the "error" value when the body has one, otherwise "data".
                val result = Resource<LeftMenuAndTabHeaderResponse>(Resource.Status.ERROR)
                result.message = errorResponse.data
                menuResponse.apply { value = result }

            }
        }
    }
}
