/*
 * Shows the splash screen for three seconds, then opens the dashboard.
 */
package com.mibeza.modules.splash

import android.content.Intent
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.processLoadingCompletion() {
    delay(3000)
    val intent = Intent(this, DashBoardActivity::class.java)
    startActivity(intent)
    // Finishing takes the splash screen off the back stack.
    finish()
}
