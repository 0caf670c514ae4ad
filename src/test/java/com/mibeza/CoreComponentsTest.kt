/*
 * Runs under Robolectric against one local BackendServer shared by the whole class, whose URL goes
 * into a system property before any test asks the component for its API. The tests cover four
 * things: the token travelling with API calls, the app's reaction to a refused token, building a
 * view model from the Hilt factory's map, and inflating a data-binding layout.
 */
package com.mibeza

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import com.mibeza.backend.BackendServer
import com.mibeza.databinding.TwoButtonDialogBinding
import com.mibeza.modules.splash.SplashActivity
import com.mibeza.modules.splash.SplashViewModel
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's singleton component and the parts it joins, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoreComponentsTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Port 0 lets the server choose a free port, so the URL is read back from baseUrl()
            // and not fixed.
            backend = BackendServer.start(0)
            // This must be set before the component first builds its API, otherwise the calls
            // would not reach this server.
            System.setProperty(SingletonComponent.BASE_URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication() as MercyApp
    /**
     * The application Robolectric creates is MercyApp, and its generated component is cast to
     * SingletonComponent to reach the providers.
     */
    private val component = app.generatedComponent() as SingletonComponent

    @Test
    fun guestTokenTravelsInTheTokenHeader() = runBlocking {
        val api = component.apiProvider.get()
        // The !! fails the test if the token response has no body.
        val token = api.fetchToken().body()!!.token
        assertTrue(token.isNotEmpty())
        // Without a token the backend refuses the call; with the guest token it knows the caller.
        assertEquals(401, api.fetchUserProfile().code())
        // Only the repository changes between the two profile calls, so the move from 401 to 403
        // shows that the API reads the stored token for each request.
        app.userRepository.putValue("SESSION_TOKEN", token)
        assertEquals(403, api.fetchUserProfile().code())
    }

    @Test
    fun aRefusedTokenSendsTheUserBackToTheSplash() = runBlocking {
        val api = component.apiProvider.get()
        app.userRepository.putValue("SESSION_TOKEN", api.fetchToken().body()!!.token)
        app.userRepository.setFirstLogin(false)
        // After this the server rejects every token issued so far, so the next profile call gets
        // 401.
        backend.expireTokens()
        assertEquals(401, api.fetchUserProfile().code())
        // Three effects of the 401 are checked in turn: the stored token is cleared, first-login
        // is set again, and SplashActivity is started.
        assertEquals("", app.userRepository.getValue("SESSION_TOKEN"))
        assertTrue(app.userRepository.isFirstLogin())
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun viewModelFactoryBuildsAViewModelByItsKey() {
        // The retained component is built first because the view-model builder takes both it and
        // the singleton component.
        val retained = component.retainedComponentBuilder().build() as ActivityRetainedCImpl
        val factory = ViewModelCBuilder(component, retained)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build()
        // The map is keyed by the view model class's fully qualified name, and get() on its
        // provider gives the instance.
        val viewModel = factory.hiltViewModelMap[SplashViewModel::class.java.name]!!.get()
        assertTrue(viewModel is SplashViewModel)
    }

    @Test
    fun dataBindingLayoutInflatesWithItsViewsBound() {
        val binding = DataBindingUtil.inflate<TwoButtonDialogBinding>(
            LayoutInflater.from(app), R.layout.subscription_dialog, null, false)
        assertNotNull(binding.btnCancel)
        assertEquals(R.id.btnContinue, binding.btnContinue.id)
    }
}
