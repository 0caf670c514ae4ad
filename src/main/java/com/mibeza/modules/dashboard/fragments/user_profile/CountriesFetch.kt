/*
 * Extends the countries view model with a coroutine that requests the region list and reports each
 * stage by calling androidx.core.util.c.b with a status string, an optional body, an optional
 * message and countriesLiveData. The stages come in order: an offline check, then LOADING, then
 * the request, then SUCCESS or ERROR.
 */
package com.mibeza.modules.dashboard.fragments.user_profile

import androidx.lifecycle.viewModelScope
import com.mibeza.model.CountriesListRequest
import com.mibeza.model.GenericResponse
import com.mibeza.modules.login_register.email.register.ContriesListViewModel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Loads the country list (POST region, region_type 1) into countriesLiveData, the way the sign-up
 * screen loads it, for the profile's spinner.
 */
fun ContriesListViewModel.getCountries() {
    viewModelScope.launch {
        // The connectivity check runs before LOADING, so when offline only ERROR is reported.
        if (!appUtils.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", countriesLiveData)
            return@launch
        }
        androidx.core.util.c.b("LOADING", null, null, countriesLiveData)
        userRepository.getValue("SESSION_INSTALLATION_ID")
        // Only IOException is caught here, and its message, which may be null, is passed on.
        val response = try { countriesRepository.api.fetchRegions(
            CountriesListRequest("1", "").generateCountriesRequestRequestMap()
        )
        } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, countriesLiveData); return@launch }
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, countriesLiveData)
        } else {
            response.errorBody()?.string()?.let {
                // An error body that is not JSON becomes an empty object, so the message is an
                // empty string. For example, {"error":"Bad region"} is copied into data and gives
                // the message "Bad region".
                val json = try { JSONObject(it) } catch (e: JSONException) { JSONObject() }
                if (json.has("error")) {
                    json.put("data", json.get("error"))
                }
                androidx.core.util.c.b(
                    "ERROR", null,
                    GenericResponse(data = json.optString("data")).data,
                    countriesLiveData
                )
            }
        }
    }
}
