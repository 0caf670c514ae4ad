/*
 * Serves several screens' LiveData observers from one Observer<Any?> class. observerKind picks a
 * branch, and observerOwner is cast to that branch's screen type. Most branches expect a Resource
 * whose status string is LOADING, ERROR or SUCCESS. They toggle a progress view, report the error
 * message and, on success, install a new list adapter or open the next activity. Kind 4 and the
 * default branch take a nullable String instead. Any other status string does nothing. A value or
 * owner of the wrong type for its kind throws ClassCastException when the observer fires.
 */
package com.mibeza.exoplayer

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.MercyApp
import com.mibeza.ViewIds
import com.mibeza.model.GenericResponse
import com.mibeza.model.LeftMenuAndTabHeaderResponse
import com.mibeza.model.PdfdataResponse
import com.mibeza.model.SendOtpResponse
import com.mibeza.model.VerifyOtpResponse
import com.mibeza.model.WatchlistDataResponse
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.dashboard.activity.pdf.PdfActivity
import com.mibeza.modules.dashboard.activity.watchlist.WatchListActivity
import com.mibeza.modules.dashboard.adapter.LeftMenuAdapter
import com.mibeza.modules.dashboard.adapter.PdfAdapter
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter
import com.mibeza.modules.login_register.email.login.LoginEmailActivity
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity
import com.mibeza.utils.Resource

// Shared LiveData observer; observerKind selects which screen's handler runs.
class StateObserver(
    val observerOwner: Any,
    val observerKind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (observerKind) {
            0 -> {
                val activity = observerOwner as ExoplayerActivity
                // Kind 0 only reports results: success logs the GenericResponse's data and error
                // shows the message. Loading changes nothing on screen.
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {}
                    "SUCCESS" -> {
                        val response = resource.data as GenericResponse?
                        Log.e("continue", "delete continue=${response?.data}")
                    }
                    "ERROR" -> activity.showToast(resource.message)
                }
            }
            1 -> {
                val activity = observerOwner as DashBoardActivity
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {}
                    "ERROR" -> resource.message?.let {
                        // A null error message shows no toast. Kind 0, by contrast, passes the
                        // message straight to showToast.
                        Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                    }
                    "SUCCESS" -> {
                        // Success is acted on only when menuType is "l". Any other menu type, or a
                        // null response, leaves the navigation list and updateState untouched.
                        val response = resource.data as LeftMenuAndTabHeaderResponse?
                        if (response?.menuType == "l") {
                            // The navigation RecyclerView is looked up by ViewIds.rvNavigation on
                            // each success and given a new LeftMenuAdapter built from
                            // response.data. updateState is then taken from versionupdate.
                            activity.findViewById<RecyclerView>(ViewIds.rvNavigation)!!.adapter =
                                LeftMenuAdapter(activity, response!!.data)
                            activity.updateState = response!!.versionupdate
                        }
                    }
                }
            }
            2 -> {
                val activity = observerOwner as PdfActivity
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> activity.binding?.progressBar?.visibility = View.VISIBLE
                    "ERROR" -> {
                        activity.binding?.progressBar?.visibility = View.GONE
                        resource.message?.let {
                            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                    "SUCCESS" -> {
                        // A success must carry non-null data, because the cast is to a non-null
                        // PdfdataResponse.
                        val response = resource.data as PdfdataResponse
                        activity.binding?.progressBar?.visibility = View.GONE
                        // The empty message shows only when the list is empty. The adapter is
                        // replaced in both cases, so an empty result also clears earlier rows.
                        if (response.data.isEmpty()) {
                            activity.binding?.messageText?.visibility = View.VISIBLE
                        } else {
                            activity.binding?.messageText?.visibility = View.GONE
                        }
                        try {
                            // The adapter is stored on the activity as well as set on the
                            // RecyclerView. An exception while building or attaching it is only
                            // logged, and the list keeps its previous adapter.
                            activity.pdfAdapter = PdfAdapter(activity, response.data)
                            activity.findViewById<RecyclerView>(ViewIds.rv_watchlist)!!.adapter =
                                activity.pdfAdapter
                        } catch (e: Exception) {
                            Log.e("watchlist", "")
                        }
                    }
                }
            }
            3 -> {
                val activity = observerOwner as WatchListActivity
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> activity.binding?.progressCircular?.visibility = View.VISIBLE
                    "ERROR" -> {
                        activity.binding?.progressCircular?.visibility = View.GONE
                        activity.showToast(resource.message)
                    }
                    "SUCCESS" -> {
                        // Works like kind 2, but for the watchlist: the progress view is hidden,
                        // the empty text is toggled by list size, then a fresh WatchLaterAdapter
                        // is installed.
                        val response = resource.data as WatchlistDataResponse
                        activity.binding?.progressCircular?.visibility = View.GONE
                        if (response.data.isEmpty()) {
                            activity.binding?.textViewEmpty?.visibility = View.VISIBLE
                        } else {
                            activity.binding?.textViewEmpty?.visibility = View.GONE
                        }
                        try {
                            // The activity is passed as both of the first two constructor
                            // arguments.
                            activity.adapter = WatchLaterAdapter(activity, activity, response.data)
                            activity.findViewById<RecyclerView>(ViewIds.rv_watchlist)!!.adapter =
                                activity.adapter
                        } catch (e: Exception) {
                            Log.e("watchlist", "")
                        }
                    }
                }
            }
            4 -> {
                val fragment = observerOwner as UserProfileFragment
                // Kind 4 receives a plain String. Null, empty or whitespace-only messages are
                // skipped, so resetting the LiveData to null or "" shows nothing.
                val message = value as String?
                if (!message.isNullOrBlank()) {
                    fragment.showToast(message)
                }
            }
            5 -> {
                val activity = observerOwner as LoginEmailActivity
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {
                        // The login button is disabled while loading and re-enabled on both error
                        // and success, so it cannot start another request until a result arrives.
                        activity.binding!!.loginButton.isEnabled = false
                        activity.binding!!.progressBar?.visibility = View.VISIBLE
                    }
                    "ERROR" -> {
                        activity.binding!!.loginButton.isEnabled = true
                        activity.binding!!.progressBar?.visibility = View.GONE
                        activity.showToast(resource.message)
                    }
                    "SUCCESS" -> {
                        val response = resource.data as SendOtpResponse?
                        activity.binding!!.progressBar?.visibility = View.GONE
                        activity.binding!!.loginButton.isEnabled = true
                        // Only a response of exactly "201 CREATED" opens VerifyEmailActivity. The
                        // toast with response.data still shows on every success, and
                        // LoginEmailActivity is not finished.
                        if (response?.response == "201 CREATED") {
                            activity.startActivity(
                                Intent(activity, VerifyEmailActivity::class.java)
                            )
                        }
                        activity.showToast(response?.data)
                    }
                }
            }
            6 -> {
                val activity = observerOwner as VerifyEmailActivity
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> activity.binding!!.loadingBar.visibility = View.VISIBLE
                    "ERROR" -> {
                        // A failed code clears all four OTP digit values and moves focus back to
                        // the first field, so the code is typed again from the start.
                        activity.showError(resource.message)
                        activity.binding!!.loadingBar.visibility = View.GONE
                        activity.viewModel!!.otpDigit1.value = ""
                        activity.viewModel!!.otpDigit2.value = ""
                        activity.viewModel!!.otpDigit3.value = ""
                        activity.viewModel!!.otpDigit4.value = ""
                        activity.binding!!.otpField1.requestFocus()
                    }
                    "SUCCESS" -> {
                        val response = resource.data as VerifyOtpResponse?
                        activity.binding!!.loadingBar.visibility = View.GONE
                        // Both "201 CREATED" and "200 OK" count as verified. The user id, session
                        // token and first-login flag are all written before DashBoardActivity is
                        // started.
                        if (response?.response == "201 CREATED" || response?.response == "200 OK") {
                            // userIdentifier becomes the app-wide user id through
                            // MercyApp.setUserId. The application object must be a MercyApp or the
                            // cast throws.
                            val userName = activity.viewModel!!.userIdentifier
                            (activity.application as MercyApp).setUserId(userName)
                            activity.preferenceStore.putValue("SESSION_TOKEN", response?.token)
                            activity.preferenceStore.setFirstLogin(false)
                            val intent = Intent(activity, DashBoardActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK removes the task's existing
                            // activities. Back from the dashboard therefore cannot return to the
                            // verification or login screens.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            activity.finish()
                        }
                        // response.data is passed to showError after every success, whether or not
                        // the response code counted as verified.
                        activity.showError(response?.data)
                    }
                }
            }
            else -> {
                val fragment = observerOwner as com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment
                val summary = value as String?
                fragment.siSummaryTitle?.visibility = View.VISIBLE
                fragment.siSummaryTitle?.text = summary
            }
        }
    }
}
