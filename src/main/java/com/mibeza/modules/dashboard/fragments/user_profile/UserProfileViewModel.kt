/*
 * Holds the profile form's fields and the profile and update results as LiveData, which the
 * profile fragment binds and observes. getUserProfile fetches the profile in viewModelScope. The
 * fragment also registers this object as a lifecycle observer, so onLifeCycleStop resets the phone
 * field and both results when that lifecycle stops.
 */
package com.mibeza.modules.dashboard.fragments.user_profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.model.GenericResponse
import com.mibeza.model.UserProfileDataResponse
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserProfileViewModel @Inject constructor(
    val apiRepository: ApiHolder,
    val networkChecker: NetworkConnectivityChecker,
    val sessionRepository: PreferenceStore ): ViewModel(), LifecycleObserver {


    /* for mercy profile*/
    val firstNameData = MutableLiveData<String>("")
    val lastNameData = MutableLiveData<String>("")
    val emailData = MutableLiveData<String>("")
    val countryData = MutableLiveData<String>("")
    /**
     * Unlike the other fields, it starts with no value.
     */
    val phoneData = MutableLiveData<String>()
    /** The name the form edits: the same holder as lastNameData, which the profile's name fills. */
    @JvmField
    val userName = lastNameData
    @JvmField
    val toastMessage = MutableLiveData<String>()

    val profileResult = MutableLiveData<Resource<UserProfileDataResponse>>()
    val updateResult = MutableLiveData<Resource<GenericResponse>>()


    /**
     * Runs on each ON_STOP of the owner it was added to; postValue hands phoneData's reset to the
     * main thread instead of setting it at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifeCycleStop() {
        phoneData.postValue("")
        androidx.core.util.c.b("EMPTY", null, null, profileResult)
        androidx.core.util.c.b("EMPTY", null, null, updateResult)
    }

 

    /**
     * Runs as a coroutine in viewModelScope, so it is cancelled when the view model is cleared;
     * the steps go network check, session id check, LOADING, request, then SUCCESS or ERROR.
     */
    fun getUserProfile(){
        viewModelScope.launch {

            if (!networkChecker.isNetworkAvailable()){
                androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", profileResult)
                return@launch
            }


            // Without SESSION_INSTALLATION_ID it returns before the LOADING update, so no request
            // is sent and no later state follows.
            if(sessionRepository.getValue("SESSION_INSTALLATION_ID") == null) return@launch
            androidx.core.util.c.b("LOADING", null, null, profileResult)
            // Only IOException is caught here; other failures from the call are not turned into an
            // ERROR call.
            val result = try { apiRepository.api.fetchUserProfile() } catch (e: java.io.IOException) {
                androidx.core.util.c.b("ERROR", null, e.message, profileResult)
                return@launch
            }

            if (result.isSuccessful){
                androidx.core.util.c.b("SUCCESS", result.body(), null, profileResult)
            }else{
                // A failed response with no error body ends without a final call.
                val errorBody = result.errorBody()?.string()
                if (errorBody != null) {
                    // A body that isn't JSON ends in ERROR with the parser's message instead of
                    // the server's.
                    val json = try { org.json.JSONObject(errorBody) } catch (e: org.json.JSONException) {
                        androidx.core.util.c.b("ERROR", null, e.message, profileResult)
                        return@launch
                    }
                    // An "error" key is copied to "data" so both server shapes report one message;
                    // for example, {"error":"Expired"} gives Expired.
                    if (json.has("error")) {
                        json.put("data", json.getString("error"))
                    }
                    androidx.core.util.c.b("ERROR", null,
                        GenericResponse(data = json.opt("data") as String, response = json.optString("response"),
                            status = json.optString("status")).data, profileResult)
                }
            }
        }

    }

   
}
