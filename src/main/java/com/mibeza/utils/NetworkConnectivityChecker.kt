/*
 * Reports whether the active network offers internet capability. Below API 23 it always returns
 * false, since the check relies on activeNetwork.
 */
package com.mibeza.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkConnectivityChecker(private val context: Context) {

    fun isNetworkAvailable(): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Missing capabilities, as when there is no active network, count as no internet.
            result = cm.getNetworkCapabilities(cm.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
        return result
    }
}
