/*
 * Runs the logout request for LogOutFragmentViewModel in a fixed order: a network check, LOADING,
 * the request keyed by the stored SESSION_INSTALLATION_ID, then SUCCESS or ERROR. Each of these
 * stages goes to logOutResult through the same c.b call. LogoutCoroutine wraps this suspend
 * function as a coroutine block.
 */
package com.mibeza.modules.dashboard.fragments.user_profile

import com.mibeza.model.GenericResponse
import com.mibeza.model.LogoutDataRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

suspend fun LogOutFragmentViewModel.logout(){
    // Without a network it stops after the ERROR call, so LOADING is never sent and no request is
    // made.
    if (!apiHelper.isNetworkAvailable()){
        androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", logOutResult)
        return
    }

    androidx.core.util.c.b("LOADING", null, null, logOutResult)

    settingsRepository.getValue("SESSION_INSTALLATION_ID")
    val response = try {
        repository.api.logout(LogoutDataRequest(settingsRepository.getValue("SESSION_INSTALLATION_ID")).generateLogoutDataRequestMap())
    } catch (e: IOException) {
        androidx.core.util.c.b("ERROR", null, e.message, logOutResult)
        return
    }

    if (response.isSuccessful){
        // Stored preferences, including the session id, are cleared before the SUCCESS call, so
        // anything that reacts to SUCCESS already finds them gone.
        settingsRepository.prefs.edit().clear().commit()
        androidx.core.util.c.b("SUCCESS", response.body(), null, logOutResult)
    }else{
        // A failed response with no error body ends here with no further call.
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            // A body that isn't JSON becomes an empty object, so the ERROR message is an empty
            // string; {"error":"Bad token"} is copied to data and yields Bad token.
            val json = try { org.json.JSONObject(errorBody) } catch (e: org.json.JSONException) { org.json.JSONObject() }
            if (json.has("error")) {
                json.put("data", json.getString("error"))
            }
            androidx.core.util.c.b("ERROR", null,
                GenericResponse(data = json.optString("data"), response = json.optString("response"),
                    status = json.optString("status")).data, logOutResult)
        }
    }
}

/** The logout as a coroutine block for Java's launch: LogoutCoroutine(viewModel, null). */
class LogoutCoroutine(val viewModel: LogOutFragmentViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.logout()
}
