package com.mibeza.modules.dashboard.fragments.user_profile

import com.mibeza.model.GenericResponse
import com.mibeza.model.LogoutDataRequest

/**
 * Order: network check, LOADING, request. Preferences are cleared only after a successful
 * response.
 */
suspend fun LogOutFragmentViewModel.logout(){
    if (!apiHelper.isNetworkAvailable()){
        androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", logOutResult)
        return
    }

    androidx.core.util.c.b("LOADING", null, null, logOutResult)

    settingsRepository.getValue("SESSION_INSTALLATION_ID")
    val response = repository.api.logout(LogoutDataRequest(settingsRepository.getValue("SESSION_INSTALLATION_ID")).generateLogoutDataRequestMap())

    if (response.isSuccessful){
        // commit() writes synchronously, so every key, including SESSION_INSTALLATION_ID, is gone
        // before SUCCESS is published.
        settingsRepository.prefs.edit().clear().commit()
        androidx.core.util.c.b("SUCCESS", response.body(), null, logOutResult)
    }else{
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val json = org.json.c(errorBody)
            if (json.i("error")) {
                json.A("data", json.h("error"))
            }
            androidx.core.util.c.b("ERROR", null,
                GenericResponse(json.a("data") as String?, json.a("response") as String?,
                    json.a("status") as String?).data, logOutResult)
        }
    }
}
