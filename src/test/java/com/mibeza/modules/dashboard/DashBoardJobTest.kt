package com.mibeza.modules.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.SingletonComponent
import com.mibeza.backend.BackendServer
import com.mibeza.data.api.ApiService
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 1 and 2 from the start, as a guest, against the backend stand-in: the dashboard shows the
 * left menu (POST menu l), the version footer, and the home tabs (POST menu h), one page a tab.
 */
@RunWith(RobolectricTestRunner::class)
class DashBoardJobTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty(SingletonComponent.BASE_URL_PROPERTY, server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    @After
    fun stopBackend() = server.stop()

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun dashboardShowsTheLeftMenuAndTheHomeTabs() {
        val app = RuntimeEnvironment.getApplication() as MercyApp
        val component = app.generatedComponent() as SingletonComponent
        val prefs = component.providePreferencestoreProvider.get()
        val api: ApiService = component.apiProvider.get()
        // What the splash does for a guest: a guest token, and the first-login flag left set.
        prefs.putValue("SESSION_TOKEN", runBlocking { api.fetchToken() }.body()!!.token)

        val activity = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        val menu = activity.findViewById<RecyclerView>(R.id.rvNavigation)!!
        settle { (menu.adapter?.itemCount ?: 0) > 0 }
        assertEquals(9, menu.adapter!!.itemCount)
        assertTrue(activity.findViewById<TextView>(R.id.tv_version)!!.text.startsWith("Version "))

        val tabs = activity.findViewById<TabLayout>(R.id.tablayout_home)!!
        settle { tabs.tabCount == 4 }
        assertEquals(listOf("Home", "Movies", "Shows", "Live"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
