package com.mibeza.exoplayer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import com.mibeza.MercyApp
import com.mibeza.SingletonComponent
import com.mibeza.backend.BackendServer
import com.mibeza.data.api.ApiService
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Shared set-up for the player's tests: the backend stand-in, a signed-in or guest session in the
 * app's preference store and ApiService as its singleton component builds them,
 * and the network switched on or off.
 */
object PlayerTestSupport {
    const val MOBILE = "9876500001"

    private fun component(context: Context) =
        (context.applicationContext as MercyApp).generatedComponent() as SingletonComponent

    fun store(context: Context): PreferenceStore = component(context).providePreferencestoreProvider.get()

    /** The app's own ApiService, which its singleton component builds against the backend. */
    fun api(backend: BackendServer): ApiService {
        System.setProperty(SingletonComponent.BASE_URL_PROPERTY, backend.baseUrl())
        return component(RuntimeEnvironment.getApplication()).apiProvider.get()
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
        ExoplayerViewModel(ApiHolder(api(backend)), NetworkConnectivityChecker(context), store)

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
