/*
 * Checks under Robolectric that NetworkConnectivityChecker reports a connection while the
 * ConnectivityManager shadow gives the active network the internet capability. It then checks that
 * the checker reports none once that shadow marks the default network inactive and holds no active
 * network info.
 */
package com.mibeza.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkConnectivityCheckerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun onlineOnlyWhileTheActiveNetworkOffersInternet() {
        val checker = NetworkConnectivityChecker(context)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities go to whichever network the shadow reports as active at this point, so
        // the first check sees them.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        assertTrue(checker.isNetworkAvailable())

        // The capabilities set above stay in place; only the active-network state changes before
        // the second check.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(checker.isNetworkAvailable())
    }
}
