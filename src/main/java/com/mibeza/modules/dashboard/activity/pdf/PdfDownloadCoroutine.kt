package com.mibeza.modules.dashboard.activity.pdf

import com.mibeza.model.GenericResponse
import com.mibeza.utils.Resource
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun PdfViewModel.pdf_download() {

    if(!appConfig.isNetworkAvailable()){
        // Offline, an error is posted and no request is sent.
        pdfResult.postValue(Resource("ERROR", null, "You are not connected to the internet"))
    }else {
        userRepository.getValue("SESSION_INSTALLATION_ID")
        val response = try { pdfRepository.api.fetchPdfDownload() } catch (e: IOException) { pdfResult.postValue(Resource("ERROR", null, e.message)); return }
        if (response.isSuccessful) {
            pdfResult.postValue(Resource("SUCCESS", response.body(), null))
        } else {
            response.errorBody()?.let {
                // string() consumes the error body, so it is read once; text that is not a JSON
                // object is read as an empty object.
                val body = it.string()
                val jsonObject = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
                // An "error" entry replaces the "data" entry so the message is read from one key
                if (jsonObject.has("error"))
                    jsonObject.put("data", jsonObject.get("error"))

                // Only the message under "data" reaches observers.
                pdfResult.postValue(
                    Resource(
                        "ERROR", null, GenericResponse(
                            jsonObject.optString("data"),
                            jsonObject.optString("response"),
                            jsonObject.optString("status"),
                        ).data
                    )
                )
            }
        }
    }
}

/** The fetch as a coroutine block for Java's launch: PdfLoadCoroutine(viewModel, null). */
class PdfLoadCoroutine(val viewModel: PdfViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pdf_download()
}
