package com.mibeza.exoplayer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import com.mibeza.backend.BackendServer
import com.mibeza.data.api.ApiService
import com.mibeza.data.api.ApiServiceDelegate
import com.mibeza.data.api.AuthInterceptor
import com.mibeza.data.api.RetrofitApiService
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Shared set-up for the player's tests: the backend stand-in, a signed-in or guest session in the
 * app's preference store, the app's ApiService over Retrofit as the singleton component builds it,
 * and the network switched on or off.
 */
object PlayerTestSupport {
    const val MOBILE = "9876500001"

    fun store(context: Context): PreferenceStore =
        PreferenceStore(context.getSharedPreferences("mibeza_prefs", Context.MODE_PRIVATE))

    fun api(backend: BackendServer, store: PreferenceStore): ApiService {
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(store)).build()
        val service = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(RetrofitApiService::class.java)
        return ApiServiceDelegate(service)
    }

    private fun post(backend: BackendServer, path: String, token: String?, fields: Map<String, String>): JSONObject {
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(backend.baseUrl() + path).post(body)
            .apply { if (token != null) header("token", token) }.build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** A guest token, as the splash screen gets it. */
    fun guestToken(backend: BackendServer): String {
        val request = Request.Builder().url(backend.baseUrl() + "v2/gettoken").build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("token") }
    }

    /** Signs in by phone OTP and stores the session as the app does after login. */
    fun signIn(backend: BackendServer, store: PreferenceStore, mobile: String = MOBILE) {
        val guest = guestToken(backend)
        val fields = mapOf("mobile" to mobile, "partnerid" to "ott886", "uuid" to "test-device", "country" to "IN", "tag" to "0")
        post(backend, "otp-login", guest, fields)
        val otp = backend.lastOtp(mobile)
        val reply = post(backend, "otp-login", guest, fields + ("otp" to otp))
        store.putValue("SESSION_TOKEN", reply.getString("token"))
        store.putValue("SESSION_INSTALLATION_ID", "test-device")
        store.setFirstLogin(false)
    }

    fun signInAsGuest(backend: BackendServer, store: PreferenceStore) {
        store.putValue("SESSION_TOKEN", guestToken(backend))
        store.putValue("SESSION_INSTALLATION_ID", "test-device")
    }

    /** With online false the active network has no INTERNET capability, which the app reads as offline. */
    fun setOnline(context: Context, online: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    fun viewModel(context: Context, backend: BackendServer, store: PreferenceStore) =
        ExoplayerViewModel(ApiHolder(api(backend, store)), NetworkConnectivityChecker(context), store)

    /** Runs the main looper until the LiveData holds a settled (not LOADING) Resource. */
    fun <T> settled(liveData: LiveData<Resource<T>>, timeoutMs: Long = 10_000): Resource<T> {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = liveData.value
            if (value != null && value.status != "LOADING") return value
            Thread.sleep(10)
        }
        throw AssertionError("no result within $timeoutMs ms: ${liveData.value}")
    }
}
