/*
 * Runs the email or phone sign-up screen. It inflates the data-bound layout and binds a
 * SignUpEmailViewModel for the form. It attaches a ContriesListViewModel for the country list and
 * starts the country fetch itself, inside that view model's scope. Each fetch result is passed to
 * c.b with a status string (LOADING, SUCCESS or ERROR) and countriesLiveData. The activity
 * observes that data, the form's errorMessage and otpResult. Both view models must exist before
 * the launch and the observers, because each of them reads these properties.
 */
package com.mibeza.modules.login_register.email.register

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.SignUpEmailBinding
import com.mibeza.exoplayer.ResultObserver
import com.mibeza.model.CountriesListRequest
import com.mibeza.model.GenericResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class SignUpEmailActivity : HiltSignUpEmailActivity() {
    lateinit var binding: SignUpEmailBinding
    lateinit var signUpViewModel: SignUpEmailViewModel

    lateinit var countriesViewModel: ContriesListViewModel

    @JvmField var countryNames : ArrayList<String>? = null
    @JvmField var countryCodes : ArrayList<String>? = null
    @JvmField var countryAdapter: ArrayAdapter<String>? = null

    @Inject
    lateinit var sessionPrefs: PreferenceStore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_email)
        signUpViewModel = ViewModelProvider(this).get(SignUpEmailViewModel::class.java)
        countriesViewModel = ViewModelProvider(this).get(ContriesListViewModel::class.java)
        binding.viewModel = signUpViewModel
        // Setting the lifecycle owner is what lets LiveData referenced from the layout refresh the
        // views; without it, bound values stay at their first state.
        binding.lifecycleOwner = this

        // Load the country list into the countries view model
        val countriesModel = countriesViewModel
        // This runs on every onCreate, so a recreated activity starts another fetch. The job lives
        // in viewModelScope and is cancelled only when the view model is cleared.
        countriesModel.viewModelScope.launch {
            if (!countriesModel.appUtils.isNetworkAvailable()) {
                androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", countriesModel.countriesLiveData)
                return@launch
            }
            androidx.core.util.c.b("LOADING", null, null, countriesModel.countriesLiveData)
            countriesModel.userRepository.getValue("SESSION_INSTALLATION_ID")

            try {
            val response = countriesModel.countriesRepository.api.fetchRegions(
                CountriesListRequest("1", "").generateCountriesRequestRequestMap()
            )

            if (response.isSuccessful) {
                androidx.core.util.c.b("SUCCESS", response.body(), null, countriesModel.countriesLiveData)
            } else {
                // A non-success body is parsed as JSON, and an error field is copied into data so
                // the message is read from one key. When the error body is null, nothing is
                // posted.
                val json  = response.errorBody()?.string()?.let { JSONObject(it) }
                if (json != null) {
                    if (json.has("error")) {
                        json.put("data", json.get("error"))
                    }
                }
                json?.let {
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(data = json.optString("data"), response = json.optString("response"), status = json.optString("status")).data,
                        countriesModel.countriesLiveData
                    )
                }
            }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cleared view model stops the coroutine
                // instead of posting ERROR. Other failures post their message, including a
                // JSONException from a malformed error body.
                if (e is CancellationException) throw e
                androidx.core.util.c.b("ERROR", null, e.message, countriesModel.countriesLiveData)
            }
        }
        countriesViewModel.countriesLiveData.observe(this, androidx.lifecycle.m(this, 4))

        signUpViewModel.errorMessage.observe(this) {
            it.let {
                showToast(it)
            }
        }
        signUpViewModel.otpResult.observe(this, ResultObserver(this, 5))
    }

    companion object
    {
        const val initialState = 0
    }



    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (this.application as MercyApp).trackCustom("http://streaming.example/", "Sign Up")
    }

   /**
    * Null messages are ignored; the errorMessage observer calls this with each posted value.
    */
   fun showToast(it: String?) {
       it?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
   }
}
