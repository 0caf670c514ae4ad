package com.mibeza.modules.dashboard.activity.pdf

import com.mibeza.model.GenericResponse
import com.mibeza.utils.Resource
import org.json.JSONObject

internal suspend fun PdfViewModel.pdf_download() {

    if(!appConfig.isNetworkConnected()){
        // Offline, an error is posted and no request is sent.
        pdfResult.postValue(Resource.error(null,"You are not connected to the internet"))
    }else {
        userRepository.getSharedPreferences("SESSION_INSTALLATION_ID")
        val response = pdfRepository.apiService.pdfDownload()
        if (response.isSuccessful) {
            pdfResult.postValue(Resource.success(response.body()))
        } else {
            response.errorBody()?.let {
                // string() consumes the error body, so it is read once; text that is not a JSON
                // object throws JSONException.
                val jsonObject = JSONObject(it.string())
                // An "error" entry replaces the "data" entry so the message is read from one key
                if (jsonObject.has("error"))
                    jsonObject.put("data", jsonObject.get("error"))

                // Only the message under "data" reaches observers.
                pdfResult.postValue(
                    Resource.error(
                        null, GenericResponse(
                            jsonObject.opt("data") as String,
                            jsonObject.opt("response") as String,
                            jsonObject.opt("status") as String,
                        ).data
                    )
                )
            }
        }
    }
}
